/*
 * Adds nothing to ImageView; its three constructors forward to super so it can be created in code
 * or inflated from XML with attributes and a style.
 */
package com.norrevan.fengkongyihao.zxing.defineview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Shows the captured barcode picture on the scan screen.
 */
public class MyImageView extends ImageView {

    public MyImageView(Context context) {
        super(context);
    }

    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
