package com.example.utils;

import android.view.MotionEvent;
import android.view.View;

/**
 * Moves the view it is set on: one finger drags it, two fingers scale it and, once rotation is
 * enabled, turn it.
 */
public class MultiTouchListener_AddBackgroundActivity implements View.OnTouchListener {
	private boolean rotationEnabled;
	private float minScale;
	// The last gesture seen, in the parent's coordinates; lastCount 0 starts a new one.
	private int lastCount;
	private float lastX, lastY, lastDistance, lastAngle;

	public MultiTouchListener_AddBackgroundActivity enableRotation(boolean enabled) {
		this.rotationEnabled = enabled;
		return this;
	}

	public MultiTouchListener_AddBackgroundActivity setMinScale(float minScale) {
		this.minScale = minScale;
		return this;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		int action = event.getActionMasked();
		int count = Math.min(event.getPointerCount(), 2);
		// The event holds the view's own coordinates, which change as it moves: the view's
		// matrix takes them to its parent's.
		float[] points = new float[2 * count];
		for (int i = 0; i < count; i++) {
			points[2 * i] = event.getX(i);
			points[2 * i + 1] = event.getY(i);
		}
		view.getMatrix().mapPoints(points);
		float x = points[0], y = points[1], distance = 0, angle = 0;
		if (count == 2) {
			float dx = points[2] - points[0], dy = points[3] - points[1];
			distance = (float) Math.hypot(dx, dy);
			angle = (float) Math.toDegrees(Math.atan2(dy, dx));
		}
		if (action == MotionEvent.ACTION_MOVE && count == lastCount) {
			if (count == 1) {
				view.setTranslationX(view.getTranslationX() + x - lastX);
				view.setTranslationY(view.getTranslationY() + y - lastY);
			} else if (lastDistance > 0) {
				float scale = Math.max(minScale, view.getScaleX() * distance / lastDistance);
				view.setScaleX(scale);
				view.setScaleY(scale);
				if (rotationEnabled) {
					view.setRotation(view.getRotation() + angle - lastAngle);
				}
			}
		}
		lastCount = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP ? 0 : count;
		lastX = x;
		lastY = y;
		lastDistance = distance;
		lastAngle = angle;
		return true;
	}
}
