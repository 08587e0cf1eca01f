/*
 * A single static slot: whoever sets it last replaces the image for every screen.
 */
package utils;

import android.graphics.Bitmap;

/**
 * The image being edited, shared between the editor and its tool screens.
 */
public final class BitmapHolder {
    public static Bitmap bitmap;

    private BitmapHolder() {
    }
}
