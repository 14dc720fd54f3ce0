/*
 * Binds the activity_tracecar layout to two variables: a DataCars car and an EventClick handler.
 * setCar registers the car as observable slot 0, so its later change notices arrive in
 * onFieldChange. Both setters set their own dirty bit and request a rebind. executeBindings then
 * updates only what the set bits cover. The car bit rebuilds the trackTitle text from the track
 * string resource and car_plate. The Evt bit attaches one shared click listener to eight views.
 * The map, address, time and play views are only exposed by id and receive no bindings.
 */
package com.norrevan.fengkongyihao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.interfaces.EventClick;
import com.norrevan.fengkongyihao.models.DataCars;

import components.CTextView;

public class ActivityTracecarBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Maps the views reached only by resource id to slots 10 to 19. Slot 0 is the root, and slots
     * 1 to 9 hold the views located through binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.trace_address, 10);
        sViewsWithIds.put(R.id.tx_DeviceName, 11);
        sViewsWithIds.put(R.id.tx_TrackTime, 12);
        sViewsWithIds.put(R.id.Img_voltage, 13);
        sViewsWithIds.put(R.id.tx_address, 14);
        sViewsWithIds.put(R.id.mappart, 15);
        sViewsWithIds.put(R.id.mapview, 16);
        sViewsWithIds.put(R.id.tx_timeCount, 17);
        sViewsWithIds.put(R.id.btnPlay, 18);
        sViewsWithIds.put(R.id.txPlay, 19);
    }
    // views
    public final ImageView ImgVoltage;
    public final LinearLayout btnChangeRate;
    public final TextView btnClose;
    public final CTextView btnPlay;
    public final LinearLayout btnStop;
    public final CTextView btnTrackBack;
    public final LinearLayout locationBtn;
    public final RelativeLayout mappart;
    public final MapView mapview;
    private final LinearLayout rootLayout;
    public final LinearLayout refreshBtn;
    public final RelativeLayout traceAddress;
    public final TextView txAddress;
    public final TextView txDeviceName;
    public final TextView txPlay;
    public final TextView txTimeCount;
    public final TextView txTrackTime;
    public final TextView zoomA;
    public final TextView zoomP;
    private final TextView trackTitle;
    // variables
    private EventClick mEvt;
    private OnClickListenerImpl mEvtClickListener;
    private DataCars mCar;

    public ActivityTracecarBinding(DataBindingComponent bindingComponent, View root) {
        // 1 is the number of observable local fields. setCar takes that single slot, 0, for the
        // car.
        super(bindingComponent, root, 1);
        // 20 slots cover binding indices 0 to 19.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.ImgVoltage = (ImageView) bindings[13];
        this.btnChangeRate = (LinearLayout) bindings[8];
        // Clears the binding tag once the view is captured. Views found by id, such as mapview,
        // keep whatever tag they have.
        this.btnChangeRate.setTag(null);
        this.btnClose = (TextView) bindings[3];
        this.btnClose.setTag(null);
        this.btnPlay = (CTextView) bindings[18];
        this.btnStop = (LinearLayout) bindings[9];
        this.btnStop.setTag(null);
        this.btnTrackBack = (CTextView) bindings[1];
        this.btnTrackBack.setTag(null);
        this.locationBtn = (LinearLayout) bindings[6];
        this.locationBtn.setTag(null);
        this.mappart = (RelativeLayout) bindings[15];
        this.mapview = (MapView) bindings[16];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // trackTitle is private, so its text comes only from executeBindings.
        this.trackTitle = (TextView) bindings[2];
        this.trackTitle.setTag(null);
        this.refreshBtn = (LinearLayout) bindings[7];
        this.refreshBtn.setTag(null);
        this.traceAddress = (RelativeLayout) bindings[10];
        this.txAddress = (TextView) bindings[14];
        this.txDeviceName = (TextView) bindings[11];
        this.txPlay = (TextView) bindings[19];
        this.txTimeCount = (TextView) bindings[17];
        this.txTrackTime = (TextView) bindings[12];
        this.zoomA = (TextView) bindings[5];
        this.zoomA.setTag(null);
        this.zoomP = (TextView) bindings[4];
        this.zoomP.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit. It lies inside both the 0x5 title mask and the
                // 0x6 listener mask, so the first pass sets the title and all eight listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // 70 selects Evt and 36 selects car. Any other id returns false.
            case 70 :
                setEvt((EventClick) variable);
                break;
            case 36 :
                setCar((DataCars) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setEvt(EventClick Evt) {
        this.mEvt = Evt;
        synchronized(this) {
            // Bit 0x2 marks Evt as changed, leaving the car and invalidate-all bits as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    public EventClick getEvt() {
        return mEvt;
    }
    public void setCar(DataCars Car) {
        // Registering first ties the new car to local field 0. Change notices from that car then
        // reach onFieldChange with local id 0.
        updateRegistration(0, Car);
        this.mCar = Car;
        synchronized(this) {
            // Bit 0x1 marks the car as changed. It is set after mCar is stored, so the next pass
            // reads the new car.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    public DataCars getCar() {
        return mCar;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the car registered in setCar. Any other local id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeCar((DataCars) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCar(DataCars Car, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets the car bit and returns true. A notice for any other field id
            // sets no bit and returns false.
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
        // Copying and zeroing the flags under the lock lets a setter called during this pass set
        // new bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EventClick Evt = mEvt;
        java.lang.String carCarPlate = null;
        com.norrevan.fengkongyihao.models.DataCars Car = mCar;
        OnClickListenerImpl EvtClickListener = null;
        java.lang.String carCarPlateTrackTitleResourcesGetStringR_string_track = null;

        // Example: setCar alone leaves the flags at 0x1. Because 0x1 & 0x5 is nonzero, the title
        // is rebuilt; because 0x1 & 0x6 is zero, the listeners are left as they are.
        if ((dirtyFlags & 0x5L) != 0) {


                if (Car != null) {
                    // read Car.car_plate
                    carCarPlate = Car.car_plate;
                }


                // read @{@string/track} + " " + Car.car_plate
                carCarPlateTrackTitleResourcesGetStringR_string_track = trackTitle.getResources().getString(R.string.track) + " " + carCarPlate;
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // Example: setEvt(null) gives flags 0x2, which falls inside the 0x6 mask. The
                // listener stays null, so the eight views have their click listeners removed.
                if (Evt != null) {
                    // read Evt::evtClick
                    if (mEvtClickListener == null) {
                        // One listener instance is created once and then only retargeted on later
                        // passes.
                        mEvtClickListener = new OnClickListenerImpl();
                    }
                    EvtClickListener = mEvtClickListener.setValue(Evt);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // All eight views share one listener, so EventClick.evtClick must tell them apart by
            // the view it receives.
            this.btnChangeRate.setOnClickListener(EvtClickListener);
            this.btnClose.setOnClickListener(EvtClickListener);
            this.btnStop.setOnClickListener(EvtClickListener);
            this.btnTrackBack.setOnClickListener(EvtClickListener);
            this.locationBtn.setOnClickListener(EvtClickListener);
            this.refreshBtn.setOnClickListener(EvtClickListener);
            this.zoomA.setOnClickListener(EvtClickListener);
            this.zoomP.setOnClickListener(EvtClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // This step depends only on bits 0x1 and 0x4, so running it after the listener step
            // changes nothing.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.trackTitle, carCarPlateTrackTitleResourcesGetStringR_string_track);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private EventClick value;
        public OnClickListenerImpl setValue(EventClick value) {
            this.value = value;
            // Returning null for a null target lets the result go straight into
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the current EventClick.
            this.value.evtClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): car
        flag 1 (0x2L): Evt
    flag mapping end*/
    public static ActivityTracecarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTracecarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityTracecarBinding)DataBindingUtil.<ActivityTracecarBinding>inflate(inflater, com.norrevan.fengkongyihao.R.layout.activity_tracecar, root, attachToRoot, bindingComponent);
    }
    public static ActivityTracecarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTracecarBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then calls bind, so the root tag check below applies.
        return bind(inflater.inflate(com.norrevan.fengkongyihao.R.layout.activity_tracecar, null, false), bindingComponent);
    }
    public static ActivityTracecarBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTracecarBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout tag. A view from any other layout throws a
        // RuntimeException before the constructor maps anything.
        if (!"layout/activity_tracecar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTracecarBinding(bindingComponent, view);
    }
}
