/*
 * Shows the bitmap scaled to the view's width, with the height following the bitmap's aspect
 * ratio, and records the finger's selection in path using view coordinates. When the finger lifts,
 * the path is scaled into bitmap pixels and handed to CutOutController. A non-null cut is stored
 * in CutOutActivity.cutBitmap for the detail screen. setRectangleMode may be called at any time,
 * and it drops any half-drawn selection.
 */
package cutout;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.example.backgroundremover.views.cutout.CutOutActivity;
import com.example.backgroundremover.views.cuttingdetail.CuttingDetailActivity;

/**
 * Shows the bitmap at the full width it is given and takes the selection: in free hand the finger's
 * path, in rectangle mode the rectangle from the touch-down point. On lifting the finger the
 * selection is cut into CutOutActivity.cutBitmap, the detail screen opens and this screen closes.
 */
@SuppressLint("ViewConstructor")
public class CutView extends View {
    private final CutOutActivity activity;
    private final Bitmap bitmap;
    private final CutOutController controller = new CutOutController();
    private final Path path = new Path();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * false, the default, is free hand. In that mode each move adds a line to the path instead of
     * rebuilding a rectangle.
     */
    private boolean rectangleMode;
    /**
     * The touch-down point, which is the fixed corner of the rectangle in rectangle mode.
     */
    private float startX;
    private float startY;

    public CutView(CutOutActivity activity, Bitmap bitmap) {
        super(activity);
        this.activity = activity;
        this.bitmap = bitmap;
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(4);
        linePaint.setColor(Color.RED);
    }

    public void setRectangleMode(boolean rectangleMode) {
        this.rectangleMode = rectangleMode;
        // Clears the path so that a selection drawn in the other mode is not carried over.
        path.reset();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Integer division truncates. A width of 1080 and a 4000 by 3000 bitmap give a height of
        // 1080*3000/4000 = 810.
        setMeasuredDimension(width, width * bitmap.getHeight() / bitmap.getWidth());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Stretches the whole bitmap over the view, so view and bitmap coordinates differ only by
        // scale.
        canvas.drawBitmap(bitmap, null, new Rect(0, 0, getWidth(), getHeight()), null);
        canvas.drawPath(path, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                path.reset();
                path.moveTo(x, y);
                startX = x;
                startY = y;
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // The rectangle is rebuilt on every move with sorted corners, so dragging up or to
                // the left still gives a rectangle with positive size.
                if (rectangleMode) {
                    path.reset();
                    path.addRect(Math.min(startX, x), Math.min(startY, y), Math.max(startX, x), Math.max(startY, y),
                            Path.Direction.CW);
                } else {
                    path.lineTo(x, y);
                }
                // The lifting point is added first, so the finished selection reaches where the
                // finger ended.
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    path.close();
                    cut();
                }
                break;
            default:
                // Any other action, such as a cancel or a second pointer, throws the selection
                // away.
                path.reset();
        }
        invalidate();
        return true;
    }

    private void cut() {
        Path selection = new Path();
        Matrix toBitmap = new Matrix();
        // Scales view coordinates to bitmap pixels. A 2000 by 1000 bitmap in a 1000 by 500 view
        // gives a factor of 2, so a touch at 100,50 maps to 200,100.
        toBitmap.setScale((float) bitmap.getWidth() / getWidth(), (float) bitmap.getHeight() / getHeight());
        path.transform(toBitmap, selection);
        // The red outline is cleared whether or not the cut succeeds.
        path.reset();
        Bitmap cut = controller.cut(bitmap, selection);
        // A selection that covers no pixel keeps this screen open, so the user can draw again.
        if (cut != null) {
            CutOutActivity.cutBitmap = cut;
            activity.startActivity(new Intent(activity, CuttingDetailActivity.class));
            activity.finish();
        }
    }
}
