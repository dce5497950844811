/*
 * Part of the stand-in for the Carbon library (not the real library, which the package registry
 * does not serve): the border that Button and ImageView draw for setStroke(int), 1dp wide, along
 * the view's outline.
 */
package carbon.widget;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;

final class Stroke {

    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Outline outline = new Outline();
    private final Rect outlineRect = new Rect();
    private final RectF strokeBounds = new RectF();
    private ColorStateList stroke;

    void set(int color) {
        stroke = ColorStateList.valueOf(color);
    }

    void draw(View view, Canvas canvas) {
        if (stroke == null) {
            return;
        }
        // The border takes the outline's rounded rectangle (a circle for an oval background) when
        // there is one, else the view's bounds.
        float radius = 0f;
        strokeBounds.set(0f, 0f, view.getWidth(), view.getHeight());
        ViewOutlineProvider provider = view.getOutlineProvider();
        if (provider != null) {
            outline.setEmpty();
            provider.getOutline(view, outline);
            if (outline.getRect(outlineRect)) {
                strokeBounds.set(outlineRect);
                radius = outline.getRadius();
            }
        }
        float width = view.getResources().getDisplayMetrics().density;
        strokeBounds.inset(width / 2f, width / 2f);
        strokeBounds.offset(view.getScrollX(), view.getScrollY());
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(width);
        strokePaint.setColor(stroke.getColorForState(view.getDrawableState(), stroke.getDefaultColor()));
        canvas.drawRoundRect(strokeBounds, radius, radius, strokePaint);
    }
}
