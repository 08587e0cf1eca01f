/*
 * Runs a cut-out editing screen. On creation it copies the shared image in BitmapHolder into a
 * mutable ARGB_8888 working bitmap, places a CutView built on that copy in the main image
 * container, and marks the free-hand tool as selected. The view binding is built lazily, so the
 * layout is inflated on the first getBinding call; here that first call comes in onCreate, after
 * super.onCreate. Clicks on the back, rectangle and free-hand controls go to listener classes that
 * receive this activity. The static cutBitmap outlives any instance and is recycled by
 * CuttingDetailActivity, while workBitmap and resultBitmap are recycled here in onDestroy.
 */
package com.example.backgroundremover.views.cutout;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import base.BaseActivity;

import com.backgrounderaser.rappidtech.R;

import androidx.viewbinding.ViewBindings;

import cutout.CutOutController;
import cutout.CutView;

import com.backgrounderaser.rappidtech.databinding.ActivityCutOutBinding;
import com.backgrounderaser.rappidtech.databinding.LlViewOutBinding;

import utils.BitmapHolder;

import kotlin.Lazy;

import androidx.core.content.ContextCompat;

import detail.BackClickListener;
import cutoutactions.FreeHandClickListener;
import cutoutactions.RectangleCuttingClickListener;

public final class CutOutActivity extends BaseActivity {
    /**
     * Editable copy of BitmapHolder.bitmap that CutView draws on; it stays null when the holder is
     * empty and is recycled in onDestroy.
     */
    public Bitmap workBitmap;
    public int savedHeight;
    public int savedWidth;
    public CutOutController cutOutController;
    /**
     * Static, so it is shared with CuttingDetailActivity, which displays it and recycles it when
     * that screen finishes.
     */
    public static Bitmap cutBitmap;
    /**
     * Set only by initCutView, so it stays null when BitmapHolder had no image.
     */
    public CutView cutView;
    /**
     * Not assigned in this class; onDestroy recycles it if some other code sets it.
     */
    public Bitmap resultBitmap;
    public final Lazy<ActivityCutOutBinding> bindingLazy;

