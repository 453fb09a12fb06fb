package com.example.AutoResize;

/**
 * One entry of the sticker row: the drawable of a sticker.
 */
public class Data {
    public int imageId;

    public Data(int imageId) {
        this.imageId = imageId;
    }
}
