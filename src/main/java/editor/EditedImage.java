/*
 * Wraps one saved PNG's path, as EditorViewModel.getImages builds them.
 */
package editor;

/**
 * A saved image, by its file's path.
 */
public final class EditedImage {
    public final String path;

    public EditedImage(String path) {
        this.path = path;
    }
}
