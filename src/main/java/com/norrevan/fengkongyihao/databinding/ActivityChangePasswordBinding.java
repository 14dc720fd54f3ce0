/*
 * Connects the change-password layout to an EventClick handler. The constructor maps the layout's
 * views into fields. setEvt stores the handler, sets a dirty bit and asks for a rebind.
 * executeBindings later installs one shared listener wrapping that handler on both clickable
 * controls, so each tap reaches evtClick with the tapped view. The static inflate and bind methods
 * are the entry points, and bind refuses a root whose tag names another layout; mDirtyFlags,
 * touched only while synchronized on the binding, is the state that setters and the rebind pass
 * share.
 */
package com.norrevan.fengkongyihao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.interfaces.EventClick;

import components.CTextView;

public class ActivityChangePasswordBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots in the mapBindings array for views found by id alone: the three password fields take 3
     * to 5, after the root at 0 and the two tagged buttons at 1 and 2.
     */
    private static final SparseIntArray sViewsWithIds;
    public final CTextView BtnChangePassword;
    public final Button btnSubmitChange;
    public final EditText etNewPassWord;
    public final EditText etOldPassWord;
    public final EditText etSurePassWord;
    private final LinearLayout mboundView0;
    private EventClick mEvt;
    private OnClickListenerImpl mEvtEvtClickAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 marks a changed handler and bit 0x2 a full rebind; the initial all-ones value is
     * replaced by 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_oldPassWord, 3);
        sViewsWithIds.put(R.id.et_newPassWord, 4);
        sViewsWithIds.put(R.id.et_surePassWord, 5);
    }

    public ActivityChangePasswordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots in all; the EditTexts are looked up by id, so unlike the other views they have
        // no binding tag to clear below.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.BtnChangePassword = (CTextView) bindings[1];
        this.BtnChangePassword.setTag(null);
        this.btnSubmitChange = (Button) bindings[2];
        this.btnSubmitChange.setTag(null);
        this.etNewPassWord = (EditText) bindings[4];
        this.etOldPassWord = (EditText) bindings[3];
        this.etSurePassWord = (EditText) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first binding pass, so both buttons get their listener set, to null if setEvt
        // has not been called yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
            // Any other id returns false, telling the caller this layout has no such variable; a
            // value that is not an EventClick fails the cast.
            case 70:
                setEvt((EventClick) variable);
            break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setEvt(EventClick Evt) {
        this.mEvt = Evt;
        synchronized (this) {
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
        synchronized (this) {
            // Reading and clearing under one lock means a setEvt arriving after the snapshot sets
            // its bit again and is handled by the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EventClick evt = mEvt;
        OnClickListenerImpl evtEvtClickAndroidViewViewOnClickListener = null;

        // Example: flags are 0x2 after construction and 0x3 after a later setEvt; masking either
        // with 0x3 gives a non-zero value, so the listener is rebuilt in both cases.
        if ((dirtyFlags & 0x3L) != 0) {

                if (evt != null) {
                    // reuse the cached listener, pointing it at the current handler
                    if (mEvtEvtClickAndroidViewViewOnClickListener == null) {
                        mEvtEvtClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    evtEvtClickAndroidViewViewOnClickListener = mEvtEvtClickAndroidViewViewOnClickListener.setValue(evt);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // If evt is null the local stays null and both buttons lose their click listener.
            this.BtnChangePassword.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
            this.btnSubmitChange.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
        }
    }

    public static ActivityChangePasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityChangePasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityChangePasswordBinding) DataBindingUtil.<ActivityChangePasswordBinding>inflate(inflater, R.layout.activity_change_password, root, attachToRoot, bindingComponent);
    }

    public static ActivityChangePasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityChangePasswordBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_change_password, null, false), bindingComponent);
    }

    public static ActivityChangePasswordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityChangePasswordBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_change_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChangePasswordBinding(bindingComponent, view);
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private EventClick value;
        public OnClickListenerImpl setValue(EventClick value) {
            this.value = value;
            // Returning null for a null handler lets executeBindings pass null straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.evtClick(arg0); 
        }
    }
}
