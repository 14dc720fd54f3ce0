/*
 * A text view that always draws with the iconfont.ttf asset typeface and, when inflated from XML,
 * can paint a rounded, stroked rectangle background from its styleable attributes. BgColor stores
 * the radius, stroke width and border colour it reads, and the public setters reuse those fields
 * to rebuild the background with a new fill. Backgrounds are applied only on API 16 and above.
 */
package components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.norrevan.fengkongyihao.R;

public class RTextView extends AppCompatTextView {

    private float radius=0;
    private int width=0;
    /**
     * 0xFFFFFF has a zero alpha byte, so this default border colour is fully transparent.
     */
    private int borderColor=0xFFFFFF;

    public RTextView(Context context) {
        super(context);
        // This constructor skips BgColor, so radius and width stay 0 and the setters draw square
        // corners with no stroke.
        super.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/iconfont.ttf"));
    }

    public RTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        super.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/iconfont.ttf"));
        BgColor(context, attrs);
    }

    public RTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/iconfont.ttf"));
        BgColor(context, attrs);
    }

    private void BgColor(Context context,@Nullable AttributeSet attrs){
        int bgColor;
        // Attributes are read by position in R.styleable.RTextView: 0 fill, 1 corner radius, 2
        // border colour, 3 stroke width.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RTextView);
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        bgColor=typedArray.getColor(0,0);
        radius=typedArray.getDimension(1,0);
        width=typedArray.getDimensionPixelSize(3,0);
        borderColor=typedArray.getColor(2,0xFFFFFF);
        // A fill of 0, whether unset or explicitly transparent, leaves the existing background,
        // although the radius, width and border are still stored for the setters.
        if(bgColor!=0) {
            gd.setCornerRadius(radius);
            gd.setStroke(width,borderColor);
            gd.setColor(bgColor);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
                super.setBackground(gd);
            }
        }
    }

    public void setRgColor(int rgColor){
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setCornerRadius(radius);
        gd.setStroke(width,borderColor);
        gd.setColor(rgColor);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            super.setBackground(gd);
        }
    }

    /**
     * Builds the same drawable as setRgColor(int), from the stored radius, stroke and border
     * colour.
     */
    public void setBgColor(int bgColor){
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setCornerRadius(radius);
        gd.setStroke(width,borderColor);
        gd.setColor(bgColor);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            super.setBackground(gd);
        }
    }

    /**
     * rds applies to this drawable only; the stored radius field is unchanged, so a later
     * one-argument call goes back to it.
     */
    public void setRgColor(int rgColor,float rds){
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setCornerRadius(rds);
        gd.setColor(rgColor);
        gd.setStroke(width,borderColor);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            super.setBackground(gd);
        }
    }
}
