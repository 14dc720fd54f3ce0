/*
 * Binds the subpage_routes_data layout to three variables (a count, a click handler and a list
 * adapter) and copies them into the views when a rebind runs. Each setter stores its value, sets
 * one bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits
 * under the lock and updates only the views tied to them. The total text is built from two string
 * resources around the count, one reused OnClickListenerImpl serves three views, and the adapter
 * goes to the ListView. Instances come from the static inflate and bind methods, and bind checks
 * the root view's layout tag first.
 */
package com.norrevan.fengkongyihao.databinding;

import android.view.View;

import com.norrevan.fengkongyihao.R;

public class SubpageRoutesDataBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Holds views that have ids but no bound expressions; play_btn is placed in slot 6 of the
        // bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.play_btn, 6);
    }
    // views
    public final android.widget.LinearLayout headerPop;
    private final android.widget.TextView totalNumText;
    public final components.CTextView nextBtn;
    public final components.CTextView playBtn;
    public final android.widget.LinearLayout popList;
    public final components.CTextView proBtn;
    public final android.widget.ListView routeList;
    // variables
    private com.norrevan.fengkongyihao.items.BAdapter mAdapter;
    private com.norrevan.fengkongyihao.interfaces.EventClick mEvt;
    private int mNum;
    // listeners
    private com.norrevan.fengkongyihao.databinding.SubpageRoutesDataBinding.OnClickListenerImpl evtClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SubpageRoutesDataBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills 7 slots: indices 0 to 5 come from the layout's tagged views and index 6 from
        // sViewsWithIds, which is why playBtn is the only view whose tag is not cleared below.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.headerPop = (android.widget.LinearLayout) bindings[1];
        this.headerPop.setTag(null);
        this.totalNumText = (android.widget.TextView) bindings[4];
        this.totalNumText.setTag(null);
        this.nextBtn = (components.CTextView) bindings[3];
        this.nextBtn.setTag(null);
        this.playBtn = (components.CTextView) bindings[6];
        this.popList = (android.widget.LinearLayout) bindings[0];
        this.popList.setTag(null);
        this.proBtn = (components.CTextView) bindings[2];
        this.proBtn.setTag(null);
        this.routeList = (android.widget.ListView) bindings[5];
        this.routeList.setTag(null);
        // Links this binding to the root view, then invalidateAll schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Only flag 3 is set, yet it is enough for a full bind: each mask tested in
                // executeBindings (0x9, 0xA, 0xC) includes 0x8, so the text, the listeners and the
                // adapter are all written.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by binding id to the matching setter and returns false for any other id without
     * touching state; for id 99 the cast unboxes an Integer, so null throws NullPointerException
     * and a non-Integer throws ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (99 == variableId) {
            setNum((int) variable);
        }
        else if (70 == variableId) {
            setEvt((com.norrevan.fengkongyihao.interfaces.EventClick) variable);
        }
        else if (2 == variableId) {
            setAdapter((com.norrevan.fengkongyihao.items.BAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written outside the lock and only the dirty bit is set inside it; setEvt and
     * setAdapter follow the same steps with bits 0x2 and 0x4.
     */
    public void setNum(int Num) {
        this.mNum = Num;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }
    public int getNum() {
        return mNum;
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
    public void setAdapter(com.norrevan.fengkongyihao.items.BAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public com.norrevan.fengkongyihao.items.BAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and reset in one locked step, so a setter that runs during this pass
        // sets a new bit for the next pass rather than losing its change.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int num = mNum;
        java.lang.String totalNumTextValue = null;
        com.norrevan.fengkongyihao.interfaces.EventClick evt = mEvt;
        com.norrevan.fengkongyihao.items.BAdapter adapter = mAdapter;
        android.view.View.OnClickListener evtClickListenerValue = null;

        // Runs for the num bit or the full-bind bit. For example, setNum(12) alone gives
        // dirtyFlags 0x1, so only this text is rebuilt, as the total string, then "12", then the
        // coordinate string.
        if ((dirtyFlags & 0x9L) != 0) {

                // "total" label, the count, then the coordinate label
                totalNumTextValue = ((((totalNumText.getResources().getString(R.string.total) + num) 
                    + totalNumText.getResources().getString(R.string.position_coordinate))));
        }
        // Runs for the evt bit or the full-bind bit; a null evt leaves the listener value null.
        if ((dirtyFlags & 0xAL) != 0) {



                if (evt != null) {
                    // reuse a single listener instance, pointed at the current evt
                    OnClickListenerImpl evtClickListeners = evtClickListener;
                    if (evtClickListeners == null) {
                        evtClickListeners = new OnClickListenerImpl();
                        evtClickListener = evtClickListeners;
                    }
                    // setValue returns the same shared instance each time, so rebinding swaps only
                    // its target.
                    evtClickListenerValue = evtClickListeners.setValue(evt);
            }
        }
        if ((dirtyFlags & 0xAL) != 0) {

            // Receives null when evt is null, which clears the click listeners on all three views.
            this.headerPop.setOnClickListener(evtClickListenerValue);
            this.nextBtn.setOnClickListener(evtClickListenerValue);
            this.proBtn.setOnClickListener(evtClickListenerValue);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.totalNumText, totalNumTextValue);
        }
        if ((dirtyFlags & 0xCL) != 0) {

            // Passes the adapter through unchanged, including null.
            this.routeList.setAdapter(adapter);
        }
    }
    public static SubpageRoutesDataBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SubpageRoutesDataBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<SubpageRoutesDataBinding>inflate(inflater, com.norrevan.fengkongyihao.R.layout.subpage_routes_data, root, attachToRoot, bindingComponent);
    }
    public static SubpageRoutesDataBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SubpageRoutesDataBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind, so the tag check
        // applies here as well.
        return bind(inflater.inflate(com.norrevan.fengkongyihao.R.layout.subpage_routes_data, null, false), bindingComponent);
    }
    public static SubpageRoutesDataBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SubpageRoutesDataBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not the one this layout's root carries, throwing
        // RuntimeException with the tag it found.
        if (!"layout/subpage_routes_data_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SubpageRoutesDataBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): num
        flag 1 (0x2L): evt
        flag 2 (0x4L): adapter
        flag 3 (0x8L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.norrevan.fengkongyihao.interfaces.EventClick value;
        public OnClickListenerImpl setValue(com.norrevan.fengkongyihao.interfaces.EventClick value) {
            this.value = value;
            // Returns null for a null value, so no listener is installed for a missing handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the current handler.
            this.value.evtClick(arg0); 
        }
    }
}
