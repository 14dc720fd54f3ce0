/*
 * Holds direct references to the views of the device list item layout; it has no variables or
 * expressions to bind. The constructor fills each view field once from mapBindings. invalidateAll
 * sets a single bit and executeBindings only clears it, so the binding itself never changes a
 * view's content.
 */
package com.norrevan.fengkongyihao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrevan.fengkongyihao.R;

import components.CTextView;

public class CarinfoItemDevicesBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Every child view is found by id in slots 1 to 7; slot 0 is the root.
        sViewsWithIds.put(R.id.showArea, 1);
        sViewsWithIds.put(R.id.tx_number, 2);
        sViewsWithIds.put(R.id.tx_status, 3);
        sViewsWithIds.put(R.id.tx_device_name, 4);
        sViewsWithIds.put(R.id.tx_electricity, 5);
        sViewsWithIds.put(R.id.tx_stateSpeed, 6);
        sViewsWithIds.put(R.id.btn_ShowItem, 7);
    }
    public final CTextView btnShowItem;
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    public final RelativeLayout showArea;
    public final TextView txDeviceName;
    public final TextView txElectricity;
    public final TextView txNumber;
    public final TextView txStateSpeed;
    public final TextView txStatus;
    public CarinfoItemDevicesBinding(DataBindingComponent bindingComponent, View root) {
        // No observable fields are tracked, so nothing can mark this binding dirty except
        // invalidation.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnShowItem = (CTextView) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root carries a binding tag, so only its tag needs clearing.
        this.mboundView0.setTag(null);
        this.showArea = (RelativeLayout) bindings[1];
        this.txDeviceName = (TextView) bindings[4];
        this.txElectricity = (TextView) bindings[5];
        this.txNumber = (TextView) bindings[2];
        this.txStateSpeed = (TextView) bindings[6];
        this.txStatus = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This bit marks a pending pass, so hasPendingBindings reports true until
                // executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected with false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no callback should arrive, and any that does
        // is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags is the whole pass; no view values are derived here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static CarinfoItemDevicesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static CarinfoItemDevicesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (CarinfoItemDevicesBinding)DataBindingUtil.<CarinfoItemDevicesBinding>inflate(inflater, com.norrevan.fengkongyihao.R.layout.carinfo_item_devices, root, attachToRoot, bindingComponent);
    }
    public static CarinfoItemDevicesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static CarinfoItemDevicesBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then validates the root tag in bind.
        return bind(inflater.inflate(com.norrevan.fengkongyihao.R.layout.carinfo_item_devices, null, false), bindingComponent);
    }
    public static CarinfoItemDevicesBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CarinfoItemDevicesBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, or one with no tag, throws before
        // the constructor runs.
        if (!"layout/carinfo_item_devices_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CarinfoItemDevicesBinding(bindingComponent, view);
    }
}
