/*
 * Callback pair through which a scanner delivers a decoded result with its extras, or an error.
 */
package com.norrevan.fengkongyihao.zxing;

import android.os.Bundle;

import com.google.zxing.Result;

public interface ScanListener {
    public void scanResult(Result rawResult, Bundle bundle);
    public void scanError(Exception e);
}
