/*
 * Holds the views of the warning-details layout and routes clicks from six of them to a single
 * EventClick handler. A factory method inflates or binds the layout, and the constructor pulls
 * each view out of the tree by its slot index. Setting the handler stores it, marks a dirty bit
 * and requests a rebind. executeBindings then reads and clears the bits and installs one shared
 * listener, or null, on the back, switch, zoom, location and near views. The setters and
 * executeBindings share mDirtyFlags, so every access to it synchronizes on the binding.
 */
package com.norrevan.fengkongyihao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.interfaces.EventClick;

import components.CTextView;

public class ActivityWarningDetailsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 7 to 11 of the array that mapBindings fills. Slots 0 to 6 are filled
     * from views located by their layout tag instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tx_AlarmType, 7);
        sViewsWithIds.put(R.id.tx_AlarmDate, 8);
        sViewsWithIds.put(R.id.WarningDetails_address, 9);
        sViewsWithIds.put(R.id.mappart, 10);
        sViewsWithIds.put(R.id.mapview, 11);
    }

    // views
    public final TextView WarningDetailsAddress;
    public final CTextView backWarningDetails;
    public final LinearLayout btnLocation;
    // variables
    private EventClick mEvt;
    public final RelativeLayout mappart;
    public final MapView mapview;
    private final LinearLayout mboundView0;
    public final LinearLayout nearBtn;
    public final LinearLayout switchBtn;
    public final TextView txAlarmDate;
    public final TextView txAlarmType;
    public final TextView zoomA;
    public final TextView zoomP;
    // OnClickListener
    private OnClickListenerImpl mEvtEvtClickAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 means the handler changed and bit 0x2 means a full rebind. The starting value -1 has
     * every bit set, and the constructor narrows it to 0x2 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityWarningDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills a 12-slot array: slots 7 to 11 follow sViewsWithIds, and slots 0 to 6 come from
        // layout tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.WarningDetailsAddress = (TextView) bindings[9];
        this.backWarningDetails = (CTextView) bindings[1];
        // Views located through their layout tag get that tag cleared once the reference is kept.
        // Views found by id, in slots 7 to 11, keep their tags.
        this.backWarningDetails.setTag(null);
        this.btnLocation = (LinearLayout) bindings[5];
        this.btnLocation.setTag(null);
        this.mappart = (RelativeLayout) bindings[10];
        this.mapview = (MapView) bindings[11];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nearBtn = (LinearLayout) bindings[6];
        this.nearBtn.setTag(null);
        this.switchBtn = (LinearLayout) bindings[2];
        this.switchBtn.setTag(null);
        this.txAlarmDate = (TextView) bindings[8];
        this.txAlarmType = (TextView) bindings[7];
        this.zoomA = (TextView) bindings[4];
        this.zoomA.setTag(null);
        this.zoomP = (TextView) bindings[3];
        this.zoomP.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first pass runs even if setEvt is never called. In that
        // case all six views receive a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits rather than ORing them, which drops a pending 0x1. Nothing is
                // lost, because executeBindings tests both bits together with 0x3.
                mDirtyFlags = 0x2L;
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

    /**
     * Returns false for any id other than 70, so a caller can tell the variable does not belong to
     * this layout. A value of the wrong type for id 70 throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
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
        // Observers hear of the change at once, but the views only get the new listener when the
        // scheduled executeBindings runs.
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    public EventClick getEvt() {
        return mEvt;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers 0 observed fields with super, so no field change can mark this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits in one locked step. A setEvt that arrives during this
            // pass sets its bit again and schedules another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EventClick Evt = mEvt;
        OnClickListenerImpl EvtEvtClickAndroidViewViewOnClickListener = null;

        // Reuses one cached listener across passes. Example: after setEvt(h) the flags are 0x1,
        // the cached listener takes h, and all six views get it. After setEvt(null) this block is
        // skipped and the views get null, so taps no longer reach a handler.
        if (((dirtyFlags & 0x3L) != 0) && (Evt != null)) {
            // read Evt::evtClick
            EvtEvtClickAndroidViewViewOnClickListener = (((mEvtEvtClickAndroidViewViewOnClickListener == null) ? (mEvtEvtClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEvtEvtClickAndroidViewViewOnClickListener).setValue(Evt));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // One listener object serves all six views. evtClick receives the tapped View, which
            // is how the handler tells the buttons apart.
            this.backWarningDetails.setOnClickListener(EvtEvtClickAndroidViewViewOnClickListener);
            this.btnLocation.setOnClickListener(EvtEvtClickAndroidViewViewOnClickListener);
            this.nearBtn.setOnClickListener(EvtEvtClickAndroidViewViewOnClickListener);
            this.switchBtn.setOnClickListener(EvtEvtClickAndroidViewViewOnClickListener);
            this.zoomA.setOnClickListener(EvtEvtClickAndroidViewViewOnClickListener);
            this.zoomP.setOnClickListener(EvtEvtClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private EventClick value;
        public OnClickListenerImpl setValue(EventClick value) {
            this.value = value;
            // Returning null for a null handler lets the result be passed straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here, because executeBindings only installs this listener after
            // setValue with a non-null handler.
            this.value.evtClick(arg0); 
        }
    }
    public static ActivityWarningDetailsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWarningDetailsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // When attachToRoot is true, DataBindingUtil adds the inflated layout to root. In either
        // case it returns the binding for the layout.
        return (ActivityWarningDetailsBinding)DataBindingUtil.<ActivityWarningDetailsBinding>inflate(inflater, R.layout.activity_warning_details, root, attachToRoot, bindingComponent);
    }
    public static ActivityWarningDetailsBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWarningDetailsBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then binds directly, so the tag check in bind applies here
        // too.
        return bind(inflater.inflate(R.layout.activity_warning_details, null, false), bindingComponent);
    }
    public static ActivityWarningDetailsBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWarningDetailsBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag. A view from another layout, or one whose tag
        // was changed, is refused with a RuntimeException that shows the tag it had.
        if (!"layout/activity_warning_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWarningDetailsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): Evt
        flag 1 (0x2L): null
    flag mapping end*/
}
