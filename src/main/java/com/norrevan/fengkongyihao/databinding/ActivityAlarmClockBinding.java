/*
 * Binds the alarm-clock screen layout to Java fields and attaches one shared click handler to
 * seven of its views. The constructor maps the views into a 22-slot array and copies them into
 * fields. It then calls invalidateAll, which sets a dirty bit and schedules executeBindings.
 * setEvt stores a new EventClick, sets its own bit and schedules another pass. executeBindings
 * wraps the handler in a reused OnClickListenerImpl and sets it on the clickable views, or clears
 * their listeners when the handler is null. The bits in mDirtyFlags are shared state, read and
 * written only while holding the binding's own lock.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.interfaces.EventClick;

import components.CTextView;

public class ActivityAlarmClockBinding extends ViewDataBinding {
    /**
     * There are no included sub-layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps layout ids to slots 8 through 21 of the bindings array. Slots 0 through 7 come from
        // views the layout tags for binding, so 8 tagged slots plus 14 id slots give the size 22
        // passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tx_LocationTimes, 8);
        sViewsWithIds.put(R.id.CT_SelectTime, 9);
        sViewsWithIds.put(R.id.View_AlarmClock1, 10);
        sViewsWithIds.put(R.id.tx_AlarmClock1, 11);
        sViewsWithIds.put(R.id.CT_AlarmClock1, 12);
        sViewsWithIds.put(R.id.View_AlarmClock2, 13);
        sViewsWithIds.put(R.id.tx_AlarmClock2, 14);
        sViewsWithIds.put(R.id.CT_AlarmClock2, 15);
        sViewsWithIds.put(R.id.View_AlarmClock3, 16);
        sViewsWithIds.put(R.id.tx_AlarmClock3, 17);
        sViewsWithIds.put(R.id.CT_AlarmClock3, 18);
        sViewsWithIds.put(R.id.View_AlarmClock4, 19);
        sViewsWithIds.put(R.id.tx_AlarmClock4, 20);
        sViewsWithIds.put(R.id.CT_AlarmClock4, 21);
    }

    public final RelativeLayout CTAlarmClock;
    public final CTextView CTAlarmClock1;
    public final CTextView CTAlarmClock2;
    public final CTextView CTAlarmClock3;
    public final CTextView CTAlarmClock4;
    public final CTextView CTSelectTime;
    private EventClick mEvt;
    private OnClickListenerImpl mEvtEvtClickAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 marks a changed mEvt and bit 0x2 marks a full invalidation. The starting value -1 is
     * replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1;
    private final RelativeLayout mboundView0;
    public final RelativeLayout ReAlarmClock1;
    public final RelativeLayout ReAlarmClock2;
    public final RelativeLayout ReAlarmClock3;
    public final RelativeLayout ReAlarmClock4;
    public final View ViewAlarmClock1;
    public final View ViewAlarmClock2;
    public final View ViewAlarmClock3;
    public final View ViewAlarmClock4;
    public final CTextView btnBack;
    public final Button btnSure;
    public final TextView txAlarmClock1;
    public final TextView txAlarmClock2;
    public final TextView txAlarmClock3;
    public final TextView txAlarmClock4;
    public final TextView txLocationTimes;

    public ActivityAlarmClockBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.CTAlarmClock = (RelativeLayout) bindings[2];
        // Views found through binding tags have the tag cleared once mapped; views found only by
        // id are left alone.
        this.CTAlarmClock.setTag(null);
        this.CTAlarmClock1 = (CTextView) bindings[12];
        this.CTAlarmClock2 = (CTextView) bindings[15];
        this.CTAlarmClock3 = (CTextView) bindings[18];
        this.CTAlarmClock4 = (CTextView) bindings[21];
        this.CTSelectTime = (CTextView) bindings[9];
        this.ReAlarmClock1 = (RelativeLayout) bindings[3];
        this.ReAlarmClock1.setTag(null);
        this.ReAlarmClock2 = (RelativeLayout) bindings[4];
        this.ReAlarmClock2.setTag(null);
        this.ReAlarmClock3 = (RelativeLayout) bindings[5];
        this.ReAlarmClock3.setTag(null);
        this.ReAlarmClock4 = (RelativeLayout) bindings[6];
        this.ReAlarmClock4.setTag(null);
        this.ViewAlarmClock1 = (View) bindings[10];
        this.ViewAlarmClock2 = (View) bindings[13];
        this.ViewAlarmClock3 = (View) bindings[16];
        this.ViewAlarmClock4 = (View) bindings[19];
        this.btnBack = (CTextView) bindings[1];
        this.btnBack.setTag(null);
        this.btnSure = (Button) bindings[7];
        this.btnSure.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txAlarmClock1 = (TextView) bindings[11];
        this.txAlarmClock2 = (TextView) bindings[14];
        this.txAlarmClock3 = (TextView) bindings[17];
        this.txAlarmClock4 = (TextView) bindings[20];
        this.txLocationTimes = (TextView) bindings[8];
        // Links the root view back to this binding; invalidateAll then schedules the first pass,
        // which attaches the listeners.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x2 alone is enough because executeBindings tests the
                // mask 0x3, which covers both bits.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any flag change until executeBindings copies the flags and resets
            // them to zero.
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
            // Id 70 is the only variable this binding accepts; any other id returns false, so the
            // caller learns the variable does not belong to this layout.
            case 70 :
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
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    public EventClick getEvt() {
        return mEvt;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a setEvt racing with this pass sets
            // its bit after the reset, so it triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EventClick evt = mEvt;
        OnClickListenerImpl evtEvtClickAndroidViewViewOnClickListener = null;

        // Example: after setEvt the flags are 0x1, and 0x1 & 0x3 is nonzero, so a non-null handler
        // gets wrapped. With a null handler the local listener stays null.
        if (((dirtyFlags & 0x3L) != 0) && evt != null) {
            // read evt::evtClick
            if (mEvtEvtClickAndroidViewViewOnClickListener == null) {
                // One listener object is created on first need and reused on later passes;
                // setValue swaps the handler inside it.
                mEvtEvtClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            evtEvtClickAndroidViewViewOnClickListener = mEvtEvtClickAndroidViewViewOnClickListener.setValue(evt);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All seven views share one listener, so the handler must tell clicks apart by the
            // View it receives. Passing null removes any listener set earlier.
            this.CTAlarmClock.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
            this.ReAlarmClock1.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
            this.ReAlarmClock2.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
            this.ReAlarmClock3.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
            this.ReAlarmClock4.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
            this.btnBack.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
            this.btnSure.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private EventClick value;
        public OnClickListenerImpl setValue(EventClick value) {
            this.value = value;
            // Returning null for a null handler lets executeBindings clear listeners, rather than
            // install one that would call evtClick on null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Because setValue replaces value in place, every view already holding this listener
            // forwards to the newest handler.
            this.value.evtClick(arg0);
        }
    }
    public static ActivityAlarmClockBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAlarmClockBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityAlarmClockBinding)DataBindingUtil.<ActivityAlarmClockBinding>inflate(inflater, R.layout.activity_alarm_clock, root, attachToRoot, bindingComponent);
    }
    public static ActivityAlarmClockBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAlarmClockBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the root tag check applies.
        return bind(inflater.inflate(R.layout.activity_alarm_clock, null, false), bindingComponent);
    }
    public static ActivityAlarmClockBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAlarmClockBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the root carries the tag this layout gives it, for example when the view
        // came from another layout or has no tag; the message shows the tag found, possibly null.
        if (!"layout/activity_alarm_clock_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAlarmClockBinding(bindingComponent, view);
    }
}
