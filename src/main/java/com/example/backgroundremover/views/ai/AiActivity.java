/*
 * Builds a copy of the shared bitmap in which every pixel the segmenter marks as background
 * becomes transparent. It then passes the copy to onAiResult and closes at once, without ever
 * showing a layout.
 */
package com.example.backgroundremover.views.ai;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import base.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import segmenter.Segmenter;

import utils.BitmapHolder;

/**
 * Ai tool: removes the background of BitmapHolder.bitmap with no touch, hands the result to
 * onAiResult and closes.
 */
public final class AiActivity extends BaseActivity {
    /**
     * Static, so it is shared by every instance; the editor sets it.
     */
    public static Function1<? super Bitmap, Unit> onAiResult;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // BitmapHolder.bitmap has to be set before this screen starts, because its size decides
        // the pixel buffer.
        Bitmap source = BitmapHolder.bitmap;
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        // The mask uses the same index as pixels, with one entry per pixel in row order. For
        // example, with width 4, the pixel at x 1, y 2 is index 9.
        boolean[] foreground = Segmenter.foregroundMask(source);
        for (int i = 0; i < pixels.length; i++) {
            if (!foreground[i]) {
                pixels[i] = Color.TRANSPARENT;
            }
        }
        // The result is a new bitmap, and the bitmap in BitmapHolder is left unchanged.
        Bitmap result = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        onAiResult.invoke(result);
        result.recycle();
        finish();
    }
}
