/*
 * Binds one Device to a list row: it shows the device's status and name as text, sets a voltage
 * image, and sends clicks on the action view to the device's Bind method. Callers hand the Device
 * in through setDevice or setVariable, which register it for field-change notifications and mark
 * dirty bits. Later field changes arrive through onFieldChange and mark narrower bits.
 * executeBindings takes a snapshot of those bits and refreshes only the views whose bits are set,
 * so every entry point ends in a rebind request rather than touching views directly. The static
 * inflate and bind helpers build the binding from the item_select_tie_car_devices layout.
 */
package com.norrevan.fengkongyihao.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.models.Device;

public class ItemSelectTieCarDevicesBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lets mapBindings put the view with id btn_TieCarBack at slot 5 of the six-slot array read in
     * the constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_TieCarBack, 5);
    }
    // views
    public final components.CTextView btnTieCarBack;
    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.TextView statusView;
    private final android.widget.TextView deviceNameView;
    private final android.widget.ImageView voltageView;
    private final components.CTextView actionView;
    // variables
    private Device mDevice;
    /**
     * Cached click listener, created on the first bind with a non-null Device and then reused, so
     * each rebind only swaps the Device it forwards to.
     */
    private OnClickListenerImpl mDeviceOnClickListener;

    public ItemSelectTieCarDevicesBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed local fields, which matches the single registration slot
        // 0 used by setDevice.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnTieCarBack = (components.CTextView) bindings[5];
        // Slot 0 holds the root layout and slots 1 to 4 hold the bound views; a cast throws
        // ClassCastException if the layout puts another view type at that slot.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusView = (android.widget.TextView) bindings[1];
        this.statusView.setTag(null);
        this.deviceNameView = (android.widget.TextView) bindings[2];
        this.deviceNameView.setTag(null);
        this.voltageView = (android.widget.ImageView) bindings[3];
        this.voltageView.setTag(null);
        this.actionView = (components.CTextView) bindings[4];
        this.actionView.setTag(null);
        setRootTag(root);
        // Forces a first pass even with no Device set, which leaves the text null, the image
        // resource 0 and no click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the bits instead of ORing them: any earlier bits, including the
                // all-ones starting value, collapse to 0x8, and every mask in executeBindings
                // contains 0x8, so all views refresh on the next pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 59 is the variable id this layout uses for its Device; any other id returns false to
            // report that it was not handled.
            case 59 :
                setDevice((Device) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setDevice(Device Device) {
        // Moves the slot 0 observer to the new Device, so that its later field changes reach
        // onFieldChange.
        updateRegistration(0, Device);
        this.mDevice = Device;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that variable 59 changed before the rebind is scheduled.
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    public Device getDevice() {
        return mDevice;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDevice((Device) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDevice(Device device, int fieldId) {
        // Field id 0 means the whole object changed and marks bit 0x1, which refreshes all views;
        // 121 and 139 mark only 0x2 and 0x4, which the masks below tie to status and voltage.
        // Unknown ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 121) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 139) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are copied and cleared under the lock, so a change that arrives while views
            // are being updated sets new bits for another pass and is not lost.
            mDirtyFlags = 0;
        }
        java.lang.String deviceStatus = null;
        int deviceVoltageImageRes = 0;
        android.view.View.OnClickListener deviceOnClickAndroidViewViewOnClickListener = null;
        java.lang.String deviceDevice_name = null;
        Device device = mDevice;

        if ((dirtyFlags & 0xfL) != 0) {

                // The masks combine bits: 0xb is device, status or initial; 0xd is device, voltage
                // or initial; 0x9 is device or initial only. Example: a status-only change (0x2)
                // passes 0xb but not 0xd or 0x9, so only statusView is rewritten.
                if ((dirtyFlags & 0xbL) != 0 && device != null) {
                    // read device.status
                    deviceStatus = device.getStatus();
                }
                if ((dirtyFlags & 0xdL) != 0 && device != null) {
                    // read device.voltage
                    deviceVoltageImageRes = device.getVoltage();
                }


                // The listener and the name share mask 0x9 because device_name has no bit of its
                // own and is read as a plain field, so a name change alone shows only after a
                // whole-object change (field id 0) or a new setDevice.
                if ((dirtyFlags & 0x9L) != 0 && device != null) {
                    // read (device)::Bind
                    deviceOnClickAndroidViewViewOnClickListener = (((mDeviceOnClickListener == null) ? (mDeviceOnClickListener = new OnClickListenerImpl()) : mDeviceOnClickListener))                        .setValue(device);
                    // read device.device_name
                    deviceDevice_name = device.device_name;
                }
        }
        // When device is null, the defaults above are still applied, so the status and name are
        // cleared, the image gets resource 0 and the click listener is removed.
        if ((dirtyFlags & 0xbL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusView, deviceStatus);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.deviceNameView, deviceDevice_name);
            this.actionView.setOnClickListener(deviceOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The image goes through Device's static helper, not through ImageView directly, and
            // uses the resource id that getVoltage returned.
            Device.setImageResource(this.voltageView, deviceVoltageImageRes);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private Device value;
        public OnClickListenerImpl setValue(Device value) {
            this.value = value;
            // Returning null for a null Device makes executeBindings set no listener, so this path
            // never hands onClick a null value.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the Device captured by the most recent setValue.
            this.value.Bind(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): device
        flag 1 (0x2L): device.status
        flag 2 (0x4L): device.voltage
        flag 3 (0x8L): initial binding
    flag mapping end*/
    public static ItemSelectTieCarDevicesBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemSelectTieCarDevicesBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemSelectTieCarDevicesBinding>inflate(inflater, com.norrevan.fengkongyihao.R.layout.item_select_tie_car_devices, root, attachToRoot, bindingComponent);
    }
    public static ItemSelectTieCarDevicesBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemSelectTieCarDevicesBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the detached view.
        return bind(inflater.inflate(com.norrevan.fengkongyihao.R.layout.item_select_tie_car_devices, null, false), bindingComponent);
    }
    public static ItemSelectTieCarDevicesBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemSelectTieCarDevicesBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag does not name this layout, including an untagged view, by
        // throwing RuntimeException.
        if (!"layout/item_select_tie_car_devices_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSelectTieCarDevicesBinding(bindingComponent, view);
    }

}
