/*
 * Stand-in for the Carbon library's carbon.widget.Button (not the real library, which the
 * package registry does not serve): an AppCompatButton with the three constructors layouts
 * inflate through, plus the one Carbon member the app calls, setStroke(int), which draws a
 * border of that colour (1dp wide) over the button, along its outline.
 */
package carbon.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class Button extends AppCompatButton {

    private final Stroke stroke = new Stroke();

    public Button(Context context) {
        super(context);
    }

    public Button(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Button(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Sets the border colour and redraws. */
    public void setStroke(int color) {
        stroke.set(color);
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        stroke.draw(this, canvas);
    }
}
