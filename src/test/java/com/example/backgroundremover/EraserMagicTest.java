/*
 * Robolectric tests of the eraser and magic screens. Each opens the editor on a made two-colour
 * image, taps a tool, builds the started screen from its intent and drags on its HoverView in
 * bitmap coordinates. The fields view, left and top hold the view under test and the bitmap's
 * offset in it; openEraser, or the magic test itself, must set them before drag is called. Results
 * are read from the screen's working bitmap while editing, and from the static BitmapHolder.bitmap
 * after save or back.
 */
package com.example.backgroundremover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import binding.EraserToolBinding;

import com.example.backgroundremover.views.eraser.EraserActivity;
import com.example.backgroundremover.views.imageeditor.ImageEditorActivity;
import com.example.backgroundremover.views.magic.MagicActivity;

import databinding.IncludeBgMagicBinding;

import hover.HoverView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import utils.BitmapHolder;

/** The eraser and magic tools, started from the editor: HoverView's brush, flood and their bars. */
@RunWith(RobolectricTestRunner.class)
public class EraserMagicTest {
    private static final int RED = Color.RED;
    private static final int BLUE = Color.BLUE;

    /**
     * Set in each test before any drag; JUnit makes a new instance for each test, so these don't
     * carry over.
     */
    private HoverView view;
    private float left;
    private float top;

    /** A drag through bitmap points, the finger held offset px below each. */
    private void drag(float... xy) {
        // Cloned so the caller's array is not shifted. Each x gets left and each y gets top added,
        // which turns bitmap points into view points.
        float[] touches = xy.clone();
        for (int i = 0; i < touches.length; i += 2) {
            touches[i] += left;
            touches[i + 1] += top;
        }
        Screens.drag(view, touches);
    }

    private EraserActivity openEraser(ImageEditorActivity editor) {
        Screens.tapTool(editor, 1);
        EraserActivity eraser = Screens.next(editor, EraserActivity.class);
        view = eraser.mHoverView;
        // Centres the bitmap in the view. The extra 50 px puts the finger below each named point,
        // because the test expects the eraser to act that far above the touch.
        left = (eraser.viewWidth - eraser.bmWidth) / 2;
        top = (eraser.viewHeight - eraser.bmHeight) / 2 + 50;
        // A 320-wide image must be shown at scale 1 so that bitmap points and view pixels match;
        // otherwise every offset above is off.
        assertEquals(320, eraser.bmWidth);
        return eraser;
    }

    @Test
    public void eraserErasesAtOffsetPointUneraseRestoresAndSaveHandsBack() throws Exception {
        ImageEditorActivity editor = Screens.openEditor(Screens.twoColours(320, 160, 160, RED, BLUE));
        EraserActivity eraser = openEraser(editor);
        Bitmap bitmap = eraser.getEraserBitmap();
        EraserToolBinding tools = eraser.getBinding().includeBgEraser;

        // Stroke along y 80 from x 60 to 200, crossing the red/blue split at 160. The default
        // brush must reach 15 px below the line (y 95) but not 30 px (y 110), and the finger's own
        // place, 50 px lower at y 130, stays red.
        drag(60, 80, 200, 80);
        assertEquals(0, Color.alpha(bitmap.getPixel(130, 80)));
        assertEquals(0, Color.alpha(bitmap.getPixel(60, 95)));
        assertEquals("beyond the brush", RED, bitmap.getPixel(60, 110));
        assertEquals("under the finger itself", RED, bitmap.getPixel(130, 130));

        // With the size bar at 4, a tap at (60, 20) clears that point but not the point 6 px below
        // it.
        tools.eraserSize.setProgress(4);
        drag(60, 20);
        assertEquals(0, Color.alpha(bitmap.getPixel(60, 20)));
        assertEquals(RED, bitmap.getPixel(60, 26));

        // Unerase mode marks its label with tool_bar_color. At size 40 the same stroke restores
        // each pixel's own colour: red at x 130 and blue at x 190.
        tools.clUnEraserTool.performClick();
        assertEquals(eraser.getColor(com.backgrounderaser.rappidtech.R.color.tool_bar_color),
                tools.tvUnEraser.getCurrentTextColor());
        tools.eraserSize.setProgress(40);
        drag(60, 80, 200, 80);
        assertEquals(RED, bitmap.getPixel(130, 80));
        assertEquals(BLUE, bitmap.getPixel(190, 80));

        // Back in erase mode the label returns to line_color. A tap clears (100, 80), and save
        // must finish the screen and hand the edit to BitmapHolder. There (200, 80), erased and
        // then restored, is blue again.
        tools.clEraserToolParent.performClick();
        assertEquals(eraser.getColor(com.backgrounderaser.rappidtech.R.color.line_color),
                tools.tvUnEraser.getCurrentTextColor());
        drag(100, 80);
        eraser.getBinding().ivSaveId.performClick();
        assertTrue(eraser.isFinishing());
        assertEquals(0, Color.alpha(BitmapHolder.bitmap.getPixel(100, 80)));
        assertEquals(BLUE, BitmapHolder.bitmap.getPixel(200, 80));
    }

