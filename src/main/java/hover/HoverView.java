/*
 * Keeps two bitmaps: the edited one, drawn on through canvas, and an unchanged snapshot that
 * unerase and magic restore read back from. Each touch is moved into bitmap coordinates by
 * subtracting the centring offsets and eraseOffset, edits the bitmap according to mode, and then
 * invalidates so onDraw shows the result with a red ring at the brush point. Mode, brush size,
 * threshold and offset come from the tool screens' listeners and only affect later touches.
 */
package hover;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayDeque;

/**
 * Shows the bitmap centred in its area and edits it in place where the finger points, eraseOffset
 * px above the touch: erase and unerase (back to the original) along the drag with a round brush;
 * magic makes the region joined to the tapped pixel whose colours lie within the threshold of its
 * colour transparent, and magic restore brings that region back from the original.
 */
@SuppressLint("ViewConstructor")
public class HoverView extends View {
    public static final int ERASE_MODE = 0;
    public static final int UNERASE_MODE = 1;
    public static final int MAGIC_MODE = 2;
    public static final int MAGIC_RESTORE_MODE = 3;

    /**
     * Edited in place, so the caller's bitmap must be mutable; Canvas refuses an immutable one.
     */
    private final Bitmap bitmap;
    private final Bitmap original;
    private final Canvas canvas;
    private final int left;
    private final int top;
    private final Paint erasePaint = brushPaint();
    private final Paint unerasePaint = brushPaint();
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mode;
    private int eraseOffset;
    private int magicThreshold;
    private boolean touching;
    private boolean lastInside;
    private float lastX;
    private float lastY;

    public HoverView(Context context, Bitmap bitmap, int bmWidth, int bmHeight, int viewWidth, int viewHeight) {
        super(context);
        this.bitmap = bitmap;
        // An immutable snapshot, so unerase and restore always read the pixels as they were when
        // the view was built.
        this.original = bitmap.copy(Bitmap.Config.ARGB_8888, false);
        this.canvas = new Canvas(bitmap);
        // Centres the bitmap, e.g. a 1000 px wide bitmap in a 1080 px view gives left 40; a bitmap
        // wider than the view gives a negative offset.
        this.left = (viewWidth - bmWidth) / 2;
        this.top = (viewHeight - bmHeight) / 2;
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // SRC with a clamped shader of original paints original's pixels at the same coordinates,
        // alpha included, so an erased spot comes back fully.
        unerasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        unerasePaint.setShader(new BitmapShader(original, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        markPaint.setStyle(Paint.Style.STROKE);
        markPaint.setStrokeWidth(3);
        markPaint.setColor(Color.RED);
        setBrushSize(40);
    }

    private static Paint brushPaint() {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        return paint;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setEraseOffset(int eraseOffset) {
        this.eraseOffset = eraseOffset;
    }

    public void setMagicThreshold(int magicThreshold) {
        this.magicThreshold = magicThreshold;
    }

    /** The brush's diameter in bitmap pixels. */
    public void setBrushSize(int size) {
        erasePaint.setStrokeWidth(size);
        unerasePaint.setStrokeWidth(size);
    }

    @Override
    protected void onDraw(Canvas viewCanvas) {
        viewCanvas.drawBitmap(bitmap, left, top, null);
        if (touching) {
            // The ring shows the brush radius but never less than 8 px, e.g. 20 for a 40 px brush
            // and 8 for a 10 px one.
            viewCanvas.drawCircle(lastX + left, lastY + top, Math.max(erasePaint.getStrokeWidth() / 2, 8), markPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX() - left;
        // Shifting by eraseOffset makes the edit land above the finger, e.g. with offset 100 and
        // top 20 a touch at y 300 edits row 180.
        float y = event.getY() - eraseOffset - top;
        boolean inside = x >= 0 && y >= 0 && x < bitmap.getWidth() && y < bitmap.getHeight();
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            boolean down = action == MotionEvent.ACTION_DOWN;
            // Magic and restore act once per gesture, on the down event; moves then only update
            // the ring.
            if (inside && mode >= MAGIC_MODE) {
                if (down) {
                    magic((int) x, (int) y);
                }
            } else if (inside) {
                Paint paint = mode == ERASE_MODE ? erasePaint : unerasePaint;
                // A line joins from the previous point only when that point was inside and this is
                // a move, so a new stroke, or one coming back in from outside, starts with a
                // single dot.
                if (lastInside && !down) {
                    canvas.drawLine(lastX, lastY, x, y, paint);
                } else {
                    canvas.drawPoint(x, y, paint);
                }
            }
            touching = true;
            // These update even outside the bitmap, so the ring keeps following the finger.
            lastInside = inside;
            lastX = x;
            lastY = y;
        } else {
            touching = false;
        }
        invalidate();
        return true;
    }

    private void magic(int x, int y) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        boolean restore = mode == MAGIC_RESTORE_MODE;
        // In restore mode the region is grown over original's colours and written into a copy of
        // the current pixels; otherwise one array serves as both.
        int[] region = new int[width * height];
        (restore ? original : bitmap).getPixels(region, 0, width, 0, 0, width, height);
        int[] result = region;
        if (restore) {
            result = new int[width * height];
            bitmap.getPixels(result, 0, width, 0, 0, width, height);
        }
        // The caller only passes points inside the bitmap, so start is a valid index, e.g. width
        // 60 and tap (5, 2) give 125.
        int start = y * width + x;
        int colour = region[start];
        boolean[] reached = new boolean[region.length];
        reached[start] = true;
        ArrayDeque<Integer> queue = new ArrayDeque<>();
        queue.add(start);
        while (!queue.isEmpty()) {
            int i = queue.poll();
            // A pixel is changed only after it has been reached, and only unreached pixels are
            // compared, so a compared pixel still holds its own colour even when region and result
            // share one array.
            result[i] = restore ? region[i] : Color.TRANSPARENT;
            int column = i % width;
            // The column checks stop a sideways step from wrapping from one row's end to the next
            // row's start; up and down steps past the edges are dropped by the range test below.
            int[] neighbours = {column > 0 ? i - 1 : -1, column < width - 1 ? i + 1 : -1, i - width, i + width};
            for (int n : neighbours) {
                if (n >= 0 && n < region.length && !reached[n] && isNear(region[n], colour)) {
                    reached[n] = true;
                    queue.add(n);
                }
            }
        }
        bitmap.setPixels(result, 0, width, 0, 0, width, height);
    }

    /**
     * All four channels, alpha included, must each differ by at most magicThreshold. For example,
     * with threshold 10 a green difference of 12 rejects the pixel, and threshold 0 matches only
     * the exact colour.
     */
    private boolean isNear(int a, int b) {
        for (int shift = 0; shift < 32; shift += 8) {
            if (Math.abs((a >>> shift & 0xFF) - (b >>> shift & 0xFF)) > magicThreshold) {
                return false;
            }
        }
        return true;
    }
}
