/*
 * Wires one EventClick handler to the cancel and confirm buttons of a popup that holds a
 * TimePicker. setEvt stores the handler and sets dirty bit 1. executeBindings clears the bits; if
 * bit 1 or the full-invalidation bit 2 was set, it gives both buttons the same listener, which
 * forwards each click along with the clicked view. The listener object is kept in a field and
 * reused, and only its handler is swapped. No observable objects are registered, so only setEvt
 * and invalidateAll schedule work.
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

public class PopupMinuteBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final TextView cancelBtn;
    public final TimePicker dateTimePicker;
    public final LinearLayout devListview;
    private EventClick mEvt;
    /**
     * Cached listener. It is created on the first pass with a non-null handler and reused on every
     * pass after that.
     */
    private OnClickListenerImpl mEvtEvtClickAndroidViewViewOnClickListener;
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    public final LinearLayout sure2Part;
    public final TextView sureBtn;

    /**
     * Adapts View.OnClickListener to EventClick by passing the clicked view through, so the
     * handler tells the buttons apart by that view.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private EventClick value;

        public OnClickListenerImpl setValue(EventClick value) {
            this.value = value;
            // Returning null for a null handler lets the caller install a null listener rather
            // than a listener with no handler.
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.evtClick(arg0);
        }
    }

    public static PopupMinuteBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/popup_minute_0".equals(view.getTag())) {
            return new PopupMinuteBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sIncludes = null;
        // Lists the views reached by resource id rather than by binding tag, with the array slot
        // each one goes into.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sure2_part, 3);
        sViewsWithIds.put(R.id.dev_listview, 4);
        sViewsWithIds.put(R.id.date_TimePicker, 5);
    }

    public PopupMinuteBinding(DataBindingComponent bindingComponent, View root) {
        // There are zero observed objects, so onFieldChange never has a field to report and
        // returns false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Slots 0–2 come from binding tags and slots 3–5 from the id table. Only the tagged views
        // have their tag cleared below.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.cancelBtn = (TextView) bindings[1];
        this.cancelBtn.setTag(null);
        this.dateTimePicker = (TimePicker) bindings[5];
        this.devListview = (LinearLayout) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sure2Part = (LinearLayout) bindings[3];
        this.sureBtn = (TextView) bindings[2];
        this.sureBtn.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is one of the two bits in mask 3, so the next pass reapplies the listeners
            // even if no handler has been set.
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
        this.mEvt = Evt;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    public EventClick getEvt() {
        return this.mEvt;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        EventClick Evt = this.mEvt;
        OnClickListenerImpl evtEvtClickAndroidViewViewOnClickListener = null;
        // Both conditions are needed. With a null handler no listener object is built, and the
        // local variable stays null.
        if ((dirtyFlags & 3) != 0 && Evt != null) {
            if (this.mEvtEvtClickAndroidViewViewOnClickListener == null) {
                evtEvtClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                this.mEvtEvtClickAndroidViewViewOnClickListener = evtEvtClickAndroidViewViewOnClickListener;
            } else {
                evtEvtClickAndroidViewViewOnClickListener = this.mEvtEvtClickAndroidViewViewOnClickListener;
            }
            // Evt is non-null here, so setValue returns the same cached listener, now pointing at
            // Evt.
            evtEvtClickAndroidViewViewOnClickListener = evtEvtClickAndroidViewViewOnClickListener.setValue(Evt);
        }
        if ((dirtyFlags & 3) != 0) {
            // Example: after setEvt(null) the flags are 1 and 1&3 is non-zero, so both buttons get
            // a null listener, which removes any earlier one.
            this.cancelBtn.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
            this.sureBtn.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
        }
    }

    public static PopupMinuteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PopupMinuteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (PopupMinuteBinding) DataBindingUtil.inflate(inflater, R.layout.popup_minute, root, attachToRoot, bindingComponent);
    }

    public static PopupMinuteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static PopupMinuteBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.popup_minute, null, false), bindingComponent);
    }

    public static PopupMinuteBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
