/*
 * Subclasses inherit save(), which writes the row through one DbManager shared by every instance.
 */
package com.norrevan.fengkongyihao.models;

import android.databinding.BaseObservable;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

/**
 * Base of the rows kept in the app's local database (xUtils).
 */
public class DbBase extends BaseObservable {

    /**
     * Opened when the class loads, so every subclass uses this one database file and version.
     */
    protected static DbManager db = x.getDb(new DbManager.DaoConfig().setDbName("fengkongyihao.db").setDbVersion(1));

    public void save() {
        try {
            // A database error is printed and swallowed, so the caller cannot tell whether the row
            // was stored.
            db.save(this);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
