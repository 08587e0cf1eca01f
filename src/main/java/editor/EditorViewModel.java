/*
 * Finds the PNG files in the app's own external pictures folder and returns them as EditedImage
 * entries. The save button writes through the same picturesDir, so the writer and the listing
 * share one folder.
 */
package editor;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import androidx.lifecycle.AndroidViewModel;

import detail.ImageSource;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Lists the images that the editor saved in the app's pictures folder.
 */
public final class EditorViewModel extends AndroidViewModel {

    public EditorViewModel(Application application) {
        super(application);
    }

    /** The folder the editor saves its PNG files in. */
    public static File picturesDir(Context context) {
        return context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    }

    /** The saved images, newest first. */
    public ArrayList<EditedImage> getImages(ImageSource source) {
        ArrayList<EditedImage> images = new ArrayList<>();
        File[] files = picturesDir(getApplication()).listFiles((dir, name) -> name.endsWith(".png"));
        // listFiles returns null when the folder is missing or can't be read; the list then comes
        // back empty.
        if (files != null) {
            // Reversing the whole comparator puts the latest lastModified first and, for equal
            // times, the later name first, e.g. IMG_2.png before IMG_1.png.
            Arrays.sort(files, Comparator.comparingLong(File::lastModified).thenComparing(File::getName).reversed());
            for (File file : files) {
                images.add(new EditedImage(file.getPath()));
            }
        }
        return images;
    }
}
