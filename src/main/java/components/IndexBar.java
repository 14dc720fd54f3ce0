/*
 * Custom view that draws a column of index strings and turns touches on it into positions.
 * itemHeight and top give one layout that both onDraw and onTouchEvent use, so a touch maps to the
 * row drawn under it. touchIndex is the touched row, drawn in the highlight colour, or -1 when no
 * touch is active.
 */
package components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical bar of index letters beside a list. Touching or sliding over a letter reports its
 * position and text to the listener.
 */
public class IndexBar extends View {

    public interface OnLetterChangeListener {
        void onLetterChange(int position, String letter);
    }

    private List<String> letters = new ArrayList<>();
    private OnLetterChangeListener onLetterChangeListener;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int touchIndex = -1;

    public IndexBar(Context context) {
        super(context);
        initPaint();
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public IndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setLetters(List<String> letters) {
        this.letters = letters;
        invalidate();
    }

    public void setOnLetterChangeListener(OnLetterChangeListener listener) {
        onLetterChangeListener = listener;
    }

    /**
     * Each letter gets an equal share of the height, at most 1.5 times the text size, and the
     * column of letters is centred vertically.
     */
    private float itemHeight() {
        if (letters.isEmpty()) {
            return 0;
        }
        // Example: with a height of 600 px, a text size of 36 px and 5 letters, 600 / 5 = 120 is
        // capped at 54. The column is then 270 px tall, and top is (600 - 270) / 2 = 165.
        return Math.min((float) getHeight() / letters.size(), paint.getTextSize() * 1.5f);
    }

    private float top() {
        return (getHeight() - itemHeight() * letters.size()) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = itemHeight();
        float top = top();
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < letters.size(); i++) {
            paint.setColor(i == touchIndex ? Color.parseColor("#2D7FF9") : Color.parseColor("#666666"));
            // Centres each string in its row: ascent is negative, so subtracting half of ascent
            // plus descent moves the baseline below the row's middle by half the glyph height.
            float baseline = top + itemHeight * i + itemHeight / 2 - (fm.ascent + fm.descent) / 2;
            canvas.drawText(letters.get(i), getWidth() / 2f, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no letters the touch is not claimed, and the division by a zero item height below
        // is never reached.
        if (letters.isEmpty()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // With the example layout, y = 200 gives (200 - 165) / 54 = 0.65, which is row 0.
                // Touches above or below the column give indexes outside 0..size-1 and are clamped
                // to the first or last row.
                int index = (int) ((event.getY() - top()) / itemHeight());
                index = Math.max(0, Math.min(letters.size() - 1, index));
                // The listener fires only when the row changes, not on every move event.
                if (index != touchIndex) {
                    touchIndex = index;
                    invalidate();
                    if (onLetterChangeListener != null) {
                        onLetterChangeListener.onLetterChange(index, letters.get(index));
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchIndex = -1;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }
}
