/*
 * Binds the popup_zhuizong layout to one DeviceTrace and shows its speed, read through getSpeed,
 * in the layout's single TextView. setDeviceTeace registers the object as observable slot 0, marks
 * bit 0x1 and requests a rebind. Change notifications from that object come back through
 * onFieldChange and set bits in mDirtyFlags. executeBindings snapshots and clears the bits under
 * the lock, then writes the text once if any bit was set. All factories end in the constructor,
 * whose invalidateAll forces that first write.
 */
package com.norrevan.fengkongyihao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.models.DeviceTrace;

public class PopupZhuizongBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    // variables
    private DeviceTrace mDeviceTeace;

    public PopupZhuizongBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves observable slot 0 for the DeviceTrace.
        super(bindingComponent, root, 1);
        // Two slots: 0 is the root LinearLayout and 1 the TextView, both found by binding tag, so
        // neither lookup table is needed.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Binding tags on these views are cleared after lookup; setRootTag then tags the root.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4, the catch-all bit, discards other pending bits, but the 0x7 mask
                // in executeBindings still rewrites the text.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, whether from setDeviceTeace, an observed field change or
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Variable id 61 is the only one handled; others return false and leave the binding
            // untouched.
            case 61 :
                setDeviceTeace((DeviceTrace) variable);
                break;
            default :
                variableSet = false;
        }
            return variableSet;
    }

    public void setDeviceTeace(DeviceTrace DeviceTeace) {
        // Moves the slot-0 listener to the new DeviceTrace, so its own change notifications mark
        // this binding dirty.
        updateRegistration(0, DeviceTeace);
        this.mDeviceTeace = DeviceTeace;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding learn that variable 61 changed; the rebind itself is only
        // requested on the next line.
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    public DeviceTrace getDeviceTeace() {
        return mDeviceTeace;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDeviceTeace((DeviceTrace) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole object changed and sets 0x1. 115 sets 0x2, which the flag table
     * names deviceTeace.speed. Other ids return false and trigger nothing.
     */
    private boolean onChangeDeviceTeace(DeviceTrace DeviceTeace, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 115: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset share one lock, so a bit set while this pass runs survives
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norrevan.fengkongyihao.models.DeviceTrace deviceTeace = mDeviceTeace;
        java.lang.String deviceTeaceSpeed = null;

        // Example: after setDeviceTeace the bits are 0x1, and 0x1 & 0x7 = 1, so speed is reread.
        // With a null DeviceTrace it stays null.
        if ((dirtyFlags & 0x7L) != 0) {

            if (deviceTeace != null) {
                // read deviceTeace.speed
                deviceTeaceSpeed = deviceTeace.getSpeed();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for every dirty reason, so a null DeviceTrace gives the TextView null text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, deviceTeaceSpeed);
        }
    }

    public static PopupZhuizongBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PopupZhuizongBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Hands popup_zhuizong and the parent to DataBindingUtil, which creates the binding for
        // the result.
        return DataBindingUtil.<PopupZhuizongBinding>inflate(inflater, R.layout.popup_zhuizong, root, attachToRoot, bindingComponent);
    }
    public static PopupZhuizongBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static PopupZhuizongBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent and no attach, then bind checks the root tag before constructing.
        return bind(inflater.inflate(R.layout.popup_zhuizong, null, false), bindingComponent);
    }
    public static PopupZhuizongBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PopupZhuizongBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for popup_zhuizong is accepted; any other tag, or none, throws
        // RuntimeException.
        if (!"layout/popup_zhuizong_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopupZhuizongBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deviceTeace
        flag 1 (0x2L): deviceTeace.speed
        flag 2 (0x4L): null
    flag mapping end*/
}
