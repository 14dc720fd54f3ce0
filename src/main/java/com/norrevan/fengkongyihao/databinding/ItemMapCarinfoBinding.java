/*
 * Binds a car info card: two image buttons forward clicks to an EventClick handler, and three text
 * views are filled from a DataCars object. Each setter stores its variable, sets a bit in
 * mDirtyFlags and asks for a rebind. Change notifications from the registered car set further bits
 * through onFieldChange. executeBindings takes and clears the flags under the object lock, then
 * recomputes and updates only the views whose bits are set. Static inflate and bind methods build
 * the binding from the item_map_carinfo layout.
 */
package com.norrevan.fengkongyihao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.interfaces.EventClick;
import com.norrevan.fengkongyihao.models.DataCars;

public class ItemMapCarinfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ImageButton btnCloseCard;
    @NonNull
    public final ImageButton btnSeeDetails;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView txCarDeviceName;
    @NonNull
    public final TextView txCarOwner;
    @NonNull
    public final TextView txCarPlate;
    // variables
    private OnClickListenerImpl mEvtEvtClickAndroidViewViewOnClickListener;
    /**
     * Click handler shared by both buttons, set through setEvt or through setVariable with id 70.
     */
    private EventClick mEvt;
    private DataCars mCar;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemMapCarinfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 1 reserves one observed-object slot; slot 0 holds the car registered in
        // setCar.
        super(bindingComponent, root, 1);
        // Collects the six tagged views into an array indexed 0 to 5, so the casts below depend on
        // that order: root, plate, owner, device name, see details, close.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnCloseCard = (ImageButton) bindings[5];
        this.btnCloseCard.setTag(null);
        this.btnSeeDetails = (ImageButton) bindings[4];
        this.btnSeeDetails.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txCarDeviceName = (TextView) bindings[3];
        this.txCarDeviceName.setTag(null);
        this.txCarOwner = (TextView) bindings[2];
        this.txCarOwner.setTag(null);
        this.txCarPlate = (TextView) bindings[1];
        this.txCarPlate.setTag(null);
        // Stores this binding on the root, so later lookups of the root view find it.
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit map for this class: 0x1 car replaced or changed as a whole, 0x2 handler
                // replaced, 0x4 car field 103 changed, 0x8 full refresh. This assignment
                // overwrites the other bits, but 0x8 is inside every mask tested in
                // executeBindings, so all views still update.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 70 (handler) or 36 (car) returns false and leaves both fields
        // untouched.
        boolean variableSet = true;
        if (70 == variableId) {
            setEvt((EventClick) variable);
        }
        else if (36 == variableId) {
            setCar((DataCars) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEvt(@Nullable EventClick Evt) {
        this.mEvt = Evt;
        synchronized(this) {
            // Only 0x2 is set, so the next pass reattaches the click listener and leaves the three
            // texts alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Nullable
    public EventClick getEvt() {
        return mEvt;
    }
    public void setCar(@Nullable DataCars Car) {
        // Moves change observation to the new car under slot 0 before storing it, so its later
        // notifications reach onFieldChange; a null car only drops the observation.
        updateRegistration(0, Car);
        this.mCar = Car;
        synchronized(this) {
            // Bit 0x1 is in the 0x9 and 0xd masks, so all three texts are rebuilt.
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
        // Slot 0 is the only registered slot, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeCar((DataCars) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCar(DataCars Car, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole car changed, which is handled like setting it again.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Example: a field 103 change sets 0x4; 0x4 & 0xd is non-zero but 0x4 & 0x9 is zero,
            // so only the owner text is rebuilt. Any other field id returns false and causes no
            // rebind.
            case 103: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
            // Reading and clearing together means a change that arrives while this pass runs sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals keep their null defaults when their bit group is skipped; each is applied only
        // under the same mask that computes it.
        java.lang.String carCarGroupNameGetResourcesGetStringRStringCarGroupAndCarCarGroupName = null;
        java.lang.String carCarGroupNameGetResourcesGetStringRStringCarGroupAndCarCarGroupNameAndR = null;
        com.norrevan.fengkongyihao.interfaces.EventClick evt = mEvt;
        java.lang.String carPlateAndR = null;
        android.view.View.OnClickListener evtEvtClickAndroidViewViewOnClickListenerAndroidViewViewOnClickListener = null;
        com.norrevan.fengkongyihao.models.DataCars car = mCar;
        java.lang.String carOwnerAndR = null;
        java.lang.String car_plateR3 = null;
        java.lang.String carOwnerGetResourcesGetStringRStringCarOwnerAndCarOwner = null;

        // 0xa covers a replaced handler or a full refresh.
        if ((dirtyFlags & 0xaL) != 0) {



                // With no handler the listener local stays null, so both buttons lose their click
                // listener.
                if (evt != null) {
                    // read evt::evtClick
                    if (mEvtEvtClickAndroidViewViewOnClickListener == null) {
                        // One listener object is created on first use and then reused, with
                        // setValue swapping its target.
                        mEvtEvtClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    evtEvtClickAndroidViewViewOnClickListenerAndroidViewViewOnClickListener = mEvtEvtClickAndroidViewViewOnClickListener.setValue(evt);
                }
        }
        // 0xd covers car set, field 103 changed or full refresh; the inner 0x9 test limits plate
        // and group-name work to car set or full refresh.
        if ((dirtyFlags & 0xdL) != 0) {


                if ((dirtyFlags & 0x9L) != 0) {

                        // A null car leaves both the group name and the plate null.
                        if (car != null) {
                            // read car.car_group_name
                            carCarGroupNameGetResourcesGetStringRStringCarGroupAndCarCarGroupName = car.car_group_name;
                            // read car.car_plate
                            carPlateAndR = car.car_plate;
                        }


                        // read txCarDeviceName.getResources().getString(R.string.car_group)
                        carCarGroupNameGetResourcesGetStringRStringCarGroupAndCarCarGroupNameAndR = txCarDeviceName.getResources().getString(R.string.car_group);

                    // read (txCarDeviceName.getResources().getString(R.string.car_group)) + (car.car_group_name)
                    car_plateR3 = carCarGroupNameGetResourcesGetStringRStringCarGroupAndCarCarGroupNameAndR + carCarGroupNameGetResourcesGetStringRStringCarGroupAndCarCarGroupName;
                }

                // The owner value from getOwner is prefixed with the car_owner string, so label
                // and value share one text view.
                if (car != null) {
                    // read car.getOwner()
                    carOwnerAndR = car.getOwner();
                }


                // read txCarOwner.getResources().getString(R.string.car_owner)
                carOwnerGetResourcesGetStringRStringCarOwnerAndCarOwner = txCarOwner.getResources().getString(R.string.car_owner);

            // read (txCarOwner.getResources().getString(R.string.car_owner)) + (car.getOwner())
            carOwnerAndR = carOwnerGetResourcesGetStringRStringCarOwnerAndCarOwner + carOwnerAndR;
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {

            // Both buttons get the same listener, so evtClick receives the clicked view and must
            // tell the two buttons apart by it.
            this.btnCloseCard.setOnClickListener(evtEvtClickAndroidViewViewOnClickListenerAndroidViewViewOnClickListener);
            this.btnSeeDetails.setOnClickListener(evtEvtClickAndroidViewViewOnClickListenerAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The device name view shows the car_group string followed by car_group_name; the
            // plate view shows car_plate alone.
            TextViewBindingAdapter.setText(this.txCarDeviceName, car_plateR3);
            TextViewBindingAdapter.setText(this.txCarPlate, carPlateAndR);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Applied under the wider 0xd mask, so a field 103 change refreshes only this view.
            TextViewBindingAdapter.setText(this.txCarOwner, carOwnerAndR);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Target of the listener. setValue returns null rather than this when given null, so
         * executeBindings can pass its result straight to setOnClickListener.
         */
        private EventClick value;
        public OnClickListenerImpl setValue(EventClick value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the handler from the most recent setValue.
            this.value.evtClick(arg0);
        }
    }
    // instance a binding
    @NonNull
    public static ItemMapCarinfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, @NonNull boolean attachToRoot) {
        // Overloads without a component use the default one from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMapCarinfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, @NonNull boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates item_map_carinfo into root, attaching it when attachToRoot is true, and returns
        // the binding DataBindingUtil creates.
        return (ItemMapCarinfoBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_map_carinfo, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemMapCarinfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMapCarinfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks and binds the resulting view.
        return bind(inflater.inflate(R.layout.item_map_carinfo, null, false), bindingComponent);
    }
    @NonNull
    public static ItemMapCarinfoBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMapCarinfoBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the item_map_carinfo layout tag; any other view, including one with
        // no tag, fails with a RuntimeException.
        if (!"layout/item_map_carinfo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMapCarinfoBinding(bindingComponent, view);
    }
}
