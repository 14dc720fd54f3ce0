/*
 * A single callback that receives the view that was clicked.
 */
package com.norrevan.fengkongyihao.interfaces;

import android.view.View;

/**
 * Click handler that layouts bind as the variable evt.
 */
public interface EventClick {
    void evtClick(View v);
}
