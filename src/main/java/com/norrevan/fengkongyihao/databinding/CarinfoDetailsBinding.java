/*
 * Binds one car record and one click handler to the car details layout. Setting either variable
 * sets bits in a shared dirty mask and asks for a rebind. Observed changes on the record also set
 * bits, through onFieldChange. executeBindings later takes and clears that mask under the object
 * lock. It then refreshes only the views whose bits are set: the click listener on three buttons,
 * the flow label's text colour, and the group, plate and owner texts.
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
import android.widget.ListView;
import android.widget.TextView;

import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.interfaces.EventClick;
import com.norrevan.fengkongyihao.models.DataCars;

import components.CTextView;

public class CarinfoDetailsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with an id but no binding expression get slots 8 to 11 of the bindings array, after
     * the root at slot 0 and the tagged views at slots 1 to 7.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.Lin_car, 8);
        sViewsWithIds.put(R.id.view_fengexian, 9);
        sViewsWithIds.put(R.id.view_carline, 10);
        sViewsWithIds.put(R.id.carinfoListview, 11);
    }
    public final LinearLayout LinCar;
    public final ImageButton btnCarFlex;
    public final LinearLayout btnFlow;
    public final LinearLayout btnSeeDetails;
    public final ListView carinfoListview;
    public final CTextView ctFlow;
    private DataCars mCar;
    private EventClick mEvt;
    private final LinearLayout mboundView0;
    /**
     * Bits: 0x1 means the car was replaced or all its properties changed, 0x2 the click handler
     * was replaced, 0x4 and 0x8 mark single car properties, and 0x10 means full invalidation; read
     * and written only under this object's lock.
     */
    private long mDirtyFlags = -1;
    /**
     * Created once and reused across rebinds, so the buttons keep the same listener object while
     * only its handler changes.
     */
    private OnClickListenerImpl mEvtClickListener;
    public final TextView txCarDeviceName;
    public final TextView txCarOwner;
    public final TextView txCarPlate;
    public final View viewCarline;
    public final View viewFengexian;
    public CarinfoDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable fields tracked; the car is registered as local field
        // id 0.
        super(bindingComponent, root, 1);
        // Twelve slots: the root plus eleven child views.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.LinCar = (LinearLayout) bindings[8];
        this.btnCarFlex = (ImageButton) bindings[1];
        // The binding tag used to find each bound view is cleared once the view has been picked
        // up.
        this.btnCarFlex.setTag(null);
        this.btnFlow = (LinearLayout) bindings[6];
        this.btnFlow.setTag(null);
        this.btnSeeDetails = (LinearLayout) bindings[5];
        this.btnSeeDetails.setTag(null);
        this.carinfoListview = (ListView) bindings[11];
        this.ctFlow = (CTextView) bindings[7];
        this.ctFlow.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txCarDeviceName = (TextView) bindings[4];
        this.txCarDeviceName.setTag(null);
        this.txCarOwner = (TextView) bindings[3];
        this.txCarOwner.setTag(null);
        this.txCarPlate = (TextView) bindings[2];
        this.txCarPlate.setTag(null);
        this.viewCarline = (View) bindings[10];
        this.viewFengexian = (View) bindings[9];
        setRootTag(root);
        // Schedules the first full pass, so the views are filled even if no variable is ever set.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since every mask tested in executeBindings includes
                // 0x10 and so this one bit refreshes every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings consumes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Each id matches the one its setter passes to notifyPropertyChanged; any other id
            // changes nothing and returns false.
            switch(variableId) {
                case 70 :
                    setEvt((EventClick) variable);
                    break;
                case 36 :
                    setCar((DataCars) variable);
                    break;
                default:
                    variableSet = false;
                    break;
            }
        return variableSet;
    }

    public void setEvt(EventClick Evt) {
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
    public void setCar(DataCars Car) {
        // Moves the property-change registration from the previous car to this one, so later
        // changes on the record reach onFieldChange with local id 0.
        updateRegistration(0, Car);
        this.mCar = Car;
        synchronized(this) {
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
        // Only local id 0 is ever registered, so other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeCar((DataCars) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCar(DataCars Car, int fieldId) {
        // Field id 0 means the whole record changed and is treated like a new car; 72 only affects
        // the flow colour (bit 0x8) and 103 only the owner text (bit 0x4); unknown ids return
        // false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 72) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 103) {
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
            // Snapshot and reset under the lock, so a change arriving during this pass sets fresh
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String carCarGroupName = null;
        android.view.View.OnClickListener evtClickListener = null;
        java.lang.String carCarPlate = null;
        com.norrevan.fengkongyihao.models.DataCars car = mCar;
        boolean carFlowColorInt0 = false;
        java.lang.String textViewAndroidStringCarOwnerCarGetOwner = null;
        java.lang.String textViewAndroidStringCarGroupCarCarGroupName = null;
        com.norrevan.fengkongyihao.interfaces.EventClick evt = mEvt;
        int carFlowTextColor = 0;
        int carFlowColor = 0;
        java.lang.String carCarOwner = null;

        // 0x12 means the click handler changed or a full invalidation happened.
        if ((dirtyFlags & 0x12L) != 0) {
                if (evt != null) {
                    if (mEvtClickListener == null) {
                        mEvtClickListener = new OnClickListenerImpl();
                    }
                    // evt is non-null here, so setValue returns the shared instance; when evt is
                    // null the listener stays null and the buttons lose their click handling
                    // below.
                    evtClickListener = mEvtClickListener.setValue(evt);
                }
        }
        // 0x1d covers every bit that a car-derived value depends on, and each inner test narrows
        // it. Example: only property 72 changed, so the flags are 0x8; 0x8 & 0x19 recomputes the
        // colour, while the 0x11 and 0x15 blocks are skipped and those texts keep their old
        // values.
        if ((dirtyFlags & 0x1dL) != 0) {
            if ((dirtyFlags & 0x11L) != 0) {
                if (car != null) {
                        carCarGroupName = car.car_group_name;
                        carCarPlate = car.car_plate;
                }
                // If the car is null, string concatenation appends the text "null" after the
                // label.
                textViewAndroidStringCarGroupCarCarGroupName = txCarDeviceName.getResources().getString(R.string.car_group) + carCarGroupName;
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (car != null) {
                        carFlowColor = car.getFlowColor();
                }
                // A flow colour of 0 selects the first text colour below, and any other value
                // selects the second.
                carFlowColorInt0 = (carFlowColor) == (0);
                if ((dirtyFlags & 0x19L) != 0) {
                        if(carFlowColorInt0) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                }
                if(carFlowColorInt0) {
                        carFlowTextColor = 0xff464D5A;
                }
                else {
                        carFlowTextColor = 0xffFF6860;
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if (car != null) {
                        carCarOwner = car.getOwner();
                }
                // As with the group text, a null car or owner leaves "null" after the label.
                textViewAndroidStringCarOwnerCarGetOwner = txCarOwner.getResources().getString(R.string.car_owner) + carCarOwner;
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {
                // All three buttons share one listener; the handler gets the clicked view, which
                // is how it can tell them apart.
                this.btnCarFlex.setOnClickListener(evtClickListener);
                this.btnFlow.setOnClickListener(evtClickListener);
                this.btnSeeDetails.setOnClickListener(evtClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
                this.ctFlow.setTextColor(carFlowTextColor);
        }
        if ((dirtyFlags & 0x11L) != 0) {
                TextViewBindingAdapter.setText(this.txCarDeviceName, textViewAndroidStringCarGroupCarCarGroupName);
                TextViewBindingAdapter.setText(this.txCarPlate, carCarPlate);
        }
        if ((dirtyFlags & 0x15L) != 0) {
                TextViewBindingAdapter.setText(this.txCarOwner, textViewAndroidStringCarOwnerCarGetOwner);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the current handler; each click is forwarded to it together with the clicked view.
         */
        private EventClick value;
        public OnClickListenerImpl setValue(EventClick value) {
            this.value = value;
            // Returning null for a null handler lets a caller pass the result straight to
            // setOnClickListener and so clear the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Expects a non-null value, which holds while the binding attaches this instance only
            // when evt is non-null.
            this.value.evtClick(arg0); 
        }
    }
    public static CarinfoDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the global default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static CarinfoDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (CarinfoDetailsBinding)DataBindingUtil.<CarinfoDetailsBinding>inflate(inflater, com.norrevan.fengkongyihao.R.layout.carinfo_details, root, attachToRoot, bindingComponent);
    }
    public static CarinfoDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static CarinfoDetailsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container layout params apply; bind then checks the root
        // tag.
        return bind(inflater.inflate(com.norrevan.fengkongyihao.R.layout.carinfo_details, null, false), bindingComponent);
    }
    public static CarinfoDetailsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CarinfoDetailsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other root, including one with no tag, fails here before any view lookup happens.
        if (!"layout/carinfo_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CarinfoDetailsBinding(bindingComponent, view);
    }
}
