/*
 * Binds the search screen's layout to fields. It wires one EventClick handler to the search, back
 * and delete-records views, and two BAdapter instances to the history list and the result list.
 * Each of the three variables owns one dirty bit, and a full invalidation owns a fourth.
 * executeBindings reads and clears the bits under the object's lock and updates only the views
 * whose inputs changed. The static inflate and bind methods create instances from the
 * activity_search layout or from an already inflated root.
 */
package com.norrevan.fengkongyihao.databinding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.items.BAdapter;

public class ActivitySearchBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The constructor reads slots 0 to 5 as the root and the five views that receive bindings.
        // These three ids fill slots 6 to 8 of the nine passed to mapBindings.
        sViewsWithIds.put(R.id.search_edit, 6);
        sViewsWithIds.put(R.id.history_part, 7);
        sViewsWithIds.put(R.id.search_loading, 8);
    }
    // views
    public final TextView BtnSearch;
    public final components.CTextView BtnSearchBack;
    public final TextView deldeRecods;
    public final LinearLayout historyPart;
    public final ListView historyResult;
    private final LinearLayout rootLayout;
    public final EditText searchEdit;
    public final android.widget.LinearLayout searchLoading;
    public final ListView searchResult;
    // variables
    private BAdapter mHistoryAdapter;
    private com.norrevan.fengkongyihao.interfaces.EventClick mEvt;
    private OnClickListenerImpl mEvtClickListener;
    /**
     * Adapter for searchResult, set through variable id 2 and dirty bit 0x4.
     */
    private BAdapter mAdapter;
    // bit set of pending rebinds
    private long mDirtyFlags = -1L;

    public ActivitySearchBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.BtnSearch = (TextView) bindings[2];
        // Each view in slots 0 to 5 has its layout tag cleared as it is read; the id-mapped views
        // in slots 6 to 8 are left untouched.
        this.BtnSearch.setTag(null);
        this.BtnSearchBack = (components.CTextView) bindings[1];
        this.BtnSearchBack.setTag(null);
        this.deldeRecods = (TextView) bindings[4];
        this.deldeRecods.setTag(null);
        this.historyPart = (LinearLayout) bindings[7];
        this.historyResult = (ListView) bindings[3];
        this.historyResult.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchEdit = (EditText) bindings[6];
        this.searchLoading = (android.widget.LinearLayout) bindings[8];
        this.searchResult = (ListView) bindings[5];
        this.searchResult.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone passes all three masks in executeBindings. The first pass therefore
                // sets the listeners and both adapters, using null for any that was never given.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each listed id matches the one its setter passes to notifyPropertyChanged; any other id
     * returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 77 :
                setHistoryAdapter((BAdapter) variable);
                return true;
            case 70 :
                setEvt((com.norrevan.fengkongyihao.interfaces.EventClick) variable);
                return true;
            case 2 :
                setAdapter((BAdapter) variable);
                return true;
        }
        return false;
    }

    public void setHistoryAdapter(BAdapter HistoryAdapter) {
        this.mHistoryAdapter = HistoryAdapter;
        synchronized(this) {
            // ORed so that bits from the other setters, or a pending invalidation, survive until
            // executeBindings consumes them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    public BAdapter getHistoryAdapter() {
        return mHistoryAdapter;
    }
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
    public void setAdapter(BAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public BAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen together under the lock, so a setter that runs mid-bind
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BAdapter historyAdapter = mHistoryAdapter;
        com.norrevan.fengkongyihao.interfaces.EventClick evt = mEvt;
        android.view.View.OnClickListener EvtEvtClickAndroidViewViewOnClickListener = null;
        BAdapter adapter = mAdapter;

        // 0xa is the Evt bit 0x2 plus the invalidate bit 0x8. The listener is reused from
        // mEvtClickListener and stays null when evt is null.
        if ((dirtyFlags & 0xaL) != 0) {



                if (evt != null) {
                    // read Evt::evtClick
                    EvtEvtClickAndroidViewViewOnClickListener = (((mEvtClickListener == null) ? (mEvtClickListener = new OnClickListenerImpl()) : mEvtClickListener).setValue(evt));
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // All three clickable views share one listener, so the handler tells them apart by the
            // View it receives.
            this.BtnSearch.setOnClickListener(EvtEvtClickAndroidViewViewOnClickListener);
            this.BtnSearchBack.setOnClickListener(EvtEvtClickAndroidViewViewOnClickListener);
            this.deldeRecods.setOnClickListener(EvtEvtClickAndroidViewViewOnClickListener);
        }
        // 0x9 is the history bit 0x1 plus 0x8. For example, setAdapter alone leaves the flags at
        // 0x4, which fails this test and the 0xa test and passes only 0xc, so only searchResult is
        // reset.
        if ((dirtyFlags & 0x9L) != 0) {

            this.historyResult.setAdapter(historyAdapter);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.searchResult.setAdapter(adapter);
        }
    }
    public static ActivitySearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivitySearchBinding)DataBindingUtil.inflate(inflater, R.layout.activity_search, root, attachToRoot, bindingComponent);
    }
    public static ActivitySearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySearchBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.activity_search, null, false), bindingComponent);
    }
    public static ActivitySearchBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySearchBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying the activity_search tag is accepted; a wrong or missing tag throws
        // a RuntimeException.
        if (!"layout/activity_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySearchBinding(bindingComponent, view);
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.norrevan.fengkongyihao.interfaces.EventClick value;
        public OnClickListenerImpl setValue(com.norrevan.fengkongyihao.interfaces.EventClick value) {
            this.value = value;
            // Returns null for a null handler, so callers can hand the result directly to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // This is only reachable after setValue received a non-null handler, because the
            // listener is attached only in that case.
            this.value.evtClick(arg0); 
        }
    }
}
