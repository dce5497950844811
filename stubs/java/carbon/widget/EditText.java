/*
 * Stand-in for the Carbon library's carbon.widget.EditText (not the real library, which the
 * package registry does not serve): an AppCompatEditText with the three constructors layouts
 * inflate through, plus the one Carbon member the app calls, setMaxCharacters(int). As in
 * Carbon, the limit does not block typing: with a limit set the field draws a "length / max"
 * counter at its bottom right, in the hint colour, or in red once the text is longer.
 */
package carbon.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatEditText;

public class EditText extends AppCompatEditText {

    private final TextPaint counterPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private int maxCharacters = Integer.MAX_VALUE;

    public EditText(Context context) {
        super(context);
    }

    public EditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Integer.MAX_VALUE means no limit and no counter. */
    public void setMaxCharacters(int maxCharacters) {
        this.maxCharacters = maxCharacters;
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (maxCharacters == Integer.MAX_VALUE) {
            return;
        }
        int length = getText() == null ? 0 : getText().length();
        String counter = length + " / " + maxCharacters;
        counterPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f,
                getResources().getDisplayMetrics()));
        counterPaint.setColor(length > maxCharacters ? Color.RED : getCurrentHintTextColor());
        float x = getScrollX() + getWidth() - getPaddingRight() - counterPaint.measureText(counter);
        float y = getScrollY() + getHeight() - counterPaint.descent();
        canvas.drawText(counter, x, y, counterPaint);
    }
}
