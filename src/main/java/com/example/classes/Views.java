/*
 * Holds the state of one editor layer in plain fields with getters and setters, and does no work
 * of its own. AddViews fills a record when it builds a layer, and DuplicateViews reads one to
 * build a shifted copy, as LayersTest shows. The fields fall into three groups: the views that
 * make up the layer, its size, position and rotation, and the text style that a copy applies again
 * to a new CustomTextView.
 */
package com.example.classes;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * The record of one layer: its views, size, position and style. Type 1 is an image layer, type 0
 * a text layer.
 */
public class Views {
	/**
	 * AddViews builds an ImageView into the content layout for 1 and a CustomTextView for 0. For
	 * any other value, such as 2 in LayersTest, it builds nothing.
	 */
	private int type;
	/**
	 * The outer layout of the layer. Its first child is the content layout, and it also holds the
	 * close, rotate and zoom handles, which start invisible.
	 */
	private RelativeLayout rl;
	/**
	 * These are kept equal to the width and height in rl's layout params. An image's longer side
	 * is fitted to 380, so 1000x500 gives 380x190, and a text layer is 500x500.
	 */
	private int rlwidth, rlheight;
	/**
	 * A new layer sits at 50,50, and a copy sits 20 further right and down, where these equal rl's
	 * left and top margins. rlrotation is set as rl's rotation and carried into the copy.
	 */
	private float rlx, rly, rlrotation;
	private ImageView iv, imgRemove, imgRotate, imgZoom;
	private Bitmap imagebitmap;
	private int colorFilter;
	/**
	 * The text view of a type-0 layer. DuplicateViews sets text, colour, alpha, underline, stroke
	 * and shadow on it from this record's fields.
	 */
	private CustomTextView tv;
	private String text;
	private int gravity;
	private float textsize;
	private Typeface textstyle;
	private int textcolor;
	private boolean textunderline, textoverline;
	private float textlinespace;
	private boolean highlight;
	private int textHighlightColor;
	// 0 to 100
	private int opacity = 100;
	/**
	 * These mirror CustomTextView's outline settings. A copy gets them drawn, so a blue stroke 8
	 * wide shows as blue pixels.
	 */
	private boolean stroke;
	private float strokeWidth;
	private int strokeColor;
	private boolean shadow;
	/**
	 * shadowSize becomes the text view's shadow radius, and shadowX and shadowY become its offset.
	 * Values 5, 2 and 3 give a radius of 5 and a dy of 3.
	 */
	private float shadowSize, shadowX, shadowY;
	private int shadowColor;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public RelativeLayout getRl() {
		return rl;
	}

	public void setRl(RelativeLayout rl) {
		this.rl = rl;
	}

	public int getRlwidth() {
		return rlwidth;
	}

	public void setRlwidth(int rlwidth) {
		this.rlwidth = rlwidth;
	}

	public int getRlheight() {
		return rlheight;
	}

	public void setRlheight(int rlheight) {
		this.rlheight = rlheight;
	}

	public float getRlx() {
		return rlx;
	}

	public void setRlx(float rlx) {
		this.rlx = rlx;
	}

	public float getRly() {
		return rly;
	}

	public void setRly(float rly) {
		this.rly = rly;
	}

	public float getRlrotation() {
		return rlrotation;
	}

	public void setRlrotation(float rlrotation) {
		this.rlrotation = rlrotation;
	}

	public void setIv(ImageView iv) {
		this.iv = iv;
	}

	public void setImagebitmap(Bitmap imagebitmap) {
		this.imagebitmap = imagebitmap;
	}

	public void setColorFilter(int colorFilter) {
		this.colorFilter = colorFilter;
	}

	public CustomTextView getTv() {
		return tv;
	}

	public void setTv(CustomTextView tv) {
		this.tv = tv;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public int getGravity() {
		return gravity;
	}

	public void setGravity(int gravity) {
		this.gravity = gravity;
	}

	public float getTextsize() {
		return textsize;
	}

	public void setTextsize(float textsize) {
		this.textsize = textsize;
	}

	public Typeface getTextstyle() {
		return textstyle;
	}

	public void setTextstyle(Typeface textstyle) {
		this.textstyle = textstyle;
	}

	public int getTextcolor() {
		return textcolor;
	}

	public void setTextcolor(int textcolor) {
		this.textcolor = textcolor;
	}

	/**
	 * When true, a copy's text view has Paint.UNDERLINE_TEXT_FLAG set in its paint flags.
	 */
	public boolean isTextunderline() {
		return textunderline;
	}

	public void setTextunderline(boolean textunderline) {
		this.textunderline = textunderline;
	}

	public void setTextoverline(boolean textoverline) {
		this.textoverline = textoverline;
	}

	public float getTextlinespace() {
		return textlinespace;
	}

	public void setTextlinespace(float textlinespace) {
		this.textlinespace = textlinespace;
	}

	public boolean isHighlight() {
		return highlight;
	}

	public void setHighlight(boolean highlight) {
		this.highlight = highlight;
	}

	public int getTextHighlightColor() {
		return textHighlightColor;
	}

	public void setTextHighlightColor(int textHighlightColor) {
		this.textHighlightColor = textHighlightColor;
	}

	/**
	 * The percentage is shown as alpha divided by 100, so 40 gives 0.4 on a copied text view.
	 */
	public int getOpacity() {
		return opacity;
	}

	public void setOpacity(int opacity) {
		this.opacity = opacity;
	}

	public boolean isStroke() {
		return stroke;
	}

	public void setStroke(boolean stroke) {
		this.stroke = stroke;
	}

	public float getStrokeWidth() {
		return strokeWidth;
	}

	public void setStrokeWidth(float strokeWidth) {
		this.strokeWidth = strokeWidth;
	}

	public int getStrokeColor() {
		return strokeColor;
	}

	public void setStrokeColor(int strokeColor) {
		this.strokeColor = strokeColor;
	}

	public boolean isShadow() {
		return shadow;
	}

	public void setShadow(boolean shadow) {
		this.shadow = shadow;
	}

	public float getShadowSize() {
		return shadowSize;
	}

	public void setShadowSize(float shadowSize) {
		this.shadowSize = shadowSize;
	}

	public int getShadowColor() {
		return shadowColor;
	}

	public void setShadowColor(int shadowColor) {
		this.shadowColor = shadowColor;
	}

	public float getShadowX() {
		return shadowX;
	}

	public void setShadowX(float shadowX) {
		this.shadowX = shadowX;
	}

	public float getShadowY() {
		return shadowY;
	}

	public void setShadowY(float shadowY) {
		this.shadowY = shadowY;
	}

	public void setImgRemove(ImageView imgRemove) {
		this.imgRemove = imgRemove;
	}

	public void setImgRotate(ImageView imgRotate) {
		this.imgRotate = imgRotate;
	}

	public void setImgZoom(ImageView imgZoom) {
		this.imgZoom = imgZoom;
	}
}
