/*
 * Opens a system chooser for any image and turns the chosen content Uri back into a Bitmap through
 * Functions.getBitmapFromUri, with the size limit chosen by the request code.
 */
package com.example.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import java.io.FileNotFoundException;

public class ImagePickerUtility {
	private Activity activity;
	private String title;
	private int requestCode;
	private int size=500;

	public ImagePickerUtility(Activity activity, String title, int actionRequestCode, int size) {
		this.activity = activity;
		this.title = title;
		this.requestCode = actionRequestCode;
		this.size=size;
	}

	/**
	 * The requestCode argument, not the field set in the constructor, is sent with the intent;
	 * onActivityResult must receive the same code back.
	 */
	public void pickImage(int requestCode) {
		Intent intent = new Intent();
		intent.setType("image/*");
		intent.setAction(Intent.ACTION_GET_CONTENT);
		activity.startActivityForResult(Intent.createChooser(intent, title), requestCode);
	}
	
	// request code 1 loads at the configured size, 2 at the save size
	public Bitmap onActivityResult(int requestCode, int resultCode, Intent data){
		if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
			try {
				return Functions.getBitmapFromUri(activity, data.getData(), size);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
		} else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
			try {
				return Functions.getBitmapFromUri(activity, data.getData(), Constants.saveImageSize);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
		}
		// null means a cancelled pick, an unrecognised request code or a Uri that could not be
		// opened.
		return null;
	}
}
