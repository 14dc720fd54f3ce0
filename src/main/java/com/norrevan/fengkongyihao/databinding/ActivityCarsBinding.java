/*
 * Binds the car-list layout's views to typed fields and sends clicks on its single CTextView to an
 * EventClick handler. The list, the refresh layout and the pager container are left for callers to
 * drive. The constructor maps a 5-slot view array and calls invalidateAll. setEvt and
 * invalidateAll set dirty bits under the lock and request a rebind, and executeBindings clears
 * them and sets one cached listener, or null, on btnCarList. The static inflate and bind methods
 * create instances, and bind checks the root's layout tag.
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

public class ActivityCarsBinding extends ViewDataBinding {

    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the pager, refresh layout and list have ids here; their slots 2 to 4 must match the
     * indices the constructor casts.
     */
    @SuppressWarnings("unused")
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.pager, 2);
        sViewsWithIds.put(R.id.pull_to_refresh, 3);
        sViewsWithIds.put(R.id.lv_carlist, 4);
    }
    // views
    public final components.CTextView btnCarList;
    public final android.widget.ListView lvCarlist;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.LinearLayout pager;
    public final android.support.v4.widget.SwipeRefreshLayout pullToRefresh;
    // variables
    private EventClick mEvt;
    // dirty flags: 0x1 = Evt changed, 0x2 = everything invalidated
    private long mDirtyFlags = -1L;
    // listeners
    private OnClickListenerImpl mEvtEvtClickAndroidViewViewOnClickListener;

    public ActivityCarsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 5 is the slot count: slot 0 is the root, slot 1 the button, slots 2 to 4 the id-mapped
        // views; only slots 0 and 1 have their tags cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnCarList = (components.CTextView) bindings[1];
        this.btnCarList.setTag(null);
        this.lvCarlist = (android.widget.ListView) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pager = (android.widget.LinearLayout) bindings[2];
        this.pullToRefresh = (android.support.v4.widget.SwipeRefreshLayout) bindings[3];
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
     * Sets bit 0x1 under the lock, notifies property 70 and schedules a rebind; the listener
     * change appears only after executeBindings runs.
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
        // Snapshot and clear the bits under the lock so a change arriving during this pass
        // triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norrevan.fengkongyihao.interfaces.EventClick evt = mEvt;
        android.view.View.OnClickListener evtEvtClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if(evt != null) {
                // reuse the cached listener, forwarding clicks to Evt.evtClick
                evtEvtClickAndroidViewViewOnClickListener = (((mEvtEvtClickAndroidViewViewOnClickListener == null) ? (mEvtEvtClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEvtEvtClickAndroidViewViewOnClickListener).setValue(evt));
            }
        }
        // Example: flags 0x1 after setEvt give 0x1 & 0x3 = 0x1, so the button gets the listener; a
        // null Evt leaves it null and clears the click handler.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnCarList.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.norrevan.fengkongyihao.interfaces.EventClick value;
        /**
         * Returning null for a null handler lets executeBindings pass the result straight to
         * setOnClickListener.
         */
        public OnClickListenerImpl setValue(com.norrevan.fengkongyihao.interfaces.EventClick value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.evtClick(arg0); 
        }
    }
    public static ActivityCarsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCarsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityCarsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_cars, root, attachToRoot, bindingComponent);
    }
    public static ActivityCarsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCarsBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_cars, null, false), bindingComponent);
    }
    public static ActivityCarsBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCarsBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Views not inflated from activity_cars lack the tag layout/activity_cars_0 and are
        // rejected with RuntimeException.
        if (!"layout/activity_cars_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCarsBinding(bindingComponent, view);
    }
}
