/*
 * Binds the activity_bind_success layout and sends clicks on BtnSure and btnBack to a single
 * EventClick handler, leaving txPhoneNumber for the caller to fill. The constructor maps the four
 * views and schedules a first pass via invalidateAll. setEvt, or setVariable with id 70, records a
 * new handler under the lock and asks for a rebind. executeBindings then takes the pending flags,
 * resets them to zero, and sets or clears the shared click listener on both buttons. bind rejects
 * views not inflated from this layout.
 */
package com.norrevan.fengkongyihao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.interfaces.EventClick;

import components.CTextView;

public class ActivityBindSuccessBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Only txPhoneNumber is located by id, at slot 3; the other slots come from binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button BtnSure;
    public final CTextView btnBack;
    private final LinearLayout mboundView0;
    public final TextView txPhoneNumber;

    private EventClick mEvt;

    /**
     * One wrapper is kept across passes, so a new handler updates it in place.
     */
    private OnClickListenerImpl mEvtEvtClickAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 2.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.tx_phoneNumber, 3);
    }

    public ActivityBindSuccessBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root LinearLayout, 1 is btnBack, 2 is BtnSure and 3 is txPhoneNumber.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.BtnSure = (Button) bindings[2];
        this.BtnSure.setTag(null);
        this.btnBack = (CTextView) bindings[1];
        this.btnBack.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txPhoneNumber = (TextView) bindings[3];
        // Links this binding to the root view after all views are mapped.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, from invalidateAll or setEvt, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 70 is handled; for other ids the method returns false and nothing changes.
        boolean variableSet = true;
        switch (variableId) {
            case 70:
                setEvt((EventClick) variable);
                return true;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setEvt(EventClick Evt) {
        this.mEvt = Evt;
        synchronized (this) {
            // Sets bit 1 alongside any bit already pending.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(70);
        // notifyPropertyChanged tells registered callbacks about id 70 before the rebind is
        // queued.
        super.requestRebind();
    }

    public EventClick getEvt() {
        return mEvt;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking the flags and zeroing them in one locked step keeps a concurrent setEvt from
            // being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EventClick Evt = mEvt;
        android.view.View.OnClickListener AndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener evtEvtClickAndroidViewViewOnClickListener = null;

        // Mask 3 matches either a new handler (1) or a full invalidation (2); with flags 0 nothing
        // is rebound.
        if ((dirtyFlags & 3) != 0) {


            if (Evt != null) {
                // read evt::evtClick
                if (mEvtEvtClickAndroidViewViewOnClickListener == null) {
                    mEvtEvtClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                evtEvtClickAndroidViewViewOnClickListener = mEvtEvtClickAndroidViewViewOnClickListener.setValue(Evt);
            }
                // Stays null when no handler is set, so both buttons lose their listener.
                AndroidViewViewOnClickListener = evtEvtClickAndroidViewViewOnClickListener;
        }
        if ((dirtyFlags & 3) != 0) {

            // BtnSure and btnBack share the listener; evtClick receives the clicked view to tell
            // them apart.
            this.BtnSure.setOnClickListener(AndroidViewViewOnClickListener);
            this.btnBack.setOnClickListener(AndroidViewViewOnClickListener);
        }
    }

    public static ActivityBindSuccessBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBindSuccessBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil adds the inflated view to root only when attachToRoot is true.
        return DataBindingUtil.<ActivityBindSuccessBinding>inflate(inflater, R.layout.activity_bind_success, root, attachToRoot, bindingComponent);
    }

    public static ActivityBindSuccessBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBindSuccessBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_bind_success, null, false), bindingComponent);
    }

    public static ActivityBindSuccessBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBindSuccessBinding bind(View view, DataBindingComponent bindingComponent) {
        // Guards against binding a view from a different layout; the message includes the tag that
        // was found.
        if (!"layout/activity_bind_success_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBindSuccessBinding(bindingComponent, view);
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private EventClick value;

        public OnClickListenerImpl setValue(EventClick value) {
            this.value = value;
            // A null handler yields a null listener rather than a wrapper that would fail on
            // click.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click unchanged; value is non-null whenever this instance has been
            // attached by executeBindings.
            this.value.evtClick(arg0);
        }
    }
}
