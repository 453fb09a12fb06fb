/*
 * Makes a copy of an existing overlay from the values stored in its Views record rather than from
 * its views. The copy gets a new outer layout of the same size and rotation, shifted 20 px right
 * and down, a new inset inner layout, and three new hidden control icons. Text overlays also get a
 * new text view styled from the record. The new Views record carries the copied geometry and text
 * style, so the copy can itself be duplicated again.
 */
package com.example.utils;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.example.classes.CustomTextView;
import com.example.classes.Views;
import com.example.shivaallinone.R;

public class DuplicateViews {

	/**
	 * Holds the text view made by the latest text duplicate; each such call replaces it, and it
	 * goes into the new record only when the type is 0.
	 */
	CustomTextView mTv;

	/**
	 * Reads only getters of oldViews and never touches its views, so the original overlay is left
	 * as it was.
	 */
	public Views add(final Context ctn, Views oldViews) {

		Views views = new Views();
		RelativeLayout.LayoutParams params;
		RelativeLayout mainview, subview;
		ImageView imgRemove, imgZoom, imgRotate;

		// the copy is placed 20 px right of and below the original
		mainview = new RelativeLayout(ctn);
		mainview.setId(R.id.mainview);
		params = new RelativeLayout.LayoutParams(oldViews.getRlwidth(),
				oldViews.getRlheight());
		// If the stored position has a fraction, the int cast drops it for the margin while setRlx
		// below keeps it: an original at x 50.7 gets a left margin of 70 but an Rlx of 70.7.
		params.leftMargin = (int) oldViews.getRlx() + 20;
		params.topMargin = (int) oldViews.getRly() + 20;
		params.rightMargin = (int) ctn.getResources().getDimension(
				R.dimen.view_right_margin);
		params.bottomMargin = (int) ctn.getResources().getDimension(
				R.dimen.view_bottom_margin);
		mainview.setLayoutParams(params);
		// Rotation is applied to the outer layout, so the copied icons turn with the content.
		mainview.setRotation(oldViews.getRlrotation());

		// The inner layout and icons use the same dimensions and alignment rules as in AddViews,
		// so the copy looks and behaves like a fresh overlay.
		subview = new RelativeLayout(ctn);
		params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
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
		imgRotate.setPadding(
				(int) ctn.getResources().getDimension(
						R.dimen.custom_layout_icon_padding),
				(int) ctn.getResources().getDimension(
						R.dimen.custom_layout_icon_padding),
				(int) ctn.getResources().getDimension(
						R.dimen.custom_layout_icon_padding),
				(int) ctn.getResources().getDimension(
						R.dimen.custom_layout_icon_padding));
		params = new RelativeLayout.LayoutParams(
				(int) ctn.getResources().getDimension(
						R.dimen.custom_layout_icon_size),
				(int) ctn.getResources().getDimension(
						R.dimen.custom_layout_icon_size));
		params.setMargins(
				(int) ctn.getResources().getDimension(
						R.dimen.custom_layout_icon_margin),
				(int) ctn.getResources().getDimension(
						R.dimen.custom_layout_icon_margin),
				(int) ctn.getResources().getDimension(
						R.dimen.custom_layout_icon_margin),
				(int) ctn.getResources().getDimension(
						R.dimen.custom_layout_icon_margin));
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		imgRotate.setLayoutParams(params);
		// All three controls start hidden, as on a new overlay.
		imgRotate.setVisibility(View.INVISIBLE);

		imgZoom = new ImageView(ctn);
		imgZoom.setId(R.id.zoom);
		imgZoom.setImageResource(R.drawable.ic_zoom_layout);
		imgZoom.setBackgroundResource(R.drawable.viewbutton_bg);
		imgZoom.setPadding(
				(int) ctn.getResources().getDimension(
						R.dimen.custom_layout_icon_padding),
				(int) ctn.getResources().getDimension(
						R.dimen.custom_layout_icon_padding),
				(int) ctn.getResources().getDimension(
						R.dimen.custom_layout_icon_padding),
				(int) ctn.getResources().getDimension(
						R.dimen.custom_layout_icon_padding));
		params = new RelativeLayout.LayoutParams(
				(int) ctn.getResources().getDimension(
						R.dimen.custom_layout_icon_size),
				(int) ctn.getResources().getDimension(
						R.dimen.custom_layout_icon_size));
		params.setMargins(
				(int) ctn.getResources().getDimension(
						R.dimen.custom_layout_icon_margin),
				(int) ctn.getResources().getDimension(
						R.dimen.custom_layout_icon_margin),
				(int) ctn.getResources().getDimension(
						R.dimen.custom_layout_icon_margin),
				(int) ctn.getResources().getDimension(
						R.dimen.custom_layout_icon_margin));
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		imgZoom.setLayoutParams(params);
		imgZoom.setVisibility(View.INVISIBLE);

		imgRemove = new ImageView(ctn);
		imgRemove.setId(R.id.close);
		imgRemove.setImageResource(R.drawable.ic_close_);
		imgRemove.setBackgroundResource(R.drawable.viewbutton_bg);
		imgRemove.setPadding(
				(int) ctn.getResources().getDimension(
						R.dimen.custom_layout_icon_padding),
				(int) ctn.getResources().getDimension(
						R.dimen.custom_layout_icon_padding),
				(int) ctn.getResources().getDimension(
						R.dimen.custom_layout_icon_padding),
				(int) ctn.getResources().getDimension(
						R.dimen.custom_layout_icon_padding));
		params = new RelativeLayout.LayoutParams(
				(int) ctn.getResources().getDimension(
						R.dimen.custom_layout_icon_size),
				(int) ctn.getResources().getDimension(
						R.dimen.custom_layout_icon_size));
		params.setMargins(
				(int) ctn.getResources().getDimension(
						R.dimen.custom_layout_icon_margin),
				(int) ctn.getResources().getDimension(
						R.dimen.custom_layout_icon_margin),
				(int) ctn.getResources().getDimension(
						R.dimen.custom_layout_icon_margin),
				(int) ctn.getResources().getDimension(
						R.dimen.custom_layout_icon_margin));
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		imgRemove.setLayoutParams(params);
		imgRemove.setVisibility(View.INVISIBLE);

		// type 0: text
		if (oldViews.getType() == 0) {
			mTv = new CustomTextView(ctn);
			mTv.setText(oldViews.getText());
			mTv.setTextColor(oldViews.getTextcolor());
			mTv.setTextSize(oldViews.getTextsize());
			mTv.setGravity(oldViews.getGravity());
			mTv.setTypeface(oldViews.getTextstyle());
			// Opacity is kept as a percentage: 100 gives alpha 1.0, and 40 gives 0.4.
			mTv.setAlpha(oldViews.getOpacity() / 100.0F);
			// The stored line space is passed as extra spacing added to each line, with the
			// multiplier left at 1.
			mTv.setLineSpacing(oldViews.getTextlinespace(), 1);
			if (oldViews.isHighlight()) {
				// The background is set only when highlight is on; otherwise the view gets no
				// highlight color.
				mTv.setBackgroundColor(oldViews.getTextHighlightColor());
			}
			// The underline flag is set or cleared explicitly, so the paint flags match the record
			// whatever the text view started with.
			if (oldViews.isTextunderline()) {
				mTv.setPaintFlags(mTv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
			} else {
				mTv.setPaintFlags(mTv.getPaintFlags() & (~Paint.UNDERLINE_TEXT_FLAG));
			}
			if (oldViews.isStroke()) {
				mTv.setStroke(true);
				mTv.setStrokeColor(oldViews.getStrokeColor());
				mTv.setStrokeWidth(oldViews.getStrokeWidth());
				// invalidate requests a redraw so the new stroke settings show.
				mTv.invalidate();
			}
			if (oldViews.isShadow()) {
				mTv.setShadow(true);
				// Shadow size and offsets are cast to int, dropping any fraction.
				mTv.setShadowWidth((int) oldViews.getShadowSize());
				mTv.setShadowColor(oldViews.getShadowColor());
				mTv.setShadowX((int)oldViews.getShadowX());
				mTv.setShadowY((int)oldViews.getShadowY());
				mTv.invalidate();
			}
			subview.addView(mTv);

		}

		// Icons are added after the inner layout, so they are drawn over the text.
		mainview.addView(imgRemove);
		mainview.addView(imgRotate);
		mainview.addView(imgZoom);

		views.setType(oldViews.getType());
		views.setRl(mainview);
		views.setRlwidth(oldViews.getRlwidth());
		views.setRlheight(oldViews.getRlheight());
		// The record gets the same 20 px shift as the margins, so duplicating this copy places the
		// next one another 20 px further.
		views.setRlx(oldViews.getRlx()+20);
		views.setRly(oldViews.getRly()+20);
		views.setRlrotation(oldViews.getRlrotation());
		if (oldViews.getType() == 0) {
			views.setTv(mTv);
			views.setText(oldViews.getText());
			views.setGravity(oldViews.getGravity());
			views.setTextsize(oldViews.getTextsize());
			views.setTextstyle(oldViews.getTextstyle());
			views.setTextcolor(oldViews.getTextcolor());
			views.setTextunderline(oldViews.isTextunderline());
			views.setTextlinespace(oldViews.getTextlinespace());
			views.setHighlight(oldViews.isHighlight());
			views.setTextHighlightColor(oldViews.getTextHighlightColor());
			views.setOpacity(oldViews.getOpacity());
			views.setStroke(oldViews.isStroke());
			views.setStrokeWidth(oldViews.getStrokeWidth());
			views.setStrokeColor(oldViews.getStrokeColor());
			views.setShadow(oldViews.isShadow());
			views.setShadowColor(oldViews.getShadowColor());
			views.setShadowSize(oldViews.getShadowSize());
			views.setShadowX(oldViews.getShadowX());
			views.setShadowY(oldViews.getShadowY());
		} 

		views.setImgRemove(imgRemove);
		views.setImgRotate(imgRotate);
		views.setImgZoom(imgZoom);

		return views;
	}
}
