/*
 * Binds the activity_each_car_alarm layout to a BAdapter variable and pushes that adapter into the
 * ListView. The constructor maps the inflated tree into four slots, keeps references to the
 * header, list, refresh container and root, and marks everything dirty. setAdapter, called
 * directly or through setVariable with id 2, raises a dirty bit and requests a rebind.
 * executeBindings later reads and clears the bits under the object lock, then applies the adapter.
 * bind checks the root's layout tag before it builds an instance.
 */
package com.norrevan.fengkongyihao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.items.BAdapter;

public class ActivityEachCarAlarmBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slot indexes for views that carry an id but no binding expression. header
     * goes to slot 2 and pull_to_refresh to slot 3, after the tagged root (0) and list (1).
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.pull_to_refresh, 3);
    }
    // views
    public final components.Header header;
    public final android.widget.ListView listView;
    private final android.widget.LinearLayout mboundView0;
    public final components.RefreshLayout pullToRefresh;
    // variables
    private BAdapter mAdapter;

    public ActivityEachCarAlarmBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills an array of 4 slots from the tree under root. Each cast below depends
        // on the layout keeping these positions and view types; a changed view type fails here
        // with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.header = (components.Header) bindings[2];
        this.listView = (android.widget.ListView) bindings[1];
        // Clears the binding tag on the tagged views, leaving their tags free for other code.
        this.listView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pullToRefresh = (components.RefreshLayout) bindings[3];
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to -1; this call replaces it, so the
        // first pass is driven by the 0x2 bit alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: bit 0x2 forces every binding, so any pending
                // adapter bit adds nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from a setter or invalidateAll until the next executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is handled. Any other id returns false and leaves the binding
        // unchanged.
        switch(variableId) {
            case 2 :
                setAdapter((BAdapter) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(BAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // OR keeps a pending invalidate bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public BAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock. A setter that runs during this
            // pass sets a fresh bit for the next pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norrevan.fengkongyihao.items.BAdapter adapter = mAdapter;
        // The mask 0x3 covers both bits. After setAdapter the flags are 0x1, and 0x1 & 0x3 = 0x1;
        // after invalidateAll, 0x2 & 0x3 = 0x2. Both cases rebind, and a null adapter is passed to
        // the ListView as it is.
        if ((dirtyFlags & 0x3L) != 0) {
            this.listView.setAdapter(adapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    public static ActivityEachCarAlarmBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEachCarAlarmBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityEachCarAlarmBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.norrevan.fengkongyihao.R.layout.activity_each_car_alarm, root, attachToRoot, bindingComponent);
    }
    public static ActivityEachCarAlarmBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEachCarAlarmBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the resulting root.
        return bind(inflater.inflate(com.norrevan.fengkongyihao.R.layout.activity_each_car_alarm, null, false), bindingComponent);
    }
    public static ActivityEachCarAlarmBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEachCarAlarmBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from another layout, or one with no tag, throws RuntimeException instead of being
        // cast.
        if (!"layout/activity_each_car_alarm_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEachCarAlarmBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): Adapter
        flag 1 (0x2L): null
    flag mapping end*/
}
