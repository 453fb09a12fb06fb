package com.example.utils;

/**
 * One entry of the frame row: the drawable of a frame.
 */
public class FrameData {
	public int imageId;

	public FrameData(int imageId) {
		this.imageId = imageId;
	}

	public int getImageId() {
		return imageId;
	}
}
