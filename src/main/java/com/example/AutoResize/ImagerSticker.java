package com.example.AutoResize;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.example.EditActivity;
import com.example.utils.MultiTouchListener_AddBackgroundActivity;

/**
 * A sticker on the photo: one drawable, framed by a border while it is being edited. While
 * EditActivity.isImageSticker is set, a touch selects it again and drags, scales or turns it.
 */
public class ImagerSticker extends ImageView {
    static final int BORDER_WIDTH = 3;

    private final GradientDrawable border = newBorder();
    private final MultiTouchListener_AddBackgroundActivity multiTouchListener =
            new MultiTouchListener_AddBackgroundActivity().enableRotation(true).setMinScale(.1f);

    public ImagerSticker(Context context, int drawableId, int id) {
        super(context);
        setId(id);
        setImageResource(drawableId);
        setPadding(BORDER_WIDTH, BORDER_WIDTH, BORDER_WIDTH, BORDER_WIDTH);
        setBackground(border);
    }

    static GradientDrawable newBorder() {
        GradientDrawable border = new GradientDrawable();
        border.setStroke(BORDER_WIDTH, Color.parseColor("#2196F3"));
        return border;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!EditActivity.isImageSticker) {
            return super.onTouchEvent(event);
        }
        setBackground(border);
        return multiTouchListener.onTouch(this, event);
    }

    /**
     * Ends editing: hides the border.
     */
    public void disableAll() {
        setBackground(null);
    }
}
