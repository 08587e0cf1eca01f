/*
 * Drives the cut-out screen from the editor with a gradient image, cuts free-hand and rectangle
 * selections, and follows the result through the detail screen's save and back buttons. Because
 * CutOutActivity.cutBitmap is static, each test starts by clearing it.
 */
package com.example.backgroundremover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import com.example.backgroundremover.views.cutout.CutOutActivity;
import com.example.backgroundremover.views.cuttingdetail.CuttingDetailActivity;
import com.example.backgroundremover.views.imageeditor.ImageEditorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import utils.BitmapHolder;

/** Cutout and Shapes, started from the editor: the cut selection, the detail screen and its save. */
@RunWith(RobolectricTestRunner.class)
public class CutOutTest {
    private ImageEditorActivity editor;
    private Bitmap image;

    @Before
    public void openCutOut() throws Exception {
        // Cleared so that a cut left by an earlier test can't satisfy this test's checks.
        CutOutActivity.cutBitmap = null;
        image = Bitmap.createBitmap(320, 160, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 320; x++) {
            for (int y = 0; y < 160; y++) {
                // Each pixel's red and green come from its column and row, so a cut taken from the
                // wrong place shows up as a colour mismatch; red repeats only every 256 columns.
                image.setPixel(x, y, Color.rgb(x % 256, y, 90));
            }
        }
        editor = Screens.openEditor(image);
    }

    private CutOutActivity cutOut(int tool) {
        Screens.tapTool(editor, tool);
        CutOutActivity cutOut = Screens.next(editor, CutOutActivity.class);
        // Pending main-thread work runs before the sizes are checked. The cut view must then match
        // the image exactly, so touch points equal bitmap pixels.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(320, cutOut.cutView.getWidth());
        assertEquals(160, cutOut.cutView.getHeight());
        return cutOut;
    }

    @Test
    public void freeHandLoopCutsInsideAndDetailKeepsItWhenRecreatedAndSaveHandsItToEditor() {
        CutOutActivity cutOut = cutOut(3);
        // A loop through (50,50), (150,50) and (50,150) has 100 by 100 bounds at (50,50). So cut
        // pixel (10,10) is image pixel (60,60), and cut (90,90), image (140,140), lies beyond the
        // edge where x + y = 200.
        Screens.drag(cutOut.cutView, 50, 50, 150, 50, 50, 150);
        Bitmap cut = CutOutActivity.cutBitmap;
        assertEquals(100, cut.getWidth());
        assertEquals(100, cut.getHeight());
        assertEquals(image.getPixel(60, 60), cut.getPixel(10, 10));
        assertEquals("outside the loop", 0, Color.alpha(cut.getPixel(90, 90)));
        assertTrue(cutOut.isFinishing());

        // recreate checks that the detail screen still shows the cut after being rebuilt.
        CuttingDetailActivity detail = Robolectric.buildActivity(CuttingDetailActivity.class,
                shadowOf(cutOut).getNextStartedActivity()).setup().recreate().get();
        assertTrue(cut.sameAs(((BitmapDrawable) detail.getBinding().ivCutImgView2.getDrawable()).getBitmap()));
        detail.getBinding().ivSaveId.performClick();
        assertTrue(detail.isFinishing());
        assertTrue(BitmapHolder.bitmap.sameAs(cut));
    }

    @Test
    public void rectangleDragCutsExactlyThatRectangleAndDetailBackCutsAgain() {
        CutOutActivity cutOut = cutOut(4);
        cutOut.getBinding().llViewOut.clRectangleCutting.performClick();
        // Only the first and last points count: going from (120,90) to (20,30) gives the 100 by 60
        // rectangle at (20,30), and the middle point plays no part.
        Screens.drag(cutOut.cutView, 120, 90, 60, 100, 20, 30);
        assertTrue(CutOutActivity.cutBitmap.sameAs(Bitmap.createBitmap(image, 20, 30, 100, 60)));

        CuttingDetailActivity detail = Screens.next(cutOut, CuttingDetailActivity.class);
        detail.getBinding().ivBackCutImageFinal.performClick();
        assertTrue(detail.isFinishing());
        assertEquals(CutOutActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void selectionWithNoAreaOpensNothing() {
        CutOutActivity cutOut = cutOut(3);
        // A single point, and then a straight line, both enclose no area.
        Screens.drag(cutOut.cutView, 70, 70);
        Screens.drag(cutOut.cutView, 70, 70, 140, 140);
        assertNull(CutOutActivity.cutBitmap);
        assertNull(shadowOf(cutOut).getNextStartedActivity());
    }
}
