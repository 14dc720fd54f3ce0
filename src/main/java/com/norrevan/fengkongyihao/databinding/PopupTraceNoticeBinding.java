/*
 * Connects a single EventClick handler to the five text buttons of a trace notice popup, whose
 * root LinearLayout is exposed as mainView. setEvt records the handler and sets dirty bit 1.
 * executeBindings reads and clears the bits under the instance lock; when bit 1 or the
 * invalidation bit 2 is present, it installs one shared listener on all five buttons. That
 * listener passes the clicked view to the handler, which has to tell the buttons apart by that
 * view. Two container layouts are reached by id and get no listener.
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

import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.interfaces.EventClick;

public class PopupTraceNoticeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final TextView cancel2Btn;
    public final TextView cancelBtn;
    public final TextView exitBtn;
    public final TextView keepAndExit;
    public final LinearLayout mainView;
    private EventClick mEvt;
    /**
     * One listener instance lasts for the life of the binding. Only its handler reference changes
     * between passes.
     */
    private OnClickListenerImpl mEvtEvtClickAndroidViewViewOnClickListener;
    private long mDirtyFlags;
    public final LinearLayout sure2Part;
    public final TextView sureExit;
    public final LinearLayout surePart;

    public static class OnClickListenerImpl implements View.OnClickListener {
        private EventClick value;

        public OnClickListenerImpl setValue(EventClick value) {
            this.value = value;
            // A null handler yields null, so the buttons end up with no listener rather than a
            // wrapper around nothing.
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            // Calls the handler stored by the most recent setValue. The same object serves every
            // button.
            this.value.evtClick(arg0);
        }
    }

    public static PopupTraceNoticeBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from another layout, or one with no tag, is rejected with a RuntimeException.
        if ("layout/popup_trace_notice_0".equals(view.getTag())) {
            return new PopupTraceNoticeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 6 and 7 are filled by id lookup, while slots 0–5 come from binding tags.
        sViewsWithIds.put(R.id.sure_part, 6);
        sViewsWithIds.put(R.id.sure2_part, 7);
    }

    public PopupTraceNoticeBinding(DataBindingComponent bindingComponent, View root) {
        // There are zero observed objects, so no field-level change tracking takes place.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Eight slots: the root at 0, the five buttons at 1–5 and the two containers at 6–7.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.cancel2Btn = (TextView) bindings[4];
        this.cancel2Btn.setTag(null);
        this.cancelBtn = (TextView) bindings[3];
        this.cancelBtn.setTag(null);
        this.exitBtn = (TextView) bindings[2];
        this.exitBtn.setTag(null);
        this.keepAndExit = (TextView) bindings[1];
        this.keepAndExit.setTag(null);
        this.mainView = (LinearLayout) bindings[0];
        this.mainView.setTag(null);
        this.sure2Part = (LinearLayout) bindings[7];
        this.sureExit = (TextView) bindings[5];
        this.sureExit.setTag(null);
        this.surePart = (LinearLayout) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 falls in mask 3, so the first executeBindings installs the listeners, or null
            // listeners if no handler has been set yet.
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
            // Bit 1 also falls in mask 3. A second setEvt before a pass only replaces mEvt, and
            // the next pass uses the latest handler.
            this.mDirtyFlags |= 1;
        }
        // Tells observers of this binding that variable 70 changed, before the rebind is
        // requested.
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
        // Without a handler no listener is built, and the buttons below receive the null local.
        if ((dirtyFlags & 3) != 0 && Evt != null) {
            if (this.mEvtEvtClickAndroidViewViewOnClickListener == null) {
                evtEvtClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                this.mEvtEvtClickAndroidViewViewOnClickListener = evtEvtClickAndroidViewViewOnClickListener;
            } else {
                evtEvtClickAndroidViewViewOnClickListener = this.mEvtEvtClickAndroidViewViewOnClickListener;
            }
            // Evt is non-null here, so setValue returns the cached listener, now pointing at the
            // new handler.
            evtEvtClickAndroidViewViewOnClickListener = evtEvtClickAndroidViewViewOnClickListener.setValue(Evt);
        }
        if ((dirtyFlags & 3) != 0) {
            // Example: setEvt(h) followed by a pass with flags 1 gives 1&3 = 1, so all five
            // buttons share the listener, and a tap on exitBtn calls h.evtClick(exitBtn).
            this.cancel2Btn.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
            this.cancelBtn.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
            this.exitBtn.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
            this.keepAndExit.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
            this.sureExit.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
        }
    }

    public static PopupTraceNoticeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PopupTraceNoticeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the given parent. The result is cast because that
        // call returns a general binding type.
        return (PopupTraceNoticeBinding) DataBindingUtil.inflate(inflater, R.layout.popup_trace_notice, root, attachToRoot, bindingComponent);
    }

    public static PopupTraceNoticeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static PopupTraceNoticeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.popup_trace_notice, null, false), bindingComponent);
    }

    public static PopupTraceNoticeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
