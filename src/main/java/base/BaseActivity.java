/*
 * Gives every screen one helper that resolves a colour resource and paints the status bar with it.
 */
package base;

import androidx.activity.ComponentActivity;
import androidx.core.content.ContextCompat;

/**
 * Base of every screen: a ComponentActivity that can colour the status bar.
 */
public abstract class BaseActivity extends ComponentActivity {

    public final void setToolBarColor(int colorRes) {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, colorRes));
    }
}
