/*
 * Binds the subpage_map layout: it exposes the map view, group labels and buttons as public fields
 * and sends clicks from seven views to one EventClick handler. The constructor finds views by
 * binding tag in slots 0 to 7 and by id through sViewsWithIds in slots 8 to 12, then forces a
 * first pass. setEvt stores the handler and marks bit 0x1. executeBindings wraps the handler in
 * one reusable OnClickListenerImpl and sets it on each clickable view, or sets null when there is
 * no handler. No object is observed, so only setEvt and invalidateAll schedule a pass.
 */
package com.norrevan.fengkongyihao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.interfaces.EventClick;

public class SubpageMapBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views reached only by id get fixed slots 8 to 12 in the lookup array: the Re_map
        // container, the map view, both group labels and the flip button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.Re_map, 8);
        sViewsWithIds.put(R.id.mapview, 9);
        sViewsWithIds.put(R.id.tx_groupName, 10);
        sViewsWithIds.put(R.id.tx_groupCarCount, 11);
        sViewsWithIds.put(R.id.btn_Flip, 12);
    }
    // views
    public final android.widget.RelativeLayout ReMap;
    public final android.widget.RelativeLayout RelativeLayoutMap;
    public final android.widget.LinearLayout btnAllRrganizat;
    public final android.widget.LinearLayout btnFlip;
    public final android.widget.TextView btnLeft;
    public final android.widget.TextView btnRight;
    public final android.widget.LinearLayout locationBtn;
    public final com.amap.api.maps.MapView mapview;
    public final android.widget.LinearLayout refreshBtn;
    public final android.widget.TextView txGroupCarCount;
    public final android.widget.TextView txGroupName;
    public final android.widget.TextView zoomA;
    public final android.widget.TextView zoomP;
    // variables
    private EventClick mEvt;
    // listeners
    private OnClickListenerImpl mEvtEvtClickAndroidViewViewOnClickListener;

    public SubpageMapBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 0 observable slots: nothing is registered, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0);
        // 13 slots: indices 0 to 7 come from binding tags and 8 to 12 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        // ReMap is found by id and keeps its tag; only the tag-found views below have their
        // binding tags cleared.
        this.ReMap = (android.widget.RelativeLayout) bindings[8];
        this.RelativeLayoutMap = (android.widget.RelativeLayout) bindings[0];
        this.RelativeLayoutMap.setTag(null);
        this.btnAllRrganizat = (android.widget.LinearLayout) bindings[5];
        this.btnAllRrganizat.setTag(null);
        // btnFlip is looked up here but gets no listener in executeBindings.
        this.btnFlip = (android.widget.LinearLayout) bindings[12];
        this.btnLeft = (android.widget.TextView) bindings[6];
        this.btnLeft.setTag(null);
        this.btnRight = (android.widget.TextView) bindings[7];
        this.btnRight.setTag(null);
        this.locationBtn = (android.widget.LinearLayout) bindings[3];
        this.locationBtn.setTag(null);
        // The map view comes from slot 9 by id; this binding sets no value on it.
        this.mapview = (com.amap.api.maps.MapView) bindings[9];
        this.refreshBtn = (android.widget.LinearLayout) bindings[4];
        this.refreshBtn.setTag(null);
        this.txGroupCarCount = (android.widget.TextView) bindings[11];
        this.txGroupName = (android.widget.TextView) bindings[10];
        this.zoomA = (android.widget.TextView) bindings[2];
        this.zoomA.setTag(null);
        this.zoomP = (android.widget.TextView) bindings[1];
        this.zoomP.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the catch-all bit. The 0x3 mask in executeBindings includes it, so
                // construction always wires the listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means any bit set, from setEvt or invalidateAll.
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
            // Variable id 70 is the only one this layout accepts; any other id returns false.
            case 70 :
                setEvt((EventClick) variable);
                break;
            default :
                variableSet = false;
        }
            return variableSet;
    }

    public void setEvt(EventClick Evt) {
        // There is no updateRegistration, so the handler is stored as a plain reference and
        // changes inside it never schedule a rebind.
        this.mEvt = Evt;
        synchronized(this) {
            // Bit 0x1 records a new handler; the OR keeps a pending 0x2.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told that variable 70 changed before the rebind is
        // requested.
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    public EventClick getEvt() {
        return mEvt;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots exist, so no field change can make this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset inside the lock, so a setEvt racing with this pass
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norrevan.fengkongyihao.interfaces.EventClick evt = mEvt;
        android.view.View.OnClickListener evtEvtClickAndroidViewViewOnClickListener = null;

        // Either bit, from setEvt (0x1) or invalidateAll (0x2), rewires the listeners.
        if ((dirtyFlags & 0x3L) != 0) {



                // The listener is created on first use and reused after that. setValue swaps in
                // the new handler and returns the same instance, so views already holding it reach
                // the new handler.
                if (evt != null) {
                    // read evt::evtClick
                    evtEvtClickAndroidViewViewOnClickListener = (((mEvtEvtClickAndroidViewViewOnClickListener == null) ? (mEvtEvtClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEvtEvtClickAndroidViewViewOnClickListener).setValue(evt));
                }
        }
        // With a null handler the listener stays null, and each of the seven views below has its
        // click listener removed.
        if ((dirtyFlags & 0x3L) != 0) {

            // All seven views share one listener, so the handler must tell them apart by the View
            // passed to evtClick.
            this.btnAllRrganizat.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
            this.btnLeft.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
            this.btnRight.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
            this.locationBtn.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
            this.refreshBtn.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
            this.zoomA.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
            // zoomP and zoomA are the last two of the seven; btnFlip and the id-only views get
            // nothing here.
            this.zoomP.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
        }
    }

    public static SubpageMapBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static SubpageMapBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates subpage_map into the parent and creates this binding for it.
        return DataBindingUtil.<SubpageMapBinding>inflate(inflater, R.layout.subpage_map, root, attachToRoot, bindingComponent);
    }
    public static SubpageMapBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static SubpageMapBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates unattached with no parent, then bind validates the root tag.
        return bind(inflater.inflate(R.layout.subpage_map, null, false), bindingComponent);
    }
    public static SubpageMapBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static SubpageMapBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root not tagged for subpage_map, or untagged, throws RuntimeException before any view
        // is cast.
        if (!"layout/subpage_map_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SubpageMapBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The handler that clicks are forwarded to; it is set only through setValue.
         */
        private EventClick value;
        public OnClickListenerImpl setValue(EventClick value) {
            this.value = value;
            // A null handler yields null instead of this, so through executeBindings no view is
            // given a listener whose value is null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is passed unchanged, letting the handler branch on which of the
            // seven views was tapped.
            this.value.evtClick(arg0); 
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): evt
        flag 1 (0x2L): null
    flag mapping end*/
}
