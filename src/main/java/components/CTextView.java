/*
 * Each constructor calls the parent's constructor first and then loads the iconfont typeface from
 * assets, so every instance draws with it. An icon glyph is shown by setting its character as
 * text. The two methods only change the text or the background.
 */
package components;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * TextView that draws with the iconfont asset typeface, for icon glyphs and labels beside them.
 */
public class CTextView extends AppCompatTextView {

    public CTextView(Context context) {
        super(context);
        // Calls the parent's setTypeface directly; the asset is loaded again for every view, and a
        // missing asset makes the constructor throw.
        super.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/iconfont.ttf"));
    }

    public CTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        super.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/iconfont.ttf"));
    }

    public CTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/iconfont.ttf"));
    }

    /**
     * Replaces the shown icon or text.
     */
    public void setTexts(String texts) {
        // Any CharSequence the TextView accepts works, including an icon glyph character.
        setText(texts);
    }

    /**
     * Paints a round badge of the given colour behind the text, as the alarm rows use it.
     */
    public void setCBgColor(int color) {
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.OVAL);
        gd.setColor(color);
        // Replaces any earlier background; the oval fills the view's bounds, so a view that is not
        // square gets an ellipse.
        setBackgroundDrawable(gd);
    }
}
