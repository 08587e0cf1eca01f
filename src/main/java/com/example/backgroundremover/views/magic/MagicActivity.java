/*
 * Hosts the magic erase screen: it takes the bitmap left in BitmapHolder, fits it to the space
 * between the header and the bottom bar, and hands it to a HoverView added to the main layout in
 * magic mode. The layout binding is built lazily on the first getBinding call. onCreate must set
 * mHoverView before resetMagicThreshold or selectMagicTool run, since both throw while it is
 * unset. The tool rows, seek bar, back and save buttons get listener objects constructed with this
 * activity, and selectMagicTool puts the screen into remove mode with a zero threshold. onDestroy
 * recycles the scaled bitmap.
 */
package com.example.backgroundremover.views.magic;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.backgrounderaser.rappidtech.R;

import base.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;

import databinding.IncludeBgMagicBinding;

import kotlin.LazyKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import utils.BitmapHolder;

import hover.HoverView;

import detail.BackClickListener;
import magictools.MagicSeekBarListener;
import magictools.RemoveToolClickListener;
import magictools.RestoreToolClickListener;
import magictools.SaveClickListener;

import kotlin.Lazy;
import kotlin.Unit;

import androidx.viewbinding.ViewBindings;

public final class MagicActivity extends BaseActivity {
    /**
     * Pixel size the bitmap is scaled to in onCreate, keeping its aspect ratio within the canvas.
     */
    public int bitmapHeight;
    public int bitmapWidth;
    /**
     * Pixel heights reserved below and above the canvas: 115 and 120 times density.
     */
    public int bottomBarHeight;
    /**
     * Canvas height divided by screen width; it is compared with bitmapAspectRatio to choose
     * whether width or height limits the fit.
     */
    public double canvasAspectRatio;
    /**
     * Screen height minus bottomBarHeight and headerHeight; it is also the height given to the
     * HoverView.
     */
    public int canvasHeight;
    public double density;

