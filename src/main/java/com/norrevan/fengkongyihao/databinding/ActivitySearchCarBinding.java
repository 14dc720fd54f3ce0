/*
 * Binds the car-search screen: a BAdapter fills the result list, and one EventClick handler
 * receives clicks from the clear-text, search and cancel buttons. Setters record which variable
 * changed as a bit in mDirtyFlags and request a rebind. executeBindings consumes those bits under
 * the object lock and updates only the affected views. Construction maps the view tree and calls
 * invalidateAll so everything is applied once. The inflate and bind helpers build the binding only
 * for a root tagged with this layout.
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

public class ActivitySearchCarBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The edit field has an id but no binding, so it takes slot 5, after the root (0) and the
     * bound views (1 to 4). That gives mapBindings an array of 6.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_edit, 5);
    }
    // views
    public final android.widget.TextView BtnCanel;
    public final components.CTextView btnDeleteEt;
    public final android.widget.TextView BtnSearch;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.EditText searchEdit;
    public final android.widget.ListView searchResult;
    // variables
    private com.norrevan.fengkongyihao.items.BAdapter mAdapter;
    private com.norrevan.fengkongyihao.interfaces.EventClick mEvt;
    // listeners
    private OnClickListenerImpl mEvtEvtClickAndroidViewViewOnClickListener;

    /**
     * The bound views in slots 0 to 4 have their tags cleared after mapping. searchEdit, found by
     * id, keeps its own tag.
     */
    public ActivitySearchCarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.BtnCanel = (android.widget.TextView) bindings[3];
        this.BtnCanel.setTag(null);
        this.btnDeleteEt = (components.CTextView) bindings[1];
        this.btnDeleteEt.setTag(null);
        this.BtnSearch = (android.widget.TextView) bindings[2];
        this.BtnSearch.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.searchEdit = (android.widget.EditText) bindings[5];
        this.searchResult = (android.widget.ListView) bindings[4];
        this.searchResult.setTag(null);
        setRootTag(root);
        // Ensures the first pass sets the button listeners and the result adapter even if neither
        // setter is called.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x4, a bit that both the 0x6 and 0x5 masks include, so the next
     * pass rebinds all three buttons and the list.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Returns true whenever any bit is set. The next executeBindings clears them all at once.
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
     * Id 2 reaches setAdapter and id 70 reaches setEvt, each returning true. Any other id returns
     * false with no effect. A value of the wrong type throws ClassCastException at the cast.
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
     * Bit 0x1 is seen only by the 0x5 mask, so swapping the adapter touches the result list but
     * not the buttons. Passing null later clears the list's adapter.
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
     * Bit 0x2 is seen only by the 0x6 mask, so a new handler rewires the three buttons without
     * resetting the list.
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
     * Copies and zeroes the flags under the lock, so a setter that runs meanwhile re-marks its bit
     * for a later pass. Example: setAdapter then setEvt before a pass leaves 0x3; both masks
     * match, so the listeners and the adapter are applied in one pass.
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

                // A null evt leaves the listener null, which strips the click handler from all
                // three buttons. Otherwise the cached OnClickListenerImpl is created once and
                // re-pointed at evt.
                if (evt != null) {
                    // read evt::evtClick
                    evtEvtClickAndroidViewViewOnClickListener = (((mEvtEvtClickAndroidViewViewOnClickListener == null) ? (mEvtEvtClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEvtEvtClickAndroidViewViewOnClickListener).setValue(evt));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            this.btnDeleteEt.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
            this.BtnSearch.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
            this.BtnCanel.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            this.searchResult.setAdapter(adapter);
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
         * A null handler yields null, so the buttons are cleared. A non-null handler yields this
         * same shared instance.
         */
        public OnClickListenerImpl setValue(com.norrevan.fengkongyihao.interfaces.EventClick value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Hands the clicked view to evtClick, so one handler can distinguish clear, search and
            // cancel by the view.
            this.value.evtClick(arg0); 
        }
    }
    public static ActivitySearchCarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySearchCarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivitySearchCarBinding>inflate(inflater, R.layout.activity_search_car, root, attachToRoot, bindingComponent);
    }
    public static ActivitySearchCarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySearchCarBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and then passes through bind, so the tag check still
        // runs.
        return bind(inflater.inflate(R.layout.activity_search_car, null, false), bindingComponent);
    }
    public static ActivitySearchCarBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySearchCarBinding bind(View view, DataBindingComponent bindingComponent) {
        // Refuses any root whose tag is not "layout/activity_search_car_0" by throwing
        // RuntimeException, including an untagged view.
        if (!"layout/activity_search_car_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySearchCarBinding(bindingComponent, view);
    }
}
