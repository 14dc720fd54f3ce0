/*
 * Wires the device-details screen to an EventClick handler and exposes its views as fields.
 * Construction maps 24 view slots, setEvt records the handler and requests a rebind, and
 * executeBindings hangs one shared listener on the back, set-device and save controls. That
 * listener forwards every tap to the handler's evtClick together with the tapped view, so one
 * handler can serve all three. This class never writes to the twenty TextViews; it only exposes
 * them. inflate and bind are the entry points, and bind requires the root's tag to name this
 * layout.
 */
package com.norrevan.fengkongyihao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.interfaces.EventClick;

import components.CTextView;

public class ActivityDeviceDetailsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists the twenty views without binding tags, in slots 4 to 23; slots 0 to 3 hold the root
     * and the three tagged controls, which mapBindings places by their tags instead.
     */
    private static final SparseIntArray sViewsWithIds;
    public final CTextView btnDeviceDetailsBack;
    public final Button btnSave;
    public final CTextView btnSetDevice;
    private final LinearLayout mboundView0;
    public final TextView txDeviceAddress;
    public final TextView txDeviceCarPlate;
    public final TextView txDeviceGroupName;
    public final TextView txDeviceId;
    public final TextView txDeviceInstall;
    public final TextView txDeviceLoctime;
    public final TextView txDeviceLoctype;
    public final TextView txDeviceName;
    public final TextView txDeviceServerEndtime;
    public final TextView txDeviceServerStarttime;
    public final TextView txDeviceSim;
    public final TextView txDeviceSimEndtime;
    public final TextView txDeviceSpeed;
    public final TextView txDeviceTimertime;
    public final TextView txModelCorrespondence;
    public final TextView txModelCurrentWork;
    public final TextView txModelName;
    public final TextView txModelType;
    public final TextView txTitle;
    public final TextView txWeizhi;
    private EventClick mEvt;
    private OnClickListenerImpl mEvtEvtClickAndroidViewViewOnClickListener;
    /**
     * Pending-work bits guarded by the binding's monitor: 0x1 after setEvt, 0x2 after
     * invalidateAll. The constructor overwrites the all-ones start value with 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tx_title, 4);
        sViewsWithIds.put(R.id.tx_device_name, 5);
        sViewsWithIds.put(R.id.tx_device_id, 6);
        sViewsWithIds.put(R.id.tx_model_type, 7);
        sViewsWithIds.put(R.id.tx_model_name, 8);
        sViewsWithIds.put(R.id.tx_model_correspondence, 9);
        sViewsWithIds.put(R.id.tx_device_car_plate, 10);
        sViewsWithIds.put(R.id.tx_device_install, 11);
        sViewsWithIds.put(R.id.tx_model_current_work, 12);
        sViewsWithIds.put(R.id.tx_device_speed, 13);
        sViewsWithIds.put(R.id.tx_device_loctime, 14);
        sViewsWithIds.put(R.id.tx_device_timertime, 15);
        sViewsWithIds.put(R.id.tx_device_loctype, 16);
        sViewsWithIds.put(R.id.tx_weizhi, 17);
        sViewsWithIds.put(R.id.tx_device_address, 18);
        sViewsWithIds.put(R.id.tx_device_sim, 19);
        sViewsWithIds.put(R.id.tx_device_sim_endtime, 20);
        sViewsWithIds.put(R.id.tx_device_group_name, 21);
        sViewsWithIds.put(R.id.tx_device_server_starttime, 22);
        sViewsWithIds.put(R.id.tx_device_server_endtime, 23);
    }

    public ActivityDeviceDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 24 covers slots 0 to 23, the highest index used in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.btnDeviceDetailsBack = (CTextView) bindings[1];
        // Only the four tagged views have their tag cleared once captured; the id-only TextViews
        // below are left as they are.
        this.btnDeviceDetailsBack.setTag(null);
        this.btnSave = (Button) bindings[3];
        this.btnSave.setTag(null);
        this.btnSetDevice = (CTextView) bindings[2];
        this.btnSetDevice.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txDeviceAddress = (TextView) bindings[18];
        this.txDeviceCarPlate = (TextView) bindings[10];
        this.txDeviceGroupName = (TextView) bindings[21];
        this.txDeviceId = (TextView) bindings[6];
        this.txDeviceInstall = (TextView) bindings[11];
        this.txDeviceLoctime = (TextView) bindings[14];
        this.txDeviceLoctype = (TextView) bindings[16];
        this.txDeviceName = (TextView) bindings[5];
        this.txDeviceServerEndtime = (TextView) bindings[23];
        this.txDeviceServerStarttime = (TextView) bindings[22];
        this.txDeviceSim = (TextView) bindings[19];
        this.txDeviceSimEndtime = (TextView) bindings[20];
        this.txDeviceSpeed = (TextView) bindings[13];
        this.txDeviceTimertime = (TextView) bindings[15];
        this.txModelCorrespondence = (TextView) bindings[9];
        this.txModelCurrentWork = (TextView) bindings[12];
        this.txModelName = (TextView) bindings[8];
        this.txModelType = (TextView) bindings[7];
        this.txTitle = (TextView) bindings[4];
        this.txWeizhi = (TextView) bindings[17];
        // setRootTag stores this binding on the root view, then invalidateAll schedules the first
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwriting a pending 0x1 bit is harmless because 0x2 alone passes the 0x3 mask in
            // executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
            // Variable id 70 is the only one this binding accepts; a non-EventClick value here
            // throws ClassCastException.
            case 70:
                setEvt((EventClick) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setEvt(EventClick Evt) {
        this.mEvt = Evt;
        synchronized (this) {
            // The bit is set before requestRebind so the scheduled pass finds work to do.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    public EventClick getEvt() {
        return mEvt;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and reset under the lock, then work on the copy outside it; a concurrent setEvt
            // re-marks the flags and triggers its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EventClick evt = mEvt;
        OnClickListenerImpl evtEvtClickAndroidViewViewOnClickListener = null;

        // Example: setEvt(h) on a fresh binding makes flags 0x3, and 0x3 & 0x3 = 0x3, so h is
        // wrapped in the cached listener. A pass with flags 0 skips both blocks.
        if ((dirtyFlags & 0x3L) != 0) {

            if (evt != null) {
                // reuse the cached listener, pointing it at the current handler
                if (mEvtEvtClickAndroidViewViewOnClickListener == null) {
                    mEvtEvtClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                evtEvtClickAndroidViewViewOnClickListener = mEvtEvtClickAndroidViewViewOnClickListener.setValue(evt);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All three controls share the same listener object, or null when no handler is set,
            // which removes any earlier listener.
            this.btnDeviceDetailsBack.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
            this.btnSave.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
            this.btnSetDevice.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
        }
    }

    public static ActivityDeviceDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDeviceDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityDeviceDetailsBinding) DataBindingUtil.<ActivityDeviceDetailsBinding>inflate(inflater, R.layout.activity_device_details, root, attachToRoot, bindingComponent);
    }

    public static ActivityDeviceDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDeviceDetailsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_device_details, null, false), bindingComponent);
    }

    public static ActivityDeviceDetailsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDeviceDetailsBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_device_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDeviceDetailsBinding(bindingComponent, view);
    }

    /**
     * Adapts View.OnClickListener to EventClick; because one instance is reused, setValue swaps
     * the handler for all three controls at once.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private EventClick value;

        public OnClickListenerImpl setValue(EventClick value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.evtClick(arg0);
        }
    }
}
