package com.example;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: opens the editor on the image given as -Dimage=<path>, as Android opens it for an
 * ACTION_VIEW intent, and writes target/editor.png, a picture of its window. It clicks nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorLauncher {

    @Test
    public void open() throws Exception {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.fromFile(new File(System.getProperty("image"))));
        EditActivity activity = Robolectric.buildActivity(EditActivity.class, intent).setup().get();
        View window = activity.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/editor.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
