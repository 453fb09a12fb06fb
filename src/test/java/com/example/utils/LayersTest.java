/*
 * Checks how AddViews builds a layer and its record, how DuplicateViews copies a text layer, and
 * when CustomTextView paints its outline and shadow. Layers are built on the application context
 * with no activity. draws() lays out a view, renders it into a bitmap and scans for a colour, so
 * stroke and shadow are proven by pixels rather than by fields read back.
 */
package com.example.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.example.classes.CustomTextView;
import com.example.classes.Views;
import com.example.shivaallinone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** AddViews, DuplicateViews and the CustomTextView they build. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LayersTest {
	private final Context context = RuntimeEnvironment.getApplication();

	static RelativeLayout content(Views views) {
		// The content layout is the first child of the layer's outer layout.
		return (RelativeLayout) views.getRl().getChildAt(0);
	}

	/**
	 * Every new layer has its recorded size equal to its layout params, is placed at 50,50 and has
	 * its three handles invisible.
	 */
	static void assertLayer(Views views, int width, int height) {
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) views.getRl().getLayoutParams();
		assertEquals(width, params.width);
		assertEquals(height, params.height);
		assertEquals(width, views.getRlwidth());
		assertEquals(height, views.getRlheight());
		assertEquals(50, views.getRlx(), 0);
		assertEquals(50, views.getRly(), 0);
		for (int handle : new int[]{R.id.close, R.id.rotate, R.id.zoom}) {
			assertEquals(View.INVISIBLE, views.getRl().findViewById(handle).getVisibility());
		}
	}

	@Test
	public void addSizesImageLayersToALongerSideOf380AndTextLayersTo500() {
		// The longer side 1000 becomes 380, which gives 380x190. A 300x300 bitmap is scaled up to
		// 380x380, so small images grow as well.
		Views wide = new AddViews().add(context, 1, Bitmap.createBitmap(1000, 500, Bitmap.Config.ARGB_8888));
		assertLayer(wide, 380, 190);
		assertTrue(content(wide).getChildAt(0) instanceof ImageView);
		assertLayer(new AddViews().add(context, 1, Bitmap.createBitmap(500, 1000, Bitmap.Config.ARGB_8888)), 190, 380);
		assertLayer(new AddViews().add(context, 1, Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)), 380, 380);

		// A text layer starts with the default string in black, on the view and in the record
		// alike.
		Views text = new AddViews().add(context, 0, null);
		assertLayer(text, 500, 500);
		assertEquals(context.getString(R.string.str_default_text), text.getTv().getText().toString());
		assertEquals(Color.BLACK, text.getTv().getCurrentTextColor());
		assertEquals(Color.BLACK, text.getTextcolor());

		// Type 2 gets the standard 500x500 layer but an empty content layout.
		Views other = new AddViews().add(context, 2, null);
		assertLayer(other, 500, 500);
		assertEquals(0, content(other).getChildCount());
	}

	@Test
	public void duplicateShiftsATextLayerAndCarriesItsStyle() {
		Views old = new AddViews().add(context, 0, null);
		old.setRlrotation(30);
		old.setText("Copy me");
		old.setTextcolor(Color.RED);
		old.setOpacity(40);
		old.setTextunderline(true);
		old.setStroke(true);
		old.setStrokeColor(Color.BLUE);
		old.setStrokeWidth(8);
		old.setShadow(true);
		old.setShadowSize(5);
		old.setShadowColor(Color.GRAY);
		old.setShadowX(2);
		old.setShadowY(3);

		Views copy = new DuplicateViews().add(context, old);

		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) copy.getRl().getLayoutParams();
		// The copy sits 20 right and down from the original's 50,50, and its record matches its
		// margins.
		assertEquals(70, params.leftMargin);
		assertEquals(70, params.topMargin);
		assertEquals(70, copy.getRlx(), 0);
		assertEquals(70, copy.getRly(), 0);
		assertEquals(500, params.width);
		assertEquals(500, copy.getRlheight());
		assertEquals(30, copy.getRl().getRotation(), 0);
		assertEquals(30, copy.getRlrotation(), 0);
		CustomTextView tv = copy.getTv();
		assertEquals("Copy me", tv.getText().toString());
		assertEquals(Color.RED, tv.getCurrentTextColor());
		// Opacity 40 of 100 becomes alpha 0.4.
		assertEquals(0.4f, tv.getAlpha(), 0.001);
		assertTrue((tv.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);
		// Finding blue pixels shows that the stroke is drawn, not just stored.
		assertTrue(draws(tv, Color.BLUE));
		assertEquals(5, tv.getShadowRadius(), 0);
		assertEquals(Color.GRAY, tv.getShadowColor());
		assertEquals(3, tv.getShadowDy(), 0);
		assertEquals(Color.RED, copy.getTextcolor());
		assertEquals(40, copy.getOpacity());
		assertTrue(copy.isTextunderline());
		assertEquals(Color.BLUE, copy.getStrokeColor());
		assertEquals(8, copy.getStrokeWidth(), 0);
		assertEquals(2, copy.getShadowX(), 0);
	}

	@Test
	public void customTextViewDrawsItsStrokeAndShadowOnlyWhenSwitchedOn() {
		// Every value is set while both switches are off, so the first two checks show that the
		// values alone draw nothing.
		CustomTextView tv = new CustomTextView(context);
		tv.setText("Hello");
		tv.setTextSize(40);
		tv.setTextColor(Color.BLACK);
		tv.setStrokeColor(Color.RED);
		tv.setStrokeWidth(6);
		tv.setShadowWidth(1);
		tv.setShadowColor(Color.GREEN);
		// An offset of 8,8 moves the green shadow clear of the black glyphs, so its pixels can be
		// found.
		tv.setShadowX(8);
		tv.setShadowY(8);
		assertFalse(draws(tv, Color.RED));
		assertFalse(draws(tv, Color.GREEN));

		tv.setStroke(true);
		tv.setShadow(true);
		assertTrue(draws(tv, Color.RED));
		assertTrue(draws(tv, Color.GREEN));
	}

	/** Whether the view, drawn on its own, shows pixels of about that colour. */
	static boolean draws(View view, int colour) {
		// AT_MOST lets the view wrap its content within 600x300 instead of filling that box.
		view.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.AT_MOST),
				View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.AT_MOST));
		view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		for (int x = 0; x < bitmap.getWidth(); x++) {
			for (int y = 0; y < bitmap.getHeight(); y++) {
				int pixel = bitmap.getPixel(x, y);
				// A pixel counts when it is nearly opaque and each channel is within 40 of the
				// colour, which lets anti-aliased edges match.
				if (Color.alpha(pixel) > 200 && Math.abs(Color.red(pixel) - Color.red(colour)) < 40
						&& Math.abs(Color.green(pixel) - Color.green(colour)) < 40
						&& Math.abs(Color.blue(pixel) - Color.blue(colour)) < 40) {
					return true;
				}
			}
		}
		return false;
	}
}
