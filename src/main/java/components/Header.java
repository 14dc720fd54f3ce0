/*
 * Custom title bar that builds its own children in code: a centred single-line title across the
 * full width, and a back arrow at the left edge. The arrow stays hidden until setOnLeftClick
 * supplies a handler. All three constructors run initView, which also reads android:text from the
 * layout attributes. The arrow's click listener forwards to whatever handler is current, so
 * setOnLeftClick can swap or clear it later.
 */
package components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Title bar: a back button on the left and a centred title. The back button shows only once a
 * screen sets an OnLeftClick, so tab pages without a way back get a plain title. The title comes
 * from setTitle or from android:text in the layout.
 */
public class Header extends RelativeLayout {

    public interface OnLeftClick {
        void click();
    }

    private CTextView leftBtn;
    private TextView titleView;
    private OnLeftClick onLeftClick;

    public Header(Context context) {
        super(context);
        initView(context, null);
    }

    public Header(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public Header(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, @Nullable AttributeSet attrs) {
        int padding = dp(12);
        setMinimumHeight(dp(48));

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setGravity(Gravity.CENTER);
        titleView.setSingleLine(true);
        // 48 dp on both sides keeps a long title clear of the back arrow and still centred on the
        // bar, since the title spans the full width.
        titleView.setPadding(dp(48), 0, dp(48), 0);
        LayoutParams tp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        tp.addRule(CENTER_IN_PARENT);
        // The title is added before the arrow, so the arrow is drawn on top and gets the touches
        // where the two overlap.
        addView(titleView, tp);

        leftBtn = new CTextView(context);
        leftBtn.setText("‹");
        leftBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        leftBtn.setTextColor(Color.parseColor("#333333"));
        leftBtn.setGravity(Gravity.CENTER);
        leftBtn.setPadding(padding, 0, padding, 0);
        leftBtn.setVisibility(GONE);
        leftBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onLeftClick != null) {
                    onLeftClick.click();
                }
            }
        });
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(ALIGN_PARENT_LEFT);
        lp.addRule(CENTER_VERTICAL);
        addView(leftBtn, lp);

        if (attrs != null) {
            // Only android:text is requested, so index 0 of the TypedArray holds it; recycle hands
            // the array back once it has been read.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            CharSequence title = a.getText(0);
            a.recycle();
            if (title != null) {
                titleView.setText(title);
            }
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setOnLeftClick(OnLeftClick click) {
        onLeftClick = click;
        // Passing null clears the handler and hides the arrow again.
        leftBtn.setVisibility(click != null ? VISIBLE : GONE);
    }
}
