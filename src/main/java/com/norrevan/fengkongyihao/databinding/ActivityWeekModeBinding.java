/*
 * Binds the week-mode screen: it exposes the layout's views and routes clicks from ten of them to
 * one EventClick handler. The ten are the clock row, seven week rows, back and confirm. The seven
 * CTWeek text views and the select-time views are exposed but get no listener. Setting the handler
 * marks a dirty bit and requests a rebind. executeBindings reads and clears the bits under a lock
 * before installing one shared listener, or null, on each of the ten views.
 */
package com.norrevan.fengkongyihao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.interfaces.EventClick;

import components.CTextView;

public class ActivityWeekModeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 11 to 19 come from these ids. Slots 0 to 10 are views located by layout tag, and each
     * of those has its tag cleared in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tx_SelectTime, 11);
        sViewsWithIds.put(R.id.CT_SelectTime, 12);
        sViewsWithIds.put(R.id.CT_Week1, 13);
        sViewsWithIds.put(R.id.CT_Week2, 14);
        sViewsWithIds.put(R.id.CT_Week3, 15);
        sViewsWithIds.put(R.id.CT_Week4, 16);
        sViewsWithIds.put(R.id.CT_Week5, 17);
        sViewsWithIds.put(R.id.CT_Week6, 18);
        sViewsWithIds.put(R.id.CT_Week7, 19);
    }

    // views
    public final CTextView CTSelectTime;
    public final CTextView CTWeek1;
    public final CTextView CTWeek2;
    public final CTextView CTWeek3;
    public final CTextView CTWeek4;
    public final CTextView CTWeek5;
    public final CTextView CTWeek6;
    public final CTextView CTWeek7;
    public final RelativeLayout CTWeekClock;
    // variables
    private EventClick mEvt;
    // OnClickListener
    private OnClickListenerImpl mEvtEvtClickAndroidViewViewOnClickListener;
    /**
     * These row containers sit in slots 3 to 9 and receive the shared click listener. The CTWeek
     * text views in slots 13 to 19 do not.
     */
    public final RelativeLayout ReWeek1;
    public final RelativeLayout ReWeek2;
    public final RelativeLayout ReWeek3;
    public final RelativeLayout ReWeek4;
    public final RelativeLayout ReWeek5;
    public final RelativeLayout ReWeek6;
    public final RelativeLayout ReWeek7;
    public final CTextView btnBack;
    public final Button btnSure;
    /**
     * Dirty bits: 0x1 for a new handler and 0x2 for a full rebind. Every read or write of them
     * synchronizes on the binding.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout mboundView0;
    public final TextView txSelectTime;

    public ActivityWeekModeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Collects 20 views into an array. Each cast below must match the view type the layout has
        // at that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.CTSelectTime = (CTextView) bindings[12];
        this.CTWeek1 = (CTextView) bindings[13];
        this.CTWeek2 = (CTextView) bindings[14];
        this.CTWeek3 = (CTextView) bindings[15];
        this.CTWeek4 = (CTextView) bindings[16];
        this.CTWeek5 = (CTextView) bindings[17];
        this.CTWeek6 = (CTextView) bindings[18];
        this.CTWeek7 = (CTextView) bindings[19];
        this.CTWeekClock = (RelativeLayout) bindings[2];
        // Clears the layout tag on the tag-located views: the clock row, the week rows, back,
        // confirm and the slot-0 view.
        this.CTWeekClock.setTag(null);
        this.ReWeek1 = (RelativeLayout) bindings[3];
        this.ReWeek1.setTag(null);
        this.ReWeek2 = (RelativeLayout) bindings[4];
        this.ReWeek2.setTag(null);
        this.ReWeek3 = (RelativeLayout) bindings[5];
        this.ReWeek3.setTag(null);
        this.ReWeek4 = (RelativeLayout) bindings[6];
        this.ReWeek4.setTag(null);
        this.ReWeek5 = (RelativeLayout) bindings[7];
        this.ReWeek5.setTag(null);
        this.ReWeek6 = (RelativeLayout) bindings[8];
        this.ReWeek6.setTag(null);
        this.ReWeek7 = (RelativeLayout) bindings[9];
        this.ReWeek7.setTag(null);
        this.btnBack = (CTextView) bindings[1];
        this.btnBack.setTag(null);
        this.btnSure = (Button) bindings[10];
        this.btnSure.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txSelectTime = (TextView) bindings[11];
        setRootTag(root);
        // The first rebind runs with bit 0x2 set, so listeners are attached at once. They are null
        // ones if no handler has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly 0x2, discarding a pending 0x1. This is harmless, because
                // executeBindings checks both bits together.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is set, including right after construction, until
            // executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 70 :
                // A value for id 70 that is not an EventClick throws ClassCastException here.
                // Unknown ids return false without changing any state.
                setEvt((EventClick) variable);
                break;
            default: 
                variableSet = false;
        }
        return variableSet;
    }

    public void setEvt(EventClick Evt) {
        this.mEvt = Evt;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are told of the change at once. The views get the new listener only when the
        // scheduled rebind runs.
        notifyPropertyChanged(70);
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the bits together means a setEvt during this pass marks the
            // binding again and schedules another pass.
            mDirtyFlags = 0;
        }
        EventClick Evt = mEvt;
        OnClickListenerImpl EvtEvtClickAndroidViewViewOnClickListener = null;

        // Example: after setEvt(h) the flags are 0x1, this test passes, and the cached listener
        // takes h for all ten views. After setEvt(null) the block is skipped and all ten views get
        // null, so taps stop reaching any handler.
        if (((dirtyFlags & 0x3L) != 0) && (Evt != null)) {
            // read Evt::evtClick
            EvtEvtClickAndroidViewViewOnClickListener = (((mEvtEvtClickAndroidViewViewOnClickListener == null) ? (mEvtEvtClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEvtEvtClickAndroidViewViewOnClickListener).setValue(Evt));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // One listener instance serves all ten views. evtClick receives the tapped view, which
            // is how the handler tells the rows and buttons apart.
            this.CTWeekClock.setOnClickListener(EvtEvtClickAndroidViewViewOnClickListener);
            this.ReWeek1.setOnClickListener(EvtEvtClickAndroidViewViewOnClickListener);
            this.ReWeek2.setOnClickListener(EvtEvtClickAndroidViewViewOnClickListener);
            this.ReWeek3.setOnClickListener(EvtEvtClickAndroidViewViewOnClickListener);
            this.ReWeek4.setOnClickListener(EvtEvtClickAndroidViewViewOnClickListener);
            this.ReWeek5.setOnClickListener(EvtEvtClickAndroidViewViewOnClickListener);
            this.ReWeek6.setOnClickListener(EvtEvtClickAndroidViewViewOnClickListener);
            this.ReWeek7.setOnClickListener(EvtEvtClickAndroidViewViewOnClickListener);
            this.btnBack.setOnClickListener(EvtEvtClickAndroidViewViewOnClickListener);
            this.btnSure.setOnClickListener(EvtEvtClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private EventClick value;
        public OnClickListenerImpl setValue(EventClick value) {
            this.value = value;
            // A null handler yields a null listener, which clears click handling on the views it
            // is passed to.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view. value is non-null here, because executeBindings only sets
            // it from a non-null handler.
            this.value.evtClick(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): Evt
        flag 1 (0x2L): null
    flag mapping end*/
    public static ActivityWeekModeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWeekModeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // When attachToRoot is true, the layout is added to root. In either case the returned
        // binding wraps the inflated layout.
        return (ActivityWeekModeBinding)DataBindingUtil.<ActivityWeekModeBinding>inflate(inflater, R.layout.activity_week_mode, root, attachToRoot, bindingComponent);
    }
    public static ActivityWeekModeBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWeekModeBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the result, so the tag check in bind also guards this
        // path.
        return bind(inflater.inflate(R.layout.activity_week_mode, null, false), bindingComponent);
    }
    public static ActivityWeekModeBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWeekModeBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // A view whose tag does not match this layout's tag string is refused with a
        // RuntimeException that reports the tag it carried.
        if (!"layout/activity_week_mode_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWeekModeBinding(bindingComponent, view);
    }
}
