/*
 * Builds the home screen from the activity_home layout through a lazily created binding, then
 * wires its three cards to gallery, camera and saved-image click listeners that receive this
 * activity. The constructor registers four activity-result launchers: two multiple-permission
 * requests, a content picker and a picture capture. Each is paired with an ActivityResultHandler
 * tagged by its own number (0 to 3), so one handler type can tell the results apart.
 * requestStoragePermission either launches the storage request or reports true to
 * onPermissionResult at once, and showPermissionDialog offers a settings button through
 * SettingsDialogListener.
 */
package com.example.backgroundremover.views.dashboardactivity;

import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import base.BaseActivity;

import binding.HomeBinding;

import com.backgrounderaser.rappidtech.R;

import dashboardactions.ActivityResultHandler;
import dashboardactions.CameraClickListener;
import dashboardactions.CancelDialogListener;
import dashboardactions.GalleryClickListener;
import dashboardactions.SavedImageClickListener;

import dialog.SettingsDialogListener;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DashboardActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Holds the HomeBinding, created on the first getValue call in onCreate rather than in the
     * constructor, when the activity is attached and getLayoutInflater can work.
     */
    public final Lazy bindingDelegate;
    /**
     * Requests read and write storage together; the outcome arrives at the handler tagged 0.
     */
    public final ActivityResultLauncher<String[]> storagePermissionLauncher;
    /**
     * Opens the system content picker for the MIME type passed to launch; the result goes to the
     * handler tagged 1.
     */
    public ActivityResultLauncher<String> contentLauncher;
    /**
     * TakePicture writes the photo into the Uri given to launch and reports success to the handler
     * tagged 2.
     */
    public final ActivityResultLauncher<Uri> uriLauncher;
    public final Runnable openSettingsRunnable;
    public final ActivityResultLauncher<String[]> permissionsLauncher;
    public Uri imageUri;
    public Uri photoUri;
    /**
     * Receives true when storage access is already granted; while null, that case notifies no one.
     */
    public Function1<? super Boolean, Unit> onPermissionResult;

    /**
     * Looks up every required child of the inflated layout and fails as soon as one is absent.
     */
    public final class HomeBindingFactory extends Lambda implements Function0 {

        public HomeBindingFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // Inflated with no parent and attachToRoot false; setContentView attaches the root
            // later.
            View inflate = DashboardActivity.this.getLayoutInflater().inflate(R.layout.activity_home, null, false);
            // i always holds the id being looked up, so a failed lookup falls through to the throw
            // naming that view; if cardViewPickImage is absent, i is R.id.cardViewPickImage.
            int i = R.id.cardViewCamera;
            CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, R.id.cardViewCamera);
            if (cardView != null) {
                i = R.id.cardViewPickImage;
                CardView cardView2 = (CardView) ViewBindings.findChildViewById(inflate, R.id.cardViewPickImage);
                if (cardView2 != null) {
                    i = R.id.cardViewSavedImage;
                    CardView cardView3 = (CardView) ViewBindings.findChildViewById(inflate, R.id.cardViewSavedImage);
                    if (cardView3 != null) {
                        i = R.id.clTop;
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.clTop);
                        if (constraintLayout != null) {
                            i = R.id.glEnd;
                            Guideline guideline = (Guideline) ViewBindings.findChildViewById(inflate, R.id.glEnd);
                            if (guideline != null) {
                                i = R.id.glStart;
                                Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(inflate, R.id.glStart);
                                if (guideline2 != null) {
                                    i = R.id.glTop;
                                    Guideline guideline3 = (Guideline) ViewBindings.findChildViewById(inflate, R.id.glTop);
                                    if (guideline3 != null) {
                                        i = R.id.tvAppName;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvAppName);
                                        if (textView != null) {
                                            return new HomeBinding((ConstraintLayout) inflate, cardView, cardView2, cardView3, constraintLayout, guideline, guideline2, guideline3, textView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // A missing view stops onCreate with the resource name of the first absent id.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        }
    }

    public DashboardActivity() {
        // Only records the factory; nothing is inflated until getValue is first called.
        this.bindingDelegate = LazyKt.lazy(new HomeBindingFactory());
        // All launchers are registered during construction, because the AndroidX result API
        // requires registration before the activity reaches STARTED.
        this.storagePermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new ActivityResultHandler(this, 0));
        this.contentLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), new ActivityResultHandler(this, 1));
        this.uriLauncher = registerForActivityResult(new ActivityResultContracts.TakePicture(), new ActivityResultHandler(this, 2));
        // The same listener type serves the settings button in showPermissionDialog, which creates
        // its own instance.
        this.openSettingsRunnable = new SettingsDialogListener(this);
        this.permissionsLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new ActivityResultHandler(this, 3));
    }

    // Asks for storage access, or reports success right away when it is already granted.
    public static final void requestStoragePermission(DashboardActivity activity) {
        // Only the read permission decides whether to ask.
        if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            Log.d("TAG", "Request Permissions");
            // The request is asynchronous, so onPermissionResult is not called on this path here;
            // handler 0 receives the grant map.
            activity.storagePermissionLauncher.launch(new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE"}, null);
        } else {
            Log.d("aa", "Permission Already Granted");
            // Read into a local once so the null check and the call see the same value.
            Function1<? super Boolean, Unit> callback = activity.onPermissionResult;
            if (callback != null) {
                callback.invoke(Boolean.TRUE);
            }
        }
    }

    /**
     * messageRes is a string resource id shown as the dialog body.
     */
    public final void showPermissionDialog(int messageRes) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("Permissions Required");
        // Each builder setter returns the same builder, so every nested check passes and the chain
        // reaches show().
        if (builder != null) {
            AlertDialog.Builder messageBuilder = builder.setMessage(messageRes);
            if (messageBuilder != null) {
                Resources resources = getResources();
                AlertDialog.Builder positiveBuilder = messageBuilder.setPositiveButton(resources == null ? null
                        : resources.getString(R.string.setting_btn), new SettingsDialogListener(this));
                if (positiveBuilder != null) {
                    Resources negativeResources = getResources();
                    AlertDialog.Builder negativeBuilder = positiveBuilder.setNegativeButton(negativeResources != null
                            ? negativeResources.getString(R.string.cancel) : null, CancelDialogListener.INSTANCE);
                    if (negativeBuilder != null) {
                        // Back presses and outside taps cannot dismiss it; the user must pick
                        // Settings or Cancel.
                        AlertDialog.Builder cancelableBuilder = negativeBuilder.setCancelable(false);
                        if (cancelableBuilder != null) {
                            AlertDialog dialog = cancelableBuilder.create();
                            if (dialog != null) {
                                dialog.show();
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setToolBarColor(R.color.tool_bar_color);
        // This first getValue inflates the layout; the root must be the content view before
        // listeners are wired.
        setContentView(((HomeBinding) this.bindingDelegate.getValue()).rootView);
        // Returns the same instance created on the previous line.
        HomeBinding homeBinding = (HomeBinding) this.bindingDelegate.getValue();
        // The three listeners get this activity, so they can reach its launchers and callback.
        homeBinding.cardViewPickImage.setOnClickListener(new GalleryClickListener(this));
        homeBinding.cardViewCamera.setOnClickListener(new CameraClickListener(this));
        homeBinding.cardViewSavedImage.setOnClickListener(new SavedImageClickListener(this));
    }
}
