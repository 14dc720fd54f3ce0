/*
 * Connects the line stop count screen's views to code. It feeds two list views from two adapters
 * and routes clicks from three views to one EventClick handler. Each of the three setters stores
 * its value, marks its own dirty bit and schedules a rebind. executeBindings then reads and clears
 * the flags under the object lock, and updates only the views whose bit, or the full-rebind bit,
 * is set. The constructor maps the inflated tree into slots and calls invalidateAll, so the first
 * pass sets both adapters and all three listeners. The static inflate and bind methods create the
 * instances.
 */
package com.norrevan.fengkongyihao.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.interfaces.EventClick;
import com.norrevan.fengkongyihao.items.BAdapter;

import components.CTextView;
import components.RefreshLayout;

public class ActivityLineStopCountBinding extends ViewDataBinding {

    /**
     * There are no included layouts, so mapBindings has no include slots to fill.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 6 to 13 for views found by id alone. Slots 1 to 5 are the bound
        // views whose tags the constructor clears, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tx__RealTimeSupervise, 6);
        sViewsWithIds.put(R.id.line__RealTimeSupervise, 7);
        sViewsWithIds.put(R.id.tx_list_btn, 8);
        sViewsWithIds.put(R.id.line_list_btn, 9);
        sViewsWithIds.put(R.id.Lin_Location, 10);
        sViewsWithIds.put(R.id.pull_to_refresh, 11);
        sViewsWithIds.put(R.id.Lin_Stop, 12);
        sViewsWithIds.put(R.id.pull_to_refresh_stop, 13);
    }
    // views
    @NonNull
    public final LinearLayout LinLocation;
    @NonNull
    public final LinearLayout LinStop;
    @NonNull
    public final RelativeLayout ListLocation;
    @NonNull
    public final RelativeLayout ListStop;
    @NonNull
    public final CTextView btnLineStopCountBack;
    @NonNull
    public final View lineListBtn;
    @NonNull
    public final View lineRealTimeSupervise;
    /**
     * Receives mAdapterlocation (bit 0) in executeBindings, not mAdapter.
     */
    @NonNull
    public final ListView listView;
    /**
     * Receives mAdapter (bit 2).
     */
    @NonNull
    public final ListView listViewStop;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RefreshLayout pullToRefresh;
    @NonNull
    public final RefreshLayout pullToRefreshStop;
    @NonNull
    public final TextView txListBtn;
    @NonNull
    public final TextView txRealTimeSupervise;
    // variables
    @Nullable
    private BAdapter mAdapter;
    /**
     * Source for listView; a null value sets a null adapter on the next pass.
     */
    @Nullable
    private BAdapter mAdapterlocation;
    /**
     * Handler behind the listeners on ListLocation, ListStop and the back button.
     */
    @Nullable
    private EventClick mEvt;
    // listeners
    private OnClickListenerImpl mEvtEvtClickAndroidViewViewOnClickListener;
    // dirty flags: bit 0 = adapterlocation, bit 1 = evt, bit 2 = adapter, bit 3 = full rebind
    private long mDirtyFlags = -1L;

