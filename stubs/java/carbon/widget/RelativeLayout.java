/*
 * Stand-in for the Carbon library's carbon.widget.RelativeLayout (not the real library,
 * which the package registry does not serve): a plain
 * android.widget.RelativeLayout with the three constructors layouts inflate through.
 * The app calls no Carbon-only member on it, so it adds none.
 */
package carbon.widget;

import android.content.Context;
import android.util.AttributeSet;

public class RelativeLayout extends android.widget.RelativeLayout {

    public RelativeLayout(Context context) {
        super(context);
    }

    public RelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
