/*
 * Stand-in for the Carbon library's carbon.widget.ImageView (not the real library, which the
 * package registry does not serve): an AppCompatImageView with the three constructors layouts
 * inflate through, plus the one Carbon member the app calls, setStroke(int), which draws a
 * border of that colour (1dp wide) over the image, along its outline.
 */
package carbon.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

public class ImageView extends AppCompatImageView {

    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Outline outline = new Outline();
    private final Rect outlineRect = new Rect();
    private final RectF strokeBounds = new RectF();
    private ColorStateList stroke;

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
        stroke = ColorStateList.valueOf(color);
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (stroke == null) {
            return;
        }
        // The border takes the outline's rounded rectangle (a circle for an oval background) when
        // there is one, else the view's bounds.
        float radius = 0f;
        strokeBounds.set(0f, 0f, getWidth(), getHeight());
        ViewOutlineProvider provider = getOutlineProvider();
        if (provider != null) {
            outline.setEmpty();
            provider.getOutline(this, outline);
            if (outline.getRect(outlineRect)) {
                strokeBounds.set(outlineRect);
                radius = outline.getRadius();
            }
        }
        float width = getResources().getDisplayMetrics().density;
        strokeBounds.inset(width / 2f, width / 2f);
        strokeBounds.offset(getScrollX(), getScrollY());
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(width);
        strokePaint.setColor(stroke.getColorForState(getDrawableState(), stroke.getDefaultColor()));
        canvas.drawRoundRect(strokeBounds, radius, radius, strokePaint);
    }
}