    /**
     * Must run on a tree inflated from this layout, because the slot casts below assume its view
     * types.
     */
    public ActivityLineStopCountBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the tree into 14 slots, finding slots 0 to 5 by their binding tags and slots 6 to
        // 13 through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.LinLocation = (LinearLayout) bindings[10];
        this.LinStop = (LinearLayout) bindings[12];
        this.ListLocation = (RelativeLayout) bindings[2];
        // Clears the tag that data binding used to locate this view. The same is done for each
        // tagged view below.
        this.ListLocation.setTag(null);
        this.ListStop = (RelativeLayout) bindings[3];
        this.ListStop.setTag(null);
        this.btnLineStopCountBack = (CTextView) bindings[1];
        this.btnLineStopCountBack.setTag(null);
        this.lineListBtn = (View) bindings[9];
        this.lineRealTimeSupervise = (View) bindings[7];
        this.listView = (ListView) bindings[4];
        this.listView.setTag(null);
        this.listViewStop = (ListView) bindings[5];
        this.listViewStop.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pullToRefresh = (RefreshLayout) bindings[11];
        this.pullToRefreshStop = (RefreshLayout) bindings[13];
        this.txListBtn = (TextView) bindings[8];
        this.txRealTimeSupervise = (TextView) bindings[6];
        // Stores this binding on the root view so later lookups on that view find this instance.
        setRootTag(root);
        // Replaces the all-ones starting flags with bit 3 only, so the first pass updates every
        // bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 (0x8) is part of all three masks in executeBindings, so it alone forces
                // every view to update.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-rebind bit, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends a generic variable by id to its typed setter. The ids match those passed to
     * notifyPropertyChanged in the setters. Unknown ids return false, and a value of the wrong
     * type throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 2 :
                setAdapter((BAdapter) variable);
                break;
            case 3 :
                setAdapterlocation((BAdapter) variable);
                break;
            case 70 :
                setEvt((EventClick) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Marks bit 0. Through mask 0x9, the next pass then updates only listView.
     */
    public void setAdapterlocation(@Nullable BAdapter Adapterlocation) {
        this.mAdapterlocation = Adapterlocation;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public BAdapter getAdapterlocation() {
        return mAdapterlocation;
    }
    /**
     * Marks bit 1. Through mask 0xa, the next pass then updates only the three click listeners.
     */
    public void setEvt(@Nullable EventClick Evt) {
        this.mEvt = Evt;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Nullable
    public EventClick getEvt() {
        return mEvt;
    }
    /**
     * Marks bit 2. Through mask 0xc, the next pass then updates only listViewStop.
     */
    public void setAdapter(@Nullable BAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public BAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock. A setter that runs during
        // the pass then sets a fresh bit and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BAdapter adapterlocation = mAdapterlocation;
        EventClick evt = mEvt;
        BAdapter adapter = mAdapter;
        android.view.View.OnClickListener evtEvtClickAndroidViewViewOnClickListener = null;

        // 0xa is bit 1 (evt) plus bit 3 (full rebind). If only setAdapter ran, the flags are 0x4
        // and 0x4 & 0xa is zero, so the listeners are left untouched.
        if ((dirtyFlags & 0xaL) != 0) {



                // With a null handler the listener stays null, so the calls below remove the click
                // listeners.
                if (evt != null) {
                    // read evt::evtClick
                    evtEvtClickAndroidViewViewOnClickListener = (((mEvtEvtClickAndroidViewViewOnClickListener == null) ? (mEvtEvtClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEvtEvtClickAndroidViewViewOnClickListener).setValue(evt));
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.ListLocation.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
            this.ListStop.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
            this.btnLineStopCountBack.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
        }
        // 0x9 is bit 0 plus bit 3. The flags 0x1 from setAdapterlocation match, while the flags
        // 0x2 from setEvt do not.
        if ((dirtyFlags & 0x9L) != 0) {

            this.listView.setAdapter(adapterlocation);
        }
        // 0xc is bit 2 plus bit 3, which limits updates to listViewStop.
        if ((dirtyFlags & 0xcL) != 0) {

            this.listViewStop.setAdapter(adapter);
        }
    }

    /**
     * Uses the default component from DataBindingUtil. Overloads with a parent go through
     * DataBindingUtil.inflate. Overloads without one inflate a detached tree and call bind.
     */
    public static ActivityLineStopCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLineStopCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityLineStopCountBinding>inflate(inflater, R.layout.activity_line_stop_count, root, attachToRoot, bindingComponent);
    }
    public static ActivityLineStopCountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLineStopCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_line_stop_count, null, false), bindingComponent);
    }
    public static ActivityLineStopCountBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLineStopCountBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root carrying this layout's binding tag. Any other view throws a
        // RuntimeException.
        if (!"layout/activity_line_stop_count_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLineStopCountBinding(bindingComponent, view);
    }

    // Forwards view clicks to the bound EventClick handler
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private EventClick value;

        /**
         * Returns null for a null handler so the caller installs no listener. Otherwise it returns
         * this same reused instance, updated in place.
         */
        public OnClickListenerImpl setValue(EventClick value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View v) {
            // value is non-null whenever this listener is installed, because setValue hands the
            // instance out only for a non-null handler.
            this.value.evtClick(v);
        }
    }
}
