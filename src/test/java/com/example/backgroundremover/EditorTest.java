/*
 * Robolectric tests of the image editor screen, run through the Screens helpers. Each test writes
 * a made PNG to the cache, opens ImageEditorActivity on it and waits for the decode, then acts on
 * the editor's binding. It checks the result in the shown drawable, the static
 * BitmapHolder.bitmap, the toasts, the content resolver's recorded inserts or the next started
 * screen. The save test follows the written file on into the saved-images viewer, which it opens
 * from a freshly built dashboard.
 */
package com.example.backgroundremover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import com.backgrounderaser.rappidtech.R;
import com.example.backgroundremover.views.ai.AiActivity;
import com.example.backgroundremover.views.cutout.CutOutActivity;
import com.example.backgroundremover.views.dashboardactivity.DashboardActivity;
import com.example.backgroundremover.views.eraser.EraserActivity;
import com.example.backgroundremover.views.imagedetail.ShowEditorImages;
import com.example.backgroundremover.views.imageeditor.ImageEditorActivity;
import com.example.backgroundremover.views.magic.MagicActivity;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import utils.BitmapHolder;

/** The editor: opening an image, its tools, the picker on the image, saving and the saved images. */
@RunWith(RobolectricTestRunner.class)
public class EditorTest {

    /**
     * Reads the bitmap the editor now displays. The cast assumes the image view holds a
     * BitmapDrawable, so with no drawable or another kind this throws rather than giving null.
     */
    private static Bitmap shown(ImageEditorActivity editor) {
        return ((BitmapDrawable) editor.getBinding().ivShowImage.getDrawable()).getBitmap();
    }

    @Test
    public void pngOpensShownWithFiveToolsEachOpeningItsScreen() throws Exception {
        ImageEditorActivity editor = Screens.openEditor(Screens.twoColours(40, 30, 20, Color.RED, Color.BLUE));
        // The made image is 40 × 30, red for x below 20 and blue from 20 on, so the shown width is
        // 40 and pixel (30, 10) of the shared bitmap is blue.
        assertEquals(40, shown(editor).getWidth());
        assertEquals(Color.BLUE, BitmapHolder.bitmap.getPixel(30, 10));
        // getLatestDialog gives null when no dialog was ever shown, so this also requires the
        // editor to have shown a loading dialog.
        assertTrue("loading dialog closed", !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        assertEquals(5, editor.getBinding().recyclerviewTools.getAdapter().getItemCount());

        // Expected screen for each tool index; tools 3 and 4 both open CutOutActivity.
        Class<?>[] screens = {AiActivity.class, EraserActivity.class, MagicActivity.class, CutOutActivity.class,
                CutOutActivity.class};
        // getNextStartedActivity removes the intent it returns, so each round sees only the screen
        // that its own tap started.
        for (int i = 0; i < screens.length; i++) {
            Screens.tapTool(editor, i);
            assertEquals(screens[i].getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        }

        editor.getBinding().ivBackBtn.performClick();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void tapOnImagePicksAnotherThatIsShown() throws Exception {
        ImageEditorActivity editor = Screens.openEditor(Screens.twoColours(40, 30, 20, Color.RED, Color.BLUE));
        editor.getBinding().ivShowImage.performClick();
        // The tap must start the content picker for a result; its intent is reused below to route
        // the answer back to the editor.
        Intent picker = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());

        // A 50 × 20 all-green image, so a width of 50 shows that the new pick replaced the 40-wide
        // one.
        Uri other = Screens.pngFile(Screens.twoColours(50, 20, 50, Color.GREEN, Color.GREEN), "other.png");
        shadowOf(editor).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(other));
        // Waits up to about 5 s (500 rounds of 10 ms). Each round sleeps and then runs what is
        // queued on the main looper, until the displayed width changes.
        for (int i = 0; i < 500 && shown(editor).getWidth() != 50; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(50, shown(editor).getWidth());
        assertEquals(Color.GREEN, BitmapHolder.bitmap.getPixel(10, 10));
    }

    @Test
    public void unsupportedOrTooLargeFileToastsAndListsNoTools() throws Exception {
        // An empty .txt file, which the editor must answer with the unsupported toast and no tools
        // list.
        File text = new File(RuntimeEnvironment.getApplication().getCacheDir(), "notes.txt");
        text.createNewFile();
        ImageEditorActivity editor = Screens.openEditor(Uri.fromFile(text));
        assertEquals("file not supported", ShadowToast.getTextOfLatestToast());
        // A null adapter means the tools list was never bound.
        assertNull(editor.getBinding().recyclerviewTools.getAdapter());

        File large = new File(RuntimeEnvironment.getApplication().getCacheDir(), "large.png");
        try (RandomAccessFile file = new RandomAccessFile(large, "rw")) {
            // setLength makes a 21 MiB file (22,020,096 bytes) holding no image data. The test
            // expects the size message, not the unsupported one, so size must be judged before
            // content.
            file.setLength(21L * 1024 * 1024);
        }
        editor = Screens.openEditor(Uri.fromFile(large));
        assertEquals("Too large image", ShadowToast.getTextOfLatestToast());
        assertNull(editor.getBinding().recyclerviewTools.getAdapter());
    }

    @Test
    public void saveWritesPngThatTheSavedImageCardOpens() throws Exception {
        ImageEditorActivity editor = Screens.openEditor(Screens.twoColours(40, 30, 20, Color.RED, Color.BLUE));
        // Saving must toast and record a MediaStore insert; the last recorded insert is taken as
        // the save's row.
        editor.getBinding().ivSaveId.performClick();
        assertEquals("Image saved", ShadowToast.getTextOfLatestToast());

        List<ShadowContentResolver.InsertStatement> inserts =
                shadowOf(editor.getContentResolver()).getInsertStatements();
        ContentValues values = inserts.get(inserts.size() - 1).getContentValues();
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, inserts.get(inserts.size() - 1).getUri());
        assertEquals("image/png", values.getAsString(MediaStore.Images.Media.MIME_TYPE));
        // The file is expected in the app's own external Pictures directory under the row's
        // display name. The test decodes it there and checks for blue at x 30, which lies past the
        // split at 20.
        String path = new File(editor.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                values.getAsString(MediaStore.Images.Media.DISPLAY_NAME)).getPath();
        Bitmap saved = BitmapFactory.decodeFile(path);
        assertEquals(Color.BLUE, saved.getPixel(30, 10));

        // A fresh dashboard, whose saved-images card must open ShowEditorImages with the file just
        // written as the selected entry.
        DashboardActivity home = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        home.findViewById(R.id.cardViewSavedImage).performClick();
        ShowEditorImages viewer = Screens.next(home, ShowEditorImages.class);
        assertEquals(path, viewer.editedImages.get(viewer.selectedIndex).path);
        assertNotNull(viewer.getBinding().ivShowBitmap.getDrawable());
        viewer.getBinding().ivBackBtn.performClick();
        assertTrue(viewer.isFinishing());
    }
}
