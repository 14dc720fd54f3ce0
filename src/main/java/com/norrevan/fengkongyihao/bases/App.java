/*
 * Stores the application context in a static field when the process starts and initialises xUtils,
 * so static helpers can reach both before any screen exists.
 */
package com.norrevan.fengkongyihao.bases;

import android.app.Application;
import android.content.Context;

import org.xutils.x;

/**
 * Application: starts xUtils (HTTP, tasks, database, images).
 */
public class App extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        x.Ext.init(this);
    }

    public static Context getContextObject() {
        return context;
    }
}
