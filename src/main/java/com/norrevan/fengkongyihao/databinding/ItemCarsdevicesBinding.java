/*
 * Holds the views of one car-device row and exposes six of them as public fields, so callers can
 * fill them in directly. A static table maps six view ids to slots 1–6 of the array that
 * mapBindings fills, and the root sits at slot 0. A DataCars value can be stored and read back,
 * but executeBindings only clears the dirty bits and writes no view, so any display update goes
 * through the public fields. The static inflate and bind methods build the view tree and check its
 * tag.
 */
package com.norrevan.fengkongyihao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrevan.fengkongyihao.R;

public class ItemCarsdevicesBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each entry pairs a view id with its array index, so mapBindings finds these six views by id
     * rather than by binding tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tx_Symbol, 1);
        sViewsWithIds.put(R.id.tx_DeviceState, 2);
        sViewsWithIds.put(R.id.tx_DeviceName, 3);
        sViewsWithIds.put(R.id.tx_Electricity, 4);
        sViewsWithIds.put(R.id.tx_DeviceMoveState, 5);
        sViewsWithIds.put(R.id.btn_ShowItem, 6);
    }
    // views
    public final components.CTextView btnShowItem;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView txDeviceMoveState;
    public final android.widget.TextView txDeviceName;
    public final android.widget.TextView txDeviceState;
    public final android.widget.TextView txElectricity;
    public final android.widget.TextView txSymbol;
    // variables
    private com.norrevan.fengkongyihao.models.DataCars mDataCars;

    public ItemCarsdevicesBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Seven slots: index 0 is the root layout and 1–6 come from the id table, e.g. tx_Symbol
        // at 1 and btn_ShowItem at 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnShowItem = (components.CTextView) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared; the six other views were found by id.
        this.mboundView0.setTag(null);
        this.txDeviceMoveState = (android.widget.TextView) bindings[5];
        this.txDeviceName = (android.widget.TextView) bindings[3];
        this.txDeviceState = (android.widget.TextView) bindings[2];
        this.txElectricity = (android.widget.TextView) bindings[4];
        this.txSymbol = (android.widget.TextView) bindings[1];
        setRootTag(root);
        // Sets bit 0x2, which replaces the all-ones start value; hasPendingBindings stays true
        // until the first pass clears it.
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
            switch(variableId) {
                // Only variable id 52 is accepted, and other ids return false. A value of another
                // type makes the cast throw.
                case 52 :
                    setDataCars((com.norrevan.fengkongyihao.models.DataCars) variable);
                    break;
                default:
                    variableSet = false;
                    break;
            }
        return variableSet;
    }

    public void setDataCars(com.norrevan.fengkongyihao.models.DataCars DataCars) {
        // Stores the reference only. Unlike the setters that watch their model, it does not
        // register the value, set a dirty bit or request a rebind.
        this.mDataCars = DataCars;
    }
    public com.norrevan.fengkongyihao.models.DataCars getDataCars() {
        return mDataCars;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only slot handled; notifications for it go to onChangeDataCars.
                return onChangeDataCars((com.norrevan.fengkongyihao.models.DataCars) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataCars(com.norrevan.fengkongyihao.models.DataCars DataCars, int fieldId) {
        switch (fieldId) {
            // Field 0 sets bit 0x1. Because executeBindings reads no bits, this bit only keeps
            // hasPendingBindings true until the next pass.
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
        // Clears every pending bit without touching any view; after this pass hasPendingBindings
        // returns false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): DataCars
        flag 1 (0x2L): null
    flag mapping end*/

    public static ItemCarsdevicesBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                 boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemCarsdevicesBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                 boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates item_carsdevices and returns its binding; the cast holds only while that layout
        // maps to this class.
        return (ItemCarsdevicesBinding)DataBindingUtil.<ItemCarsdevicesBinding>inflate(inflater, R.layout.item_carsdevices, root, attachToRoot, bindingComponent);
    }
    public static ItemCarsdevicesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemCarsdevicesBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the root tag is
        // checked.
        return bind(inflater.inflate(R.layout.item_carsdevices, null, false), bindingComponent);
    }
    public static ItemCarsdevicesBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemCarsdevicesBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/item_carsdevices_0"; any other tag, including null,
        // throws a RuntimeException that names the tag found.
        if (!"layout/item_carsdevices_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCarsdevicesBinding(bindingComponent, view);
    }
}
