/*
 * Binds the devices screen: a BAdapter fills the device ListView, and one EventClick handles taps
 * on the back, search, organization and filter views. Setters record which variable changed as a
 * bit in mDirtyFlags and request a rebind. executeBindings reads and clears the bits, builds or
 * reuses a single click listener and applies the listener and adapter only under the matching
 * masks. Other views, such as the refresh layout, the group name and filter texts, and the shadow
 * layout, are only exposed as fields; no values are bound into them.
 */
package com.norrevan.fengkongyihao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrevan.fengkongyihao.R;

public class ActivityDevicesBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns five id-only views to slots 6 to 10, after the five tagged views in slots 1 to 5 and
     * the root in slot 0.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.show_RelativeLayout, 6);
        sViewsWithIds.put(R.id.tx_groupName, 7);
        sViewsWithIds.put(R.id.tx_shaixuan, 8);
        sViewsWithIds.put(R.id.pull_to_refresh, 9);
        sViewsWithIds.put(R.id.bg_shadow, 10);
    }
    // views
    public final android.widget.LinearLayout bgShadow;
    /**
     * A LinearLayout used as a click target; it receives the same listener as the back view.
     */
    public final android.widget.LinearLayout btnAllRrganizat;
    public final components.CTextView btnDevicesBack;
    public final components.CTextView btnDevicesSerch;
    public final android.widget.LinearLayout btnScreen;
    public final android.widget.ListView listView;
    private final android.widget.LinearLayout mboundView0;
    /**
     * Exposed for callers to configure. This binding never writes to it.
     */
    public final android.support.v4.widget.SwipeRefreshLayout pullToRefresh;
    public final android.widget.LinearLayout showRelativeLayout;
    public final android.widget.TextView txGroupName;
    public final android.widget.TextView txShaixuan;
    // variables
    private com.norrevan.fengkongyihao.items.BAdapter mAdapter;
    private com.norrevan.fengkongyihao.interfaces.EventClick mEvt;
    // listeners
    private OnClickListenerImpl mEvtEvtClickAndroidViewViewOnClickListener;

    public ActivityDevicesBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eleven slots match indexes 0 to 10. Only the tagged views (slots 0 to 5) have their tags
        // cleared. Slots 6 to 10 were found by id and keep their tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.bgShadow = (android.widget.LinearLayout) bindings[10];
        this.btnAllRrganizat = (android.widget.LinearLayout) bindings[3];
        this.btnAllRrganizat.setTag(null);
        this.btnDevicesBack = (components.CTextView) bindings[1];
        this.btnDevicesBack.setTag(null);
        this.btnDevicesSerch = (components.CTextView) bindings[2];
        this.btnDevicesSerch.setTag(null);
        this.btnScreen = (android.widget.LinearLayout) bindings[4];
        this.btnScreen.setTag(null);
        this.listView = (android.widget.ListView) bindings[5];
        this.listView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pullToRefresh = (android.support.v4.widget.SwipeRefreshLayout) bindings[9];
        this.showRelativeLayout = (android.widget.LinearLayout) bindings[6];
        this.txGroupName = (android.widget.TextView) bindings[7];
        this.txShaixuan = (android.widget.TextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x4 bit. Since 0x4 is inside both the 0x6 and 0x5 masks, the first
                // pass after construction applies both the click listener and the adapter, even if
                // neither variable was ever set.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is marked, including right after construction, until a
            // binding pass clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids other than 2 and 70 return false so the caller can tell the variable does not belong
        // to this layout.
        switch (variableId) {
            case 2 :
                setAdapter((com.norrevan.fengkongyihao.items.BAdapter) variable);
                break;
            case 70 :
                setEvt((com.norrevan.fengkongyihao.interfaces.EventClick) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setAdapter(com.norrevan.fengkongyihao.items.BAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Sets bit 0x1 and then requests a rebind; notifyPropertyChanged(2) tells registered
            // callbacks which variable changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public com.norrevan.fengkongyihao.items.BAdapter getAdapter() {
        return mAdapter;
    }

    public void setEvt(com.norrevan.fengkongyihao.interfaces.EventClick Evt) {
        this.mEvt = Evt;
        synchronized(this) {
            // Sets bit 0x2; a listener change is applied only in the next executeBindings pass,
            // not here.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    public com.norrevan.fengkongyihao.interfaces.EventClick getEvt() {
        return mEvt;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen together under the lock, so a concurrent setter either lands
        // in this snapshot or marks a new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norrevan.fengkongyihao.items.BAdapter adapter = mAdapter;
        com.norrevan.fengkongyihao.interfaces.EventClick evt = mEvt;
        android.view.View.OnClickListener evtEvtClickAndroidViewViewOnClickListener = null;

        // 0x6 = 0x2 | 0x4. For instance, flags of 0x2 after setEvt give 0x2 & 0x6 = 0x2, so the
        // listener is rebuilt while the adapter is left alone.
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null evt the listener stays null, and all four views below lose their
                // click handler.
                if (evt != null) {
                    // read evt::evtClick
                    evtEvtClickAndroidViewViewOnClickListener = (((mEvtEvtClickAndroidViewViewOnClickListener == null) ? (mEvtEvtClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEvtEvtClickAndroidViewViewOnClickListener).setValue(evt));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            this.btnDevicesBack.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
            // One shared listener serves four views, so evtClick must branch on the view it is
            // given.
            this.btnDevicesSerch.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
            this.btnAllRrganizat.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
            this.btnScreen.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
        }
        // 0x5 = 0x1 | 0x4, so the list's adapter is reset on adapter changes and on full
        // invalidation only.
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            this.listView.setAdapter(adapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): evt
        flag 2 (0x4L): null
    flag mapping end*/
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.norrevan.fengkongyihao.interfaces.EventClick value;
        /**
         * Reusing the one instance keeps the same listener object across passes while its target
         * changes; a null target makes it return null.
         */
        public OnClickListenerImpl setValue(com.norrevan.fengkongyihao.interfaces.EventClick value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls evtClick on the stored target, passing along the tapped view.
            this.value.evtClick(arg0); 
        }
    }
    public static ActivityDevicesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDevicesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityDevicesBinding>inflate(inflater, R.layout.activity_devices, root, attachToRoot, bindingComponent);
    }
    public static ActivityDevicesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDevicesBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflation without a parent still goes through bind, so the layout tag check applies.
        return bind(inflater.inflate(R.layout.activity_devices, null, false), bindingComponent);
    }
    public static ActivityDevicesBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDevicesBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws if the root tag is not the one for activity_devices.
        if (!"layout/activity_devices_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDevicesBinding(bindingComponent, view);
    }
}
