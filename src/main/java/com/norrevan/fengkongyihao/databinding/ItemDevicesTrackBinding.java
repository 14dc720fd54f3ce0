/*
 * Binds one Device to the views of the item_devices_track row layout: plate, name and status, plus
 * an electricity text and a speed text that each have their own colour and visibility, and a track
 * text. setDevices, invalidateAll and property callbacks from the Device OR bits into mDirtyFlags
 * under a lock and request a rebind. executeBindings takes and clears the bits and updates only
 * the views whose masks match. Only the Device itself is observed, and property ids map to
 * different bits than in ItemDevicesBinding, so masks cannot be copied between the two classes.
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
import android.widget.TextView;

import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.models.Device;

public class ItemDevicesTrackBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by id; all eight slots are found through the layout's binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView5;
    private final TextView mboundView6;
    private final TextView mboundView7;
    private Device mDevices;
    /**
     * Pending-change bits: 0x1 Device replaced, 0x2 status, 0x4 electricity views' visibility, 0x8
     * electricity, 0x10 electricity colour, 0x20 speed text, 0x40 state colour, 0x80 speed
     * visibility, 0x100 track text, 0x200 invalidate all. Access is only inside synchronized
     * (this).
     */
    private long mDirtyFlags;
    /**
     * Public, and also bound: slot 3 receives the device name, and txDumpEnergy in slot 4 shares
     * the electricity visibility.
     */
    public final TextView txDeviceName;
    public final TextView txDumpEnergy;

    public ItemDevicesTrackBinding(final DataBindingComponent bindingComponent, final View root) {
        // One observed object, local id 0 for the Device; no nested object is registered here.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // Eight slots, 0 to 7, all taken from binding tags.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, ItemDevicesTrackBinding.sIncludes, ItemDevicesTrackBinding.sViewsWithIds);
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.mboundView1 = (TextView)bindings[1];
        this.mboundView1.setTag((Object)null);
        this.mboundView2 = (TextView)bindings[2];
        this.mboundView2.setTag((Object)null);
        this.mboundView5 = (TextView)bindings[5];
        this.mboundView5.setTag((Object)null);
        this.mboundView6 = (TextView)bindings[6];
        this.mboundView6.setTag((Object)null);
        this.mboundView7 = (TextView)bindings[7];
        this.mboundView7.setTag((Object)null);
        this.txDeviceName = (TextView)bindings[3];
        this.txDeviceName.setTag((Object)null);
        this.txDumpEnergy = (TextView)bindings[4];
        this.txDumpEnergy.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static ItemDevicesTrackBinding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemDevicesTrackBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag is not this layout's, instead of binding mismatched
        // children.
        if (!"layout/item_devices_track_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDevicesTrackBinding(bindingComponent, view);
    }

    public static ItemDevicesTrackBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemDevicesTrackBinding inflate(final LayoutInflater inflater, final DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_devices_track, null, false), bindingComponent);
    }

    public static ItemDevicesTrackBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemDevicesTrackBinding inflate(final LayoutInflater inflater, final ViewGroup viewGroup, final boolean b, final DataBindingComponent dataBindingComponent) {
        return (ItemDevicesTrackBinding)DataBindingUtil.inflate(inflater, R.layout.item_devices_track, viewGroup, b, dataBindingComponent);
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        // Snapshot and clear under the lock, so a change during the pass sets new bits for the
        // next one.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int stateColor_StateColor = 0;
        int visibilitys = 0;
        String status = null;
        String stateSpeed = null;
        final Device mDevices = this.mDevices;
        int electricityColor = 0;
        int visibility = 0;
        String device_name = null;
        String electricity = null;
        String device_car_plate = null;
        int stateColor = 0;
        String stateTrack = null;
        int electricityColor_Color = 0;
        // 0x3FF covers all ten bits; with none set, no getter is called.
        if ((mDirtyFlags & 0x3FFL) != 0x0L) {
            if ((mDirtyFlags & 0x281L) != 0x0L && mDevices != null) {
                visibilitys = mDevices.getVisibilitys();
            }
            if ((mDirtyFlags & 0x203L) != 0x0L && mDevices != null) {
                status = mDevices.getStatus();
            }
            if ((mDirtyFlags & 0x221L) != 0x0L && mDevices != null) {
                stateSpeed = mDevices.getStateSpeed();
            }
            if ((mDirtyFlags & 0x211L) != 0x0L) {
                if (mDevices != null) {
                    electricityColor = mDevices.getElectricityColor();
                }
                // As in ItemDevicesBinding, 0 or a null Device selects the first colour and any
                // other value the second.
                final boolean electricityColorZero = electricityColor == 0;
                if ((mDirtyFlags & 0x211L) != 0x0L) {
                    if (electricityColorZero) {
                        mDirtyFlags |= 8192L;
                    }
                    else {
                        mDirtyFlags |= 4096L;
                    }
                }
                // green when the electricity color flag is 0, red otherwise
                if (electricityColorZero) {
                    electricityColor_Color = -10571738;
                }
                else {
                    electricityColor_Color = -38816;
                }
            }
            if ((mDirtyFlags & 0x205L) != 0x0L && mDevices != null) {
                visibility = mDevices.getVisibility();
            }
            // Name and plate are plain fields with no property bit, so only 0x1 or 0x200 refreshes
            // them.
            if ((mDirtyFlags & 0x201L) != 0x0L && mDevices != null) {
                device_name = mDevices.device_name;
                device_car_plate = mDevices.device_car_plate;
            }
            if ((mDirtyFlags & 0x209L) != 0x0L && mDevices != null) {
                electricity = mDevices.getElectricity();
            }
            if ((mDirtyFlags & 0x241L) != 0x0L) {
                if (mDevices != null) {
                    stateColor = mDevices.getStateColor();
                }
                // Example: getStateColor() returning 1 makes stateColorZero false and picks the
                // second colour; with mDevices null stateColor stays 0 and the first colour goes
                // to the speed text.
                final boolean stateColorZero = stateColor == 0;
                if ((mDirtyFlags & 0x241L) != 0x0L) {
                    if (stateColorZero) {
                        mDirtyFlags |= 2048L;
                    }
                    else {
                        mDirtyFlags |= 1024L;
                    }
                }
                // grey when the state color flag is 0, red otherwise
                if (stateColorZero) {
                    stateColor_StateColor = -7037786;
                }
                else {
                    stateColor_StateColor = -38816;
                }
            }
            if ((mDirtyFlags & 0x301L) != 0x0L && mDevices != null) {
                stateTrack = mDevices.getStateTrack();
            }
        }
        // Example: property id 118 sets only 0x20, so of these blocks only the speed text write
        // runs; the speed view's colour and visibility stay as they were.
        if ((mDirtyFlags & 0x201L) != 0x0L) {
            TextViewBindingAdapter.setText(this.mboundView1, device_car_plate);
            TextViewBindingAdapter.setText(this.txDeviceName, device_name);
        }
        if ((mDirtyFlags & 0x203L) != 0x0L) {
            TextViewBindingAdapter.setText(this.mboundView2, status);
        }
        if ((mDirtyFlags & 0x209L) != 0x0L) {
            TextViewBindingAdapter.setText(this.mboundView5, electricity);
        }
        if ((mDirtyFlags & 0x211L) != 0x0L) {
            this.mboundView5.setTextColor(electricityColor_Color);
        }
        // One visibility value drives both the electricity text and txDumpEnergy, so they show and
        // hide together; a null Device leaves it 0, View.VISIBLE.
        if ((mDirtyFlags & 0x205L) != 0x0L) {
            this.mboundView5.setVisibility(visibility);
            this.txDumpEnergy.setVisibility(visibility);
        }
        if ((mDirtyFlags & 0x221L) != 0x0L) {
            TextViewBindingAdapter.setText(this.mboundView6, stateSpeed);
        }
        if ((mDirtyFlags & 0x241L) != 0x0L) {
            this.mboundView6.setTextColor(stateColor_StateColor);
        }
        // The speed view takes its visibility from getVisibilitys(), separate from the electricity
        // views.
        if ((mDirtyFlags & 0x281L) != 0x0L) {
            this.mboundView6.setVisibility(visibilitys);
        }
        if ((mDirtyFlags & 0x301L) != 0x0L) {
            TextViewBindingAdapter.setText(this.mboundView7, stateTrack);
        }
    }

    public Device getDevices() {
        return this.mDevices;
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any change bit awaits executeBindings.
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets 0x200 alone, which every mask includes, forcing a full refresh on the next
            // pass.
            this.mDirtyFlags = 512L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // Only local id 0 exists here; any other id is ignored.
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeDevices((Device)o, n2);
            }
        }
    }

    /**
     * Property ids map to bits as follows: 66 to 0x8, 67 to 0x10, 117 to 0x40, 118 to 0x20, 119 to
     * 0x100, 121 to 0x2, 137 to 0x4 and 138 to 0x80. Id 0 sets 0x1 and so refreshes every view.
     * Ids 121 and 137 land on different bits than in ItemDevicesBinding, so each class's table
     * must be read on its own.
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
            case 117: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 118: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 119: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case 121: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 137: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 138: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x80L;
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
        // Accepts only variable id 63; any other id returns false without touching state.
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
        // Swaps the observed Device before storing it, so callbacks from a replaced object stop
        // marking this row dirty.
        this.updateRegistration(0, mDevices);
        this.mDevices = mDevices;
        synchronized (this) {
            // 0x1 is in every mask, so the next pass rereads every value.
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(63);
        super.requestRebind();
    }
}
