/*
 * Inflates activity_image_editor and finds its four views by id, failing at once if any of them is
 * missing. The constructor only stores the views. inflate is the way to build a binding from a
 * layout.
 */
package com.backgrounderaser.rappidtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.backgrounderaser.rappidtech.R;

/**
 * Views of the layout activity_image_editor.
 */
public final class ActivityImageEditorBinding {
    public final ConstraintLayout root;
    public final ImageView ivBackBtn;
    public final TextView ivSaveId;
    public final ImageView ivShowImage;
    public final RecyclerView recyclerviewTools;

    public ActivityImageEditorBinding(ConstraintLayout root, ImageView ivBackBtn, TextView ivSaveId,
            ImageView ivShowImage, RecyclerView recyclerviewTools) {
        this.root = root;
        this.ivBackBtn = ivBackBtn;
        this.ivSaveId = ivSaveId;
        this.ivShowImage = ivShowImage;
        this.recyclerviewTools = recyclerviewTools;
    }

    public static ActivityImageEditorBinding inflate(LayoutInflater inflater) {
        // A null parent means the root gets no layout params from a container, and false keeps it
        // detached until the caller sets it as content.
        View view = inflater.inflate(R.layout.activity_image_editor, null, false);
        // id always holds the id that was looked up last, so when a lookup fails the exception
        // names the first view that is missing.
        int id = R.id.ivBackBtn;
        ImageView ivBackBtn = ViewBindings.findChildViewById(view, id);
        if (ivBackBtn != null) {
            id = R.id.ivSaveId;
            TextView ivSaveId = ViewBindings.findChildViewById(view, id);
            if (ivSaveId != null) {
                id = R.id.ivShowImage;
                ImageView ivShowImage = ViewBindings.findChildViewById(view, id);
                if (ivShowImage != null) {
                    id = R.id.recyclerviewTools;
                    RecyclerView recyclerviewTools = ViewBindings.findChildViewById(view, id);
                    if (recyclerviewTools != null) {
                        // The root is cast to ConstraintLayout, so the layout's top element has to
                        // be one.
                        return new ActivityImageEditorBinding((ConstraintLayout) view, ivBackBtn, ivSaveId,
                                ivShowImage, recyclerviewTools);
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if ivSaveId is absent, the
        // message ends with the resource name of R.id.ivSaveId in the form package:id/ivSaveId.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
