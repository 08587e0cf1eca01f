/*
 * Drives the home screen's three cards. Each test clicks a card, answers any permission request by
 * calling onRequestPermissionsResult itself, and then reads which screen was started, which dialog
 * is showing or which toast was shown. Robolectric records plain starts and starts for a result in
 * separate queues, and the helpers pop both so that each check sees only new starts.
 */
package com.example.backgroundremover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;

import com.backgrounderaser.rappidtech.R;
import com.example.backgroundremover.views.dashboardactivity.DashboardActivity;
import com.example.backgroundremover.views.imageeditor.ImageEditorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The home screen's cards: the gallery and camera paths with their permissions. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    private DashboardActivity home;

    @Before
    public void startHome() {
        home = Robolectric.buildActivity(DashboardActivity.class).setup().get();
    }

    private void click(int card) {
        home.findViewById(card).performClick();
        // Idling runs the work the click posted to the main thread before anything is checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen started for a result; it also stands first among the started ones. */
    private ShadowActivity.IntentForResult nextForResult() {
        // Popping the plain list too keeps a later getNextStartedActivity from returning this same
        // screen.
        shadowOf(home).getNextStartedActivity();
        return shadowOf(home).getNextStartedActivityForResult();
    }

    private void answerPermissions(int result) {
        // Clears what the click started before answering, so the checks that follow see only what
        // the answer leads to.
        nextForResult();
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        // Every requested permission gets the same answer, and the request code is passed back
        // unchanged so that the activity can match it to its request.
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, result);
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertEditorOpenedOn(Uri uri) {
        Intent editor = shadowOf(home).getNextStartedActivity();
        assertEquals(ImageEditorActivity.class.getName(), editor.getComponent().getClassName());
        // The editor receives the image as a string extra named uri.
        assertEquals(uri.toString(), editor.getStringExtra("uri"));
    }

    @Test
    public void grantedStorageOpensPickerAndThePickedImageInTheEditor() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(R.id.cardViewPickImage);
        assertNull("granted: nothing asked", shadowOf(home).getLastRequestedPermission());
        ShadowActivity.IntentForResult picker = nextForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        assertEquals("image/*", picker.intent.getType());

        Uri picked = Uri.parse("content://media/external/images/1");
        // receiveResult routes the picker's answer to the home screen's onActivityResult, with the
        // picked URI as the data.
        shadowOf(home).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertEditorOpenedOn(picked);
    }

    @Test
    public void askedStorageGrantedOpensPicker() {
        click(R.id.cardViewPickImage);
        answerPermissions(PackageManager.PERMISSION_GRANTED);
        assertEquals(Intent.ACTION_GET_CONTENT, nextForResult().intent.getAction());
    }

    @Test
    public void refusedStorageShowsDialogWhoseButtonsOpenSettingsOrClose() {
        click(R.id.cardViewPickImage);
        answerPermissions(PackageManager.PERMISSION_DENIED);
        // A refusal starts no picker and shows the storage message dialog instead.
        assertNull(nextForResult());
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(home.getString(R.string.storage_permission_message),
                shadowOf(dialog).getMessage().toString());

        // The positive button must close the dialog and open this app's details page in the system
        // settings.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + home.getPackageName(), settings.getData().toString());
        assertFalse(dialog.isShowing());

        // A second refusal shows a new dialog, whose negative button only closes it.
        click(R.id.cardViewPickImage);
        answerPermissions(PackageManager.PERMISSION_DENIED);
        AlertDialog second = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        second.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(second.isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void cameraTakesPhotoIntoContentUriAndOpensEditorOnlyOnSuccess() {
        click(R.id.cardViewCamera);
        answerPermissions(PackageManager.PERMISSION_GRANTED);
        ShadowActivity.IntentForResult camera = nextForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        // The photo goes to the content URI held in photoUri rather than coming back in the
        // result's data.
        assertEquals(home.photoUri, output);

        shadowOf(home).receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
        assertNull("cancelled: nothing opens", shadowOf(home).getNextStartedActivity());

        click(R.id.cardViewCamera);
        answerPermissions(PackageManager.PERMISSION_GRANTED);
        camera = nextForResult();
        // Success arrives with null data, so the editor must take its URI from photoUri.
        shadowOf(home).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertEditorOpenedOn(home.photoUri);
    }

    @Test
    public void refusedCameraShowsDialog() {
        click(R.id.cardViewCamera);
        answerPermissions(PackageManager.PERMISSION_DENIED);
        assertNull(nextForResult());
        assertEquals(home.getString(R.string.camera_permission_message),
                shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage().toString());
    }

    @Test
    public void savedImageCardWithNothingSavedToastsAndOpensNothing() {
        click(R.id.cardViewSavedImage);
        assertEquals("No saved image yet", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
