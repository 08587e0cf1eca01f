/*
 * Holds the views of activity_home in final fields set once by the constructor, so the home screen
 * can reach its three cards and its header directly. The constructor takes the arguments in field
 * order and stores each one as given.
 */
package binding;

import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

/**
 * Views of the layout activity_home, looked up by the screen that inflates it.
 */
public final class HomeBinding {
    public final ConstraintLayout rootView;
    /**
     * The three cards are the views that the home screen's click listeners are attached to.
     */
    public final CardView cardViewCamera;
    public final CardView cardViewPickImage;
    public final CardView cardViewSavedImage;
    public final ConstraintLayout clTop;
    public final Guideline glEnd;
    public final Guideline glStart;
    public final Guideline glTop;
    public final TextView tvAppName;

    public HomeBinding(ConstraintLayout rootView, CardView cardViewCamera, CardView cardViewPickImage,
            CardView cardViewSavedImage, ConstraintLayout clTop, Guideline glEnd, Guideline glStart, Guideline glTop,
            TextView tvAppName) {
        this.rootView = rootView;
        this.cardViewCamera = cardViewCamera;
        this.cardViewPickImage = cardViewPickImage;
        this.cardViewSavedImage = cardViewSavedImage;
        this.clTop = clTop;
        this.glEnd = glEnd;
        this.glStart = glStart;
        this.glTop = glTop;
        this.tvAppName = tvAppName;
    }
}
