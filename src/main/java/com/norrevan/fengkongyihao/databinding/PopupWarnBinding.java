/*
 * Binds the popup_warn layout to one Alarm and shows that alarm's alarm_car_plate in the layout's
 * single TextView. Calling setData, or a change reported by the registered Alarm, sets bits in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * lock and writes the text. Every inflate and bind factory ends in the constructor, which calls
 * invalidateAll, so the first pass always writes the text.
 */
package com.norrevan.fengkongyihao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.models.Alarm;

public class PopupWarnBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    // variables
    private Alarm mData;

    public PopupWarnBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, local field 0, which setData fills with the Alarm.
        super(bindingComponent, root, 1);
        // mapBindings fills a 2-slot array from the tagged views: slot 0 is the root LinearLayout
        // and slot 1 the TextView. Both lookup tables are null because no view here is an include
        // or id-only.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Binding tags are cleared once the views are found, and only the root gets a tag back,
        // through setRootTag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x4 is the catch-all bit, and 0x4 & 0x7 = 4 is
                // non-zero, so the next executeBindings rewrites the text.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Only variable id 51 is accepted. Any other id returns false, so a caller can tell
            // this layout has no such variable.
            case 51 :
                setData((Alarm) variable);
                break;
            default :
                variableSet = false;
        }
            return variableSet;
    }

    public void setData(Alarm Data) {
        // Listens to the new Alarm in slot 0, replacing any earlier registration there, so later
        // property changes arrive through onFieldChange.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            // The OR keeps bits that are already pending; 0x1 marks that the Alarm reference
            // itself changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    public Alarm getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((Alarm) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is a whole-object change and maps to 0x1. 13 maps to 0x2, the bit the flag table
     * names data.alarm_car_plate. Any other field returns false, so no rebind is scheduled for it.
     */
    private boolean onChangeData(Alarm Data, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 13: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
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
            // Reading and clearing inside one lock means a bit set by another thread during this
            // pass stays for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataAlarmCarPlate = null;
        com.norrevan.fengkongyihao.models.Alarm data = mData;

        // 0x7 covers all three bits, so any pending reason rereads the plate. A null Alarm leaves
        // the value null, and the TextView is given null text.
        if ((dirtyFlags & 0x7L) != 0) {

            if (data != null) {
                // read data.alarm_car_plate
                dataAlarmCarPlate = data.alarm_car_plate;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataAlarmCarPlate);
        }
    }

    public static PopupWarnBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PopupWarnBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates popup_warn into the given parent and creates this binding for
        // the inflated root.
        return DataBindingUtil.<PopupWarnBinding>inflate(inflater, R.layout.popup_warn, root, attachToRoot, bindingComponent);
    }
    public static PopupWarnBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static PopupWarnBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then goes through bind so the root tag is
        // checked.
        return bind(inflater.inflate(R.layout.popup_warn, null, false), bindingComponent);
    }
    public static PopupWarnBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PopupWarnBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root whose tag is not the popup_warn layout tag, including an untagged view, fails
        // here with a RuntimeException before the constructor casts anything.
        if (!"layout/popup_warn_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopupWarnBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): data.alarm_car_plate
        flag 2 (0x4L): null
    flag mapping end*/
}
