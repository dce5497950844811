/*
 * Stand-in for the Carbon library's carbon.widget.LinearLayout (not the real library,
 * which the package registry does not serve): a plain
 * android.widget.LinearLayout with the three constructors layouts inflate through.
 * The app calls no Carbon-only member on it, so it adds none.
 */
package carbon.widget;

import android.content.Context;
import android.util.AttributeSet;

public class LinearLayout extends android.widget.LinearLayout {

    public LinearLayout(Context context) {
        super(context);
    }

    public LinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
