/*
 * Builds one movable overlay for an editor canvas. The overlay is an outer RelativeLayout sized
 * and placed by margins, an inset inner layout holding either a fitted image (type 1) or a default
 * text view (type 0), and three control icons that start hidden. add returns a Views record
 * holding the outer layout, the content view, the three controls and the starting geometry and
 * style values, so later code can read and change the overlay through that record. Each call makes
 * fresh views and keeps nothing between calls.
 */
package com.example.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.example.classes.CustomTextView;
import com.example.classes.Views;
import com.example.shivaallinone.R;

public class AddViews {

	/**
	 * The bitmap is read only when type is 1 and must then be non-null, because its width and
	 * height are used before any view is made; for other types it may be null. A type other than 0
	 * or 1 yields an empty inner layout with only geometry and controls recorded.
	 */
	public Views add(final Context ctn, int type, Bitmap bitmap) {

		Views views = new Views();
		RelativeLayout.LayoutParams params;
		RelativeLayout mainview, subview;
		ImageView imgRemove, imgZoom, imgRotate;
		CustomTextView tv = null;
		ImageView iv = null;
		// dis is the target length of an image's longer side; the 500 by 500 box is kept for text
		// and any non-image type.
		int dis = 380;
		int width = 500;
		int height = 500;

		// type 1: image, scaled so that its longer side is 380
		if (type == 1) {
			if (bitmap.getWidth() > bitmap.getHeight()) {
				width = dis;
				// Integer math keeps the aspect ratio and truncates: a 1000 by 500 bitmap gives
				// width 380 and height 500*380/1000 = 190.
				height = (bitmap.getHeight() * dis) / bitmap.getWidth();
			} else if (bitmap.getHeight() > bitmap.getWidth()) {
				height = dis;
				// A 333 by 1000 bitmap gives height 380 and width 333*380/1000 = 126.54, truncated
				// to 126.
				width = (bitmap.getWidth() * dis) / bitmap.getHeight();
			} else {
				width = dis;
				height = dis;
			}
		}

		mainview = new RelativeLayout(ctn);
		mainview.setId(R.id.mainview);
		params = new RelativeLayout.LayoutParams(width, height);
		// The 50 px left and top margins set the start position; setRlx and setRly below record
		// the same 50 so the record matches the layout.
		params.leftMargin = 50;
		params.topMargin = 50;
		params.rightMargin = (int) ctn.getResources().getDimension(
				R.dimen.view_right_margin);
		params.bottomMargin = (int) ctn.getResources().getDimension(
				R.dimen.view_bottom_margin);
		mainview.setLayoutParams(params);

		subview = new RelativeLayout(ctn);
		params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		// The inner layout is inset on every side by sub_view_margin, leaving a border inside the
		// outer box where the corner icons sit.
		params.setMargins(
				(int) ctn.getResources().getDimension(R.dimen.sub_view_margin),
				(int) ctn.getResources().getDimension(R.dimen.sub_view_margin),
				(int) ctn.getResources().getDimension(R.dimen.sub_view_margin),
				(int) ctn.getResources().getDimension(R.dimen.sub_view_margin));
		subview.setLayoutParams(params);
		mainview.addView(subview);

		imgRotate = new ImageView(ctn);
		imgRotate.setId(R.id.rotate);
		imgRotate.setImageResource(R.drawable.ic_edit);
		imgRotate.setBackgroundResource(R.drawable.viewbutton_bg);
		imgRotate.setPadding((int) ctn.getResources().getDimension(R.dimen.custom_layout_icon_padding),
                (int) ctn.getResources().getDimension(R.dimen.custom_layout_icon_padding),
                (int) ctn.getResources().getDimension(R.dimen.custom_layout_icon_padding),
                (int) ctn.getResources().getDimension(R.dimen.custom_layout_icon_padding));
		// All three icons share size, padding and margin dimensions and differ only in id,
		// drawable and alignment rules.
		params = new RelativeLayout.LayoutParams((int) ctn.getResources().getDimension(R.dimen.custom_layout_icon_size), (int) ctn.getResources().getDimension(R.dimen.custom_layout_icon_size));
		params.setMargins(
				(int) ctn.getResources().getDimension(R.dimen.custom_layout_icon_margin),
				(int) ctn.getResources().getDimension(R.dimen.custom_layout_icon_margin),
				(int) ctn.getResources().getDimension(R.dimen.custom_layout_icon_margin),
				(int) ctn.getResources().getDimension(R.dimen.custom_layout_icon_margin));
		// Rotate sits bottom-left, zoom bottom-right and remove top-right, all inside the outer
		// layout.
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		imgRotate.setLayoutParams(params);
		// Controls start hidden; they are kept in the record so other code can reach them.
		imgRotate.setVisibility(View.INVISIBLE);

		imgZoom = new ImageView(ctn);
		imgZoom.setId(R.id.zoom);
		imgZoom.setImageResource(R.drawable.ic_zoom_layout);
		imgZoom.setBackgroundResource(R.drawable.viewbutton_bg);
		imgZoom.setPadding((int) ctn.getResources().getDimension(R.dimen.custom_layout_icon_padding),
				(int) ctn.getResources().getDimension(R.dimen.custom_layout_icon_padding),
				(int) ctn.getResources().getDimension(R.dimen.custom_layout_icon_padding),
				(int) ctn.getResources().getDimension(R.dimen.custom_layout_icon_padding));
		params = new RelativeLayout.LayoutParams((int) ctn.getResources().getDimension(R.dimen.custom_layout_icon_size), (int) ctn.getResources().getDimension(R.dimen.custom_layout_icon_size));
		params.setMargins(
				(int) ctn.getResources().getDimension(R.dimen.custom_layout_icon_margin),
				(int) ctn.getResources().getDimension(R.dimen.custom_layout_icon_margin),
				(int) ctn.getResources().getDimension(R.dimen.custom_layout_icon_margin),
				(int) ctn.getResources().getDimension(R.dimen.custom_layout_icon_margin));
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		imgZoom.setLayoutParams(params);
		imgZoom.setVisibility(View.INVISIBLE);

		imgRemove = new ImageView(ctn);
		imgRemove.setId(R.id.close);
		imgRemove.setImageResource(R.drawable.ic_close_);
		imgRemove.setBackgroundResource(R.drawable.viewbutton_bg);
		imgRemove.setPadding((int) ctn.getResources().getDimension(R.dimen.custom_layout_icon_padding),
				(int) ctn.getResources().getDimension(R.dimen.custom_layout_icon_padding),
				(int) ctn.getResources().getDimension(R.dimen.custom_layout_icon_padding),
				(int) ctn.getResources().getDimension(R.dimen.custom_layout_icon_padding));
		params = new RelativeLayout.LayoutParams((int) ctn.getResources().getDimension(R.dimen.custom_layout_icon_size), (int) ctn.getResources().getDimension(R.dimen.custom_layout_icon_size));
		params.setMargins(
				(int) ctn.getResources().getDimension(R.dimen.custom_layout_icon_margin),
				(int) ctn.getResources().getDimension(R.dimen.custom_layout_icon_margin),
				(int) ctn.getResources().getDimension(R.dimen.custom_layout_icon_margin),
				(int) ctn.getResources().getDimension(R.dimen.custom_layout_icon_margin));
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		imgRemove.setLayoutParams(params);
		imgRemove.setVisibility(View.INVISIBLE);

		

		if (type == 1) {
			iv = new ImageView(ctn);
			// FIT_CENTER inside a box already scaled to the bitmap's ratio lets the image fill the
			// box, apart from a gap of at most a pixel from truncation.
			iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
			iv.setImageBitmap(bitmap);
			params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT);
			iv.setLayoutParams(params);
			subview.addView(iv);
		} else if (type == 0) {
			tv = new CustomTextView(ctn);
			// The default string, black and size 20 are written into the record below as well, so
			// the view and the record agree.
			tv.setText(ctn.getResources().getString(R.string.str_default_text));
			tv.setTextColor(Color.BLACK);
			tv.setTextSize(20);
			params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			tv.setLayoutParams(params);
			subview.addView(tv);
		} 

