/*
 * Binds the item_car row layout: the plate text, the owner text and the device list are public
 * view fields, and one DataCars object is held as the variable. The static inflate and bind
 * methods build an instance. The constructor finds the views through the id table, clears the root
 * tag and schedules a first rebind with invalidateAll. Pending work is kept in a flag word guarded
 * by the instance lock: invalidateAll and the change callback set bits, hasPendingBindings reads
 * them, and executeBindings takes and clears them without writing to any view.
 */
package com.norrevan.fengkongyihao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.models.DataCars;

import components.CTextView;

public class ItemCarBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots in the bindings array: the plate view goes to index 1, the
     * owner view to 2 and the device list to 3, while index 0 holds the root layout.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tx_CarPlate, 1);
        sViewsWithIds.put(R.id.tx_CarOwner, 2);
        sViewsWithIds.put(R.id.lv_CarDevice, 3);
    }
    // views
    public final ListView lvCarDevice;
    private final LinearLayout mboundView0;
    public final CTextView txCarOwner;
    public final TextView txCarPlate;
    // variables
    private DataCars mDataCars;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ItemCarBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observer slot, which onFieldChange receives as local id 0 for
        // DataCars.
        super(bindingComponent, root, 1);
        // 4 is the size of the bindings array, one more than the largest mapped index of 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.lvCarDevice = (ListView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txCarOwner = (CTextView) bindings[2];
        this.txCarPlate = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit; bit 0x1 is used only for a whole-object change
                // of DataCars.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, the full-refresh bit included, counts as pending.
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
            // 52 is the only variable id accepted; any other id returns false, so the caller
            // learns this layout has no such variable.
            case 52 :
                setDataCars((DataCars) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setDataCars(DataCars dataCars) {
        // Only stores the reference. Nothing is registered for change callbacks and no flag is
        // set, so this call alone does not schedule a rebind.
        this.mDataCars = dataCars;
    }
    public DataCars getDataCars() {
        return mDataCars;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataCars((DataCars) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataCars(DataCars DataCars, int fieldId) {
        switch (fieldId) {
            // Field id 0 marks a change of the whole object; any other field id returns false and
            // leaves the flags as they are.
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
        // Swapping the flags under the lock means a bit set at the same time is either taken now
        // or kept for the next pass, never lost. No view is written, so hasPendingBindings reports
        // false afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemCarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemCarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemCarBinding)DataBindingUtil.inflate(inflater, R.layout.item_car, root, attachToRoot, bindingComponent);
    }
    public static ItemCarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemCarBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root gets no parent layout params, and then goes
        // through bind and its tag check.
        return bind(inflater.inflate(R.layout.item_car, null, false), bindingComponent);
    }
    public static ItemCarBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemCarBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view whose tag equals this layout's marker string is accepted; any other tag,
        // null included, throws with the actual tag in the message.
        if (!"layout/item_car_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCarBinding(bindingComponent, view);
    }
}
