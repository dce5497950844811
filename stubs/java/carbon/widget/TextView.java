/*
 * Stand-in for the Carbon library's carbon.widget.TextView (not the real library,
 * which the package registry does not serve): a plain
 * androidx.appcompat.widget.AppCompatTextView with the three constructors layouts inflate through.
 * The app calls no Carbon-only member on it, so it adds none.
 */
package carbon.widget;

import android.content.Context;
import android.util.AttributeSet;

public class TextView extends androidx.appcompat.widget.AppCompatTextView {

    public TextView(Context context) {
        super(context);
    }

    public TextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
