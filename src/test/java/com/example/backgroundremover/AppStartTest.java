/*
 * Finds the launcher screen from the package manager's launch intent, as the system would, instead
 * of naming the class. It then checks the app name and that the three home cards are visible.
 * Finally it writes a picture of the whole window for inspection.
 */
package com.example.backgroundremover;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.backgrounderaser.rappidtech.R;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start: the launcher found through the manifest opens the home screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    @SuppressWarnings("unchecked")
    public void launcherShowsHomeScreenWithThreeCards() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class name comes from the manifest at run time, so the cast is unchecked, hence the
        // suppression.
        Class<? extends Activity> screen =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity home = Robolectric.buildActivity(screen, launch).setup().get();

        assertEquals("Background Remover", ((TextView) home.findViewById(R.id.tvAppName)).getText().toString());
        for (int card : new int[]{R.id.cardViewPickImage, R.id.cardViewCamera, R.id.cardViewSavedImage}) {
            assertEquals(View.VISIBLE, home.findViewById(card).getVisibility());
        }
        View decor = home.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(shot));
        // The path is relative to the test's working directory; the picture is written but never
        // compared.
        try (FileOutputStream output = new FileOutputStream("target/home.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, output);
        }
    }
}
