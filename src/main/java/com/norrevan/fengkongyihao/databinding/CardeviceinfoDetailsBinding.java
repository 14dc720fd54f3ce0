/*
 * Binds a device-detail panel to one DataCars.CarDevicesBean and one EventClick handler. setDevice
 * and setEvt store their variable and set a bit in mDirtyFlags. Property changes on the registered
 * device arrive through onFieldChange and set separate bits for allName, electricity,
 * electricityColor and visibility. executeBindings takes and clears those bits under the object
 * lock. It then updates only the views whose masks match: the name and battery text, the battery
 * text colour, the visibility of three views, and the click listener shared by seven buttons.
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
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.interfaces.EventClick;
import com.norrevan.fengkongyihao.models.DataCars;

import components.CTextView;

public class CardeviceinfoDetailsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression, keyed by view id to their slot (12 to 20)
     * in the array mapBindings fills; slots 0 to 11 hold the views this class binds.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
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
    public final RelativeLayout ReDeviceName;
    public final CTextView btnBackDetails;
    public final ImageButton btnCarFlex;
    public final TextView btnChangeFrequency;
    public final TextView btnCloseTrack;
    public final CTextView btnDeviceDetails;
    public final TextView btnDeviceRoute;
    public final CTextView btnShowItem;
    public final LinearLayout linTarckcar;
    /**
     * Root LinearLayout at slot 0; no binding targets it, only its tag is cleared.
     */
    private final LinearLayout mboundView0;
    /**
     * Container at slot 5 whose visibility follows device.visibility, together with
     * btnChangeFrequency and txTrackingFrequency.
     */
    private final LinearLayout mboundView5;
    public final TextView txDeviceName;
    public final TextView txDianliang;
    public final TextView txLocationTime;
    public final TextView txNumber;
    public final TextView txSignalTime;
    public final TextView txTrackingFrequency;
    public final TextView txTrackingTime;
    public final TextView txZhuangtai;
    public final View viewTrackCarline1;
    public final View viewTrackcarline;
    // variables
    private DataCars.CarDevicesBean mDevice;
    /**
     * Click handler wrapped into OnClickListenerImpl; unlike mDevice it is not observed, so only a
     * new setEvt call rebinds the listeners.
     */
    private EventClick mEvt;
    // listeners
    private OnClickListenerImpl mEvtEvtClickAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Assigns every view field from the mapped array, then calls invalidateAll so the first
     * executeBindings pass fills all bound views.
     */
    public CardeviceinfoDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, which setDevice uses as local field id 0.
        super(bindingComponent, root, 1);
        // Fills a 21-entry array: slots 0 to 11 from the layout's bound views and 12 to 20 from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.ReDeviceName = (RelativeLayout) bindings[12];
        this.btnBackDetails = (CTextView) bindings[2];
        // The tag is cleared once the view is in the array; the root is tagged afterwards by
        // setRootTag.
        this.btnBackDetails.setTag(null);
        this.btnCarFlex = (ImageButton) bindings[1];
        this.btnCarFlex.setTag(null);
        this.btnChangeFrequency = (TextView) bindings[8];
        this.btnChangeFrequency.setTag(null);
        this.btnCloseTrack = (TextView) bindings[7];
        this.btnCloseTrack.setTag(null);
        this.btnDeviceDetails = (CTextView) bindings[4];
        this.btnDeviceDetails.setTag(null);
        this.btnDeviceRoute = (TextView) bindings[10];
        this.btnDeviceRoute.setTag(null);
        this.btnShowItem = (CTextView) bindings[11];
        this.btnShowItem.setTag(null);
        // Views taken from sViewsWithIds keep their tags; only bound views have theirs cleared.
        this.linTarckcar = (LinearLayout) bindings[16];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.txDeviceName = (TextView) bindings[3];
        this.txDeviceName.setTag(null);
        this.txDianliang = (TextView) bindings[6];
        this.txDianliang.setTag(null);
        this.txLocationTime = (TextView) bindings[18];
        this.txNumber = (TextView) bindings[13];
        this.txSignalTime = (TextView) bindings[19];
        this.txTrackingFrequency = (TextView) bindings[9];
        this.txTrackingFrequency.setTag(null);
        this.txTrackingTime = (TextView) bindings[14];
        this.txZhuangtai = (TextView) bindings[17];
        this.viewTrackCarline1 = (View) bindings[20];
        this.viewTrackcarline = (View) bindings[15];
        // Marks the root view with this binding so DataBindingUtil can find it again from the
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-refresh bit and every mask in executeBindings includes it, so
                // the next pass sets all texts, the colour, visibility and listeners. The other
                // bits are 0x1 new device, 0x2 new evt, 0x4 allName, 0x8 visibility, 0x10
                // electricity and 0x20 electricityColor.
                mDirtyFlags = 0x40L;
        }
        // Schedules executeBindings instead of running it on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has views to update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 59 and 70 are the ids setDevice and setEvt pass to notifyPropertyChanged; any other id
        // returns false.
        switch(variableId) {
            case 59 :
                setDevice((com.norrevan.fengkongyihao.models.DataCars.CarDevicesBean) variable);
                return true;
            case 70 :
                setEvt((com.norrevan.fengkongyihao.interfaces.EventClick) variable);
                return true;
        }
        return false;
    }

    public void setDevice(DataCars.CarDevicesBean Device) {
        // Stops watching the previous device and starts watching this one under local field id 0,
        // which is why onFieldChange handles only case 0.
        updateRegistration(0, Device);
        this.mDevice = Device;
        synchronized(this) {
            // 0x1 is part of every device mask, so a new device refreshes all four device-driven
            // updates at once.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    public DataCars.CarDevicesBean getDevice() {
        return mDevice;
    }
    public void setEvt(EventClick Evt) {
        // Nothing is registered here, unlike in setDevice: the handler is only read, never
        // observed.
        this.mEvt = Evt;
        synchronized(this) {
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
        // Only local field id 0 exists, the device registered in setDevice; any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeDevice((DataCars.CarDevicesBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDevice(DataCars.CarDevicesBean Device, int fieldId) {
        // Maps each device property id to its own dirty bit so executeBindings updates just the
        // affected view; returning true tells the framework a rebind is needed.
        switch (fieldId) {
            // whole device
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // device.allName
            case 27: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // device.electricity
            case 66: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            // device.electricityColor
            case 67: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            // device.visibility
            case 137: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        // Property ids this layout does not use return false and schedule nothing.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags under the lock, so a change arriving during the pass sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String deviceElectricity = null;
        int deviceElectricityColor = 0;
        boolean deviceElectricityColorInt0 = false;
        // Reads the fields once, so the whole pass uses one device and one handler even if a
        // setter runs meanwhile.
        com.norrevan.fengkongyihao.models.DataCars.CarDevicesBean device = mDevice;
        com.norrevan.fengkongyihao.interfaces.EventClick evt = mEvt;
        int deviceElectricityColorInt0Int0xff464D5AInt0xffFF6860 = 0;
        int deviceVisibility = 0;
        android.view.View.OnClickListener evtEvtClickAndroidViewViewOnClickListener = null;
        java.lang.String deviceAllName = null;

        // 0x7d is 0x40 plus every device bit (0x1, 0x4, 0x8, 0x10, 0x20); when only evt changed
        // (0x2), no getter is called.
        if ((dirtyFlags & 0x7dL) != 0) {

            // 0x51 means full refresh, new device or electricity. Example: an electricity change
            // alone gives flags 0x10, which passes 0x7d and 0x51 but not 0x61, so the text updates
            // and the colour is left as it was.
            if ((dirtyFlags & 0x51L) != 0) {
                if (device != null) {
                    // read device.electricity
                    deviceElectricity = device.getElectricity();
                }
            }

            // With a null device the colour stays 0, so the test below picks the first colour.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (device != null) {
                        // read device.electricityColor
                        deviceElectricityColor = device.getElectricityColor();
                    }
                    // read device.electricityColor == 0
                    deviceElectricityColorInt0 = (deviceElectricityColor) == (0);
                // electricityColor 0 selects 0xff464D5A and any other value 0xffFF6860; both are
                // colour ints with alpha ff, passed to setTextColor below.
                if((dirtyFlags & 0x61L) != 0) {
                    if(deviceElectricityColorInt0) {
                            // 0x100 and 0x80 record the branch on the local copy only, so they
                            // never reach mDirtyFlags.
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read device.electricityColor == 0 ? 0xff464D5A : 0xffFF6860
                    deviceElectricityColorInt0Int0xff464D5AInt0xffFF6860 = ((deviceElectricityColorInt0) ? (0xff464D5A) : (0xffFF6860));
            }

            // 0x49 means full refresh, new device or visibility. A null device leaves 0, equal to
            // View.VISIBLE, so the three views are shown.
            if ((dirtyFlags & 0x49L) != 0) {
                if (device != null) {
                    // read device.visibility
                    deviceVisibility = device.getVisibility();
                }
            }

            // 0x45 means full refresh, new device or allName.
            if ((dirtyFlags & 0x45L) != 0) {
                if (device != null) {
                    // read device.allName
                    deviceAllName = device.getAllName();
                }
            }
        }

        // 0x42 means full refresh or new evt. A null handler yields a null listener, which is then
        // passed to every setOnClickListener below.
        if ((dirtyFlags & 0x42L) != 0) {
                    if ((evt) == (null)) {
                        evtEvtClickAndroidViewViewOnClickListener = null;
                    } else {
                        // One OnClickListenerImpl is created lazily and kept; setValue swaps in
                        // the current handler, so replacing evt allocates nothing.
                        if (mEvtEvtClickAndroidViewViewOnClickListener == null) {
                            mEvtEvtClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        evtEvtClickAndroidViewViewOnClickListener = mEvtEvtClickAndroidViewViewOnClickListener.setValue(evt);
                    }
        }

        if ((dirtyFlags & 0x42L) != 0) {

                    // All seven buttons share one listener; the handler receives the clicked View
                    // and can tell the buttons apart only by it.
                    this.btnBackDetails.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);

                    this.btnCarFlex.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);

                    this.btnChangeFrequency.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);

                    this.btnCloseTrack.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);

                    this.btnDeviceDetails.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);

                    this.btnDeviceRoute.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);

                    this.btnShowItem.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
        }
        // The int goes straight to setVisibility, so device.visibility has to hold a View
        // visibility constant.
        if ((dirtyFlags & 0x49L) != 0) {

                this.btnChangeFrequency.setVisibility(deviceVisibility);

                this.mboundView5.setVisibility(deviceVisibility);

                this.txTrackingFrequency.setVisibility(deviceVisibility);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            // A null device or null allName passes null as the text.
            TextViewBindingAdapter.setText(this.txDeviceName, deviceAllName);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // Only the text is set here; its colour is handled separately under mask 0x61.
            TextViewBindingAdapter.setText(this.txDianliang, deviceElectricity);
        }
        if ((dirtyFlags & 0x61L) != 0) {

                this.txDianliang.setTextColor(deviceElectricityColorInt0Int0xff464D5AInt0xffFF6860);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Handler set by setValue each time executeBindings rebinds evt.
         */
        private EventClick value;
        public OnClickListenerImpl setValue(EventClick value) {
            this.value = value;
            // Returns null for a null handler, so the caller installs no listener; otherwise
            // returns this same instance.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view unchanged to evtClick.
            this.value.evtClick(arg0); 
        }
    }

    /**
     * Uses the app-wide default DataBindingComponent.
     */
    public static CardeviceinfoDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates the layout into root and returns the binding it creates for it.
     */
    public static CardeviceinfoDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (CardeviceinfoDetailsBinding)DataBindingUtil.inflate(inflater, R.layout.cardeviceinfo_details, root, attachToRoot, bindingComponent);
    }
    public static CardeviceinfoDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and binds the result directly, so the view is not attached anywhere.
     */
    public static CardeviceinfoDetailsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.cardeviceinfo_details, null, false), bindingComponent);
    }
    public static CardeviceinfoDetailsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CardeviceinfoDetailsBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view has to carry this layout's tag; a view from another layout fails here with
        // a RuntimeException instead of a bad cast later.
        if (!"layout/cardeviceinfo_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CardeviceinfoDetailsBinding(bindingComponent, view);
    }
}
