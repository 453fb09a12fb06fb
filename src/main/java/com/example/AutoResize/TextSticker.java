package com.example.AutoResize;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;

/**
 * A text sticker: an EditText framed by a border while it is being edited.
 */
public class TextSticker extends RelativeLayout {
    public EditText textViewArt;

    public TextSticker(Context context) {
        super(context);
        textViewArt = new EditText(context);
        addView(textViewArt);
        int padding = ImagerSticker.BORDER_WIDTH;
        setPadding(padding, padding, padding, padding);
        setBackground(ImagerSticker.newBorder());
    }

    /**
     * Ends editing: hides the border and takes the focus from the text.
     */
    public void disableAll() {
        setBackground(null);
        textViewArt.clearFocus();
    }
}