    public int headerHeight;
    /**
     * Null until onCreate finds a bitmap in BitmapHolder; resetMagicThreshold and selectMagicTool
     * throw an uninitialized-property exception while it is null.
     */
    public HoverView mHoverView;
    /**
     * Replaced twice in onCreate, first by a mutable copy and then by its scaled version, which is
     * the one onDestroy recycles.
     */
    public Bitmap magicBitmap;
    public int screenWidth;
    public double bitmapAspectRatio;
    /**
     * Built on the first getBinding call. Views of the activity layout are tracked through id and
     * views of the included layout through includeId, so the exception names the first missing
     * view. The included layout's views are searched under includeView, not under the root.
     */
    public final Lazy binding = LazyKt.lazy(new Function0<MagicActivityBinding>() {

        @Override
        public final MagicActivityBinding invoke() {
            View view = getLayoutInflater().inflate(R.layout.activity_magic, null, false);
            // id of the view being looked up, reported if it is missing
            int id = R.id.bottom;
            Guideline bottom = (Guideline) ViewBindings.findChildViewById(view, R.id.bottom);
            // Leaving this block normally, or through the break, leads to the exception for an
            // activity-level view; e.g. a null bottom or a null includeView skips every later
            // lookup and reports id.
            missingView: {
                if (bottom != null) {
                    id = R.id.cl_header;
                    ConstraintLayout clHeader = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_header);
                    if (clHeader != null) {
                        id = R.id.clMainLayout;
                        ConstraintLayout clMainLayout = (ConstraintLayout) ViewBindings.findChildViewById(view,
                                R.id.clMainLayout);
                        if (clMainLayout != null) {
                            id = R.id.clShowBgRemove;
                            ConstraintLayout clShowBgRemove = (ConstraintLayout) ViewBindings.findChildViewById(view,
                                    R.id.clShowBgRemove);
                            if (clShowBgRemove != null) {
                                id = R.id.includeBgMagic;
                                View includeView = ViewBindings.findChildViewById(view, R.id.includeBgMagic);
                                if (includeView != null) {
                                    // views of the included layout are looked up in its own root
                                    int includeId = R.id.clRemoveMagic;
                                    ConstraintLayout clRemoveMagic = (ConstraintLayout) ViewBindings.findChildViewById(
                                            includeView, R.id.clRemoveMagic);
                                    if (clRemoveMagic != null) {
                                        includeId = R.id.clRemoveMagicTool;
                                        ConstraintLayout clRemoveMagicTool = (ConstraintLayout) ViewBindings
                                                .findChildViewById(includeView, R.id.clRemoveMagicTool);
                                        if (clRemoveMagicTool != null) {
                                            includeId = R.id.clRemoveRestore;
                                            ConstraintLayout clRemoveRestore = (ConstraintLayout) ViewBindings
                                                    .findChildViewById(includeView, R.id.clRemoveRestore);
                                            if (clRemoveRestore != null) {
                                                includeId = R.id.clRestoreMagic;
                                                ConstraintLayout clRestoreMagic = (ConstraintLayout) ViewBindings
                                                        .findChildViewById(includeView, R.id.clRestoreMagic);
                                                if (clRestoreMagic != null) {
                                                    includeId = R.id.clRestoreMagicTool;
                                                    ConstraintLayout clRestoreMagicTool = (ConstraintLayout) ViewBindings
                                                            .findChildViewById(includeView, R.id.clRestoreMagicTool);
                                                    if (clRestoreMagicTool != null) {
                                                        includeId = R.id.ivRemoveMagicTools;
                                                        ImageView ivRemoveMagicTools = (ImageView) ViewBindings
                                                                .findChildViewById(includeView, R.id.ivRemoveMagicTools);
                                                        if (ivRemoveMagicTools != null) {
                                                            includeId = R.id.ivRestoreMagicTools;
                                                            ImageView ivRestoreMagicTools = (ImageView) ViewBindings
                                                                    .findChildViewById(includeView,
                                                                            R.id.ivRestoreMagicTools);
                                                            if (ivRestoreMagicTools != null) {
                                                                includeId = R.id.magicSize;
                                                                SeekBar magicSize = (SeekBar) ViewBindings
                                                                        .findChildViewById(includeView, R.id.magicSize);
                                                                if (magicSize != null) {
                                                                    includeId = R.id.tvRemoveMagic;
                                                                    TextView tvRemoveMagic = (TextView) ViewBindings
                                                                            .findChildViewById(includeView,
                                                                                    R.id.tvRemoveMagic);
                                                                    if (tvRemoveMagic != null) {
                                                                        includeId = R.id.tvRestoreMagic;
                                                                        TextView tvRestoreMagic = (TextView) ViewBindings
                                                                                .findChildViewById(includeView,
                                                                                        R.id.tvRestoreMagic);
                                                                        if (tvRestoreMagic != null) {
                                                                            // Every included view was found, so they are wrapped
                                                                            // into one binding that the activity binding exposes
                                                                            // as a single field.
                                                                            IncludeBgMagicBinding includeBgMagic = new IncludeBgMagicBinding(
                                                                                    (ConstraintLayout) includeView,
                                                                                    clRemoveMagic, clRemoveMagicTool,
                                                                                    clRemoveRestore, clRestoreMagic,
                                                                                    clRestoreMagicTool, ivRemoveMagicTools,
                                                                                    ivRestoreMagicTools, magicSize,
                                                                                    tvRemoveMagic, tvRestoreMagic);
                                                                            id = R.id.ivBackBtn;
                                                                            ImageView ivBackBtn = (ImageView) ViewBindings
                                                                                    .findChildViewById(view, R.id.ivBackBtn);
                                                                            if (ivBackBtn != null) {
                                                                                id = R.id.ivSaveId;
                                                                                TextView ivSaveId = (TextView) ViewBindings
                                                                                        .findChildViewById(view, R.id.ivSaveId);
                                                                                if (ivSaveId != null) {
                                                                                    id = R.id.left;
                                                                                    Guideline left = (Guideline) ViewBindings
                                                                                            .findChildViewById(view, R.id.left);
                                                                                    if (left != null) {
                                                                                        id = R.id.right;
                                                                                        Guideline right = (Guideline) ViewBindings
                                                                                                .findChildViewById(view, R.id.right);
                                                                                        if (right != null) {
                                                                                            id = R.id.tvHeadingImgEditr;
                                                                                            TextView tvHeadingImgEditr = (TextView) ViewBindings
                                                                                                    .findChildViewById(view,
                                                                                                            R.id.tvHeadingImgEditr);
                                                                                            if (tvHeadingImgEditr != null) {
                                                                                                return new MagicActivityBinding(
                                                                                                        (ConstraintLayout) view,
                                                                                                        bottom, clHeader,
                                                                                                        clMainLayout,
                                                                                                        clShowBgRemove,
                                                                                                        includeBgMagic,
                                                                                                        ivBackBtn, ivSaveId,
                                                                                                        left, right,
                                                                                                        tvHeadingImgEditr);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                            // An activity-level view after the included layout
                                                                            // was missing, so this skips the included-layout
                                                                            // exception and reports id instead.
                                                                            break missingView;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Reached when one of the included layout's views was null;
                                    // includeId names it.
                                    String resourceName = includeView.getResources().getResourceName(includeId);
                                    throw new NullPointerException("Missing required view with ID: "
                                            .concat(resourceName));
                                }
                            }
                        }
                    }
                }
            }
            // Reached when a lookup outside the included layout failed, id naming that view.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    });

    /**
     * The first call inflates the layout and may throw NullPointerException for a missing view;
     * later calls return the same instance.
     */
    public final MagicActivityBinding getBinding() {
        return (MagicActivityBinding) this.binding.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setToolBarColor(R.color.tool_bar_color);
        // This getBinding call triggers the lazy inflation, so every later getBinding returns
        // these same views.
        setContentView(getBinding().root);

        MagicActivityBinding binding = getBinding();
        // The bitmap comes from a static holder, not from the intent; when it is null no HoverView
        // is made and only the click listeners below are attached.
        Bitmap bitmap = BitmapHolder.bitmap;
        if (bitmap != null) {
            // Works on a mutable ARGB_8888 copy so changes do not reach the holder's own bitmap.
            this.setMagicBitmap(bitmap.copy(Bitmap.Config.ARGB_8888, true));
            DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
            double screenDensity = displayMetrics.density;
            this.density = screenDensity;
            // The bars take 115 and 120 density-independent units; at density 2.0 that is 230 and
            // 240 pixels.
            this.bottomBarHeight = (int) (115 * screenDensity);
            this.headerHeight = (int) (120 * this.density);
            this.screenWidth = this.getResources().getDisplayMetrics().widthPixels;
            // E.g. a 1080 by 2340 screen at density 2.0 gives 2340 - 230 - 240 = 1870 pixels, and
            // the next line gives a canvas ratio of 1870 / 1080 ≈ 1.73.
            this.canvasHeight = (this.getResources().getDisplayMetrics().heightPixels - this.bottomBarHeight) - this.headerHeight;
            this.canvasAspectRatio = (double) this.canvasHeight / this.screenWidth;
            // Height over width, matching the orientation of canvasAspectRatio, so a larger value
            // means a relatively taller image.
            this.bitmapAspectRatio = (double) this.getMagicBitmap().getHeight() / this.getMagicBitmap().getWidth();

            // fit the bitmap to the canvas width or height, keeping its aspect ratio
            boolean fitsWidth = this.bitmapAspectRatio < this.canvasAspectRatio;
            if (fitsWidth) {
                this.bitmapWidth = this.screenWidth;
                this.bitmapHeight = (int) ((double) this.getMagicBitmap().getHeight() / this.getMagicBitmap().getWidth() * this.bitmapWidth);
            } else {
                this.bitmapHeight = this.canvasHeight;
                this.bitmapWidth = (int) ((double) this.getMagicBitmap().getWidth() / this.getMagicBitmap().getHeight() * this.bitmapHeight);
            }
            // With filter false the scaling samples pixels without smoothing.
            Bitmap createScaledBitmap = Bitmap.createScaledBitmap(this.getMagicBitmap(), this.bitmapWidth, this.bitmapHeight, false);
            // The scaled bitmap replaces the copy; it is the one passed to HoverView and recycled
            // in onDestroy.
            this.setMagicBitmap(createScaledBitmap);
            // The view receives both the bitmap size and the canvas size, and the next line lays
            // it out to fill the canvas.
            this.mHoverView = new HoverView(this, this.getMagicBitmap(), this.bitmapWidth, this.bitmapHeight, this.screenWidth, this.canvasHeight);
            this.mHoverView.setLayoutParams(new ViewGroup.LayoutParams(this.screenWidth, this.canvasHeight));
            binding.clMainLayout.addView(this.mHoverView);
            this.mHoverView.setMode(HoverView.MAGIC_MODE);
            this.mHoverView.setEraseOffset(70);
            // Both calls need mHoverView, so they can only come after it is created;
            // resetMagicThreshold runs before the seek bar listener is attached.
            deselectToolViews();
            resetMagicThreshold();
            binding.includeBgMagic.magicSize.setOnSeekBarChangeListener(new MagicSeekBarListener(this));
            this.selectMagicTool();
        }
        // These listeners are attached whether or not a bitmap was found.
        MagicActivityBinding binding2 = getBinding();
        binding2.ivBackBtn.setOnClickListener(new BackClickListener(this));
        binding2.ivSaveId.setOnClickListener(new SaveClickListener(this));
        binding2.includeBgMagic.clRemoveRestore.setOnClickListener(new RemoveToolClickListener(this));
        binding2.includeBgMagic.clRestoreMagic.setOnClickListener(new RestoreToolClickListener(this));
    }


    @Override
    public void onBackPressed() {
        // Ends the activity without calling super.onBackPressed.
        finish();
    }


    @Override
    public void onDestroy() {
        // Recycles the current scaled bitmap, so nothing may draw it afterwards. magicBitmap stays
        // null when BitmapHolder held no bitmap at onCreate, so there is nothing to recycle.
        super.onDestroy();

        // Recycle the Bitmap to free memory
        if (this.magicBitmap != null) {
            getMagicBitmap().recycle();
        }
    }

    /**
     * Clears the selected state of both tool rows, so after a following setSelected(true) at most
     * one row is marked.
     */
    public final void deselectToolViews() {
        MagicActivityBinding binding = getBinding();
        binding.includeBgMagic.clRemoveRestore.setSelected(false);
        binding.includeBgMagic.clRestoreMagic.setSelected(false);
    }

    /**
     * Zeroes both the seek bar and the view's threshold so the two agree; throws if mHoverView is
     * unset.
     */
    public final void resetMagicThreshold() {
        // Once onCreate has attached the seek bar listener, a progress change made here also
        // reaches MagicSeekBarListener.
        getBinding().includeBgMagic.magicSize.setProgress(0);
        HoverView hoverView = this.mHoverView;
        if (hoverView == null) {
            // This Kotlin helper always throws, so the throw null after it is never executed.
            Intrinsics.throwUninitializedPropertyAccessException("mHoverView");
            throw null;
        }
        hoverView.setMagicThreshold(0);
    }

    /**
     * Throws instead of returning null, so callers such as the scaling code in onCreate can rely
     * on a bitmap.
     */
    public final Bitmap getMagicBitmap() {
        Bitmap bitmap = this.magicBitmap;
        if (bitmap != null) {
            return bitmap;
        }
        Intrinsics.throwUninitializedPropertyAccessException("magicBitmap");
        throw null;
    }

    public final void setMagicBitmap(Bitmap bitmap) {
        this.magicBitmap = bitmap;
    }

    /**
     * Puts the view back into magic mode, then clears selection and threshold before marking the
     * remove row. The order matters: calling deselectToolViews after setSelected(true) would clear
     * the mark just set.
     */
    public final void selectMagicTool() {
        MagicActivityBinding binding = getBinding();
        HoverView hoverView = this.mHoverView;
        if (hoverView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mHoverView");
            throw null;
        }
        hoverView.setMode(HoverView.MAGIC_MODE);
        deselectToolViews();
        resetMagicThreshold();
        binding.includeBgMagic.clRemoveRestore.setSelected(true);

        // Styles the remove side as active: its tool container takes the selected background, its
        // icon turns white and its label takes the toolbar colour, while the restore icon and
        // label take the line colour.
        binding.includeBgMagic.clRemoveMagicTool.setBackgroundResource(R.drawable.bg_markup_tools_selected);
        binding.includeBgMagic.clRemoveMagic.setBackgroundResource(R.drawable.bg_markup_tools_unselected);
        binding.includeBgMagic.ivRemoveMagicTools.setColorFilter(ContextCompat.getColor(this, R.color.white));
        binding.includeBgMagic.ivRestoreMagicTools.setColorFilter(ContextCompat.getColor(this, R.color.line_color));
        binding.includeBgMagic.tvRemoveMagic.setTextColor(ContextCompat.getColor(this, R.color.tool_bar_color));
        binding.includeBgMagic.tvRestoreMagic.setTextColor(ContextCompat.getColor(this, R.color.line_color));
    }

    /**
     * Static callback taking a Bitmap, shared by all instances and kept beyond the life of any one
     * activity.
     */
    public static Function1<? super Bitmap, Unit> bitmapCallback;
}
