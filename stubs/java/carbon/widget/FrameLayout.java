/*
 * Stand-in for the Carbon library's carbon.widget.FrameLayout (not the real library,
 * which the package registry does not serve): a plain
 * android.widget.FrameLayout with the three constructors layouts inflate through.
 * The app calls no Carbon-only member on it, so it adds none.
 */
package carbon.widget;

import android.content.Context;
import android.util.AttributeSet;

public class FrameLayout extends android.widget.FrameLayout {

    public FrameLayout(Context context) {
        super(context);
    }

    public FrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
