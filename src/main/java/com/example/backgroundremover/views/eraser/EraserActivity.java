/*
 * Shows the image found in BitmapHolder.bitmap in an erase/unerase editor. onCreate copies that
 * bitmap into a mutable ARGB_8888 copy, scales it to fit the screen area left between fixed header
 * and footer bands, and hands it to a HoverView added to clMainLayout in erase mode. The binding
 * is built lazily from activity_eraser, including the nested eraser tool panel. Back, erase,
 * unerase, save and eraser-size listeners all receive this activity, and selectEraseMode keeps the
 * HoverView mode and the tool highlighting in step. The working bitmap lives in eraserBitmap and
 * is recycled in onDestroy; when BitmapHolder.bitmap is null, no HoverView is created and only the
 * click listeners are wired.
 */
package com.example.backgroundremover.views.eraser;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import base.BaseActivity;

import binding.EraserBinding;
import binding.EraserToolBinding;

import com.backgrounderaser.rappidtech.R;

import eraseractions.BackClickListener;
import eraseractions.EraserSeekBarListener;
import eraseractions.EraserToolClickListener;
import eraseractions.SaveClickListener;

import utils.BitmapHolder;

import hover.HoverView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EraserActivity extends BaseActivity {
    public static Function1<? super Bitmap, Unit> bitmapCallback;
    public final Lazy bindingDelegate;
    /**
     * Null until onCreate finds a source bitmap; selectEraseMode dereferences it, so it may run
     * only after that.
     */
    public HoverView mHoverView;
    /**
     * Pixels per dp, used to turn the fixed header and footer dp sizes into pixels.
     */
    public double density;
    /**
     * Width in pixels of the drawing area, which is the full screen width.
     */
    public int viewWidth;
    /**
     * Screen height minus header and footer, the vertical room available for the image.
     */
    public int viewHeight;
    /**
     * Size of the bitmap after fitting it into the drawing area; both keep the source aspect
     * ratio.
     */
    public int bmWidth;
    public int bmHeight;
    /**
     * Header and footer heights in pixels, reserved above and below the drawing area.
     */
    public int headerHeight;
    public int footerHeight;
    /**
     * Height divided by width for the bitmap and for the drawing area; comparing them picks the
     * axis to fill.
     */
    public double bitmapRatio;
    public double viewRatio;
    /**
     * The bitmap being edited; replaced by the scaled copy during onCreate.
     */
    public Bitmap eraserBitmap;

    /**
     * Looks up the children of activity_eraser and of its included tool panel, failing on the
     * first one absent.
     */
    public final class EraserBindingFactory extends Lambda implements Function0 {

        public EraserBindingFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            View inflate = EraserActivity.this.getLayoutInflater().inflate(R.layout.activity_eraser, null, false);
            // i tracks ids searched in the activity layout; includeId tracks ids searched inside
            // the included panel, so each failure names the right view.
            int i = R.id.bottom;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(inflate, R.id.bottom);
            // Leaving this block reports the missing view of the activity layout itself.
            lookup:
            {
                if (guideline != null) {
                    i = R.id.cl_header;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.cl_header);
                    if (constraintLayout != null) {
                        i = R.id.clMainLayout;
                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.clMainLayout);
                        if (constraintLayout2 != null) {
                            i = R.id.clShowBgRemove;
                            ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.clShowBgRemove);
                            if (constraintLayout3 != null) {
                                i = R.id.includeBgEraser;
                                // includeBgEraser is an included layout; its children are searched
                                // within includeView, not the outer root.
                                View includeView = ViewBindings.findChildViewById(inflate, R.id.includeBgEraser);
                                if (includeView != null) {
                                    // A missing child here is reported from includeView's
                                    // resources through includeId, not through i.
                                    int includeId = R.id.clEraserTool;
                                    ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(includeView, R.id.clEraserTool);
                                    if (constraintLayout4 != null) {
                                        includeId = R.id.clEraserToolParent;
                                        ConstraintLayout constraintLayout5 = (ConstraintLayout) ViewBindings.findChildViewById(includeView, R.id.clEraserToolParent);
                                        if (constraintLayout5 != null) {
                                            includeId = R.id.clUnEraser;
                                            ConstraintLayout constraintLayout6 = (ConstraintLayout) ViewBindings.findChildViewById(includeView, R.id.clUnEraser);
                                            if (constraintLayout6 != null) {
                                                includeId = R.id.clUnEraserTool;
                                                ConstraintLayout constraintLayout7 = (ConstraintLayout) ViewBindings.findChildViewById(includeView, R.id.clUnEraserTool);
                                                if (constraintLayout7 != null) {
                                                    includeId = R.id.eraserSize;
                                                    SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(includeView, R.id.eraserSize);
                                                    if (seekBar != null) {
                                                        includeId = R.id.ivEraserTools;
                                                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(includeView, R.id.ivEraserTools);
                                                        if (imageView != null) {
                                                            includeId = R.id.ivUnEraserTools;
                                                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(includeView, R.id.ivUnEraserTools);
                                                            if (imageView2 != null) {
                                                                includeId = R.id.tvEraserMagic;
                                                                TextView textView = (TextView) ViewBindings.findChildViewById(includeView, R.id.tvEraserMagic);
                                                                if (textView != null) {
                                                                    includeId = R.id.tvUnEraser;
                                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(includeView, R.id.tvUnEraser);
                                                                    if (textView2 != null) {
                                                                        // Built only after all ten panel views are found;
                                                                        // the lookups then return to the outer layout using
                                                                        // i again.
                                                                        EraserToolBinding eraserToolBinding = new EraserToolBinding((ConstraintLayout) includeView, constraintLayout4, constraintLayout5, constraintLayout6, constraintLayout7, seekBar, imageView, imageView2, textView, textView2);
                                                                        i = R.id.ivBackBtn;
                                                                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivBackBtn);
                                                                        if (imageView3 != null) {
                                                                            i = R.id.ivSaveId;
                                                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.ivSaveId);
                                                                            if (textView3 != null) {
                                                                                i = R.id.left;
                                                                                Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(inflate, R.id.left);
                                                                                if (guideline2 != null) {
                                                                                    i = R.id.right;
                                                                                    Guideline guideline3 = (Guideline) ViewBindings.findChildViewById(inflate, R.id.right);
                                                                                    if (guideline3 != null) {
                                                                                        i = R.id.tvHeadingImgEditr;
                                                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvHeadingImgEditr);
                                                                                        if (textView4 != null) {
                                                                                            return new EraserBinding((ConstraintLayout) inflate, guideline, constraintLayout, constraintLayout2, constraintLayout3, eraserToolBinding, imageView3, textView3, guideline2, guideline3, textView4);
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                        // Reached when a view after the panel is missing;
                                                                        // the break jumps to the final throw with i naming
                                                                        // it, so a missing ivSaveId reports R.id.ivSaveId.
                                                                        break lookup;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Reached only when one of the included panel's children is
                                    // missing.
                                    throw new NullPointerException("Missing required view with ID: ".concat(includeView.getResources().getResourceName(includeId)));
                                }
                            }
                        }
                    }
                }
            }
            // Reports a missing outer view, either before the panel or, via the break, after it.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        }
    }

    public EraserActivity() {
        // Only records the factory; inflation waits for the first getBinding call in onCreate.
        this.bindingDelegate = LazyKt.lazy(new EraserBindingFactory());
    }

    // Switches the hover view to erasing and highlights the eraser tool.
    public final void selectEraseMode() {
        // Throws if mHoverView is still null, which happens when onCreate found no source bitmap.
        this.mHoverView.setMode(HoverView.ERASE_MODE);
        // The chosen tool gets the selected background and the other the unselected one, so
        // exactly one looks active.
        getBinding().includeBgEraser.clEraserTool.setBackgroundResource(R.drawable.bg_markup_tools_selected);
        getBinding().includeBgEraser.clUnEraser.setBackgroundResource(R.drawable.bg_markup_tools_unselected);
        // White icon and tool bar colour text mark the eraser; line_color marks the unselected
        // unerase tool.
        getBinding().includeBgEraser.ivEraserTools.setColorFilter(ContextCompat.getColor(this, R.color.white));
        getBinding().includeBgEraser.ivUnEraserTools.setColorFilter(ContextCompat.getColor(this, R.color.line_color));
        getBinding().includeBgEraser.tvEraserMagic.setTextColor(ContextCompat.getColor(this, R.color.tool_bar_color));
        getBinding().includeBgEraser.tvUnEraser.setTextColor(ContextCompat.getColor(this, R.color.line_color));
    }

    public final void setEraserBitmap(Bitmap bitmap) {
        // Replaces the reference only; onDestroy recycles whichever bitmap is held last.
        this.eraserBitmap = bitmap;
    }

    @Override
    public void onBackPressed() {
        // Finishes directly without calling the superclass handler.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.eraserBitmap != null) {
            // Recycles the scaled bitmap, which is the same instance handed to the HoverView; this
            // runs after super.onDestroy.
            getEraserBitmap().recycle();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setToolBarColor(R.color.tool_bar_color);
        setContentView(getBinding().rootView);
        EraserBinding binding = getBinding();
        // Shared static bitmap supplied by BitmapHolder; when it is null the whole editor setup is
        // skipped.
        Bitmap bitmap = BitmapHolder.bitmap;
        if (bitmap != null) {
            // A mutable ARGB_8888 copy lets the pixels be changed without touching the shared
            // source.
            Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            setEraserBitmap(copy);
            double d = getResources().getDisplayMetrics().density;
            this.density = d;
            // 115 dp and 120 dp in pixels; at density 2.0 that is 230 and 240 pixels.
            this.headerHeight = (int) (115 * d);
            this.footerHeight = (int) (120 * d);
            this.viewWidth = getResources().getDisplayMetrics().widthPixels;
            // With a 1080 x 2000 screen at density 2.0 this is 2000 - 230 - 240 = 1530, giving
            // viewRatio = 1530 / 1080 ≈ 1.417.
            this.viewHeight = getResources().getDisplayMetrics().heightPixels - this.headerHeight - this.footerHeight;
            this.viewRatio = (double) this.viewHeight / this.viewWidth;
            this.bitmapRatio = (double) getEraserBitmap().getHeight() / getEraserBitmap().getWidth();
            // Fit the bitmap into the free area while keeping its aspect ratio.
            if (this.bitmapRatio < this.viewRatio) {
                // The bitmap is relatively wider than the area, so it fills the width; a 1000 x
                // 800 bitmap (ratio 0.8) becomes 1080 x 864.
                this.bmWidth = this.viewWidth;
                this.bmHeight = (int) ((double) getEraserBitmap().getHeight() / getEraserBitmap().getWidth() * this.bmWidth);
            } else {
                // Otherwise it fills the height; a 1000 x 2000 bitmap (ratio 2.0) becomes 765 x
                // 1530.
                this.bmHeight = this.viewHeight;
                this.bmWidth = (int) ((double) getEraserBitmap().getWidth() / getEraserBitmap().getHeight() * this.bmHeight);
            }
            // filter false scales with nearest-neighbour sampling, without smoothing.
            Bitmap createScaledBitmap = Bitmap.createScaledBitmap(getEraserBitmap(), this.bmWidth, this.bmHeight, false);
            setEraserBitmap(createScaledBitmap);
            // The HoverView receives both the bitmap size and the whole area size, so it can place
            // the smaller bitmap within the area.
            this.mHoverView = new HoverView(this, getEraserBitmap(), this.bmWidth, this.bmHeight, this.viewWidth, this.viewHeight);
            // The view occupies the full drawing area, not just the bitmap's fitted size.
            this.mHoverView.setLayoutParams(new ViewGroup.LayoutParams(this.viewWidth, this.viewHeight));
            ViewGroup imageContainer = getBinding().clMainLayout;
            imageContainer.addView(this.mHoverView);
            this.mHoverView.setMode(HoverView.ERASE_MODE);
            this.mHoverView.setEraseOffset(50);
            // The size seek bar is wired only when a bitmap exists, since its listener works with
            // the editor.
            binding.includeBgEraser.eraserSize.setOnSeekBarChangeListener(new EraserSeekBarListener(this));
            // Sets the highlighting to match the erase mode set just above.
            selectEraseMode();
        }
        // Wired whether or not a bitmap was found; the tool listeners are told apart by 0 for
        // erase and 1 for unerase.
        EraserBinding clickBinding = getBinding();
        clickBinding.ivBackBtn.setOnClickListener(new BackClickListener(this));
        clickBinding.includeBgEraser.clEraserToolParent.setOnClickListener(new EraserToolClickListener(this, 0));
        clickBinding.includeBgEraser.clUnEraserTool.setOnClickListener(new EraserToolClickListener(this, 1));
        clickBinding.ivSaveId.setOnClickListener(new SaveClickListener(this));
    }

    public final EraserBinding getBinding() {
        // Every call goes through the lazy delegate; only the first one inflates the layout.
        return (EraserBinding) this.bindingDelegate.getValue();
    }

    public final Bitmap getEraserBitmap() {
        return this.eraserBitmap;
    }
}
