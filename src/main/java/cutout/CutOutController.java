/*
 * Turns a closed path given in bitmap pixels into a cropped cut-out. It fills the path into a
 * fresh transparent bitmap the size of the path's bounds, then draws the source over that bitmap
 * so that only the filled pixels keep the source's colours.
 */
package cutout;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Cuts a selection out of a bitmap.
 */
public final class CutOutController {

    /**
     * Returns the pixels of source inside selection (in source's pixels), cropped to the selection's
     * bounds, the rest transparent; null when the selection covers no pixel.
     */
    public Bitmap cut(Bitmap source, Path selection) {
        RectF bounds = new RectF();
        selection.computeBounds(bounds, true);
        Rect area = new Rect();
        // Rounds outward so that partly covered edge pixels are kept: bounds from 10.2 to 50.7
        // give the pixel range 10 to 51.
        bounds.roundOut(area);
        // Clips to the source. A path wholly outside it, or one whose bounds have no width or
        // height, returns null here.
        if (!area.intersect(0, 0, source.getWidth(), source.getHeight()) || area.isEmpty()) {
            return null;
        }
        Bitmap cut = Bitmap.createBitmap(area.width(), area.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(cut);
        canvas.translate(-area.left, -area.top);
        // The default paint fills with opaque black, so every pixel inside the path becomes
        // non-zero and every pixel outside stays 0.
        canvas.drawPath(selection, new Paint());
        int[] mask = new int[area.width() * area.height()];
        cut.getPixels(mask, 0, area.width(), 0, 0, area.width(), area.height());
        boolean covered = false;
        for (int pixel : mask) {
            covered |= pixel != 0;
        }
        if (!covered) {
            cut.recycle();
            return null;
        }
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // SRC_IN keeps the source only where the mask has alpha. Because it is drawn at 0,0 under
        // the shifted canvas, each source pixel lands on its own coordinates.
        canvas.drawBitmap(source, 0, 0, paint);
        return cut;
    }
}
