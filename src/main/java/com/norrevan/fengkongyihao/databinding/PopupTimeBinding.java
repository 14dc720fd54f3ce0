/*
 * Gives typed access to a time popup's root, its confirm area, a TimePicker and two buttons, all
 * found by resource id. bind and inflate check the root tag, and the constructor fills the fields
 * once. A handler can be stored with setEvt and read back with getEvt, but executeBindings only
 * resets the dirty bits: it touches no view and sets no listener.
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
import android.widget.TextView;
import android.widget.TimePicker;

import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.interfaces.EventClick;

public class PopupTimeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final TextView cancelBtn;
    private EventClick mEvt;
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    public final LinearLayout sure2Part;
    public final TextView sureBtn;
    public final TimePicker timePicker;

    public static PopupTimeBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/popup_time_0".equals(view.getTag())) {
            return new PopupTimeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sIncludes = null;
        // Every named view is listed here, so only the root has its binding tag cleared in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sure2_part, 1);
        sViewsWithIds.put(R.id.timePicker, 2);
        sViewsWithIds.put(R.id.cancel_btn, 3);
        sViewsWithIds.put(R.id.sure_btn, 4);
    }

    public PopupTimeBinding(DataBindingComponent bindingComponent, View root) {
        // There are zero observed objects, so onFieldChange has nothing to handle and returns
        // false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // An array of five: slot 0 is the tagged root, and slots 1–4 come from the id table above.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.cancelBtn = (TextView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sure2Part = (LinearLayout) bindings[1];
        this.sureBtn = (TextView) bindings[4];
        this.timePicker = (TimePicker) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 makes hasPendingBindings report work. The pass that follows only clears it.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 70:
                setEvt((EventClick) variable);
                return true;
            default:
                return false;
        }
    }

    public void setEvt(EventClick Evt) {
        // Only the field is written. No dirty bit is set, no property change is sent and no rebind
        // is requested.
        this.mEvt = Evt;
    }

    public EventClick getEvt() {
        return this.mEvt;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared under the lock and the copy goes unused, so a pass only resets
            // the pending state.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static PopupTimeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PopupTimeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (PopupTimeBinding) DataBindingUtil.inflate(inflater, R.layout.popup_time, root, attachToRoot, bindingComponent);
    }

    public static PopupTimeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static PopupTimeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With no parent the view is inflated detached, and it must still carry the layout tag for
        // bind to accept it.
        return bind(inflater.inflate(R.layout.popup_time, null, false), bindingComponent);
    }

    public static PopupTimeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
