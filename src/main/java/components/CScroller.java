/*
 * Adds no behaviour to ScrollView; the three constructors forward to super so it can be created in
 * code or inflated from a layout with attributes or a style.
 */
package components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * Scroll view at the root of the car detail card.
 */
public class CScroller extends ScrollView {

    public CScroller(Context context) {
        super(context);
    }

    public CScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CScroller(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
