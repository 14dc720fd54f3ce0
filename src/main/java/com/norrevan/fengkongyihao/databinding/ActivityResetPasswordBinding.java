/*
 * Binds the password-setting layout, two EditText fields plus a Button and a CTextView, so that
 * the two clickable views send clicks to one EventClick handler. Construction maps views into
 * fields by slot index and calls invalidateAll to schedule the first binding. setEvt stores the
 * handler, flags it dirty and requests a rebind. executeBindings takes and clears mDirtyFlags
 * under the instance lock, then installs one reusable OnClickListenerImpl, or null, on both
 * clickable views.
 */
package com.norrevan.fengkongyihao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.interfaces.EventClick;

import components.CTextView;

public class ActivityResetPasswordBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The EditTexts occupy slots 3 and 4 by ID. Slots 1 and 2 are the tagged Button and CTextView,
     * which get their tags cleared in the constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.et_password, 3);
        sViewsWithIds.put(R.id.et_surePassWord, 4);
    }
    public final Button BtnSetPasswordNext;
    public final CTextView BtnSetpassword;
    public final EditText etPassword;
    public final EditText etSurePassWord;
    private final LinearLayout mboundView0;
    private EventClick mEvt;
    private OnClickListenerImpl mEvtEvtClickAndroidViewViewOnClickListener;
    /**
     * Bits per the mapping below: 0x1 evt, 0x2 full invalidate. The all-ones start is replaced by
     * 0x2 in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityResetPasswordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root at 0, the CTextView at 1, the Button at 2, and the two EditTexts at
        // 3 and 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.BtnSetPasswordNext = (Button) bindings[2];
        this.BtnSetPasswordNext.setTag(null);
        this.BtnSetpassword = (CTextView) bindings[1];
        this.BtnSetpassword.setTag(null);
        this.etPassword = (EditText) bindings[3];
        this.etSurePassWord = (EditText) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Guarantees one binding pass after construction, which sets both click listeners to null
        // until a handler arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 is enough, since the 0x3 mask in executeBindings includes it.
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
        // Only ID 70, the one setEvt reports, is accepted. A mismatched object type for it throws
        // ClassCastException.
        switch (variableId) {
            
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
            // ORing in 0x1 keeps any full-invalidate bit still waiting for a pass.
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
            // Snapshot and reset happen together under the lock, so no setter update can slip in
            // between them and be erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norrevan.fengkongyihao.interfaces.EventClick evt = mEvt;
        android.view.View.OnClickListener evtEvtClickAndroidViewViewOnClickListener = null;

        // Runs for either evt (0x1) or full invalidate (0x2). After setEvt, dirtyFlags is 0x1, and
        // 0x1 & 0x3 = 0x1, which passes.
        if ((dirtyFlags & 0x3L) != 0) {
            // The cached listener is built once and then only retargeted. With a null evt the
            // views receive null and stop handling clicks.
            if (evt != null) {
                // read evt::evtClick
                evtEvtClickAndroidViewViewOnClickListener = (((mEvtEvtClickAndroidViewViewOnClickListener == null) ? (mEvtEvtClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEvtEvtClickAndroidViewViewOnClickListener).setValue(evt));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.BtnSetPasswordNext.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
            this.BtnSetpassword.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
        }
    }
    public static ActivityResetPasswordBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityResetPasswordBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityResetPasswordBinding)DataBindingUtil.<ActivityResetPasswordBinding>inflate(inflater, com.norrevan.fengkongyihao.R.layout.activity_reset_password, root, attachToRoot, bindingComponent);
    }
    public static ActivityResetPasswordBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityResetPasswordBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.norrevan.fengkongyihao.R.layout.activity_reset_password, null, false), bindingComponent);
    }
    public static ActivityResetPasswordBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityResetPasswordBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // A mismatched or absent tag throws before any cast, so a view from a different layout
        // never reaches the constructor.
        if (!"layout/activity_reset_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityResetPasswordBinding(bindingComponent, view);
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private EventClick value;

        public OnClickListenerImpl setValue(EventClick value) {
            this.value = value;
            // A null handler gives back null, so only an instance holding a handler is ever
            // installed on the views.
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
