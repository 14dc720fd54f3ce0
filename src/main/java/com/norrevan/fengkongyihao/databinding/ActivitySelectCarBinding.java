/*
 * Binds the car-selection screen: a BAdapter feeds the car list, and one EventClick handler
 * receives clicks from the back, search, all-organizations, screen and search-selection controls.
 * The remaining views are exposed by id only, so callers can reach the title, filter texts,
 * refresh layout and shadow directly. Setters mark a per-variable bit in mDirtyFlags and request a
 * rebind. executeBindings clears the bits under the object lock and updates just the affected
 * views. The constructor invalidates everything for the first pass, and the inflate and bind
 * helpers insist on this layout's root tag.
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

public class ActivitySelectCarBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Seven views have ids but no bindings and take slots 7 to 13, after the root and the six
     * bound views in slots 0 to 6. That totals the 14 slots passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tx_title, 7);
        sViewsWithIds.put(R.id.Lin_Scree, 8);
        sViewsWithIds.put(R.id.tx_groupName, 9);
        sViewsWithIds.put(R.id.tx_shaixuan, 10);
        sViewsWithIds.put(R.id.Lin_SearchSelectCar, 11);
        sViewsWithIds.put(R.id.pull_to_refresh, 12);
        sViewsWithIds.put(R.id.bg_shadow, 13);
    }
    // views
    public final android.widget.LinearLayout bgShadow;
    public final android.widget.LinearLayout btnAllRrganizat;
    public final android.widget.LinearLayout btnScreen;
    public final android.widget.TextView btnSearchCar;
    public final android.widget.TextView btnSearchSelectCar;
    public final components.CTextView btnSelectCarBack;
    public final android.widget.LinearLayout LinScree;
    public final android.widget.LinearLayout LinSearchSelectCar;
    public final android.widget.ListView listView;
    private final android.widget.LinearLayout mboundView0;
    public final android.support.v4.widget.SwipeRefreshLayout pullToRefresh;
    public final android.widget.TextView txGroupName;
    public final android.widget.TextView txShaixuan;
    public final android.widget.TextView txTitle;
    // variables
    private com.norrevan.fengkongyihao.items.BAdapter mAdapter;
    private com.norrevan.fengkongyihao.interfaces.EventClick mEvt;
    // listeners
    private OnClickListenerImpl mEvtEvtClickAndroidViewViewOnClickListener;

    /**
     * Only views with bindings (slots 0 to 6) have their tags cleared. The id-only views in slots
     * 7 to 13 keep theirs.
     */
    public ActivitySelectCarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        // bgShadow, LinScree, LinSearchSelectCar, pullToRefresh and the three text views get no
        // bindings here; the fields only give callers direct access to them.
        this.bgShadow = (android.widget.LinearLayout) bindings[13];
        this.btnAllRrganizat = (android.widget.LinearLayout) bindings[3];
        this.btnAllRrganizat.setTag(null);
        this.btnScreen = (android.widget.LinearLayout) bindings[4];
        this.btnScreen.setTag(null);
        this.btnSearchCar = (android.widget.TextView) bindings[2];
        this.btnSearchCar.setTag(null);
        this.btnSearchSelectCar = (android.widget.TextView) bindings[5];
        this.btnSearchSelectCar.setTag(null);
        this.btnSelectCarBack = (components.CTextView) bindings[1];
        this.btnSelectCarBack.setTag(null);
        this.LinScree = (android.widget.LinearLayout) bindings[8];
        this.LinSearchSelectCar = (android.widget.LinearLayout) bindings[11];
        this.listView = (android.widget.ListView) bindings[6];
        this.listView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pullToRefresh = (android.support.v4.widget.SwipeRefreshLayout) bindings[12];
        this.txGroupName = (android.widget.TextView) bindings[9];
        this.txShaixuan = (android.widget.TextView) bindings[10];
        this.txTitle = (android.widget.TextView) bindings[7];
        setRootTag(root);
        // Forces the first pass to attach the five click listeners and the adapter even when no
        // setter is called.
        invalidateAll();
    }

    /**
     * Sets the flags to exactly 0x4, dropping other bits. Since 0x4 lies within both 0x6 and 0x5,
     * the next pass refreshes every listener and the list.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit remains; executeBindings clears them all together.
     */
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
     * Id 2 maps to setAdapter and id 70 to setEvt, both returning true. Any other id returns false
     * and does nothing. A value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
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

    /**
     * Marks 0x1, which only the 0x5 test picks up, so replacing the adapter leaves the five
     * listeners alone. A null adapter is stored and later clears the list view's adapter.
     */
    public void setAdapter(com.norrevan.fengkongyihao.items.BAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public com.norrevan.fengkongyihao.items.BAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * Marks 0x2, which only the 0x6 test picks up, so a new handler rewires all five controls and
     * does not reset the list.
     */
    public void setEvt(com.norrevan.fengkongyihao.interfaces.EventClick Evt) {
        this.mEvt = Evt;
        synchronized(this) {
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

    /**
     * Reads and zeroes the flags inside the lock, so a setter running concurrently re-marks its
     * bit for another pass rather than losing it. Example: setEvt then setAdapter before a pass
     * leaves 0x3; 0x3 & 0x6 is 0x2 and 0x3 & 0x5 is 0x1, so both blocks run.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norrevan.fengkongyihao.items.BAdapter adapter = mAdapter;
        com.norrevan.fengkongyihao.interfaces.EventClick evt = mEvt;
        android.view.View.OnClickListener evtEvtClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x6L) != 0) {

                // With a null evt the shared listener stays null, and every one of the five
                // controls loses its click handler. Otherwise a single cached OnClickListenerImpl
                // is reused and aimed at evt.
                if (evt != null) {
                    // read evt::evtClick
                    evtEvtClickAndroidViewViewOnClickListener = (((mEvtEvtClickAndroidViewViewOnClickListener == null) ? (mEvtEvtClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEvtEvtClickAndroidViewViewOnClickListener).setValue(evt));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            this.btnSelectCarBack.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
            this.btnSearchCar.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
            this.btnAllRrganizat.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
            this.btnScreen.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
            this.btnSearchSelectCar.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
        }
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
         * Gives back null for a null handler so listeners are removed. Otherwise it gives back
         * this instance, shared across all five controls.
         */
        public OnClickListenerImpl setValue(com.norrevan.fengkongyihao.interfaces.EventClick value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view, which is all evtClick has to tell the five controls
            // apart.
            this.value.evtClick(arg0); 
        }
    }
    public static ActivitySelectCarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySelectCarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivitySelectCarBinding>inflate(inflater, R.layout.activity_select_car, root, attachToRoot, bindingComponent);
    }
    public static ActivitySelectCarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySelectCarBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then calls bind, so the layout tag is still checked.
        return bind(inflater.inflate(R.layout.activity_select_car, null, false), bindingComponent);
    }
    public static ActivitySelectCarBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySelectCarBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws RuntimeException when the root's tag is anything other than
        // "layout/activity_select_car_0", including when it has no tag, so no binding is built
        // over a different layout.
        if (!"layout/activity_select_car_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySelectCarBinding(bindingComponent, view);
    }
}