    /**
     * Only the Lazy object is created here; the inflating lambda runs later, on the first
     * getValue.
     */
    public CutOutActivity(){
        // Inflates activity_cut_out and binds its views, failing on the first missing one
        this.bindingLazy = kotlin.LazyKt.lazy(()->{
            // Inflated with no parent and not attached; setContentView in onCreate attaches the
            // root.
            View view = this.getLayoutInflater().inflate(R.layout.activity_cut_out, null, false);
            // Holds the ID being looked up at each step, so the error names the first absent
            // top-level view.
            int missingId = R.id.clMainCutImage;
            ConstraintLayout clMainCutImage = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clMainCutImage);
            // Failed lookups fall out of the nested ifs to the end of this block, and break
            // findViews jumps there too; either way the error at the bottom reports missingId.
            findViews:
            {
                if (clMainCutImage != null) {
                    missingId = R.id.glEnd;
                    Guideline glEnd = (Guideline) ViewBindings.findChildViewById(view, R.id.glEnd);
                    if (glEnd != null) {
                        missingId = R.id.glMiddle;
                        Guideline glMiddle = (Guideline) ViewBindings.findChildViewById(view, R.id.glMiddle);
                        if (glMiddle != null) {
                            missingId = R.id.glStart;
                            Guideline glStart = (Guideline) ViewBindings.findChildViewById(view, R.id.glStart);
                            if (glStart != null) {
                                missingId = R.id.glTop;
                                Guideline glTop = (Guideline) ViewBindings.findChildViewById(view, R.id.glTop);
                                if (glTop != null) {
                                    missingId = R.id.ivBackBtn;
                                    ImageView ivBackBtn = (ImageView) ViewBindings.findChildViewById(view, R.id.ivBackBtn);
                                    if (ivBackBtn != null) {
                                        missingId = R.id.llViewOut;
                                        View llViewOut = ViewBindings.findChildViewById(view, R.id.llViewOut);
                                        if (llViewOut != null) {
                                            // Views of the included llViewOut layout are searched
                                            // inside llViewOut, and a separate missingChildId
                                            // tracks which one is absent.
                                            int missingChildId = R.id.clFreeHand;
                                            ConstraintLayout clFreeHand = (ConstraintLayout) ViewBindings.findChildViewById(llViewOut, R.id.clFreeHand);
                                            if (clFreeHand != null) {
                                                missingChildId = R.id.clRectangleCutting;
                                                ConstraintLayout clRectangleCutting = (ConstraintLayout) ViewBindings.findChildViewById(llViewOut, R.id.clRectangleCutting);
                                                if (clRectangleCutting != null) {
                                                    missingChildId = R.id.ivFreeHand;
                                                    ImageView ivFreeHand = (ImageView) ViewBindings.findChildViewById(llViewOut, R.id.ivFreeHand);
                                                    if (ivFreeHand != null) {
                                                        missingChildId = R.id.ivRectangleCutting;
                                                        ImageView ivRectangleCutting = (ImageView) ViewBindings.findChildViewById(llViewOut, R.id.ivRectangleCutting);
                                                        if (ivRectangleCutting != null) {
                                                            missingChildId = R.id.tvFreeHand;
                                                            TextView tvFreeHand = (TextView) ViewBindings.findChildViewById(llViewOut, R.id.tvFreeHand);
                                                            if (tvFreeHand != null) {
                                                                missingChildId = R.id.tvRectangleCutting;
                                                                TextView tvRectangleCutting = (TextView) ViewBindings.findChildViewById(llViewOut, R.id.tvRectangleCutting);
                                                                if (tvRectangleCutting != null) {
                                                                    missingChildId = R.id.viewFreeHand;
                                                                    View viewFreeHand = ViewBindings.findChildViewById(llViewOut, R.id.viewFreeHand);
                                                                    if (viewFreeHand != null) {
                                                                        missingChildId = R.id.viewRectangleCutting;
                                                                        View viewRectangleCutting = ViewBindings.findChildViewById(llViewOut, R.id.viewRectangleCutting);
                                                                        if (viewRectangleCutting != null) {
                                                                            // The included layout's root must be a
                                                                            // ConstraintLayout for this cast to succeed.
                                                                            LlViewOutBinding llViewOutBinding = new LlViewOutBinding((ConstraintLayout) llViewOut,
                                                                                    clFreeHand, clRectangleCutting, ivFreeHand, ivRectangleCutting, tvFreeHand,
                                                                                    tvRectangleCutting, viewFreeHand, viewRectangleCutting);
                                                                            // Checked only after the nested binding is built, so
                                                                            // a missing child is reported before a missing
                                                                            // tvAppName.
                                                                            TextView tvAppName = (TextView) ViewBindings.findChildViewById(view, R.id.tvAppName);
                                                                            if (tvAppName != null) {
                                                                                return new ActivityCutOutBinding((ConstraintLayout) view,
                                                                                        clMainCutImage, glEnd, glMiddle, glStart, glTop,
                                                                                        ivBackBtn, llViewOutBinding, tvAppName);
                                                                            }
                                                                            // The break skips the child-view error below, so a
                                                                            // missing tvAppName is reported through missingId
                                                                            // instead.
                                                                            missingId = R.id.tvAppName;
                                                                            break findViews;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            // Reached only when llViewOut exists but one of its
                                            // children does not; the name comes from llViewOut's
                                            // resources.
                                            String resourceName = llViewOut.getResources().getResourceName(missingChildId);
                                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached when a top-level view, llViewOut included, is absent or tvAppName is
            // missing.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        });
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setToolBarColor(R.color.tool_bar_color);
        // This first getBinding call runs the inflation, so a layout lacking a required view
        // throws here.
        setContentView(this.getBinding().root);
        if (BitmapHolder.bitmap != null) {
            // The mutable copy lets CutView edit pixels without changing the bitmap held in
            // BitmapHolder; Bitmap.copy returns null if the conversion fails, hence the next
            // check.
            workBitmap = BitmapHolder.bitmap.copy(Bitmap.Config.ARGB_8888, true);
            if (workBitmap != null) {
                // The target size equals the source size (for example 800x600 to 800x600), so the
                // pixel dimensions are unchanged.
                workBitmap = Bitmap.createScaledBitmap(workBitmap, workBitmap.getWidth(), workBitmap.getHeight(), false);
            }
        }

        // Uses the same holder check, so with no shared image no CutView is added and cutView
        // stays null.
        if (BitmapHolder.bitmap != null) {
            initCutView();
        }
        ActivityCutOutBinding activityCutOutBinding = this.getBinding();
        // Each listener receives this activity; what a click does is decided in those classes.
        activityCutOutBinding.ivBackBtn.setOnClickListener(new BackClickListener(this));
        activityCutOutBinding.llViewOut.clRectangleCutting.setOnClickListener(new RectangleCuttingClickListener(this));
        activityCutOutBinding.llViewOut.clFreeHand.setOnClickListener(new FreeHandClickListener(this));
    }

    /**
     * Expects workBitmap to be prepared already. Each call adds another CutView to clMainCutImage
     * and resets the tool highlight to free-hand.
     */
    public final void initCutView() {
        ActivityCutOutBinding activityCutOutBinding = this.getBinding();
        cutView = new CutView(this, this.workBitmap);
        // The view fills the container's width and takes the height it measures for itself.
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT);
        activityCutOutBinding.clMainCutImage.addView(cutView, params);
        // Free-hand starts as the active tool: selected background and white icon tint, while
        // rectangle cutting gets the unselected background and line_color tint.
        activityCutOutBinding.llViewOut.viewFreeHand.setBackgroundResource(R.drawable.bg_markup_tools_selected);
        activityCutOutBinding.llViewOut.viewRectangleCutting.setBackgroundResource(R.drawable.bg_markup_tools_unselected);
        ImageView toolIcon = activityCutOutBinding.llViewOut.ivFreeHand;
        int color = ContextCompat.getColor(this, R.color.white);
        toolIcon.setColorFilter(color);
        toolIcon = activityCutOutBinding.llViewOut.ivRectangleCutting;
        color = ContextCompat.getColor(this, R.color.line_color);
        toolIcon.setColorFilter(color);
    }

    @Override
    public void onBackPressed() {
        // Closes this screen directly with finish(); super.onBackPressed is not called.
        this.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both bitmaps may never have been assigned, so each is recycled only when non-null; the
        // static cutBitmap is left for CuttingDetailActivity.
        if (workBitmap != null) {
            workBitmap.recycle();
        }

        if (resultBitmap != null) {
            resultBitmap.recycle();
        }

    }

    /**
     * The first call runs the inflation lambda and later calls return the same binding; kotlin's
     * default lazy is synchronized.
     */
    public final ActivityCutOutBinding getBinding() {
        return this.bindingLazy.getValue();
    }
}
