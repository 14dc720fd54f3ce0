/*
 * Adds failure and completion callbacks to the success callback it extends.
 */
package com.norrevan.fengkongyihao.interfaces;

/**
 * A Success that also hears of a failed request and of the end of every request.
 */
public interface Result extends Success {
    void error();

    void finish();
}