		// The icons are added after the inner layout, so they are drawn over the content.
		mainview.addView(imgRemove);
		mainview.addView(imgRotate);
		mainview.addView(imgZoom);


		views.setType(type);
		views.setRl(mainview);
		views.setRlwidth(width);
		views.setRlheight(height);
		views.setRlx(50);
		views.setRly(50);
		views.setRlrotation(0);
		// Only the branch matching type fills content fields; the other group keeps whatever
		// defaults Views has.
		if (type == 1) {
			views.setIv(iv);
			views.setImagebitmap(bitmap);
			views.setColorFilter(Color.WHITE);
		} else if (type == 0) {
			views.setTv(tv);
			views.setText(ctn.getResources().getString(R.string.str_default_text));
			// Gravity 0 is recorded without being applied to the text view.
			views.setGravity(0);
			views.setTextsize(20);
			views.setTextstyle(Typeface.DEFAULT);
			views.setTextcolor(Color.parseColor("#000000"));
			views.setTextunderline(false);
			views.setTextoverline(false);
			views.setTextlinespace(0);
			// Highlight color, stroke color and shadow values are stored as defaults only; none is
			// applied to the text view here.
			views.setTextHighlightColor(Color.parseColor("#ff0000"));
			views.setStrokeColor(Color.RED);
			views.setShadowSize(25);
			views.setShadowColor(Color.BLACK);
		} 

		views.setImgRemove(imgRemove);
		views.setImgRotate(imgRotate);
		views.setImgZoom(imgZoom);

		return views;
	}
}
