/*
 * Stand-in for the Carbon library's carbon.widget.ConstraintLayout (not the real library,
 * which the package registry does not serve): a plain
 * androidx.constraintlayout.widget.ConstraintLayout with the three constructors layouts inflate through.
 * The app calls no Carbon-only member on it, so it adds none.
 */
package carbon.widget;

import android.content.Context;
import android.util.AttributeSet;

public class ConstraintLayout extends androidx.constraintlayout.widget.ConstraintLayout {

    public ConstraintLayout(Context context) {
        super(context);
    }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