    @Test
    public void eraserBackLeavesEditorImageUnchanged() throws Exception {
        ImageEditorActivity editor = Screens.openEditor(Screens.twoColours(320, 160, 160, RED, BLUE));
        EraserActivity eraser = openEraser(editor);
        // Back must discard the erase, leaving the shared bitmap red at that point.
        drag(100, 80);
        eraser.getBinding().ivBackBtn.performClick();
        assertTrue(eraser.isFinishing());
        assertEquals(RED, BitmapHolder.bitmap.getPixel(100, 80));
    }

    @Test
    public void magicClearsTappedColourRegionWithinThresholdAndRestoreBringsItBack() throws Exception {
        // Two reds 20 apart in the red channel, so the size bar decides whether one tap clears one
        // half or both.
        int dark = Color.rgb(200, 0, 0);
        int light = Color.rgb(220, 0, 0);
        ImageEditorActivity editor = Screens.openEditor(Screens.twoColours(320, 160, 160, dark, light));
        Screens.tapTool(editor, 2);
        MagicActivity magic = Screens.next(editor, MagicActivity.class);
        view = magic.mHoverView;
        left = (magic.screenWidth - magic.bitmapWidth) / 2;
        // Same mapping as the eraser, but with the magic screen's sizes and a 70 px finger offset.
        top = (magic.canvasHeight - magic.bitmapHeight) / 2 + 70;
        Bitmap bitmap = magic.getMagicBitmap();
        IncludeBgMagicBinding tools = magic.getBinding().includeBgMagic;

        // y −20 lies above the bitmap, so this tap must change nothing.
        drag(50, -20);
        assertEquals("a tap outside changes nothing", dark, bitmap.getPixel(50, 0));

        // A tap in the dark half clears all of it, (150, 10) included, while the light half, 20
        // away, stays outside the default threshold.
        drag(50, 80);
        assertEquals(0, Color.alpha(bitmap.getPixel(150, 10)));
        assertEquals(light, bitmap.getPixel(250, 80));

        // Restore mode: the same tap brings the dark half back.
        tools.clRestoreMagic.performClick();
        drag(50, 80);
        assertEquals(dark, bitmap.getPixel(150, 10));

        // Back to remove with the bar at 30, a tap in the dark half now reaches the light half
        // too. Save must pass that result on to BitmapHolder.
        tools.clRemoveRestore.performClick();
        tools.magicSize.setProgress(30);
        drag(50, 80);
        assertEquals(0, Color.alpha(bitmap.getPixel(250, 80)));

        magic.getBinding().ivSaveId.performClick();
        assertTrue(magic.isFinishing());
        assertEquals(0, Color.alpha(BitmapHolder.bitmap.getPixel(250, 80)));
    }

    @Test
    public void magicOpenedWithNoImageClosesWithoutCrash() {
        // With BitmapHolder.bitmap null, the screen only has to get through setup and destroy
        // without throwing; nothing else is checked.
        BitmapHolder.bitmap = null;
        Robolectric.buildActivity(MagicActivity.class).setup().destroy();
    }
}
