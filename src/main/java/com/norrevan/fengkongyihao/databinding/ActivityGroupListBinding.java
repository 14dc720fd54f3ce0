/*
 * Connects the group-list screen's two clickable views to a single click handler. The constructor
 * maps the views and calls invalidateAll to schedule the first executeBindings. setEvt stores the
 * handler and sets dirty bit 0. executeBindings takes the dirty bits under the lock and sets the
 * same listener on the group-list view and the all-groups layout. The ListView and the
 * device-count TextView get no binding here; callers reach them through the public fields. bind
 * checks the root's tag before building the binding.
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

public class ActivityGroupListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tx_group_devnum, 3);
        // The ListView and the count TextView are found only by id, in slots 4 and 3. Slots 0 to 2
        // come from tagged views.
        sViewsWithIds.put(R.id.lv_carlist, 4);
    }
    // views
    public final android.widget.LinearLayout btnAllGroup;
    public final components.CTextView btnGroupList;
    public final android.widget.ListView lvCarlist;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView txGroupDevnum;
    // variables
    private com.norrevan.fengkongyihao.interfaces.EventClick mEvt;
    // listeners
    private OnClickListenerImpl mEvtEvtClickAndroidViewViewOnClickListener;

    public ActivityGroupListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 5 is the number of slots, indexes 0 to 4. Changing the layout's bound views without
        // updating these indexes breaks the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnAllGroup = (android.widget.LinearLayout) bindings[2];
        this.btnAllGroup.setTag(null);
        this.btnGroupList = (components.CTextView) bindings[1];
        this.btnGroupList.setTag(null);
        this.lvCarlist = (android.widget.ListView) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txGroupDevnum = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // Without this call nothing would run executeBindings until setEvt, and the two views
        // would start with no listener state set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing into them. Any pending bit is covered,
                // because bit 1 alone satisfies the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidateAll until executeBindings clears the flags.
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
            // Only id 70 is accepted. Other ids return false and leave the binding untouched.
            case 70 :
                setEvt((com.norrevan.fengkongyihao.interfaces.EventClick) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setEvt(com.norrevan.fengkongyihao.interfaces.EventClick Evt) {
        // The field is written before the dirty bit, so the pass started by that bit always reads
        // this handler.
        this.mEvt = Evt;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        // requestRebind schedules the pass instead of running it here, so several setter calls in
        // a row lead to a single executeBindings.
        super.requestRebind();
    }
    public com.norrevan.fengkongyihao.interfaces.EventClick getEvt() {
        return mEvt;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered (the constructor passes 0), so no change notification
        // can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norrevan.fengkongyihao.interfaces.EventClick evt = mEvt;
        android.view.View.OnClickListener evtEvtClickAndroidViewViewOnClickListener = null;

        // Bit 0 is set by setEvt and bit 1 by invalidateAll. With the flags at 0, for example
        // after a pass with no new changes, both blocks are skipped.
        if ((dirtyFlags & 0x3L) != 0) {

                // The listener object is created once and reused. Only the handler it forwards to
                // is swapped.
                if (evt != null) {
                    // read evt::evtClick
                    evtEvtClickAndroidViewViewOnClickListener = (((mEvtEvtClickAndroidViewViewOnClickListener == null) ? (mEvtEvtClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEvtEvtClickAndroidViewViewOnClickListener).setValue(evt));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.btnGroupList.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
            // Receives the same listener as btnGroupList, or null when no handler is set.
            this.btnAllGroup.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): evt
        flag 1 (0x2L): null
    flag mapping end*/
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.norrevan.fengkongyihao.interfaces.EventClick value;
        public OnClickListenerImpl setValue(com.norrevan.fengkongyihao.interfaces.EventClick value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is attached, because setValue returns null
            // instead of this for a null value.
            this.value.evtClick(arg0); 
        }
    }
    public static ActivityGroupListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityGroupListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityGroupListBinding>inflate(inflater, R.layout.activity_group_list, root, attachToRoot, bindingComponent);
    }
    public static ActivityGroupListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityGroupListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then checks and binds the result through
        // bind.
        return bind(inflater.inflate(R.layout.activity_group_list, null, false), bindingComponent);
    }
    public static ActivityGroupListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityGroupListBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this exact tag throws RuntimeException before any cast is tried.
        if (!"layout/activity_group_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGroupListBinding(bindingComponent, view);
    }
}
