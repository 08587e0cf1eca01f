/*
 * Helpers the tests share. Images are made in memory and written as PNGs to the app cache.
 * openEditor starts ImageEditorActivity with the file's URI as a string extra named uri and waits
 * for the decode. tapTool lays out the tools list so that a row can be clicked, next follows the
 * screen a tap started, and touch and drag send synthesised finger events to a view.
 */
package com.example.backgroundremover;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.backgroundremover.views.imageeditor.ImageEditorActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test helpers: made images, the editor opened on one, the screens it starts, and touches. */
final class Screens {

    private Screens() {
    }

    /** A bitmap whose left part up to splitX is left and the rest right. */
    static Bitmap twoColours(int width, int height, int splitX, int left, int right) {
        // Example: width 40 and splitX 20 give left for x 0–19 and right for x 20–39 on every row;
        // splitX 0 gives all right.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                bitmap.setPixel(x, y, x < splitX ? left : right);
            }
        }
        return bitmap;
    }

    static Uri pngFile(Bitmap bitmap, String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream output = new FileOutputStream(file)) {
            // The quality of 100 is ignored for PNG, which is lossless, so the decoded pixels
            // match the made ones. A file of the same name is overwritten.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        }
        return Uri.fromFile(file);
    }

    /** Opens the editor; when it takes the file, runs the main looper until it has decoded it. */
    static ImageEditorActivity openEditor(Uri uri) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageEditorActivity.class)
                .putExtra("uri", uri.toString());
        // setup runs create, start and resume before the activity is returned.
        ImageEditorActivity editor = Robolectric.buildActivity(ImageEditorActivity.class, intent).setup().get();
        // Waits up to about 5 s (500 × 10 ms) while the tools list is filled and no bitmap is
        // loaded; an empty tools list ends the wait at once. It returns even if the bitmap never
        // loads, leaving the caller's checks to fail.
        for (int i = 0; i < 500 && !editor.getToolsList().isEmpty() && editor.getLoadedBitmap() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return editor;
    }

    static ImageEditorActivity openEditor(Bitmap bitmap) throws Exception {
        // Every call writes to made.png, replacing the previous image.
        return openEditor(pngFile(bitmap, "made.png"));
    }

    /** Taps the tool at index in the editor's list. */
    static void tapTool(ImageEditorActivity editor, int index) {
        RecyclerView tools = editor.getBinding().recyclerviewTools;
        // Scrolls first so the wanted row is among those laid out. Measuring and laying out at 320
        // × 96 binds the rows; without it findViewHolderForAdapterPosition gives null and the
        // click throws.
        tools.scrollToPosition(index);
        tools.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(96, View.MeasureSpec.EXACTLY));
        tools.layout(0, 0, 320, 96);
        tools.findViewHolderForAdapterPosition(index).itemView.performClick();
    }

    /** Builds and starts the screen that from last started. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        // getNextStartedActivity removes the intent, so a second call finds the one after it. The
        // screen is built with that same intent so it gets the extras.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same instant and the meta state is 0; the event is
        // recycled once dispatch returns.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** A drag through the points, lifting the finger at the last. */
    static void drag(View view, float... xy) {
        // xy holds x, y pairs and needs at least one. A single pair gives a tap: down, then up at
        // the same point.
        touch(view, MotionEvent.ACTION_DOWN, xy[0], xy[1]);
        for (int i = 2; i < xy.length; i += 2) {
            touch(view, MotionEvent.ACTION_MOVE, xy[i], xy[i + 1]);
        }
        touch(view, MotionEvent.ACTION_UP, xy[xy.length - 2], xy[xy.length - 1]);
    }
}
