/*
 * Stand-in for the Carbon library's carbon.widget.ImageView (not the real library, which the
 * package registry does not serve): an AppCompatImageView with the three constructors layouts
 * inflate through, plus the one Carbon member the app calls, setStroke(int), which draws a
 * border of that colour (1dp wide) over the image, along its outline.
 */
package carbon.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ImageView extends AppCompatImageView {

    private final Stroke stroke = new Stroke();

    public ImageView(Context context) {
        super(context);
    }

    public ImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageView(Context context, AttributeSet attrs, int defStyleAttr) {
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
