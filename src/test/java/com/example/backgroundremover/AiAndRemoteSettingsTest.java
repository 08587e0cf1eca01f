/*
 * Checks two things. The first is that the Ai tool, opened from the editor on a light image with a
 * blue square, finishes at once and leaves only the square opaque in the shared image. The second
 * is that Gson fills the remote ad settings from partial JSON, with 1 for any value not given.
 */
package com.example.backgroundremover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.alvolor.sharevoice.speak.languages.audiofiles.sharing.remoteconfig.RemoteConfiguration.RemoteAdSettings;
import com.example.backgroundremover.views.ai.AiActivity;
import com.example.backgroundremover.views.imageeditor.ImageEditorActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import utils.BitmapHolder;

/** The Ai tool from the editor, and the remote ad settings read by Gson. */
@RunWith(RobolectricTestRunner.class)
public class AiAndRemoteSettingsTest {

    @Test
    public void aiToolMakesBackgroundTransparentAndKeepsTheShape() throws Exception {
        Bitmap image = Screens.twoColours(60, 40, 0, 0, Color.rgb(250, 250, 245));
        for (int x = 20; x < 40; x++) {
            for (int y = 10; y < 30; y++) {
                image.setPixel(x, y, Color.rgb(30, 60, 200));
            }
        }
        // A pixel close to, but not equal to, the background colour shows that removal is not
        // limited to exact matches.
        image.setPixel(5, 5, Color.rgb(235, 240, 250));
        ImageEditorActivity editor = Screens.openEditor(image);
        Screens.tapTool(editor, 0);
        AiActivity ai = Screens.next(editor, AiActivity.class);

        assertTrue(ai.isFinishing());
        Bitmap result = BitmapHolder.bitmap;
        assertEquals(0, Color.alpha(result.getPixel(0, 0)));
        assertEquals("near the background colour", 0, Color.alpha(result.getPixel(5, 5)));
        // The square's centre keeps its exact colour, alpha included.
        assertEquals(Color.rgb(30, 60, 200), result.getPixel(30, 20));
    }

    @Test
    public void gsonSetsGivenValuesAndLeavesMissingOnesAtOne() {
        RemoteAdSettings settings = new Gson().fromJson(
                "{\"app_open\":{\"value\":0},\"splash_native\":{\"value\":5},\"MainActivity2\":{}}", RemoteAdSettings.class);
        assertEquals(0, settings.getAppOpen().getValue());
        assertEquals(5, settings.getSplashNative().getValue());
        // An object with no value, like an absent key, must leave the value at 1.
        assertEquals(1, settings.getMainActivity2Interstitial().getValue());
        assertEquals(1, settings.getSplashInterstitial().getValue());
        assertEquals(1, settings.getMainactivity2Native().getValue());
    }
}
