/*
 * Lets a caller learn whenever this text view has been laid out, by passing each onLayout pass to
 * one optional listener set through setOnLayoutListener.
 */
package com.jalleto.mdrtmember.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public class CustomLayoutChangedTextView extends AppCompatTextView {

    public interface OnLayoutListener {
        /**
         * Called each time the view has been laid out.
         *
         * @param view TextView instance.
         */
        void onLayoutChanged(TextView view);
    }

    /**
     * Holds at most one listener. Each call to setOnLayoutListener replaces it, and passing null
     * stops the callbacks.
     */
    private OnLayoutListener onLayoutListener;

    public CustomLayoutChangedTextView(Context context) {
        super(context);
    }

    public CustomLayoutChangedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomLayoutChangedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnLayoutListener(OnLayoutListener onLayoutListener) {
        this.onLayoutListener = onLayoutListener;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The callback runs after super.onLayout, so the view's position and text layout already
        // reflect this pass. It fires on every pass, whether or not changed is true.
        if (onLayoutListener != null)
            onLayoutListener.onLayoutChanged(this);
    }
}
