/*
 * Binds a car-detail screen to one DataCars object and an EventClick handler, and forwards both
 * into an included item_map_carinfo binding. setCar registers the car, so each observed property
 * (owner, brand, series, colour, year, engine, VIN, group name, start and end time) sets its own
 * bit in mDirtyFlags through onFieldChange; setEvt sets its own bit. executeBindings snapshots and
 * clears the bits and reads only the getters whose bits are set. It writes the matching TextViews,
 * passes car and evt to the included binding, then runs that binding's pending updates.
 * invalidateAll and hasPendingBindings cover the included binding as well.
 */
package com.norrevan.fengkongyihao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.interfaces.EventClick;
import com.norrevan.fengkongyihao.items.BAdapter;
import com.norrevan.fengkongyihao.models.DataCars;

import components.CScroller;

public class CarinfoDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 16 slots; inside slot 1 (the LinearLayout mboundView1) the item_map_carinfo layout is
        // included, and its binding is stored at slot 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"item_map_carinfo"},
            new int[] {12},
            new int[] {R.layout.item_map_carinfo});
        // Views at slots 13 to 15 have ids but no bindings, so they are only looked up by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.device_status, 13);
        sViewsWithIds.put(R.id.borrower_info, 14);
        sViewsWithIds.put(R.id.device_info, 15);
    }
    // views
    @NonNull
    public final LinearLayout borrowerInfo;
    @NonNull
    public final LinearLayout deviceInfo;
    @NonNull
    public final LinearLayout deviceStatus;
    @NonNull
    public final CScroller viewCscroller;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final TextView mboundView10;
    /**
     * Binding of the included layout at slot 12, despite the name; the TextView at slot 11 is
     * mboundView111.
     */
    @Nullable
    private final ItemMapCarinfoBinding mboundView11;
    @NonNull
    private final TextView mboundView111;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;
    // variables
    @Nullable
    private DataCars mCar;
    @Nullable
    private EventClick mEvt;
    @Nullable
    private BAdapter mAdapter;

    public CarinfoDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot, which setCar uses as local field id 0.
        super(bindingComponent, root, 1);
        // Fills the 16-slot array, building the included binding for slot 12 from sIncludes.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.borrowerInfo = (LinearLayout) bindings[14];
        this.deviceInfo = (LinearLayout) bindings[15];
        this.deviceStatus = (LinearLayout) bindings[13];
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (ItemMapCarinfoBinding) bindings[12];
        // Links the included binding to this one as its parent.
        setContainedBinding(this.mboundView11);
        this.mboundView111 = (TextView) bindings[11];
        this.mboundView111.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.viewCscroller = (CScroller) bindings[0];
        this.viewCscroller.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2000 is the full-refresh bit and every mask includes it. 0x1 marks a new car,
                // 0x2 a new evt, and the car property bits run from 0x8 to 0x1000.
                mDirtyFlags = 0x2000L;
        }
        // The included binding is invalidated too, so its views are refilled when
        // executeBindingsOn runs it at the end of the pass.
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work when only the included binding has some, since this binding
        // runs it.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 36 and 70 match the ids setCar and setEvt notify, and 2 sets the adapter; any other id
        // returns false.
        boolean variableSet = true;
        switch(variableId) {
            case 36 :
                setCar((DataCars) variable);
                break;
            case 70 :
                setEvt((EventClick) variable);
                break;
            case 2 :
                setAdapter((BAdapter) variable);
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    public void setEvt(@Nullable EventClick Evt) {
        this.mEvt = Evt;
        synchronized(this) {
            // 0x2 only drives the included binding's evt; no TextView here depends on it.
            mDirtyFlags |= 0x2L;
        }
            notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Nullable
    public EventClick getEvt() {
        return mEvt;
    }

    /**
     * Stores the adapter only: it sets no dirty bit, notifies nothing and requests no rebind.
     */
    public void setAdapter(@Nullable BAdapter Adapter) {
        this.mAdapter = Adapter;
    }
    @Nullable
    public BAdapter getAdapter() {
        return mAdapter;
    }

    public void setCar(@Nullable DataCars Car) {
        // Moves observation from the old car to this one under local field id 0, which feeds
        // onChangeCar.
        updateRegistration(0, Car);
        this.mCar = Car;
        synchronized(this) {
            // 0x1 is part of every car mask, so a new car refreshes all ten TextViews and the
            // included binding's car.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Nullable
    public DataCars getCar() {
        return mCar;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0, the observed car, is handled; anything else returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeCar((DataCars) object, fieldId);
        }
        return false;
    }
    /**
     * Each car property id sets a separate bit, and fieldId 0 marks the whole car as changed.
     * Returning true tells the framework to schedule a rebind; unknown ids return false.
     */
    private boolean onChangeCar(DataCars Car, int fieldId) {
        // whole car
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // car.endTime
        else if (fieldId == 68) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        // car.color
        else if (fieldId == 48) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // car.year
        else if (fieldId == 140) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // car.vin
        else if (fieldId == 136) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // car.startTime
        else if (fieldId == 116) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // car.owner
        else if (fieldId == 103) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // car.groupName
        else if (fieldId == 74) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // car.carSeries
        else if (fieldId == 41) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // car.engin
        else if (fieldId == 69) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // car.carBrand
        else if (fieldId == 37) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock, so changes arriving during the pass set bits
        // for the next one instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String carStartTime = null;
        com.norrevan.fengkongyihao.interfaces.EventClick evt = mEvt;
        java.lang.String carEndTime = null;
        java.lang.String carColor = null;
        java.lang.String carCarBrand = null;
        // Read once, so every getter and the included binding see the same car within this pass.
        com.norrevan.fengkongyihao.models.DataCars car = mCar;
        java.lang.String carCarSeries = null;
        java.lang.String carVin = null;
        java.lang.String carEngin = null;
        java.lang.String carYear = null;
        java.lang.String carOwner = null;
        java.lang.String carGroupName = null;

        // 0x3ff9 is every car bit plus full refresh; when only evt changed (0x2), no getter runs.
        if ((dirtyFlags & 0x3ff9L) != 0) {

                // Each mask is full refresh, new car and one property bit. Example: a startTime
                // change (fieldId 116) sets 0x800, and 0x800 & 0x2801 is non-zero while every
                // other mask misses, so only startTime is read and only mboundView10 is written. A
                // null car leaves every string null.
                if ((dirtyFlags & 0x2801L) != 0 && car != null) {
                    // read car.startTime
                    carStartTime = car.getStartTime();
                }
                if ((dirtyFlags & 0x3001L) != 0 && car != null) {
                    // read car.endTime
                    carEndTime = car.getEndTime();
                }
                if ((dirtyFlags & 0x2041L) != 0 && car != null) {
                    // read car.color
                    carColor = car.getColor();
                }
                if ((dirtyFlags & 0x2011L) != 0 && car != null) {
                    // read car.carBrand
                    carCarBrand = car.getCarBrand();
                }
                if ((dirtyFlags & 0x2021L) != 0 && car != null) {
                    // read car.carSeries
                    carCarSeries = car.getCarSeries();
                }
                if ((dirtyFlags & 0x2201L) != 0 && car != null) {
                    // read car.vin
                    carVin = car.getVin();
                }
                if ((dirtyFlags & 0x2101L) != 0 && car != null) {
                    // read car.engin
                    carEngin = car.getEngin();
                }
                if ((dirtyFlags & 0x2081L) != 0 && car != null) {
                    // read car.year
                    carYear = car.getYear();
                }
                if ((dirtyFlags & 0x2009L) != 0 && car != null) {
                    // read car.owner
                    carOwner = car.getOwner();
                }
                if ((dirtyFlags & 0x2401L) != 0 && car != null) {
                    // read car.groupName
                    carGroupName = car.getGroupName();
                }
        }
        if ((dirtyFlags & 0x2801L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView10, carStartTime);
        }
        // 0x2001: the included binding receives the car only on full refresh or when a new car is
        // set.
        if ((dirtyFlags & 0x2001L) != 0) {

                this.mboundView11.setCar(car);
        }
        // evt is used only by the included binding.
        if ((dirtyFlags & 0x2002L) != 0) {

                this.mboundView11.setEvt(evt);
        }
        // End time goes to the TextView at slot 11 (mboundView111), not to the included binding
        // mboundView11.
        if ((dirtyFlags & 0x3001L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView111, carEndTime);
        }
        // Owner, brand, series, colour, year, engine, VIN and group name fill slots 2 to 9 in that
        // order, each under its own mask.
        if ((dirtyFlags & 0x2009L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, carOwner);
        }
        if ((dirtyFlags & 0x2011L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, carCarBrand);
        }
        if ((dirtyFlags & 0x2021L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, carCarSeries);
        }
        if ((dirtyFlags & 0x2041L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView5, carColor);
        }
        if ((dirtyFlags & 0x2081L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView6, carYear);
        }
        if ((dirtyFlags & 0x2101L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView7, carEngin);
        }
        if ((dirtyFlags & 0x2201L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView8, carVin);
        }
        if ((dirtyFlags & 0x2401L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView9, carGroupName);
        }
        // Runs the included binding's pending work now, after car and evt were handed to it, so
        // both parts of the screen update in the same pass.
        executeBindingsOn(mboundView11);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Uses the app-wide default DataBindingComponent.
     */
    public static CarinfoDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static CarinfoDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root and returns the binding it creates for it.
        return (CarinfoDetailBinding)DataBindingUtil.inflate(inflater, R.layout.carinfo_detail, root, attachToRoot, bindingComponent);
    }
    public static CarinfoDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static CarinfoDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the result directly, so the view is not attached
        // anywhere.
        return bind(inflater.inflate(R.layout.carinfo_detail, null, false), bindingComponent);
    }
    public static CarinfoDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CarinfoDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view has to carry this layout's tag; a view from another layout fails here with
        // a RuntimeException instead of a bad cast later.
        if (!"layout/carinfo_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CarinfoDetailBinding(bindingComponent, view);
    }
}
