/*
 * Backs a list widget with data-binding rows. getCount sizes the list, and getView inflates or
 * reuses a row binding, sets the row's item on it and applies it at once.
 */
package com.norrevan.fengkongyihao.items;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list adapter whose rows are data-binding layouts: each row gets its item as the variable brId.
 * It keeps the caller's list, so changing that list and calling notifyDataSetChanged shows the change.
 */
public class BAdapter<T> extends BaseAdapter {

    private Context context;
    private List<T> list;
    private int layoutId;
    private int brId;

    public BAdapter(Context context, List<T> list, int layoutId, int brId) {
        this.context = context;
        this.list = list;
        this.layoutId = layoutId;
        this.brId = brId;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A reused row is found again through the binding stored on its root. convertView must
        // therefore come from this adapter's layout.
        ViewDataBinding binding = convertView == null
                ? DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, parent, false)
                : DataBindingUtil.getBinding(convertView);
        binding.setVariable(brId, list.get(position));
        // Applies the item now instead of on the next frame, so a reused row never draws its
        // previous item.
        binding.executePendingBindings();
        return binding.getRoot();
    }
}
