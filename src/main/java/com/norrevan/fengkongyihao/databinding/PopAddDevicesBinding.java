/*
 * Binds the pop_add_devices layout, whose three row views share one click handler supplied as an
 * EventClick. setEvt stores the handler, marks bit 0 dirty and asks for a rebind. executeBindings
 * then wraps the handler in a single reused OnClickListenerImpl and installs that same listener on
 * btnAddDevices, btnAddScan and btnSelectDevice. Because one listener serves all three rows, the
 * clicked View is passed to evtClick, and the handler tells the rows apart by it. A null handler
 * leaves all three rows without a click listener after the next pass.
 */
package com.norrevan.fengkongyihao.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.norrevan.fengkongyihao.R;

public class PopAddDevicesBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view here is looked up by id; the four slots hold the root and the three
     * rows.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.LinearLayout btnAddDevices;
    public final android.widget.LinearLayout btnAddScan;
    public final android.widget.LinearLayout btnSelectDevice;
    private final android.widget.LinearLayout mboundView0;
    // variables
    private com.norrevan.fengkongyihao.interfaces.EventClick mEvt;
    // listeners
    private OnClickListenerImpl mEvtClickListener;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PopAddDevicesBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observed fields: the handler is a plain variable, so onFieldChange has nothing to
        // act on.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnAddDevices = (android.widget.LinearLayout) bindings[1];
        // Each row's tag is cleared once it is mapped, as is the root's below.
        this.btnAddDevices.setTag(null);
        this.btnAddScan = (android.widget.LinearLayout) bindings[2];
        this.btnAddScan.setTag(null);
        this.btnSelectDevice = (android.widget.LinearLayout) bindings[3];
        this.btnSelectDevice.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Replaces every flag with bit 1, the full-rebind flag, so the next pass sets the
                // row listeners even if setEvt was never called.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // 70 is the id for the evt variable; any other id returns false, and a value that is
            // not an EventClick fails the cast.
            case 70 :
                setEvt((com.norrevan.fengkongyihao.interfaces.EventClick) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setEvt(com.norrevan.fengkongyihao.interfaces.EventClick Evt) {
        this.mEvt = Evt;
        synchronized(this) {
            // Bit 0 records the new handler; notifyPropertyChanged informs observers of this
            // binding, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    public com.norrevan.fengkongyihao.interfaces.EventClick getEvt() {
        return mEvt;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener evtClickListener = null;
        com.norrevan.fengkongyihao.interfaces.EventClick evt = mEvt;

        // Mask 0x3 covers bit 0 (handler set) and bit 1 (full rebind), so setEvt and invalidateAll
        // both lead here. Example: after setEvt alone the flags are 0x1, and 0x1 & 0x3 = 1, so the
        // listener is rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null handler the listener stays null, and the block below then removes
                // any click listener from the rows.
                if (evt != null) {
                    // read evt::evtClick
                    evtClickListener = (((mEvtClickListener == null) ? (mEvtClickListener = new OnClickListenerImpl()) : mEvtClickListener).setValue(evt));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All three rows receive the same listener object.
            this.btnAddDevices.setOnClickListener(evtClickListener);
            this.btnAddScan.setOnClickListener(evtClickListener);
            this.btnSelectDevice.setOnClickListener(evtClickListener);
        }
    }
    public static PopAddDevicesBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PopAddDevicesBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<PopAddDevicesBinding>inflate(inflater, R.layout.pop_add_devices, root, attachToRoot, bindingComponent);
    }
    public static PopAddDevicesBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PopAddDevicesBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.pop_add_devices, null, false), bindingComponent);
    }
    public static PopAddDevicesBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PopAddDevicesBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/pop_add_devices_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopAddDevicesBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): evt
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.norrevan.fengkongyihao.interfaces.EventClick value;
        public OnClickListenerImpl setValue(com.norrevan.fengkongyihao.interfaces.EventClick value) {
            this.value = value;
            // Returning null for a null handler gives callers no listener to install, rather than
            // one whose click would fail.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to whichever handler setValue stored last, along with the view that was
            // clicked.
            this.value.evtClick(arg0); 
        }
    }
}
