/*
 * Binds the activity_set_car layout to one EventClick variable. The static inflate and bind
 * methods create an instance, and the constructor picks the views out of the inflated tree by
 * slot. setEvt, or setVariable with id 70, records a dirty bit and requests a rebind. When the
 * binding framework later runs executeBindings, it takes and clears the dirty bits under the
 * instance lock and installs one shared click listener on btnBack, btnEditCar and btnBingDevice.
 * The switch button is only exposed by resource id and gets no listener from this class.
 */
package com.norrevan.fengkongyihao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.interfaces.EventClick;
import com.suke.widget.SwitchButton;

import components.CTextView;

public class ActivitySetCarBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Maps views that are reached only by resource id to their slot in the bindings array.
     * switch_button takes slot 4, after the root (slot 0) and the three click views (slots 1 to
     * 3), which mapBindings finds through their binding tags instead.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.switch_button, 4);
    }
    // views
    public final CTextView btnBack;
    public final RelativeLayout btnBingDevice;
    public final RelativeLayout btnEditCar;
    public final SwitchButton switchButton;
    private final LinearLayout rootLayout;
    // variables
    private EventClick mEvt;
    private OnClickListenerImpl mEvtClickListener;

    public ActivitySetCarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 5 is the size of the bindings array: one slot for each index from 0 to 4 that is read
        // below.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnBack = (CTextView) bindings[1];
        // The tag that mapBindings used to locate this view is cleared once the view is captured.
        // The switch button, found by id, is not touched.
        this.btnBack.setTag(null);
        this.btnBingDevice = (RelativeLayout) bindings[3];
        this.btnBingDevice.setTag(null);
        this.btnEditCar = (RelativeLayout) bindings[2];
        this.btnEditCar.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.switchButton = (SwitchButton) bindings[4];
        setRootTag(root);
        // Marks everything dirty, so the first binding pass sets the listeners even if setEvt is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. It replaces the all-ones starting value and falls
                // inside the 0x3 mask in executeBindings, so the listener step runs.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // 70 is the id this binding uses for Evt. Any other id returns false, telling the
            // caller that this layout has no such variable.
            case 70 :
                setEvt((EventClick) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setEvt(EventClick Evt) {
        this.mEvt = Evt;
        synchronized(this) {
            // Bit 0x1 marks Evt as changed. OR keeps any invalidate-all bit that is still pending.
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
        // The constructor registers no observable fields (it passes 0), so no field change can
        // mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setEvt that arrives during this
        // pass sets fresh bits and schedules another pass, rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EventClick Evt = mEvt;
        OnClickListenerImpl EvtClickListener = null;

        // Example: setEvt(null) leaves the flags at 0x1, and 0x1 & 0x3 is nonzero. Evt is null, so
        // the listener stays null and all three views have their click listener removed.
        if ((dirtyFlags & 0x3L) != 0) {
                if (Evt != null) {
                    // read Evt::evtClick
                    if (mEvtClickListener == null) {
                        // A single listener object is created once and reused on every later pass;
                        // only its target changes.
                        mEvtClickListener = new OnClickListenerImpl();
                    }
                    EvtClickListener = mEvtClickListener.setValue(Evt);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All three views share one listener, so EventClick.evtClick can tell them apart only
            // by the view it receives.
            this.btnBack.setOnClickListener(EvtClickListener);
            this.btnBingDevice.setOnClickListener(EvtClickListener);
            this.btnEditCar.setOnClickListener(EvtClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private EventClick value;
        public OnClickListenerImpl setValue(EventClick value) {
            this.value = value;
            // Returning null for a null target lets the caller pass the result straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.evtClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Evt
    flag mapping end*/
    public static ActivitySetCarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySetCarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivitySetCarBinding)DataBindingUtil.<ActivitySetCarBinding>inflate(inflater, com.norrevan.fengkongyihao.R.layout.activity_set_car, root, attachToRoot, bindingComponent);
    }
    public static ActivitySetCarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySetCarBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the root tag check still applies.
        return bind(inflater.inflate(com.norrevan.fengkongyihao.R.layout.activity_set_car, null, false), bindingComponent);
    }
    public static ActivitySetCarBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySetCarBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout tag. A view from any other layout fails here with a
        // RuntimeException before any view lookup.
        if (!"layout/activity_set_car_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySetCarBinding(bindingComponent, view);
    }
}
