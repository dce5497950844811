/*
 * Stand-in for EtsyBlur's com.ms_square.etsyblur.BlurringView (not the real library, which the
 * package registry does not serve). Like the library's view, it draws the content of another
 * view (set with blurredView) behind it, blurred and dimmed: the other view is drawn into a
 * bitmap at 1/8 size, softened with a small box blur, scaled back up with filtering and covered
 * with a translucent dark overlay. No native/RenderScript blur is used. As with the library, the
 * picture is taken when this view draws; callers invalidate it to refresh.
 */
package com.ms_square.etsyblur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

public class BlurringView extends View {

    private static final int DOWNSAMPLE_FACTOR = 8;
    private static final int BLUR_RADIUS = 2;
    private static final int OVERLAY_COLOR = 0x66000000;

    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final int[] location = new int[2];
    private final int[] blurredLocation = new int[2];
    private View blurredView;
    private Bitmap bitmap;
    private Canvas bitmapCanvas;
    private int[] pixels;
    private int[] scratch;
    private boolean drawingBlurredView;

    public BlurringView(Context context) {
        super(context);
    }

    public BlurringView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlurringView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Sets the view whose content is shown blurred, and redraws. */
    public void blurredView(@NonNull View blurredView) {
        this.blurredView = blurredView;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The blurred view may contain this view; drawing it then comes back here, which is skipped.
        if (drawingBlurredView) {
            return;
        }
        if (blurredView != null && blurredView.getWidth() > 0 && blurredView.getHeight() > 0) {
            int width = Math.max(1, blurredView.getWidth() / DOWNSAMPLE_FACTOR);
            int height = Math.max(1, blurredView.getHeight() / DOWNSAMPLE_FACTOR);
            if (bitmap == null || bitmap.getWidth() != width || bitmap.getHeight() != height) {
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                bitmapCanvas = new Canvas(bitmap);
                pixels = new int[width * height];
                scratch = new int[width * height];
            }
            bitmap.eraseColor(0);
            bitmapCanvas.save();
            bitmapCanvas.scale(1f / DOWNSAMPLE_FACTOR, 1f / DOWNSAMPLE_FACTOR);
            bitmapCanvas.translate(-blurredView.getScrollX(), -blurredView.getScrollY());
            drawingBlurredView = true;
            try {
                blurredView.draw(bitmapCanvas);
            } finally {
                drawingBlurredView = false;
                bitmapCanvas.restore();
            }
            boxBlur(width, height);

            // Places the picture where the blurred view is on screen, relative to this view.
            getLocationInWindow(location);
            blurredView.getLocationInWindow(blurredLocation);
            canvas.save();
            canvas.translate(blurredLocation[0] - location[0], blurredLocation[1] - location[1]);
            canvas.scale(DOWNSAMPLE_FACTOR, DOWNSAMPLE_FACTOR);
            canvas.drawBitmap(bitmap, 0f, 0f, bitmapPaint);
            canvas.restore();
        }
        canvas.drawColor(OVERLAY_COLOR);
    }

    /** One horizontal and one vertical box-blur pass over the small bitmap. */
    private void boxBlur(int width, int height) {
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        blurPass(pixels, scratch, width, height, 1, width);
        blurPass(scratch, pixels, height, width, width, 1);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    /**
     * Averages each pixel with its BLUR_RADIUS neighbours along one direction: lines of length
     * count, step apart, starting lineStep apart.
     */
    private static void blurPass(int[] in, int[] out, int count, int lines, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            for (int i = 0; i < count; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - BLUR_RADIUS); k <= Math.min(count - 1, i + BLUR_RADIUS); k++) {
                    int c = in[start + k * step];
                    a += c >>> 24;
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    n++;
                }
                out[start + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }
}
