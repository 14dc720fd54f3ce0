/*
 * Each override hands the horizontal SeekBar swapped axes or a rotated canvas, so the stock track,
 * thumb and drawing code do the work. Touches are turned into progress here instead of in the
 * superclass.
 */
package com.norrevan.fengkongyihao.util;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/**
 * SeekBar turned on its side: 0 at the bottom, max at the top. Width and height are swapped for
 * the underlying horizontal bar and the canvas is rotated to draw it.
 */
public class VerticalSeekBar extends SeekBar {

    public VerticalSeekBar(Context context) {
        super(context);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // With h and w swapped, the horizontal bar lays its track along the view's height.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        // Measuring with swapped specs makes the bar's length come back as the measured width, so
        // the two are swapped again to give the view a tall shape.
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // Rotating by -90 makes the bar's x axis run upward; the translate by -height then brings
        // the drawing back into view with its start at the bottom.
        canvas.rotate(-90);
        canvas.translate(-getHeight(), 0);
        super.onDraw(canvas);
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // The thumb position is worked out on size changes, so one is faked to move it.
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Example: with max 100 and height 400, a touch at y 100 gives 100 - 25 = 75; y 0
                // is the top and gives max, and a touch below the view goes negative and is
                // clamped to 0.
                int progress = getMax() - (int) (getMax() * event.getY() / getHeight());
                setProgress(Math.max(0, Math.min(getMax(), progress)));
                break;
            case MotionEvent.ACTION_CANCEL:
                break;
        }
        // Returns true for every action, including cancel, so the view keeps receiving the rest of
        // the gesture.
        return true;
    }
}
