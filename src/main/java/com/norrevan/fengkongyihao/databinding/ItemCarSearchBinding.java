/*
 * Binds one search-result row by writing the car_plate field of a CarDetails model into its single
 * text view. setCardetails and change notifications from the model set bit 0x1, and invalidateAll
 * sets bit 0x2. executeBindings takes and clears those bits under the object lock before it writes
 * the text. The static inflate and bind methods create the view tree, check its root tag and wrap
 * it.
 */
package com.norrevan.fengkongyihao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ItemCarSearchBinding extends ViewDataBinding {

    /**
     * Both are null: there are no included layouts and no id-only views, so the root and the text
     * view are found by their binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.TextView mboundView1;
    // variables
    private com.norrevan.fengkongyihao.models.CarDetails mCardetails;

    public ItemCarSearchBinding(DataBindingComponent bindingComponent, View root) {
        // One watch slot, which setCardetails uses for the model.
        super(bindingComponent, root, 1);
        // Two slots: index 0 is the root layout and index 1 is the plate text view.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit 0x2 so the plate is written on the first pass; this replaces
        // the all-ones start value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Only variable id 44 is bound here, and other ids return false. A value of another
            // type makes the cast throw.
            switch(variableId) {
                case 44 :
                    setCardetails((com.norrevan.fengkongyihao.models.CarDetails) variable);
                    break;
                default:
                    variableSet = false;
                    break;
            }
        return variableSet;
    }

    public void setCardetails(com.norrevan.fengkongyihao.models.CarDetails Cardetails) {
        // Moves the watch in slot 0 to the new model, so that model's notifications reach
        // onFieldChange.
        updateRegistration(0, Cardetails);
        this.mCardetails = Cardetails;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports variable 44 as changed to this binding's own listeners, then schedules the
        // rebind that writes the new plate.
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    public com.norrevan.fengkongyihao.models.CarDetails getCardetails() {
        return mCardetails;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCardetails((com.norrevan.fengkongyihao.models.CarDetails) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCardetails(com.norrevan.fengkongyihao.models.CarDetails Cardetails, int fieldId) {
        // Only field 0, meaning all properties, is handled. A notification for a single field id
        // returns false and sets no bit, so it does not refresh the plate.
        switch (fieldId) {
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
        // The flags are taken and cleared under the lock, so changes made during the pass are
        // queued for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cardetailsCarPlate = null;
        com.norrevan.fengkongyihao.models.CarDetails cardetails = mCardetails;

        // Either bit, 0x1 for a new model or 0x2 for a full refresh, makes the pass read the
        // plate. With a null model the text is set to null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (cardetails != null) {
                    // read cardetails.car_plate
                    cardetailsCarPlate = cardetails.car_plate;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, cardetailsCarPlate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cardetails
        flag 1 (0x2L): null
    flag mapping end*/

    public static ItemCarSearchBinding inflate(LayoutInflater inflater, ViewGroup root,
                                               boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemCarSearchBinding inflate(LayoutInflater inflater, ViewGroup root,
                                               boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates item_car_search and returns its binding; the cast holds only while that layout
        // maps to this class.
        return (ItemCarSearchBinding)DataBindingUtil.<ItemCarSearchBinding>inflate(inflater, com.norrevan.fengkongyihao.R.layout.item_car_search, root, attachToRoot, bindingComponent);
    }
    public static ItemCarSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemCarSearchBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the root tag is checked.
        return bind(inflater.inflate(com.norrevan.fengkongyihao.R.layout.item_car_search, null, false), bindingComponent);
    }
    public static ItemCarSearchBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemCarSearchBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/item_car_search_0"; any other tag, including null,
        // throws a RuntimeException that names the tag found.
        if (!"layout/item_car_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCarSearchBinding(bindingComponent, view);
    }
}
