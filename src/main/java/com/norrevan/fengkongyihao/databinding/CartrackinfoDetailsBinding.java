/*
 * Binds the cartrackinfo_details layout to a Device model and an EventClick handler, pushing the
 * device's name, electricity text, electricity color and visibility into views and routing clicks
 * from seven views to the handler. Setters and the observed-field callback only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * object's lock and updates only the views whose bits are set. The Device is registered as an
 * observed field in slot 0, so its property changes reach onChangeDevice, while the handler
 * changes only through setEvt. Instances come from the static inflate and bind methods, which
 * check the root view's tag first.
 */
package com.norrevan.fengkongyihao.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.interfaces.EventClick;
import com.norrevan.fengkongyihao.models.Device;

public class CartrackinfoDetailsBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to fixed indexes 12–20 in the array built by mapBindings; the constructor
        // clears the tags only of the views at the lower indexes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.Re_deviceName, 12);
        sViewsWithIds.put(R.id.tx_number, 13);
        sViewsWithIds.put(R.id.tx_TrackingTime, 14);
        sViewsWithIds.put(R.id.view_trackcarline, 15);
        sViewsWithIds.put(R.id.lin_tarckcar, 16);
        sViewsWithIds.put(R.id.tx_zhuangtai, 17);
        sViewsWithIds.put(R.id.tx_LocationTime, 18);
        sViewsWithIds.put(R.id.tx_SignalTime, 19);
        sViewsWithIds.put(R.id.view_trackCarline1, 20);
    }
    // views
    public final android.widget.RelativeLayout ReDeviceName;
    public final components.CTextView btnBackDetails;
    public final android.widget.ImageButton btnCarFlex;
    public final android.widget.TextView btnChangeFrequency;
    public final android.widget.TextView btnCloseTrack;
    public final components.CTextView btnDeviceDetails;
    public final android.widget.TextView btnDeviceRoute;
    public final components.CTextView btnShowItem;
    public final android.widget.LinearLayout linTarckcar;
    /**
     * Root at index 0 and the container at index 5 have no public field; index 5 only gets its
     * visibility set from device.visibility.
     */
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView5;
    public final android.widget.TextView txDeviceName;
    public final android.widget.TextView txDianliang;
    public final android.widget.TextView txLocationTime;
    public final android.widget.TextView txNumber;
    public final android.widget.TextView txSignalTime;
    public final android.widget.TextView txTrackingFrequency;
    public final android.widget.TextView txTrackingTime;
    public final android.widget.TextView txZhuangtai;
    public final android.view.View viewTrackCarline1;
    public final android.view.View viewTrackcarline;
    // variables
    private Device mDevice;
    /**
     * Wrapped by mEvtClickListener; it is not observed, so a new handler takes effect only through
     * setEvt.
     */
    private EventClick mEvt;
    // listeners
    private OnClickListenerImpl mEvtClickListener;

    /**
     * Sets the dirty state to exactly bit 0x40, which every mask in executeBindings includes, so
     * the next pass rewrites every bound view; other pending bits are replaced rather than kept.
     */
    @Override  public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    // rebind dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CartrackinfoDetailsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed local slots, matching the single Device registration in
        // slot 0; 21 is the size of the view array, indexes 0–20.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.ReDeviceName = (android.widget.RelativeLayout) bindings[12];
        this.btnBackDetails = (components.CTextView) bindings[2];
        // Tagged views at indexes 0–11 have their tags cleared after lookup, while views found by
        // id (12 and up) keep theirs.
        this.btnBackDetails.setTag(null);
        this.btnCarFlex = (android.widget.ImageButton) bindings[1];
        this.btnCarFlex.setTag(null);
        this.btnChangeFrequency = (android.widget.TextView) bindings[8];
        this.btnChangeFrequency.setTag(null);
        this.btnCloseTrack = (android.widget.TextView) bindings[7];
        this.btnCloseTrack.setTag(null);
        this.btnDeviceDetails = (components.CTextView) bindings[4];
        this.btnDeviceDetails.setTag(null);
        this.btnDeviceRoute = (android.widget.TextView) bindings[10];
        this.btnDeviceRoute.setTag(null);
        this.btnShowItem = (components.CTextView) bindings[11];
        this.btnShowItem.setTag(null);
        this.linTarckcar = (android.widget.LinearLayout) bindings[16];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.txDeviceName = (android.widget.TextView) bindings[3];
        this.txDeviceName.setTag(null);
        this.txDianliang = (android.widget.TextView) bindings[6];
        this.txDianliang.setTag(null);
        this.txLocationTime = (android.widget.TextView) bindings[18];
        this.txNumber = (android.widget.TextView) bindings[13];
        this.txSignalTime = (android.widget.TextView) bindings[19];
        this.txTrackingFrequency = (android.widget.TextView) bindings[9];
        this.txTrackingFrequency.setTag(null);
        this.txTrackingTime = (android.widget.TextView) bindings[14];
        this.txZhuangtai = (android.widget.TextView) bindings[17];
        this.viewTrackCarline1 = (android.view.View) bindings[20];
        this.viewTrackcarline = (android.view.View) bindings[15];
        setRootTag(root);
        // Runs after every view field is assigned, so the rebind it requests finds all targets
        // ready, and starting from 0x40 it fills every bound view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x40 left by the constructor until the first pass, means
            // the views lag behind the model.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 59 routes to setDevice and 70 to setEvt, and a value of the wrong type fails in the
        // cast with ClassCastException; any other id changes nothing and returns false.
        if (59 == variableId) {
            setDevice((Device) variable);
        }
        else if (70 == variableId) {
            setEvt((EventClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDevice(Device Device) {
        // Registers the new Device in observed slot 0 before storing it, so its later property
        // changes arrive through onFieldChange with localFieldId 0.
        updateRegistration(0, Device);
        this.mDevice = Device;
        synchronized(this) {
            // Bit 0x1 is in every device mask of executeBindings, so replacing the device
            // refreshes name, electricity text, color and visibility together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    public Device getDevice() {
        return mDevice;
    }
    public void setEvt(EventClick Evt) {
        this.mEvt = Evt;
        synchronized(this) {
            // Bit 0x2 only matches mask 0x42, so a new handler rewires click listeners without
            // rereading the device.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    public EventClick getEvt() {
        return mEvt;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; anything else returns false, meaning no rebind
        // is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeDevice((Device) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDevice(Device Device, int fieldId) {
        // Maps a changed property id to the one dirty bit whose views depend on it: 66 to 0x10
        // (electricity text), 67 to 0x20 (electricity color), 97 to 0x4 (name), 137 to 0x8
        // (visibility), and 0 to 0x1, which refreshes all four; unknown ids return false and leave
        // the views alone.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 66: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 67: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 97: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 137: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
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
            // Copies and clears the flags in one locked step, so a change arriving while views are
            // being updated sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int deviceElectricityColorInt0Int0xff464D5AInt0xffFF6860 = 0;
        android.view.View.OnClickListener evtClickAndroidViewViewOnClickListener = null;
        java.lang.String deviceElectricity = null;
        int deviceElectricityColor = 0;
        int deviceVisibility = 0;
        java.lang.String deviceName = null;
        com.norrevan.fengkongyihao.models.Device device = mDevice;
        com.norrevan.fengkongyihao.interfaces.EventClick evt = mEvt;
        boolean deviceElectricityColorInt0 = false;

        // 0x7d combines every device-related bit (0x1, 0x4, 0x8, 0x10, 0x20, 0x40), so with none
        // set the getters are skipped; e.g. if only field 67 changed, dirtyFlags is 0x20, which
        // passes 0x7d and 0x61 but fails 0x51, 0x49 and 0x45, so only the electricity color is
        // reread.
        if ((dirtyFlags & 0x7dL) != 0) {

            if ((dirtyFlags & 0x51L) != 0) {

                // With a null device each local keeps its default, so the views receive null text,
                // visibility 0 (View.VISIBLE) and the color chosen for 0 below.
                if (device != null) {
                    // read device.electricity
                    deviceElectricity = device.getElectricity();
                }
            }
            if ((dirtyFlags & 0x61L) != 0) {

                if (device != null) {
                    // read device.electricityColor
                    deviceElectricityColor = device.getElectricityColor();
                }


                // read ( device.electricityColor == 0 )
                deviceElectricityColorInt0 = (deviceElectricityColor) == (0);
                if((dirtyFlags & 0x61L) != 0) {
                    if(deviceElectricityColorInt0) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // read device.electricityColor == 0 ? 0xff464D5A : 0xffFF6860
                deviceElectricityColorInt0Int0xff464D5AInt0xffFF6860 = ((deviceElectricityColorInt0) ? (0xff464d5a) : (0xffff6860));
            }
            if ((dirtyFlags & 0x49L) != 0) {

                if (device != null) {
                    // read device.visibility
                    deviceVisibility = device.getVisibility();
                }
            }
            if ((dirtyFlags & 0x45L) != 0) {

                if (device != null) {
                    // read device.name
                    deviceName = device.getName();
                }
            }
        }
        // Listener creation and assignment depend only on 0x2 or 0x40, so device changes never
        // reassign click handlers.
        if ((dirtyFlags & 0x42L) != 0) {

                // When evt is null the local stays null and the views below have their click
                // listeners cleared; otherwise one cached OnClickListenerImpl is reused across
                // passes and pointed at the current handler.
                if (evt != null) {
                    // read evt.evtClick(android.view.View)
                    evtClickAndroidViewViewOnClickListener = (((mEvtClickListener == null) ? (mEvtClickListener = new OnClickListenerImpl()) : mEvtClickListener).setValue(evt));
                }
        }
        if ((dirtyFlags & 0x42L) != 0) {

            // All seven views share one listener, so the handler must tell clicks apart by the
            // View it receives.
            this.btnBackDetails.setOnClickListener(evtClickAndroidViewViewOnClickListener);
            this.btnCarFlex.setOnClickListener(evtClickAndroidViewViewOnClickListener);
            this.btnChangeFrequency.setOnClickListener(evtClickAndroidViewViewOnClickListener);
            this.btnCloseTrack.setOnClickListener(evtClickAndroidViewViewOnClickListener);
            this.btnDeviceDetails.setOnClickListener(evtClickAndroidViewViewOnClickListener);
            this.btnDeviceRoute.setOnClickListener(evtClickAndroidViewViewOnClickListener);
            this.btnShowItem.setOnClickListener(evtClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            // The three views take one visibility value, so they always show or hide together.
            this.btnChangeFrequency.setVisibility(deviceVisibility);
            this.mboundView5.setVisibility(deviceVisibility);
            this.txTrackingFrequency.setVisibility(deviceVisibility);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.txDeviceName, deviceName);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // setTextColor takes the value as an ARGB int, and the 0xff high byte makes either
            // color fully opaque.
            this.txDianliang.setTextColor(deviceElectricityColorInt0Int0xff464D5AInt0xffFF6860);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.txDianliang, deviceElectricity);
        }
    }

    /**
     * setValue returns null for a null handler so no listener gets installed, and onClick relies
     * on value being non-null.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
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
    public static CartrackinfoDetailsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Goes through DataBindingUtil with the default component, which creates this binding for
        // the inflated layout root.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CartrackinfoDetailsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (CartrackinfoDetailsBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.norrevan.fengkongyihao.R.layout.cartrackinfo_details, root, attachToRoot, bindingComponent);
    }
    public static CartrackinfoDetailsBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CartrackinfoDetailsBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes the root to bind, which validates its tag.
        return bind(inflater.inflate(com.norrevan.fengkongyihao.R.layout.cartrackinfo_details, null, false), bindingComponent);
    }
    public static CartrackinfoDetailsBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CartrackinfoDetailsBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag written for this layout; any other tag, including null,
        // fails with a RuntimeException that names the tag found.
        if (!"layout/cartrackinfo_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CartrackinfoDetailsBinding(bindingComponent, view);
    }
}
