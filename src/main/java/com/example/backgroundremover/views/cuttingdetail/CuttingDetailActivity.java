/*
 * Shows the finished cut: the static CutOutActivity.cutBitmap is displayed in an image view, and
 * the back and save controls both go to ActionClickListener with action codes 0 and 1. As in
 * CutOutActivity, the binding is inflated lazily on the first getBinding call, which happens in
 * onCreate. Pressing back starts a new CutOutActivity and finishes this screen. The shared bitmap
 * is recycled in onDestroy only when the screen is finishing.
 */
package com.example.backgroundremover.views.cuttingdetail;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import base.BaseActivity;

import com.backgrounderaser.rappidtech.R;

import com.example.backgroundremover.views.cutout.CutOutActivity;

import kotlin.jvm.functions.Function1;

import androidx.viewbinding.ViewBindings;

import kotlin.LazyKt;

import com.backgrounderaser.rappidtech.databinding.ActivityCuttingDetailBinding;

import kotlin.Lazy;

import kotlin.Unit;

import detail.ActionClickListener;

public final class CuttingDetailActivity extends BaseActivity {

    /**
     * Static callback slot that takes a Bitmap and returns Unit, so any class can set or read it
     * independently of an instance.
     */
    public static Function1<? super Bitmap, Unit> onCutResult;
    public final Lazy<ActivityCuttingDetailBinding> bindingLazy;

    public CuttingDetailActivity(){
        super();
        // Inflates activity_cutting_detail and binds its views, failing on the first missing one
        this.bindingLazy = LazyKt.lazy(()->{
            View view = this.getLayoutInflater().inflate(R.layout.activity_cutting_detail, null, false);
            // Tracks the view being looked up, so the error names the first missing one; with no
            // included layout there is a single error path.
            int missingId = R.id.glRightCutImageFinal;
            Guideline glRightCutImageFinal = (Guideline) ViewBindings.findChildViewById(view, R.id.glRightCutImageFinal);
            if (glRightCutImageFinal != null) {
                missingId = R.id.glTopCutImageFinal;
                Guideline glTopCutImageFinal = (Guideline) ViewBindings.findChildViewById(view, R.id.glTopCutImageFinal);
                if (glTopCutImageFinal != null) {
                    missingId = R.id.glbottomCutImageFinal;
                    Guideline glBottomCutImageFinal = (Guideline) ViewBindings.findChildViewById(view, R.id.glbottomCutImageFinal);
                    if (glBottomCutImageFinal != null) {
                        missingId = R.id.glleftCutImageFinal;
                        Guideline glLeftCutImageFinal = (Guideline) ViewBindings.findChildViewById(view, R.id.glleftCutImageFinal);
                        if (glLeftCutImageFinal != null) {
                            missingId = R.id.ivBackCutImageFinal;
                            ImageView ivBackCutImageFinal = (ImageView) ViewBindings.findChildViewById(view, R.id.ivBackCutImageFinal);
                            if (ivBackCutImageFinal != null) {
                                missingId = R.id.ivCutImgView2;
                                ImageView ivCutImgView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.ivCutImgView2);
                                if (ivCutImgView2 != null) {
                                    missingId = R.id.ivSaveId;
                                    // Looked up and cast as a TextView, so the layout must declare
                                    // this ID on a TextView.
                                    TextView ivSaveId = (TextView) ViewBindings.findChildViewById(view, R.id.ivSaveId);
                                    if (ivSaveId != null) {
                                        missingId = R.id.tvHeadingNameFinal;
                                        TextView tvHeadingNameFinal = (TextView) ViewBindings.findChildViewById(view, R.id.tvHeadingNameFinal);
                                        if (tvHeadingNameFinal != null) {
                                            missingId = R.id.viewCutImageTopFinal;
                                            View viewCutImageTopFinal = ViewBindings.findChildViewById(view, R.id.viewCutImageTopFinal);
                                            if (viewCutImageTopFinal != null) {
                                                return new ActivityCuttingDetailBinding((ConstraintLayout) view, glRightCutImageFinal,
                                                        glTopCutImageFinal, glBottomCutImageFinal, glLeftCutImageFinal, ivBackCutImageFinal,
                                                        ivCutImgView2, ivSaveId, tvHeadingNameFinal, viewCutImageTopFinal);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached when any of the lookups above returns null.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setToolBarColor(R.color.tool_bar_color);
        setContentView(this.getBinding().root);
        // If cutBitmap is null, setImageBitmap(null) leaves the image view empty.
        this.getBinding().ivCutImgView2.setImageBitmap(CutOutActivity.cutBitmap);
        // Both controls share one listener class; the integer code selects the action inside
        // ActionClickListener.
        this.getBinding().ivBackCutImageFinal.setOnClickListener(new ActionClickListener(this,0));
        this.getBinding().ivSaveId.setOnClickListener(new ActionClickListener(this,1));
    }

    @Override
    public void onBackPressed() {
        // Starts a new CutOutActivity rather than returning to an earlier one, so that screen
        // rebuilds its working bitmap from BitmapHolder.
        Intent intent = new Intent(this, CutOutActivity.class);
        this.startActivity(intent);
        this.finish();
    }

    @Override
    public void onDestroy() {
        // When it closes, this screen, not CutOutActivity, recycles the static cutBitmap it
        // displayed and clears the field; a screen only recreated, as on rotation, shows it again.
        super.onDestroy();
        if (isFinishing() && CutOutActivity.cutBitmap != null) {
            CutOutActivity.cutBitmap.recycle();
            CutOutActivity.cutBitmap = null;
        }
    }

    /**
     * Returns the same binding on every call, creating it on the first.
     */
    public final ActivityCuttingDetailBinding getBinding() {
        return this.bindingLazy.getValue();
    }
}
