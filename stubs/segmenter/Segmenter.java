/*
 * Stand-in for the segmentation model that the Ai tool would call, which can't run here. It computes
 * the mask from the image itself: the most common colour of the border is the background colour,
 * and every pixel joined to the border through pixels near that colour is background.
 */
package segmenter;

import android.graphics.Bitmap;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class Segmenter {
    /** Largest difference in any channel for a colour to count as near the background's. */
    public static final int TOLERANCE = 48;

    private Segmenter() {
    }

    /** Returns one entry a pixel, row by row: true for the foreground. */
    public static boolean[] foregroundMask(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<Integer, Integer> counts = new HashMap<>();
        int background = pixels[0];
        for (int i = 0; i < pixels.length; i++) {
            if (isBorder(i, width, height) && counts.merge(pixels[i], 1, Integer::sum) > counts.get(background)) {
                background = pixels[i];
            }
        }
        boolean[] foreground = new boolean[pixels.length];
        Arrays.fill(foreground, true);
        ArrayDeque<Integer> queue = new ArrayDeque<>();
        for (int i = 0; i < pixels.length; i++) {
            if (isBorder(i, width, height) && isNear(pixels[i], background)) {
                foreground[i] = false;
                queue.add(i);
            }
        }
        while (!queue.isEmpty()) {
            int i = queue.poll();
            int x = i % width;
            int[] neighbours = {x > 0 ? i - 1 : -1, x < width - 1 ? i + 1 : -1, i - width, i + width};
            for (int n : neighbours) {
                if (n >= 0 && n < pixels.length && foreground[n] && isNear(pixels[n], background)) {
                    foreground[n] = false;
                    queue.add(n);
                }
            }
        }
        return foreground;
    }

    private static boolean isBorder(int i, int width, int height) {
        int x = i % width;
        int y = i / width;
        return x == 0 || y == 0 || x == width - 1 || y == height - 1;
    }

    private static boolean isNear(int a, int b) {
        for (int shift = 0; shift < 32; shift += 8) {
            if (Math.abs((a >>> shift & 0xFF) - (b >>> shift & 0xFF)) > TOLERANCE) {
                return false;
            }
        }
        return true;
    }
}
