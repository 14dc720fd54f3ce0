/*
 * Binds the location-selection layout, exposing its list view and sending clicks on the back view
 * to an EventClick handler. setEvt stores the handler and sets bit 0x1, and invalidateAll sets bit
 * 0x2. executeBindings clears both bits under the object's lock and installs the shared listener,
 * or removes it when no handler is set. The list view is only exposed as a field; nothing is bound
 * to it here.
 */
package com.norrevan.fengkongyihao.databinding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.norrevan.fengkongyihao.R;

public class ActivitySelectLocationBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // listView fills slot 2 of the three passed to mapBindings; slots 0 and 1 are the root and
        // btnSelectLocationBack.
        sViewsWithIds.put(R.id.list_view, 2);
    }
    // views
    public final components.CTextView btnSelectLocationBack;
    public final ListView listView;
    private final LinearLayout rootLayout;
    // variables
    private com.norrevan.fengkongyihao.interfaces.EventClick mEvt;
    private OnClickListenerImpl mEvtClickListener;
    // bit set of pending rebinds
    private long mDirtyFlags = -1L;

    public ActivitySelectLocationBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.btnSelectLocationBack = (components.CTextView) bindings[1];
        // Clears the layout tag once the view is located; listView, found by id, is left as is.
        this.btnSelectLocationBack.setTag(null);
        this.listView = (ListView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the flags with 0x2, so the first pass installs the listener even if setEvt is
        // never called.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // This is the same id that setEvt notifies; any other id returns false.
            case 70 :
                setEvt((com.norrevan.fengkongyihao.interfaces.EventClick) variable);
                return true;
        }
        return false;
    }

    public void setEvt(com.norrevan.fengkongyihao.interfaces.EventClick Evt) {
        this.mEvt = Evt;
        synchronized(this) {
            // ORed so that a pending invalidation bit is kept until executeBindings runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    public com.norrevan.fengkongyihao.interfaces.EventClick getEvt() {
        return mEvt;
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
            // Reading and clearing happen together under the lock, so a concurrent setEvt sets a
            // fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norrevan.fengkongyihao.interfaces.EventClick evt = mEvt;
        android.view.View.OnClickListener EvtEvtClickAndroidViewViewOnClickListener = null;

        // Either bit passes the 0x3 test. For example, flags of 0x1 after setEvt give 0x1 & 0x3 =
        // 1.
        if ((dirtyFlags & 0x3L) != 0) {



                // With evt null the listener stays null, and the call below then removes any
                // earlier listener.
                if (evt != null) {
                    // read Evt::evtClick
                    EvtEvtClickAndroidViewViewOnClickListener = (((mEvtClickListener == null) ? (mEvtClickListener = new OnClickListenerImpl()) : mEvtClickListener).setValue(evt));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The back view is the only view that receives a binding in this layout.
            this.btnSelectLocationBack.setOnClickListener(EvtEvtClickAndroidViewViewOnClickListener);
        }
    }
    public static ActivitySelectLocationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySelectLocationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivitySelectLocationBinding)DataBindingUtil.inflate(inflater, R.layout.activity_select_location, root, attachToRoot, bindingComponent);
    }
    public static ActivitySelectLocationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySelectLocationBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_select_location, null, false), bindingComponent);
    }
    public static ActivitySelectLocationBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySelectLocationBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag differs from this layout root's tag, throwing a
        // RuntimeException before any cast.
        if (!"layout/activity_select_location_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySelectLocationBinding(bindingComponent, view);
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.norrevan.fengkongyihao.interfaces.EventClick value;
        public OnClickListenerImpl setValue(com.norrevan.fengkongyihao.interfaces.EventClick value) {
            this.value = value;
            // Returns null for a null handler so the result can go straight to setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here because the listener is only attached after a non-null
            // handler was set.
            this.value.evtClick(arg0); 
        }
    }
}
