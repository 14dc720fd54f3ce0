/*
 * Binds the navigation screen's layout to fields and attaches one EventClick handler to its cancel
 * and start buttons. inflate or bind checks the layout and then runs the constructor, which maps
 * the view tree into a six-slot array, assigns the fields and marks everything dirty. setEvt
 * stores the handler, sets a dirty bit and asks for a rebind. executeBindings then takes and
 * clears the dirty bits under the lock and, when either bit is set, wraps the handler in a reused
 * OnClickListenerImpl and gives it to both buttons.
 */
package com.norrevan.fengkongyihao.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.norrevan.fengkongyihao.R;

public class ActivityNavigationBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots in the bindings array for views found by id; slots 3 to 5 are
     * filled from here, while slots 0 to 2 are not listed.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.navi_map, 3);
        sViewsWithIds.put(R.id.bottom_btn, 4);
        sViewsWithIds.put(R.id.device_name, 5);
    }
    // views
    public final android.widget.LinearLayout bottomBtn;
    public final android.widget.LinearLayout cancelBtn;
    public final android.widget.TextView deviceName;
    private final android.widget.RelativeLayout rootLayout;
    public final com.amap.api.navi.AMapNaviView naviMap;
    public final android.widget.LinearLayout startBtn;
    // variables
    private com.norrevan.fengkongyihao.interfaces.EventClick mEvt;
    /**
     * Listener wrapper created on the first rebind that has a non-null handler and reused
     * afterwards, so repeated setEvt calls do not allocate new listeners.
     */
    private OnClickListenerImpl mEvtClickListener;

    public ActivityNavigationBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 means no observable fields are tracked, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0);
        // Fills a 6-slot array from the view tree; for example the view with id navi_map lands in
        // bindings[3], as registered in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.bottomBtn = (android.widget.LinearLayout) bindings[4];
        this.cancelBtn = (android.widget.LinearLayout) bindings[1];
        // Drops the tag this view carried for mapping, once it is held in a field.
        this.cancelBtn.setTag(null);
        this.deviceName = (android.widget.TextView) bindings[5];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.naviMap = (com.amap.api.navi.AMapNaviView) bindings[3];
        this.startBtn = (android.widget.LinearLayout) bindings[2];
        this.startBtn.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it from that view
        // later.
        setRootTag(root);
        // Marks the binding dirty so the first executeBindings attaches listeners even if setEvt
        // is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with flag 1 only; executeBindings tests mask
                // 0x3, so this bit alone re-applies the listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed, including a bit set by setEvt before the
            // requested rebind has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // This is the only variable id the binding accepts; any other id leaves the binding
            // unchanged and returns false.
            case 70 :
                // A value that is not an EventClick throws ClassCastException here.
                setEvt((com.norrevan.fengkongyihao.interfaces.EventClick) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setEvt(com.norrevan.fengkongyihao.interfaces.EventClick Evt) {
        this.mEvt = Evt;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding about the change before a rebind is requested to apply
        // it.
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
            // Taking and clearing the bits under one lock means a setEvt that arrives during the
            // rebind sets a fresh bit and gets another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norrevan.fengkongyihao.interfaces.EventClick evt = mEvt;
        android.view.View.OnClickListener evtClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null handler evtClickListener stays null, and both buttons lose their
                // click listener below.
                if (evt != null) {
                    // read Evt::evtClick
                    // read evt == null ? null : evtClickListener == null ? (evtClickListener = new OnClickListenerImpl()) : evtClickListener
                    if (mEvtClickListener == null) {
                        mEvtClickListener = new OnClickListenerImpl();
                    }

                    evtClickListener = mEvtClickListener.setValue(evt);
                }
        }
        // For example, right after construction dirtyFlags is 0x2, and 0x2 & 0x3 = 0x2, so the
        // listeners are set even if no handler was given.
        if ((dirtyFlags & 0x3L) != 0) {

            this.cancelBtn.setOnClickListener(evtClickListener);
            this.startBtn.setOnClickListener(evtClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.norrevan.fengkongyihao.interfaces.EventClick value;
        public OnClickListenerImpl setValue(com.norrevan.fengkongyihao.interfaces.EventClick value) {
            this.value = value;
            // Returning null for a null value lets the result be passed straight to
            // setOnClickListener to clear it.
            return value == null ? null: this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on, so one handler can tell the cancel and start buttons
            // apart; value is non-null whenever this wrapper is attached, because executeBindings
            // only calls setValue with a non-null handler.
            this.value.evtClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Evt
        flag 1 (0x2L): null
    flag mapping end*/

    @NonNull
    
    public static ActivityNavigationBinding inflate(@NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    
    public static ActivityNavigationBinding inflate(@NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityNavigationBinding)android.databinding.DataBindingUtil.<ActivityNavigationBinding>inflate(inflater, R.layout.activity_navigation, root, attachToRoot, bindingComponent);
    }
    @NonNull
    
    public static ActivityNavigationBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    
    public static ActivityNavigationBinding inflate(@NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the root tag check below also
        // applies here.
        return bind(inflater.inflate(R.layout.activity_navigation, null, false), bindingComponent);
    }
    @NonNull
    
    public static ActivityNavigationBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    
    public static ActivityNavigationBinding bind(@NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root tag must name this layout; a view from another layout, or one with no tag,
        // throws RuntimeException instead of being bound.
        if (!"layout/activity_navigation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNavigationBinding(bindingComponent, view);
    }

}
