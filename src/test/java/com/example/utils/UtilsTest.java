/*
 * Checks three helpers. EmojiList's close area must call onCloseEmoji. ImagePickerUtility must ask
 * for an image through a chooser and load the pick at a size picked by request code, giving null
 * for anything it cannot use. The gesture listener must drag, scale down to its floor and turn a
 * view. Panel is the EmojiList subclass that records the close callback. event() builds
 * multi-pointer MotionEvents from plain coordinate pairs.
 */
package com.example.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import com.example.classes.Views;
import com.example.shivaallinone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** EmojiList, ImagePickerUtility and the gesture listener. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UtilsTest {

	/** The caller's part of the panel. */
	static class Panel extends EmojiList {
		boolean closed;

		Panel(Context context) {
			// A new, empty Views record is enough here, because only the close area is clicked.
			super(context, null, new Views());
		}

		@Override
		public void onCloseEmoji() {
			closed = true;
		}

		@Override
		public void onSelectEmoji(Bitmap bitmap) {
		}
	}

	@Test
	public void emojiListCloseAreaCallsOnCloseEmoji() {
		Panel panel = new Panel(Robolectric.buildActivity(Activity.class).setup().get());
		panel.findViewById(R.id.rl_close_emoji_list).performClick();
		assertTrue(panel.closed);
	}

	@Test
	public void imagePickerStartsAChooserAndLoadsThePickAtTheSizeOfItsRequestCode() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// With these arguments, request code 1 loads the pick with a width of 500 and code 2 at
		// Constants.saveImageSize. Code 3, a cancelled result, a missing file and content that is
		// no image all give null.
		ImagePickerUtility picker = new ImagePickerUtility(activity, "Pick", 1, 500);

		picker.pickImage(1);
		ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(1, started.requestCode);
		assertEquals(Intent.ACTION_CHOOSER, started.intent.getAction());
		Intent get = started.intent.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_GET_CONTENT, get.getAction());
		assertEquals("image/*", get.getType());

		File image = new File(activity.getCacheDir(), "picked.png");
		try (FileOutputStream out = new FileOutputStream(image)) {
			Bitmap.createBitmap(2400, 1200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		Intent picked = new Intent().setData(Uri.fromFile(image));
		// 2400x1200 is halved while decoding and then scaled so its longer side is 500, which
		// gives 500x250.
		Bitmap small = picker.onActivityResult(1, Activity.RESULT_OK, picked);
		assertEquals(500, small.getWidth());
		assertEquals(250, small.getHeight());
		assertEquals(Constants.saveImageSize, picker.onActivityResult(2, Activity.RESULT_OK, picked).getWidth());

		assertNull(picker.onActivityResult(1, Activity.RESULT_CANCELED, picked));
		assertNull(picker.onActivityResult(3, Activity.RESULT_OK, picked));
		Intent missing = new Intent().setData(Uri.fromFile(new File(activity.getCacheDir(), "missing.png")));
		assertNull(picker.onActivityResult(1, Activity.RESULT_OK, missing));
		File notAnImage = new File(activity.getCacheDir(), "notes.png");
		try (FileOutputStream out = new FileOutputStream(notAnImage)) {
			out.write("no picture".getBytes());
		}
		assertNull(picker.onActivityResult(2, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(notAnImage))));
	}

	static MotionEvent event(int action, float... xy) {
		// Each x,y pair is one pointer, and the ids run from 0.
		int count = xy.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		return MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	@Test
	public void gesturesDragScaleDownToTheMinimumAndTurn() {
		// The activity is only built, not set up, because it serves just as a context.
		View view = new View(Robolectric.buildActivity(Activity.class).get());
		MultiTouchListener_AddBackgroundActivity listener = new MultiTouchListener_AddBackgroundActivity()
				.enableRotation(true).setMinScale(.5f);

		listener.onTouch(view, event(MotionEvent.ACTION_DOWN, 10, 10));
		// The view's matrix is the identity here, so the move from 10,10 to 40,30 adds 30 and 20
		// to the translation.
		listener.onTouch(view, event(MotionEvent.ACTION_MOVE, 40, 30));
		assertEquals(30, view.getTranslationX(), 0.01);
		assertEquals(20, view.getTranslationY(), 0.01);

		// The pointer count goes from 1 to 2, so this event changes nothing and only records the
		// starting distance 100 and angle 0. Those points map through the translation to 30,20 and
		// 130,20.
		int secondDown = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
		listener.onTouch(view, event(secondDown, 0, 0, 100, 0));
		// The distance drops from 100 to 10, which would give a scale of 0.1, and the minimum of
		// 0.5 is used instead.
		listener.onTouch(view, event(MotionEvent.ACTION_MOVE, 0, 0, 10, 0));
		assertEquals(.5f, view.getScaleX(), 0.001);
		assertEquals(.5f, view.getScaleY(), 0.001);
		// The unlaid view pivots at its origin, so the matrix maps these points to 30,20 and
		// 30,30. The distance stays 10, which keeps the scale at 0.5, and the angle turns from 0
		// to 90 degrees.
		listener.onTouch(view, event(MotionEvent.ACTION_MOVE, 0, 0, 0, 20));
		assertEquals(90, view.getRotation(), 0.01);
	}
}
