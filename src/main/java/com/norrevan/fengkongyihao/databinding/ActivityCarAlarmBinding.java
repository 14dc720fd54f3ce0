/*
 * Binds the activity_car_alarm layout and feeds a BAdapter into its ListView. The constructor maps
 * nine views, most of them by id, then calls invalidateAll. setAdapter, or setVariable with id 2,
 * stores the adapter, marks bit 1 of mDirtyFlags and requests a rebind. executeBindings takes and
 * clears the flags under the lock and, when either bit is set, hands the current adapter to
 * listView. The remaining fields, such as pullToRefresh, txTime and bgShadow, are only located
 * here and are left to the caller.
 */
package com.norrevan.fengkongyihao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.items.BAdapter;

import components.CTextView;
import components.RefreshLayout;

public class ActivityCarAlarmBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 2 to 8 are filled by id; only listView (slot 1) and the root FrameLayout (slot 0) are
     * found by binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout bgShadow;
    public final CTextView btnAlarmBack;
    public final LinearLayout btnAlermTime;
    public final ListView listView;
    private final FrameLayout mboundView0;
    public final RefreshLayout pullToRefresh;
    public final View showRelativeLayout;
    public final TextView txTime;
    public final TextView txTitle;

    /**
     * The adapter applied to listView on the next pass; null is passed through as is.
     */
    private BAdapter mAdapter;
    /**
     * Bit 1 marks a new adapter and bit 2 a full invalidation; the value is -1 until invalidateAll
     * sets it to 2.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.btn_AlarmBack, 2);
        sViewsWithIds.put(R.id.btn_AlermTime, 3);
        sViewsWithIds.put(R.id.tx_Title, 4);
        sViewsWithIds.put(R.id.tx_time, 5);
        sViewsWithIds.put(R.id.show_RelativeLayout, 6);
        sViewsWithIds.put(R.id.pull_to_refresh, 7);
        sViewsWithIds.put(R.id.bg_shadow, 8);
    }

    public ActivityCarAlarmBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.bgShadow = (LinearLayout) bindings[8];
        this.btnAlarmBack = (CTextView) bindings[2];
        this.btnAlermTime = (LinearLayout) bindings[3];
        this.listView = (ListView) bindings[1];
        // The tag that located listView is cleared; id-located views such as btnAlarmBack keep
        // theirs.
        this.listView.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pullToRefresh = (RefreshLayout) bindings[7];
        this.showRelativeLayout = (View) bindings[6];
        this.txTime = (TextView) bindings[5];
        this.txTitle = (TextView) bindings[4];
        setRootTag(root);
        // Queues a first pass that sets listView's adapter, which is null if setAdapter has not
        // been called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero flags mean the adapter has not yet been applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 2 is the only accepted variable; a non-BAdapter object throws ClassCastException.
            case 2:
                setAdapter((BAdapter) variable);
                return true;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setAdapter(BAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized (this) {
            // Adds bit 1 without dropping a pending invalidation bit.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        // Schedules executeBindings, so the adapter is not set on listView before this method
        // returns.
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
        synchronized (this) {
            // Reading and zeroing under the lock keeps a setAdapter made during this pass from
            // being missed.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BAdapter adapter = mAdapter;
        // Mask 3 catches both bits: after setAdapter the flags are 1, and after invalidateAll they
        // are 2.
        if ((dirtyFlags & 3) != 0) {

            // Sets the adapter again even when it has not changed, as after invalidateAll.
            this.listView.setAdapter(adapter);
        }
    }

    public static ActivityCarAlarmBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCarAlarmBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil adds the view to root only when attachToRoot is true.
        return DataBindingUtil.<ActivityCarAlarmBinding>inflate(inflater, R.layout.activity_car_alarm, root, attachToRoot, bindingComponent);
    }

    public static ActivityCarAlarmBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCarAlarmBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent, then checked by bind.
        return bind(inflater.inflate(R.layout.activity_car_alarm, null, false), bindingComponent);
    }

    public static ActivityCarAlarmBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCarAlarmBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root view of this layout carries this tag; any other view throws a
        // RuntimeException.
        if (!"layout/activity_car_alarm_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCarAlarmBinding(bindingComponent, view);
    }
}
