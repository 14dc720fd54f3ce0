/*
 * Binds one Device to the views of the item_devices row layout. A bit set records which values are
 * stale, so the next binding pass refreshes only those views. setDevices, invalidateAll and
 * property-change callbacks from the Device or its nested device model each OR bits into
 * mDirtyFlags under a lock and request a rebind. executeBindings then takes and clears those bits,
 * reads only the affected values and pushes them into the text views. Bit 0x1 (a new Device) and
 * bit 0x40 (invalidate all) are in every mask, so either one refreshes all six bound text views.
 */
package com.norrevan.fengkongyihao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.models.Device;

import components.CTextView;

public class ItemDevicesBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the view ids of first_lin and btn_TieCarBack to binding slots 7 and 8, so mapBindings
     * finds those two views by id while slots 0 to 6 are found through the layout's binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final CTextView btnTieCarBack;
    public final LinearLayout firstLin;
    private final RelativeLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView6;
    /**
     * May be null; executeBindings then leaves every value at its default, clearing all texts.
     */
    private Device mDevices;
    /**
     * Pending-change bits, inferred from the masks that guard each update: 0x1 Device replaced,
     * 0x2 nested device model changed, 0x4 status, 0x8 electricity, 0x10 electricity colour, 0x20
     * visibility, 0x40 invalidate all. Every read and write happens inside synchronized (this).
     */
    private long mDirtyFlags;

    static {
        ItemDevicesBinding.sViewsWithIds.put(R.id.first_lin, 7);
        ItemDevicesBinding.sViewsWithIds.put(R.id.btn_TieCarBack, 8);
    }

    public ItemDevicesBinding(final DataBindingComponent bindingComponent, final View root) {
        // The 2 is the count of observed objects: local id 0 for the Device and id 1 for its
        // nested device model, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2);
        // All bits are set until invalidateAll below narrows them to 0x40, so the first pass binds
        // everything.
        this.mDirtyFlags = -1L;
        // Nine slots: indices 0 to 6 come from binding tags in the layout, 7 and 8 from
        // sViewsWithIds.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, ItemDevicesBinding.sIncludes, ItemDevicesBinding.sViewsWithIds);
        this.btnTieCarBack = (CTextView)bindings[8];
        this.firstLin = (LinearLayout)bindings[7];
        this.mboundView0 = (RelativeLayout)bindings[0];
        // The binding tags were only needed to locate the views, so each is cleared once the view
        // is captured.
        this.mboundView0.setTag((Object)null);
        this.mboundView1 = (TextView)bindings[1];
        this.mboundView1.setTag((Object)null);
        this.mboundView2 = (TextView)bindings[2];
        this.mboundView2.setTag((Object)null);
        this.mboundView3 = (TextView)bindings[3];
        this.mboundView3.setTag((Object)null);
        this.mboundView4 = (TextView)bindings[4];
        this.mboundView4.setTag((Object)null);
        this.mboundView5 = (TextView)bindings[5];
        this.mboundView5.setTag((Object)null);
        this.mboundView6 = (TextView)bindings[6];
        this.mboundView6.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static ItemDevicesBinding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemDevicesBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's root tag is accepted; any other view throws rather
        // than being bound with mismatched children.
        if (!"layout/item_devices_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDevicesBinding(bindingComponent, view);
    }

    public static ItemDevicesBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemDevicesBinding inflate(final LayoutInflater inflater, final DataBindingComponent bindingComponent) {
        // Inflated with no parent, so no parent layout params are applied and the caller attaches
        // the view itself.
        return bind(inflater.inflate(R.layout.item_devices, null, false), bindingComponent);
    }

    public static ItemDevicesBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemDevicesBinding inflate(final LayoutInflater inflater, final ViewGroup viewGroup, final boolean b, final DataBindingComponent dataBindingComponent) {
        return (ItemDevicesBinding)DataBindingUtil.inflate(inflater, R.layout.item_devices, viewGroup, b, dataBindingComponent);
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the bits in one locked step means a change arriving while views are
        // updated sets fresh bits for the next pass instead of being lost.
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String status = null;
        String deviceModel_ModelName = null;
        final Device mDevices = this.mDevices;
        int electricityColor = 0;
        String device_group_name = null;
        int visibility = 0;
        String device_name = null;
        String electricity = null;
        String device_car_plate = null;
        int electricityColor_Color = 0;
        Device.DeviceModelBean deviceModel = null;
        // 0x7F covers every bit; if none is set, no model value is read.
        if ((mDirtyFlags & 0x7FL) != 0x0L) {
            if ((mDirtyFlags & 0x45L) != 0x0L && mDevices != null) {
                status = mDevices.getStatus();
            }
            if ((mDirtyFlags & 0x51L) != 0x0L) {
                if (mDevices != null) {
                    electricityColor = mDevices.getElectricityColor();
                }
                // Example: getElectricityColor() returning 0 selects the first colour, and any
                // other value, negative included, selects the second. With mDevices null the value
                // stays 0, so the first colour is used.
                final boolean b = electricityColor == 0;
                if ((mDirtyFlags & 0x51L) != 0x0L) {
                    if (b) {
                        mDirtyFlags |= 256L;
                    }
                    else {
                        mDirtyFlags |= 128L;
                    }
                }
                // green when the electricity color flag is 0, red otherwise
                if (b) {
                    electricityColor_Color = -10571738;
                }
                else {
                    electricityColor_Color = -38816;
                }
            }
            // These three are plain fields with no property bit of their own, so only 0x1 (a new
            // Device or a change reported with id 0) or 0x40 refreshes them.
            if ((mDirtyFlags & 0x41L) != 0x0L && mDevices != null) {
                device_group_name = mDevices.device_group_name;
                device_name = mDevices.device_name;
                device_car_plate = mDevices.device_car_plate;
            }
            if ((mDirtyFlags & 0x61L) != 0x0L && mDevices != null) {
                visibility = mDevices.getVisibility();
            }
            if ((mDirtyFlags & 0x49L) != 0x0L && mDevices != null) {
                electricity = mDevices.getElectricity();
            }
            // Re-registers the nested model as observed object 1 whenever the Device or the model
            // may have changed, dropping the listener on the previous model. With a null Device or
            // model nothing is observed, and the model name text is cleared.
            if ((mDirtyFlags & 0x43L) != 0x0L) {
                if (mDevices != null) {
                    deviceModel = mDevices.device_model;
                }
                this.updateRegistration(0x1, deviceModel);
                if (deviceModel != null) {
                    deviceModel_ModelName = deviceModel.model_name;
                }
            }
        }
        // Each view is written only when one of its bits is set. Example: a Device change with id
        // 66 sets 0x8, so only the 0x49 block runs; the electricity text is rewritten while its
        // colour and visibility stay as they were.
        if ((mDirtyFlags & 0x41L) != 0x0L) {
            TextViewBindingAdapter.setText(this.mboundView1, device_car_plate);
            TextViewBindingAdapter.setText(this.mboundView3, device_name);
            TextViewBindingAdapter.setText(this.mboundView6, device_group_name);
        }
        if ((mDirtyFlags & 0x45L) != 0x0L) {
            TextViewBindingAdapter.setText(this.mboundView2, status);
        }
        if ((mDirtyFlags & 0x49L) != 0x0L) {
            TextViewBindingAdapter.setText(this.mboundView4, electricity);
        }
        if ((mDirtyFlags & 0x51L) != 0x0L) {
            this.mboundView4.setTextColor(electricityColor_Color);
        }
        if ((mDirtyFlags & 0x61L) != 0x0L) {
            // The int goes straight to setVisibility; with a null Device it stays 0, which is
            // View.VISIBLE.
            this.mboundView4.setVisibility(visibility);
        }
        if ((mDirtyFlags & 0x43L) != 0x0L) {
            TextViewBindingAdapter.setText(this.mboundView5, deviceModel_ModelName);
        }
    }

    public Device getDevices() {
        return this.mDevices;
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any change bit is still waiting for executeBindings.
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the bits; 0x40 alone is in every mask, so one pass
            // refreshes all views.
            this.mDirtyFlags = 64L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // Local id 0 is the Device registered in setDevices and id 1 is the device model
        // registered in executeBindings. A true result reports the change as relevant to this
        // layout.
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeDevices((Device)o, n2);
            }
            case 1: {
                return this.onChangeDevicesDeviceModel((Device.DeviceModelBean)o, n2);
            }
        }
    }

    /**
     * Maps each property id reported by the Device to the bit whose mask guards the matching view
     * update: 66 to 0x8 (electricity text), 67 to 0x10 (electricity colour), 121 to 0x4 (status)
     * and 137 to 0x20 (visibility). Id 0 sets 0x1 and so refreshes everything, while other ids
     * return false and change nothing.
     */
    private boolean onChangeDevices(final Device devices, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 66: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 67: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 121: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 137: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x20L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    /**
     * A model change reported with id 0 sets 0x2, which only the 0x43 mask tests, so only the
     * model name text is refreshed; other ids are ignored.
     */
    private boolean onChangeDevicesDeviceModel(final Device.DeviceModelBean deviceModel, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        // Variable id 63 is the only one this layout accepts; false tells the caller the id was
        // not handled.
        boolean b = true;
        switch (n) {
            default: {
                b = false;
                break;
            }
            case 63: {
                this.setDevices((Device)o);
                break;
            }
        }
        return b;
    }

    public void setDevices(final Device mDevices) {
        // Moves the change listener from the previous Device to the new one, or to none when null,
        // before storing it. After that, property changes on the old object no longer mark this
        // binding dirty.
        this.updateRegistration(0, mDevices);
        this.mDevices = mDevices;
        synchronized (this) {
            // Bit 0x1 is in every mask, so the next pass rereads all values from the new Device.
            this.mDirtyFlags |= 0x1L;
        }
        // Announces that variable 63 changed, then schedules executeBindings.
        this.notifyPropertyChanged(63);
        super.requestRebind();
    }
}
