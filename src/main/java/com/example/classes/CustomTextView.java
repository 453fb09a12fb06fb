package com.example.classes;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.widget.TextView;

/**
 * A TextView that can draw an outline around its text and a shadow behind it.
 */
public class CustomTextView extends TextView {
	private boolean stroke, shadow;
	private float strokeWidth;
	private int strokeColor;
	private int shadowWidth, shadowColor, shadowX, shadowY;

	public CustomTextView(Context context) {
		super(context);
	}

	public void setStroke(boolean stroke) {
		this.stroke = stroke;
	}

	public void setStrokeColor(int strokeColor) {
		this.strokeColor = strokeColor;
	}

	public void setStrokeWidth(float strokeWidth) {
		this.strokeWidth = strokeWidth;
	}

	public void setShadow(boolean shadow) {
		this.shadow = shadow;
		applyShadow();
	}

	public void setShadowWidth(int shadowWidth) {
		this.shadowWidth = shadowWidth;
		applyShadow();
	}

	public void setShadowColor(int shadowColor) {
		this.shadowColor = shadowColor;
		applyShadow();
	}

	public void setShadowX(int shadowX) {
		this.shadowX = shadowX;
		applyShadow();
	}

	public void setShadowY(int shadowY) {
		this.shadowY = shadowY;
		applyShadow();
	}

	// A radius of 0 removes the shadow.
	private void applyShadow() {
		setShadowLayer(shadow ? shadowWidth : 0, shadowX, shadowY, shadowColor);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (stroke && getLayout() != null) {
			// The outline is the text's layout drawn with a stroking paint, under the filled text.
			TextPaint paint = getPaint();
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(strokeWidth);
			paint.setColor(strokeColor);
			canvas.save();
			canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());
			getLayout().draw(canvas);
			canvas.restore();
			paint.setStyle(Paint.Style.FILL);
		}
		super.onDraw(canvas);
	}
}
