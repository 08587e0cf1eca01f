/*
 * Shows one edited image full-screen in a zoomable view. onCreate gets the lazily built binding,
 * asks the EditorViewModel for all edited images and picks the one at the index passed in the
 * launching intent. It then loads that image's file path as a URI into the view. The on-screen
 * back button and the system back action both lead out of the activity.
 */
package com.example.backgroundremover.views.imagedetail;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.ViewModelProvider;

import com.backgrounderaser.rappidtech.R;
import com.ortiz.touchview.TouchImageView;

import base.BaseActivity;

import kotlin.LazyKt;

import detail.BackClickListener;
import detail.ImageSource;

import editor.EditedImage;
import editor.EditorViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;

import androidx.viewbinding.ViewBindings;

import java.io.File;
import java.util.ArrayList;

public final class ShowEditorImages extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Index into editedImages, read in onCreate from the intent extra "EditedImages", with
     * DEFAULT_INDEX as the fallback.
     */
    public int selectedIndex;
    public EditorViewModel viewModel;
    /**
     * Built on the first getBinding call, so the layout is inflated once per activity. Each lookup
     * first stores its id, so a missing view is reported by its own name; e.g. if ivBackBtn is
     * absent, id holds R.id.ivBackBtn and the later views are never looked up.
     */
    public final Lazy binding = LazyKt.lazy(new Function0<ShowEditorImagesBinding>() {

        @Override
        public final ShowEditorImagesBinding invoke() {
            View view = getLayoutInflater().inflate(R.layout.activity_show_editor_images, null, false);
            // id of the view being looked up, reported if it is missing
            int id = R.id.clBottom;
            ConstraintLayout clBottom = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clBottom);
            if (clBottom != null) {
                id = R.id.glEnd;
                Guideline glEnd = (Guideline) ViewBindings.findChildViewById(view, R.id.glEnd);
                if (glEnd != null) {
                    id = R.id.glMiddle;
                    Guideline glMiddle = (Guideline) ViewBindings.findChildViewById(view, R.id.glMiddle);
                    if (glMiddle != null) {
                        id = R.id.glStart;
                        Guideline glStart = (Guideline) ViewBindings.findChildViewById(view, R.id.glStart);
                        if (glStart != null) {
                            id = R.id.glTop;
                            Guideline glTop = (Guideline) ViewBindings.findChildViewById(view, R.id.glTop);
                            if (glTop != null) {
                                id = R.id.ivBackBtn;
                                ImageView ivBackBtn = (ImageView) ViewBindings.findChildViewById(view, R.id.ivBackBtn);
                                if (ivBackBtn != null) {
                                    id = R.id.ivShowBitmap;
                                    TouchImageView ivShowBitmap = (TouchImageView) ViewBindings.findChildViewById(view,
                                            R.id.ivShowBitmap);
                                    if (ivShowBitmap != null) {
                                        id = R.id.tvAppName;
                                        TextView tvAppName = (TextView) ViewBindings.findChildViewById(view, R.id.tvAppName);
                                        if (tvAppName != null) {
                                            return new ShowEditorImagesBinding((ConstraintLayout) view, clBottom, glEnd,
                                                    glMiddle, glStart, glTop, ivBackBtn, ivShowBitmap, tvAppName);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only after a lookup returned null; id still holds the id of that first
            // absent view.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    });
    public ArrayList<EditedImage> editedImages = new ArrayList<>();

    /**
     * The first call triggers the inflation above and can throw NullPointerException for a missing
     * view; later calls return the same binding.
     */
    public final ShowEditorImagesBinding getBinding() {
        return (ShowEditorImagesBinding) this.binding.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBarColor(R.color.tool_bar_color);
        setContentView(getBinding().root);
        this.viewModel = new ViewModelProvider(this).get(EditorViewModel.class);
        // A missing extra gives index 0, the first image.
        this.selectedIndex = getIntent().getIntExtra("EditedImages", DEFAULT_INDEX);
        // Replaces the empty starting list with the view model's images from every source.
        this.editedImages = this.viewModel.getImages(ImageSource.ALL);
        // ArrayList.get throws IndexOutOfBoundsException unless the index is below the list size,
        // including on an empty list, so the caller must pass a valid index.
        Uri uri = Uri.fromFile(new File(this.editedImages.get(this.selectedIndex).path));
        if (uri != null) {
            getBinding().ivShowBitmap.setImageURI(uri);
        }
        getBinding().ivBackBtn.setOnClickListener(new BackClickListener(this));
    }

    @Override
    public void onBackPressed() {
        // Ends the activity without calling super.onBackPressed.
        finish();
    }
}
