package com.example.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class Functions {

	/**
	 * Decodes the image behind uri so that its longer side is at most size. Gives null when the
	 * content is no image.
	 */
	public static Bitmap getBitmapFromUri(Context context, Uri uri, int size) throws FileNotFoundException {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		decode(context, uri, options);
		// Halving while decoding keeps a large photo from filling the memory; the exact size is
		// reached by scaling below.
		int longer = Math.max(options.outWidth, options.outHeight);
		options.inSampleSize = 1;
		while (longer / (options.inSampleSize * 2) >= size) {
			options.inSampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		Bitmap bitmap = decode(context, uri, options);
		if (bitmap == null || Math.max(bitmap.getWidth(), bitmap.getHeight()) <= size) {
			return bitmap;
		}
		float scale = (float) size / Math.max(bitmap.getWidth(), bitmap.getHeight());
		return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
				Math.round(bitmap.getHeight() * scale), true);
	}

	private static Bitmap decode(Context context, Uri uri, BitmapFactory.Options options) throws FileNotFoundException {
		InputStream in = context.getContentResolver().openInputStream(uri);
		try {
			return BitmapFactory.decodeStream(in, null, options);
		} finally {
			try {
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
