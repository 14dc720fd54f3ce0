/*
 * Adds only the two SwipeRefreshLayout constructors, so it can be named in code and in XML layouts
 * while behaving exactly like its parent.
 */
package components;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * Pull-to-refresh wrapper for the list screens; callers use setOnRefreshListener and
 * setRefreshing.
 */
public class RefreshLayout extends SwipeRefreshLayout {

    public RefreshLayout(Context context) {
        super(context);
    }

    public RefreshLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
