/*
 * Binds the work-mode screen's views to typed fields and sends clicks from six views to one
 * EventClick handler: a back CTextView, a Button and four RelativeLayouts. The constructor maps a
 * 13-slot view array and calls invalidateAll. setEvt and invalidateAll set bits in mDirtyFlags
 * under the lock and request a rebind. executeBindings takes and clears the bits and, when bit 0x1
 * or 0x2 is set, assigns one cached OnClickListenerImpl to all six, or null when there is no Evt.
 * The static inflate and bind methods create instances, and bind checks the root's layout tag.
 */
package com.norrevan.fengkongyihao.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.interfaces.EventClick;

public class ActivityChangWorkModeBinding extends ViewDataBinding {

    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The two LinearLayouts and their text views live in slots 7 to 12; these must match the
     * indices the constructor casts.
     */
    @SuppressWarnings("unused")
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.Lin_AlarmClock, 7);
        sViewsWithIds.put(R.id.CTtx_AlarmClock, 8);
        sViewsWithIds.put(R.id.tx_AlarmClock, 9);
        sViewsWithIds.put(R.id.Lin_Week, 10);
        sViewsWithIds.put(R.id.CTtx_Week, 11);
        sViewsWithIds.put(R.id.tx_Week, 12);
    }
    // views
    public final android.widget.RelativeLayout CTAlarmClock;
    public final android.widget.RelativeLayout CTWeek;
    /**
     * The text views in slots 8, 9, 11 and 12 get no listener and are not touched by
     * executeBindings.
     */
    public final components.CTextView CTtxAlarmClock;
    public final components.CTextView CTtxWeek;
    public final android.widget.LinearLayout LinAlarmClock;
    public final android.widget.LinearLayout LinWeek;
    public final android.widget.RelativeLayout btnAlarmClock;
    public final components.CTextView btnBack;
    public final android.widget.Button btnSure;
    public final android.widget.RelativeLayout btnWeek;
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.TextView txAlarmClock;
    public final android.widget.TextView txWeek;
    // variables
    private EventClick mEvt;
    // dirty flags: 0x1 = Evt changed, 0x2 = everything invalidated
    private long mDirtyFlags = -1L;
    // listeners
    private OnClickListenerImpl mEvtEvtClickAndroidViewViewOnClickListener;

    public ActivityChangWorkModeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 13 is the slot count, one more than slot 12; slots 0 to 6 are not in sViewsWithIds, and
        // each has its tag cleared after mapping.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.CTAlarmClock = (android.widget.RelativeLayout) bindings[2];
        this.CTAlarmClock.setTag(null);
        this.CTWeek = (android.widget.RelativeLayout) bindings[4];
        this.CTWeek.setTag(null);
        this.CTtxAlarmClock = (components.CTextView) bindings[8];
        this.CTtxWeek = (components.CTextView) bindings[11];
        this.LinAlarmClock = (android.widget.LinearLayout) bindings[7];
        this.LinWeek = (android.widget.LinearLayout) bindings[10];
        this.btnAlarmClock = (android.widget.RelativeLayout) bindings[3];
        this.btnAlarmClock.setTag(null);
        this.btnBack = (components.CTextView) bindings[1];
        this.btnBack.setTag(null);
        this.btnSure = (android.widget.Button) bindings[6];
        this.btnSure.setTag(null);
        this.btnWeek = (android.widget.RelativeLayout) bindings[5];
        this.btnWeek.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txAlarmClock = (android.widget.TextView) bindings[9];
        this.txWeek = (android.widget.TextView) bindings[12];
        setRootTag(root);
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
        // True from construction, since the flags start at -1L, until a binding pass clears them.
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
        if (70 == variableId) {
            setEvt((EventClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1 under the lock, notifies property 70, and schedules a rebind; the new handler
     * takes effect on the views only once executeBindings runs.
     */
    public void setEvt(EventClick Evt) {
        this.mEvt = Evt;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
        // Snapshot and clear under the lock so bits set by a concurrent setEvt are kept for the
        // next pass rather than dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener evtEvtClickAndroidViewViewOnClickListener = null;

        EventClick evt = mEvt;

        if ((dirtyFlags & 0x3L) != 0) {
            // One listener instance is kept across passes and repointed at the current Evt, so a
            // new Evt creates no new listener.
            if(evt != null) {
                // reuse the cached listener, forwarding clicks to Evt.evtClick
                evtEvtClickAndroidViewViewOnClickListener = (((mEvtEvtClickAndroidViewViewOnClickListener == null) ? (mEvtEvtClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEvtEvtClickAndroidViewViewOnClickListener).setValue(evt));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All six views share one listener, so the view passed to evtClick is what identifies
            // which of them was clicked.
            this.CTAlarmClock.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
            this.CTWeek.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
            this.btnAlarmClock.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
            this.btnBack.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
            this.btnSure.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
            this.btnWeek.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private EventClick value;
        /**
         * Returns null for a null handler, which then removes the listener from each of the six
         * views.
         */
        public OnClickListenerImpl setValue(EventClick value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view; value is non-null when installed by executeBindings
            // because setValue returned null otherwise.
            this.value.evtClick(arg0); 
        }
    }
    public static ActivityChangWorkModeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityChangWorkModeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityChangWorkModeBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_chang_work_mode, root, attachToRoot, bindingComponent);
    }
    public static ActivityChangWorkModeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityChangWorkModeBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the returned root is detached until the caller adds it.
        return bind(inflater.inflate(R.layout.activity_chang_work_mode, null, false), bindingComponent);
    }
    public static ActivityChangWorkModeBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityChangWorkModeBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view without the tag layout/activity_chang_work_mode_0, null included, is rejected
        // with RuntimeException.
        if (!"layout/activity_chang_work_mode_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChangWorkModeBinding(bindingComponent, view);
    }
}
