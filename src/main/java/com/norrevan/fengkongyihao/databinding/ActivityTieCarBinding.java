/*
 * Binds the activity_tie_car layout. One EventClick handles clicks on seven views: the back
 * button, the relative layout, add-new-car, add-car-list, delete, add-device and save. A BAdapter
 * feeds the list view. The other views, such as the car text fields and image, are only exposed as
 * fields for the caller to fill in. Setting either variable marks a dirty bit and requests a
 * rebind; executeBindings then applies the listener to all seven views at once and the adapter to
 * the list, each only when its own bit or the full-refresh bit is set. Instances come from the
 * static inflate and bind methods.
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

public class ActivityTieCarBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array slots 9 to 17 for views that have no binding tag, so mapBindings can
     * find them by id alone.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tx_groupsName, 9);
        sViewsWithIds.put(R.id.Lin_AddCar, 10);
        sViewsWithIds.put(R.id.Lin_NewCar, 11);
        sViewsWithIds.put(R.id.img_carImages, 12);
        sViewsWithIds.put(R.id.tx_carNum, 13);
        sViewsWithIds.put(R.id.tx_carOwner, 14);
        sViewsWithIds.put(R.id.tx_carBrand, 15);
        sViewsWithIds.put(R.id.tx_carSeries, 16);
        sViewsWithIds.put(R.id.bg_shadow, 17);
    }
    // views
    public final android.widget.TextView addCarList;
    public final android.widget.TextView addDevice;
    public final android.widget.TextView addNewCar;
    public final android.widget.LinearLayout bgShadow;
    public final android.widget.TextView btnDeleteCar;
    public final components.CTextView btnTieCarBack;
    public final android.widget.ImageView imgCarImages;
    public final android.widget.LinearLayout LinAddCar;
    public final android.widget.LinearLayout LinNewCar;
    public final android.widget.ListView listView;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView save;
    public final android.widget.RelativeLayout showRelativeLayout;
    public final android.widget.TextView txCarBrand;
    public final android.widget.TextView txCarNum;
    public final android.widget.TextView txCarOwner;
    public final android.widget.TextView txCarSeries;
    public final android.widget.TextView txGroupsName;
    // variables
    private com.norrevan.fengkongyihao.items.BAdapter mAdapter;
    private com.norrevan.fengkongyihao.interfaces.EventClick mEvt;
    // listeners
    private OnClickListenerImpl mEvtEvtClickAndroidViewViewOnClickListener;

    public ActivityTieCarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array has 18 slots: 0 to 8 hold views found by their binding tags, and 9 to 17 hold
        // the id-only views listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.addCarList = (android.widget.TextView) bindings[4];
        this.addCarList.setTag(null);
        this.addDevice = (android.widget.TextView) bindings[6];
        this.addDevice.setTag(null);
        this.addNewCar = (android.widget.TextView) bindings[3];
        this.addNewCar.setTag(null);
        // Views found by id, like this one, carry no binding tag, so unlike the tagged views they
        // get no setTag(null).
        this.bgShadow = (android.widget.LinearLayout) bindings[17];
        this.btnDeleteCar = (android.widget.TextView) bindings[5];
        this.btnDeleteCar.setTag(null);
        this.btnTieCarBack = (components.CTextView) bindings[1];
        this.btnTieCarBack.setTag(null);
        this.imgCarImages = (android.widget.ImageView) bindings[12];
        this.LinAddCar = (android.widget.LinearLayout) bindings[10];
        this.LinNewCar = (android.widget.LinearLayout) bindings[11];
        this.listView = (android.widget.ListView) bindings[7];
        this.listView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.save = (android.widget.TextView) bindings[8];
        this.save.setTag(null);
        this.showRelativeLayout = (android.widget.RelativeLayout) bindings[2];
        this.showRelativeLayout.setTag(null);
        this.txCarBrand = (android.widget.TextView) bindings[15];
        this.txCarNum = (android.widget.TextView) bindings[13];
        this.txCarOwner = (android.widget.TextView) bindings[14];
        this.txCarSeries = (android.widget.TextView) bindings[16];
        this.txGroupsName = (android.widget.TextView) bindings[9];
        setRootTag(root);
        // Leaves bit 0x4 set, so the first pass runs both branches of executeBindings, setting
        // listeners and the adapter even if they are null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full refresh replaces any pending bits with 0x4, which covers both variables
                // because both masks below include it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit remains, for example from a setter called since the last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids other than 2 and 70 return false and leave every flag unchanged; a mismatched type
        // fails at the cast.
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
            // Bit 0x1 reaches only the adapter branch: 0x1 & 0x6 is 0, so the seven click
            // listeners are not reassigned.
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
            // Bit 0x2 reaches only the listener branch: 0x2 & 0x5 is 0, so the list's adapter is
            // not reset.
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
        synchronized(this) {
            // The flags are read and cleared in one locked step; a setter that runs after this
            // sets a fresh bit, and its change is applied on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norrevan.fengkongyihao.items.BAdapter adapter = mAdapter;
        com.norrevan.fengkongyihao.interfaces.EventClick evt = mEvt;
        android.view.View.OnClickListener evtEvtClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x6L) != 0) {

                // With evt null the local stays null, so each of the seven views below has its
                // click listener removed.
                if (evt != null) {
                    // read evt::evtClick
                    evtEvtClickAndroidViewViewOnClickListener = (((mEvtEvtClickAndroidViewViewOnClickListener == null) ? (mEvtEvtClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEvtEvtClickAndroidViewViewOnClickListener).setValue(evt));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            this.btnTieCarBack.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
            // All seven views share one listener instance; the EventClick receives the clicked
            // View as its argument, and that argument is the only thing that tells the clicks
            // apart.
            this.showRelativeLayout.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
            this.addNewCar.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
            this.addCarList.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
            this.btnDeleteCar.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
            this.addDevice.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
            this.save.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
        }
        // Example: a full refresh gives flags 0x4; 0x4 & 0x5 is 4, so the adapter, possibly null,
        // is set on the list.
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
        public OnClickListenerImpl setValue(com.norrevan.fengkongyihao.interfaces.EventClick value) {
            this.value = value;
            // Returns null for a null value so that no listener is installed. Otherwise it returns
            // this same shared instance, now pointing at the new EventClick.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click unchanged; value is never null here, since setValue is only ever
            // called with a non-null evt.
            this.value.evtClick(arg0); 
        }
    }
    public static ActivityTieCarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTieCarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which may attach the view to the given parent; the
        // overloads without a parent inflate detached and go through bind.
        return DataBindingUtil.<ActivityTieCarBinding>inflate(inflater, R.layout.activity_tie_car, root, attachToRoot, bindingComponent);
    }
    public static ActivityTieCarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTieCarBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_tie_car, null, false), bindingComponent);
    }
    public static ActivityTieCarBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTieCarBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects with a RuntimeException any view whose tag is not this layout's tag string,
        // including a null tag, before the constructor casts views.
        if (!"layout/activity_tie_car_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTieCarBinding(bindingComponent, view);
    }
}
