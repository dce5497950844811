/*
 * Draws a blurred, colored overlay across the view with a circular hole cut through it, plus a
 * ring outlining the hole. onSizeChanged allocates an off-screen bitmap the size of the view. Each
 * onDraw clears that bitmap, fills it with the mask paint, erases a circle with a CLEAR transfer
 * mode, copies the bitmap onto the view, then strokes the ring directly on the view.
 */
package com.jalleto.mdrtmember.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.jalleto.mdrtmember.R;

public class TransparentCircleView extends View {

    /**
     * These hold resource ids, not resolved values. Zero means unset, so the matching paint
     * property keeps its default.
     */
    private int maskColor, circleBorderColor, circleBorderThickness;

    private float topMargin;

    private Paint eraser, maskPaint, borderPaint;

    Bitmap bitmapMask;

    Canvas cv;

    public TransparentCircleView(Context context) {
        super(context);
        initPaints();
    }

    public TransparentCircleView(Context context, int maskColor, int circleBorderColor, int circleBorderThickness, float topMargin) {
        super(context);
        this.maskColor = maskColor;
        this.circleBorderColor = circleBorderColor;
        this.circleBorderThickness = circleBorderThickness;
        this.topMargin = topMargin;
        initPaints();
    }

    public TransparentCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public TransparentCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        eraser = new Paint();
        eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        eraser.setAntiAlias(true);

        maskPaint = new Paint();
        if (maskColor != 0) {
            maskPaint.setColor(ContextCompat.getColor(getContext(), maskColor));
        }
        maskPaint.setMaskFilter(new BlurMaskFilter(8f, BlurMaskFilter.Blur.NORMAL));
        maskPaint.setStyle(Paint.Style.FILL);

        borderPaint = new Paint();
        if (circleBorderColor != 0) {
            borderPaint.setColor(ContextCompat.getColor(getContext(), circleBorderColor));
        }
        borderPaint.setStyle(Paint.Style.STROKE);
        if (circleBorderThickness != 0) {
            borderPaint.setStrokeWidth(getResources().getDimension(circleBorderThickness));
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // onDraw uses bitmapMask and cv without a null check, so this must run before the first
        // draw. It is recreated on each size change so it matches the view.
        bitmapMask = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        cv = new Canvas(bitmapMask);
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bitmapMask.eraseColor(Color.TRANSPARENT);
        cv.drawPaint(maskPaint);
        // The center x is half the width, and the center y is half the width minus spacing_small
        // plus topMargin. The radius is half the width minus spacing_small. For example, width 400
        // px, spacing_small 8 px and topMargin 20 give center (200, 212) and radius 192.
        cv.drawCircle(canvas.getWidth() / 2, canvas.getWidth() / 2 - getResources().getDimension(R.dimen.spacing_small) + topMargin, canvas.getWidth() / 2 - getResources().getDimension(R.dimen.spacing_small), eraser);
        canvas.drawBitmap(bitmapMask, 0, 0, null);
        // Adding half the stroke width puts the ring's inner edge on the hole's edge. With stroke
        // 4, the radius is 194 and the ring covers 192 to 196.
        canvas.drawCircle(canvas.getWidth() / 2, canvas.getWidth() / 2 - getResources().getDimension(R.dimen.spacing_small) + topMargin, canvas.getWidth() / 2 - getResources().getDimension(R.dimen.spacing_small) + (borderPaint.getStrokeWidth() / 2f), borderPaint);
        super.onDraw(canvas);
    }
}
