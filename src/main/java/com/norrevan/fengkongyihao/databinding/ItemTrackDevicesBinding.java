/*
 * Holds typed references to the nine views of the item_track_devices layout so callers can reach
 * them directly. The constructor maps the root and eight children into fields. Every static
 * inflate and bind helper ends in that constructor, after bind checks the root's layout tag. A
 * DataCars value can be stored and read back, but executeBindings writes nothing to the views. It
 * only clears the dirty bits that invalidateAll and onChangeDataCars set, so hasPendingBindings
 * turns false once a pass has run.
 */
package com.norrevan.fengkongyihao.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.norrevan.fengkongyihao.R;

public class ItemTrackDevicesBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child view id to its slot in the bindings array. Slot 0 is the root, so these
     * eight entries fill slots 1 to 8 and the array passed to mapBindings needs 9 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tx_CarPlate, 1);
        sViewsWithIds.put(R.id.tx_StateTrack, 2);
        sViewsWithIds.put(R.id.tx_Symbol, 3);
        sViewsWithIds.put(R.id.tx_DeviceState, 4);
        sViewsWithIds.put(R.id.tx_DeviceName, 5);
        sViewsWithIds.put(R.id.tx_Electricity, 6);
        sViewsWithIds.put(R.id.tx_DeviceMoveState, 7);
        sViewsWithIds.put(R.id.btn_ShowItem, 8);
    }
    // views
    public final components.CTextView btnShowItem;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView txCarPlate;
    public final android.widget.TextView txDeviceMoveState;
    public final android.widget.TextView txDeviceName;
    public final android.widget.TextView txDeviceState;
    public final android.widget.TextView txElectricity;
    public final android.widget.TextView txStateTrack;
    public final android.widget.TextView txSymbol;
    // variables
    private com.norrevan.fengkongyihao.models.DataCars mDataCars;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemTrackDevicesBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The last argument is the number of observable local fields; one is reserved here, local
        // id 0, which onFieldChange dispatches.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnShowItem = (components.CTextView) bindings[8];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag once the views are mapped.
        this.mboundView0.setTag(null);
        this.txCarPlate = (android.widget.TextView) bindings[1];
        this.txDeviceMoveState = (android.widget.TextView) bindings[7];
        this.txDeviceName = (android.widget.TextView) bindings[5];
        this.txDeviceState = (android.widget.TextView) bindings[4];
        this.txElectricity = (android.widget.TextView) bindings[6];
        this.txStateTrack = (android.widget.TextView) bindings[2];
        this.txSymbol = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // Flags a full rebind so the first pass runs.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: any bits already set are replaced by bit 1, the
                // full-rebind flag in the mapping at the end of the class.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass is still owed; only executeBindings resets the flags to
            // 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // 52 is the variable id this binding accepts, for DataCars; any other id returns false
            // so the caller knows the variable is not in this layout. A value of another type
            // fails the cast with ClassCastException.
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
        // Only stores the reference: no dirty bit is set and no rebind is requested here.
        this.mDataCars = DataCars;
    }
    public com.norrevan.fengkongyihao.models.DataCars getDataCars() {
        return mDataCars;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataCars((com.norrevan.fengkongyihao.models.DataCars) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataCars(com.norrevan.fengkongyihao.models.DataCars DataCars, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0 and returns true; any other field id returns false and leaves
            // the flags untouched.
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
        synchronized(this) {
            // Reads and clears the flags under the lock, so a change flagged during a pass stays
            // for the next one; nothing below reads the copy, so a pass only clears the pending
            // state.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ItemTrackDevicesBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemTrackDevicesBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemTrackDevicesBinding>inflate(inflater, R.layout.item_track_devices, root, attachToRoot, bindingComponent);
    }
    public static ItemTrackDevicesBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemTrackDevicesBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then validates the new root and binds it.
        return bind(inflater.inflate(R.layout.item_track_devices, null, false), bindingComponent);
    }
    public static ItemTrackDevicesBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemTrackDevicesBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root whose tag is not this layout's marker, for example one inflated from a different
        // layout, is rejected with a RuntimeException naming the tag found.
        if (!"layout/item_track_devices_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTrackDevicesBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): dataCars
        flag 1 (0x2L): null
    flag mapping end*/
}
