/*
 * Keeps at most one loading dialog in a static field, so one screen's code can open it and other
 * code can close it. Toasts are short, and decoding reads a content URI through the resolver.
 */
package utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Toasts, the loading dialog and image decoding for the screens.
 */
public final class ImageUtils {
    private static AlertDialog loadingDialog;

    private ImageUtils() {
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** Shows a dialog with the message that the user can't close; hideLoading closes it. */
    public static void showLoading(Activity activity, String message) {
        // Closing any earlier dialog first means a second call never leaves the first one open
        // with no reference to it.
        hideLoading();
        loadingDialog = new AlertDialog.Builder(activity).setMessage(message).setCancelable(false).show();
    }

    public static void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Clearing the field makes a repeated call do nothing.
            loadingDialog = null;
        }
    }

    /** Decodes the image at uri; when it can't be read or decoded, calls onError and returns null. */
    public static Bitmap loadBitmap(Context context, Uri uri, Function0<Unit> onError) {
        // Opening the stream can throw FileNotFoundException, which is an IOException, so a
        // missing URI takes the same error path; the stream is closed in every case.
        try (InputStream input = context.getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(input);
            // decodeStream returns null for data it can't decode, which falls through to onError.
            if (bitmap != null) {
                return bitmap;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        onError.invoke();
        return null;
    }
}
