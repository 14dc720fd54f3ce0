/*
 * Binds the layout with two password EditText fields so that three clickable views, a Button, a
 * CTextView and a TextView, forward their clicks to one EventClick handler. The constructor maps
 * the inflated views into fields by slot index and calls invalidateAll to schedule the first
 * binding pass. setEvt records the handler, sets its dirty bit and requests a rebind.
 * executeBindings reads and clears mDirtyFlags under the instance lock, then installs a shared
 * OnClickListenerImpl, or null, on the three views.
 */
package com.norrevan.fengkongyihao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.interfaces.EventClick;

import components.CTextView;

public class ActivityOldResetBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The two EditTexts are found by ID into slots 4 and 5, while the clickable views come from
     * binding tags in slots 1 to 3.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.et_password, 4);
        sViewsWithIds.put(R.id.et_surePassWord, 5);
    }
    public final Button BtnSetPasswordNext;
    public final CTextView BtnSetpassword;
    public final TextView btnSkip;
    public final EditText etPassword;
    public final EditText etSurePassWord;
    private final LinearLayout mboundView0;
    private EventClick mEvt;
    private OnClickListenerImpl mEvtEvtClickAndroidViewViewOnClickListener;
    /**
     * Per the flag mapping, 0x1 is evt and 0x2 is full invalidate. The constructor's invalidateAll
     * overwrites this all-ones start value with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityOldResetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root at 0, three tagged clickable views at 1 to 3, and the two ID-mapped
        // EditTexts at 4 and 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.BtnSetPasswordNext = (Button) bindings[2];
        this.BtnSetPasswordNext.setTag(null);
        this.BtnSetpassword = (CTextView) bindings[1];
        this.BtnSetpassword.setTag(null);
        this.btnSkip = (TextView) bindings[3];
        this.btnSkip.setTag(null);
        this.etPassword = (EditText) bindings[4];
        this.etSurePassWord = (EditText) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces the first binding pass, so the three views get their listener state set even
        // before any setEvt call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 on its own is enough, because executeBindings tests against 0x3, which
                // contains it.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            
            // 70 is the same ID that setEvt passes to notifyPropertyChanged. Any other ID returns
            // false and leaves the binding unchanged.
            case 70 :
                setEvt((EventClick) variable);
                break;
            default: 
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setEvt(EventClick Evt) {
        this.mEvt = Evt;
        synchronized(this) {
            // Only the evt bit is ORed in, so a pending full invalidate is kept, not lost.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags inside the lock means a setter racing this pass sets a
            // new bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norrevan.fengkongyihao.interfaces.EventClick evt = mEvt;
        android.view.View.OnClickListener evtEvtClickAndroidViewViewOnClickListener = null;

        // 0x3 covers both evt (0x1) and full invalidate (0x2). For example, the first pass after
        // construction has dirtyFlags 0x2, and 0x2 & 0x3 = 0x2, so the listeners are set.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null evt leaves the listener local null, so the views below have click handling
            // removed.
            if (evt != null) {
                // read evt::evtClick
                evtEvtClickAndroidViewViewOnClickListener = (((mEvtEvtClickAndroidViewViewOnClickListener == null) ? (mEvtEvtClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEvtEvtClickAndroidViewViewOnClickListener).setValue(evt));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The Button, CTextView and TextView all share one listener, and the handler receives
            // the clicked View.
            this.BtnSetPasswordNext.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
            this.BtnSetpassword.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
            this.btnSkip.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
        }
    }
    public static ActivityOldResetBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOldResetBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityOldResetBinding)DataBindingUtil.<ActivityOldResetBinding>inflate(inflater, com.norrevan.fengkongyihao.R.layout.activity_old_reset, root, attachToRoot, bindingComponent);
    }
    public static ActivityOldResetBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOldResetBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.norrevan.fengkongyihao.R.layout.activity_old_reset, null, false), bindingComponent);
    }
    public static ActivityOldResetBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOldResetBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Binding fails fast with a RuntimeException unless the root carries this layout's tag, so
        // a view from another layout is never cast into these fields.
        if (!"layout/activity_old_reset_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOldResetBinding(bindingComponent, view);
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private EventClick value;

        /**
         * Retargets the single cached instance. A null value yields a null listener, so no view is
         * left holding a listener with no handler.
         */
        public OnClickListenerImpl setValue(EventClick value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            value.evtClick(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): evt
        flag 1 (0x2L): null
    flag mapping end*/
}
