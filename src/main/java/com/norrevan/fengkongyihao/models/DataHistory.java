/*
 * Stores search history rows in the search_history table through xUtils. insert stamps the current
 * time on one entry and saves it, list reads the ten newest entries, and removeAll clears the
 * table.
 */
package com.norrevan.fengkongyihao.models;

import android.databinding.Bindable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;
import org.xutils.ex.DbException;

@Table(name = "search_history")
public class DataHistory extends DbBase {
    @Column(name = "id", autoGen = true, isId = true)
    public String history_id;
    @Column(name = "time")
    @Bindable
    public long history_time;
    @Column(name = "content", property = "NOT NULL")
    @Bindable
    public String history_content;
    @Column(name = "type",  property = "DEFAULT 0")
    @Bindable
    public short history_type;

    public List<DataHistory> list() {
        List<DataHistory> res;
        try {
            // Sorts by time, newest first, and keeps at most 10 rows; a null result or a
            // DbException both end in the empty list below.
            res = db.selector(DataHistory.class).orderBy("time", true).limit(10).findAll();
            if(res != null) return res;
        } catch (DbException e) {
            e.printStackTrace();
        }
        res = new ArrayList<>();
        return res;
    }

    @Bindable
    public String getType() {
        // Type 0 is labeled as a vehicle entry, and every other value as a location.
        return history_type == 0 ? "车辆:" : "位置:";
    }
    public void insert( String content,  short history_type) {
        this.history_time = Calendar.getInstance().getTimeInMillis();
        this.history_content = content;
        this.history_type = history_type;
        this.save();
    }

    public void removeAll() {
        try {
            db.delete(DataHistory.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
