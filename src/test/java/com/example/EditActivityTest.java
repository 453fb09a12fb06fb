/*
 * Runs EditActivity under Robolectric and checks its behaviour from outside: loading the photo of
 * an ACTION_VIEW intent, the sticker and frame rows, moving the photo, saving, sharing,
 * interstitial counts and hiding the keyboard. Every test starts from open(), which writes a small
 * blue PNG to the cache directory and passes its file URI. click() runs the main looper after each
 * click, so work the click posted has finished before anything is asserted. Interstitials are
 * counted from log lines under the tag EditActivity.
 */
package com.example;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.AutoResize.ImagerSticker;
import com.example.AutoResize.TextSticker;
import com.example.shivaallinone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics make bitmaps hold real pixels. The sameAs comparisons, the PNG written here and
 * the JPEGs decoded after saving and sharing depend on this.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditActivityTest {

    /** Starts the editor as Android does for an ACTION_VIEW of a 40x30 PNG written here. */
    static EditActivity open() throws Exception {
        // The first test expects the editor to show this image at exactly 40x30.
        Bitmap image = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.BLUE);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.fromFile(file));
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views are laid out before the tests look at sizes.
        return Robolectric.buildActivity(EditActivity.class, intent).setup().get();
    }

    static void click(View view) {
        view.performClick();
        // Without idling the main looper, anything the click posted to the main thread, such as a
        // snackbar, would not yet be visible to the caller.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tapRow(EditActivity activity, int rowId, int position) {
        RecyclerView row = activity.findViewById(rowId);
        // This works only for a position whose holder is bound, because
        // findViewHolderForAdapterPosition gives null otherwise. The click goes to the item's
        // R.id.imageView, not to the item view itself.
        click(row.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.imageView));
    }

    static Bitmap bitmapOf(ImageView view) {
        // This throws ClassCastException if the drawable is not a BitmapDrawable.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    static boolean shows(ImageView view, int drawableId) {
        // Compares pixel by pixel against a fresh decode of the resource, so a scaled or different
        // drawable fails the check.
        return bitmapOf(view).sameAs(BitmapFactory.decodeResource(view.getResources(), drawableId));
    }

    static void drag(View view, float dx, float dy) {
        // One pointer goes down at 10,10, moves once by dx,dy and lifts. A single MOVE is enough
        // for a listener that works from the last point it saw.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10 + dx, 10 + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10 + dx, 10 + dy, 0));
    }

    @Test
    public void opensTheImageOfTheIntentWithTheStickerAndFrameRows() throws Exception {
        EditActivity activity = open();

        Bitmap shown = bitmapOf(activity.imv_Preview);
        assertEquals(40, shown.getWidth());
        assertEquals(30, shown.getHeight());
        // Both rows list 30 entries.
        assertEquals(30, ((RecyclerView) activity.findViewById(R.id.stickerrecycler)).getAdapter().getItemCount());
        assertEquals(30, ((RecyclerView) activity.findViewById(R.id.framerecycler)).getAdapter().getItemCount());
    }

    @Test
    public void tappedStickersAreAddedInOrderAndOnlyTheNewestStaysSelected() throws Exception {
        EditActivity activity = open();
        click(activity.findViewById(R.id.imb_sticker1));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.stickerrecycler).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.framerecycler).getVisibility());

        tapRow(activity, R.id.stickerrecycler, 0);
        tapRow(activity, R.id.stickerrecycler, 1);

        // Stickers take ids 1, 2 and so on in the order they are tapped. After the second is
        // added, the first has lost its border and only the newest keeps one.
        ImagerSticker first = (ImagerSticker) activity.relativeLayout.findViewById(1);
        ImagerSticker second = (ImagerSticker) activity.relativeLayout.findViewById(2);
        assertTrue(shows(first, R.drawable.sticker1));
        assertTrue(shows(second, R.drawable.sticker2));
        assertNull(first.getBackground());
        assertNotNull(second.getBackground());
    }

    @Test
    public void tappedFramePutsItsDrawableOverThePhoto() throws Exception {
        EditActivity activity = open();
        // Opening the sticker row first checks that the frame button swaps the visible row rather
        // than only showing its own.
        click(activity.findViewById(R.id.imb_sticker1));
        click(activity.findViewById(R.id.imb_frame));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.framerecycler).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.stickerrecycler).getVisibility());

        // Positions start at 0, so position 2 is frame3.
        tapRow(activity, R.id.framerecycler, 2);

        assertTrue(shows((ImageView) activity.findViewById(R.id.frame), R.drawable.frame3));
    }

    @Test
    public void stickerSwitchStopsAndRestoresMovingThePhoto() throws Exception {
        EditActivity activity = open();

        // With the switch on, the same 30,20 drag leaves the photo where it is. With it off, the
        // photo moves by exactly that amount.
        activity.swich_sticker.setChecked(true);
        drag(activity.imv_Preview, 30, 20);
        assertEquals(0, activity.imv_Preview.getTranslationX(), 0);

        activity.swich_sticker.setChecked(false);
        drag(activity.imv_Preview, 30, 20);
        assertEquals(30, activity.imv_Preview.getTranslationX(), 0.01);
        assertEquals(20, activity.imv_Preview.getTranslationY(), 0.01);
    }

    @Test
    public void saveWritesAJpegToPicturesAndSaysSo() throws Exception {
        EditActivity activity = open();

        click(activity.findViewById(R.id.imb_save));

        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                activity.getString(R.string.app_name)).listFiles();
        // The file name must be Image-, then digits, then .jpg, in a folder named after the app
        // under Pictures. Its width matches relativeLayout, and its path has been passed to the
        // media scanner.
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("Image-\\d+\\.jpg"));
        Bitmap picture = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(activity.relativeLayout.getWidth(), picture.getWidth());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved[0].toString()));
        TextView snackbar = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Image Save Successfully", snackbar.getText().toString());
    }

    @Test
    public void saveKeepsEveryEarlierImageAndSaysWhenItCannotWrite() throws Exception {
        EditActivity activity = open();
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                activity.getString(R.string.app_name));
        folder.mkdirs();
        // With Image-0 to Image-9999 already present and empty, saving must add exactly one more
        // file and leave all of them in place. That is 10001 files, of which only one has content.
        for (int number = 0; number < 10000; number++) {
            new File(folder, "Image-" + number + ".jpg").createNewFile();
        }

        click(activity.findViewById(R.id.imb_save));

        File[] saved = folder.listFiles();
        assertEquals(10001, saved.length);
        int written = 0;
        for (File file : saved) {
            written += file.length() > 0 ? 1 : 0;
        }
        assertEquals(1, written);

        for (File file : saved) {
            file.delete();
        }
        folder.delete();
        // A plain file now takes the folder's name, so the save cannot write. The snackbar must
        // then not report success.
        folder.createNewFile();
        click(activity.findViewById(R.id.imb_save));
        TextView snackbar = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertFalse(snackbar.getText().toString().contains("Successfully"));
    }

    @Test
    public void shareHandsTheChooserTheJpegItWrote() throws Exception {
        EditActivity activity = open();

        click(activity.findViewById(R.id.imb_share));

        // Sharing writes temporary.jpg at the root of external storage. The chooser's ACTION_SEND
        // intent carries that file's URI as its stream, typed image/jpeg.
        File written = new File(Environment.getExternalStorageDirectory(), "temporary.jpg");
        assertNotNull(BitmapFactory.decodeFile(written.getPath()));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        assertEquals(Uri.fromFile(written), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void saveDropsEmptyTextStickersAndDeselectsTheRest() throws Exception {
        EditActivity activity = open();
        TextSticker empty = new TextSticker(activity);
        empty.setId(View.generateViewId());
        TextSticker written = new TextSticker(activity);
        written.setId(View.generateViewId());
        written.textViewArt.setText("hello");
        activity.relativeLayout.addView(empty);
        activity.relativeLayout.addView(written);

        click(activity.findViewById(R.id.imb_save));

        // Saving removes a text sticker with no text from the layout, and takes the border off a
        // sticker that has text while keeping it in place.
        assertNull(empty.getParent());
        assertNull(empty.getBackground());
        assertSame(activity.relativeLayout, written.getParent());
        assertNull(written.getBackground());
    }

    @Test
    public void interstitialShowsOnOpenOnTheFourthStickerAndOnTheFifthAdds() throws Exception {
        EditActivity activity = open();
        // One interstitial is shown as soon as the editor opens.
        assertEquals(1, timesShown());

        click(activity.findViewById(R.id.imb_sticker1));
        for (int position = 0; position < 3; position++) {
            tapRow(activity, R.id.stickerrecycler, position);
        }
        assertEquals(1, timesShown());
        // The first three sticker taps show nothing more, and the fourth shows the second
        // interstitial.
        tapRow(activity, R.id.stickerrecycler, 3);
        assertEquals(2, timesShown());

        // Four calls to Adds() show nothing, and the fifth shows one.
        for (int call = 0; call < 4; call++) {
            activity.Adds();
        }
        assertEquals(2, timesShown());
        activity.Adds();
        assertEquals(3, timesShown());
    }

    @Test
    public void hideKeyboardHidesItAndSwallowsAMissingFocus() throws Exception {
        // An activity with no focused view: hideKeyboard must return without throwing.
        Activity blank = Robolectric.buildActivity(Activity.class).setup().get();
        assertNull(blank.getCurrentFocus());
        EditActivity.hideKeyboard(blank);

        EditActivity activity = open();
        TextSticker sticker = new TextSticker(activity);
        activity.relativeLayout.addView(sticker);
        // The sticker's EditText is made the current focus and the soft input is shown, so
        // hideKeyboard has a visible keyboard to hide.
        shadowOf(activity).setCurrentFocus(sticker.textViewArt);
        InputMethodManager keyboard = activity.getSystemService(InputMethodManager.class);
        keyboard.showSoftInput(sticker.textViewArt, 0);
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
        EditActivity.hideKeyboard(activity);
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
    }

    static int timesShown() {
        int shown = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("EditActivity")) {
            // Only this exact message counts as one interstitial shown.
            if (item.msg.equals("Interstitial ad displayed.")) {
                shown++;
            }
        }
        return shown;
    }
}
