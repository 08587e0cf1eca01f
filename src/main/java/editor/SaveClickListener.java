/*
 * Saves the shared image twice, first as a PNG file in the folder EditorViewModel lists and then
 * as a copy of that file's bytes in a new MediaStore entry. This way the saved images list and the
 * gallery both see it.
 */
package editor;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.example.backgroundremover.views.imageeditor.ImageEditorActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

import utils.BitmapHolder;
import utils.ImageUtils;

/**
 * The editor's save button: writes the current image as a PNG file in the app's pictures folder and
 * adds it to MediaStore, under the same name in the shared Pictures folder.
 */
public final class SaveClickListener implements View.OnClickListener {
    private final ImageEditorActivity activity;

    public SaveClickListener(ImageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The millisecond timestamp makes each save a new file unless two saves land in the same
        // millisecond.
        File file = new File(EditorViewModel.picturesDir(activity), "IMG_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream output = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect on the output.
            BitmapHolder.bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        } catch (IOException e) {
            ImageUtils.showToast(activity, "Image not saved");
            // Returning here skips the MediaStore entry, since there would be no file to copy
            // from.
            return;
        }
        ContentValues values = activity.buildMediaValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        ContentResolver resolver = activity.getContentResolver();
        Uri entry = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream output = resolver.openOutputStream(entry)) {
            // The gallery entry gets the file's exact bytes rather than a second compress. A
            // failure here is only logged, and the toast still shows because the app-folder file
            // was already written.
            Files.copy(file.toPath(), output);
        } catch (IOException e) {
            e.printStackTrace();
        }
        ImageUtils.showToast(activity, "Image saved");
    }
}
