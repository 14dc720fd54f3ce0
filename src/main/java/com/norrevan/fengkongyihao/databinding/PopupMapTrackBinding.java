/*
 * Binds a Device to a three-view popup: the root LinearLayout, a TextView whose text colour
 * follows the device's point colour, and a TextView that shows the device name. setDevice stores
 * the device, registers it for change callbacks and sets a dirty bit. onChangeDevice sets narrower
 * bits when a single field of the device changes. executeBindings later reads and clears all the
 * bits and updates only the views whose mask matches. Every access to the dirty bits is
 * synchronized on the instance, and a binding is only built once the root tag check in bind
 * passes.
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

public class PopupMapTrackBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private Device mDevice;
    /**
     * Dirty bits: 1 is the device reference, 2 and 4 are single device fields, and 8 is a full
     * invalidation. The constructor sets -1 to mark everything, and invalidateAll then narrows it.
     */
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;

    public static PopupMapTrackBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from this layout carries this tag. Any other tag, including null,
        // ends in a RuntimeException.
        if ("layout/popup_map_track_0".equals(view.getTag())) {
            return new PopupMapTrackBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public PopupMapTrackBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed objects. The device takes slot 0, which is why
        // onFieldChange only handles localFieldId 0.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // Collects the three views into an array by their binding tags. Each tag is then cleared,
        // so the views carry no tag afterwards.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only bit 8 is set, and it belongs to both mask 11 (1|2|8) and mask 13 (1|4|8), so
            // the next executeBindings rewrites both the colour and the name.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 59:
                setDevice((Device) variable);
                return true;
            default:
                return false;
        }
    }

    public void setDevice(Device Device) {
        // Registers slot 0 on the new device, so later change callbacks come from this object.
        updateRegistration(0, Device);
        this.mDevice = Device;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    public Device getDevice() {
        return this.mDevice;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDevice((Device) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeDevice(Device Device, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole object reported a change. It sets the same bit as a new
            // device, so both views refresh.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            // Field 97 sets bit 4, which only mask 13 tests, so only the name view refreshes. For
            // example, flags of 4 give 4&11=0 and 4&13=4.
            case 97:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            // Field 107 sets bit 2, which only mask 11 tests, so only the text colour is
            // rewritten.
            case 107:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and reset under the lock. A change that arrives while the views
            // update sets fresh bits, and a later pass picks it up instead of losing it.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Device Device = this.mDevice;
        String deviceNameDeviceName = null;
        int devicePointColor = 0;
        // With a null device the defaults stay in place, so colour 0 and a null name are pushed to
        // the views.
        if ((dirtyFlags & 15) != 0) {
            if ((dirtyFlags & 11) != 0) {
                if (Device != null) {
                    devicePointColor = Device.getPointColor();
                }
            }
            if ((dirtyFlags & 13) != 0) {
                if (Device != null) {
                    deviceNameDeviceName = Device.getName();
                }
            }
        }
        if ((dirtyFlags & 11) != 0) {
            this.mboundView1.setTextColor(devicePointColor);
        }
        if ((dirtyFlags & 13) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, deviceNameDeviceName);
        }
    }

    public static PopupMapTrackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When a parent is given, inflation goes through DataBindingUtil. The view is attached to root
     * only if attachToRoot is true.
     */
    public static PopupMapTrackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (PopupMapTrackBinding) DataBindingUtil.inflate(inflater, R.layout.popup_map_track, root, attachToRoot, bindingComponent);
    }

    public static PopupMapTrackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static PopupMapTrackBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Without a parent, the layout is inflated detached and passed straight to bind, so the
        // tag check still applies.
        return bind(inflater.inflate(R.layout.popup_map_track, null, false), bindingComponent);
    }

    public static PopupMapTrackBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
