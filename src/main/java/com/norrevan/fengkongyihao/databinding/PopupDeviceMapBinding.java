/*
 * Shows a device's name in the popup_device_map layout. setCarDevices registers the CarDevicesBean
 * for change notices under local id 0, stores it, flags bit 0 and requests a rebind. A later
 * change reported by the bean comes back through onFieldChange and onChangeCarDevices, which flag
 * the same bit. executeBindings then reads device_name and writes it to the carinfo TextView,
 * passing null when no bean is set.
 */
package com.norrevan.fengkongyihao.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.norrevan.fengkongyihao.R;

public class PopupDeviceMapBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is looked up by id; the two slots hold the root and carinfo.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.TextView carinfo;
    private final android.widget.LinearLayout mboundView0;
    // variables
    private com.norrevan.fengkongyihao.models.DataCars.CarDevicesBean mCarDevices;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PopupDeviceMapBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed field, local id 0, matching the registration made in setCarDevices.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.carinfo = (android.widget.TextView) bindings[1];
        this.carinfo.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Replaces every flag with bit 1, the full-rebind flag, so the next pass writes
                // the name even if no bean was ever set.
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
            // 38 is the id for the CarDevices variable; any other id returns false, and a value of
            // another type fails the cast.
            case 38 :
                setCarDevices((com.norrevan.fengkongyihao.models.DataCars.CarDevicesBean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setCarDevices(com.norrevan.fengkongyihao.models.DataCars.CarDevicesBean CarDevices) {
        // Ties change notices from this bean to local id 0, which onFieldChange dispatches to
        // onChangeCarDevices.
        updateRegistration(0, CarDevices);
        this.mCarDevices = CarDevices;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Informs observers of this binding that the variable changed; requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    public com.norrevan.fengkongyihao.models.DataCars.CarDevicesBean getCarDevices() {
        return mCarDevices;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCarDevices((com.norrevan.fengkongyihao.models.DataCars.CarDevicesBean) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 flags bit 0 and returns true, reporting the change as one that needs a rebind;
     * other field ids return false and change nothing.
     */
    private boolean onChangeCarDevices(com.norrevan.fengkongyihao.models.DataCars.CarDevicesBean CarDevices, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String carDevicesDeviceName = null;
        com.norrevan.fengkongyihao.models.DataCars.CarDevicesBean carDevices = mCarDevices;

        // Mask 0x3 covers a changed bean (bit 0) and a full rebind (bit 1). Example: after the
        // bean reports a field change the flags are 0x1, so the name is read again even though the
        // same bean is still set.
        if ((dirtyFlags & 0x3L) != 0) {


                // A null bean leaves the name null.
                if (carDevices != null) {
                    // read CarDevices.device_name
                    carDevicesDeviceName = carDevices.device_name;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs on every triggering pass, so clearing the bean also passes null to carinfo.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.carinfo, carDevicesDeviceName);
        }
    }
    public static PopupDeviceMapBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PopupDeviceMapBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<PopupDeviceMapBinding>inflate(inflater, R.layout.popup_device_map, root, attachToRoot, bindingComponent);
    }
    public static PopupDeviceMapBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PopupDeviceMapBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.popup_device_map, null, false), bindingComponent);
    }
    public static PopupDeviceMapBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PopupDeviceMapBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/popup_device_map_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopupDeviceMapBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): CarDevices
        flag 1 (0x2L): null
    flag mapping end*/
}
