/*
 * Binds the ERP login layout to an observable LoginUser and an EventClick. The user's uname is
 * written one way into the username field, and the click handler goes to the login button. setUser
 * registers the user at local field 0, so a later whole-object change notification flows through
 * onFieldChange and onChangeUser into dirty bit 0x1. executeBindings then reads the bits and
 * re-reads uname or rebuilds the listener as marked. The password field is exposed by id only; no
 * value is written into it.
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

public class ActivityErpLoginBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps pwd_input to slot 3, so the password field is reached by id; no value is bound into
        // it.
        sViewsWithIds.put(R.id.pwd_input, 3);
    }
    // views
    public final android.widget.Button loginBtn;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.EditText pwdInput;
    public final android.widget.EditText unameInput;
    // variables
    private components.LoginUser mUser;
    private com.norrevan.fengkongyihao.interfaces.EventClick mEvt;
    // listeners
    private OnClickListenerImpl mEvtEvtClickAndroidViewViewOnClickListener;

    public ActivityErpLoginBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable local field, used at index 0 by updateRegistration in
        // setUser.
        super(bindingComponent, root, 1);
        // Four slots: root at 0, username field at 1, button at 2, password field at 3 (found by
        // id, tag kept).
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.loginBtn = (android.widget.Button) bindings[2];
        this.loginBtn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pwdInput = (android.widget.EditText) bindings[3];
        this.unameInput = (android.widget.EditText) bindings[1];
        this.unameInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the 0x4 bit, shared by the 0x5 and 0x6 masks, so the first pass sets both
                // the username text and the button listener.
                mDirtyFlags = 0x4L;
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
        // Id 132 goes to setUser and id 70 to setEvt. Others return false.
        switch (variableId) {
            case 132 :
                setUser((components.LoginUser) variable);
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

    public void setUser(components.LoginUser User) {
        // Registers before storing. This moves the change listener from any previous user to this
        // one, so later changes from the old object no longer mark this binding. A null user ends
        // observation.
        updateRegistration(0, User);
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }
    public components.LoginUser getUser() {
        return mUser;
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered, so every other index returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeUser((components.LoginUser) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUser(components.LoginUser User, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the user bit and returns true to request a rebind. Changes
            // reported with any other field id are ignored, so uname is re-read only on that
            // notification or on setUser.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing inside the lock keeps changes made during the pass for a later
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        components.LoginUser user = mUser;
        com.norrevan.fengkongyihao.interfaces.EventClick evt = mEvt;
        java.lang.String userUname = null;
        android.view.View.OnClickListener evtEvtClickAndroidViewViewOnClickListener = null;

        // 0x5 = user bit 0x1 | full bit 0x4. If user is null, userUname stays null and the field
        // is given null text.
        if ((dirtyFlags & 0x5L) != 0) {

                if (user != null) {
                    // read user.uname
                    userUname = user.getUname();
                }
        }
        // 0x6 = evt bit 0x2 | full bit. For example, a user change alone (0x1) skips this block
        // and keeps the button's listener.
        if ((dirtyFlags & 0x6L) != 0) {

                if (evt != null) {
                    // read evt::evtClick
                    evtEvtClickAndroidViewViewOnClickListener = (((mEvtEvtClickAndroidViewViewOnClickListener == null) ? (mEvtEvtClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEvtEvtClickAndroidViewViewOnClickListener).setValue(evt));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.unameInput, userUname);
        }
        // The listener is null when evt is null, which clears the login button's click handler.
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            this.loginBtn.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): evt
        flag 2 (0x4L): null
    flag mapping end*/
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.norrevan.fengkongyihao.interfaces.EventClick value;
        /**
         * Reuses one cached listener and points it at the new EventClick; it returns null for a
         * null target.
         */
        public OnClickListenerImpl setValue(com.norrevan.fengkongyihao.interfaces.EventClick value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Hands the tapped view to the stored EventClick.
            this.value.evtClick(arg0); 
        }
    }
    public static ActivityErpLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityErpLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityErpLoginBinding>inflate(inflater, R.layout.activity_erp_login, root, attachToRoot, bindingComponent);
    }
    public static ActivityErpLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityErpLoginBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Parentless inflation still runs through bind and its tag check.
        return bind(inflater.inflate(R.layout.activity_erp_login, null, false), bindingComponent);
    }
    public static ActivityErpLoginBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityErpLoginBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from another layout lacks the activity_erp_login root tag and causes a
        // RuntimeException.
        if (!"layout/activity_erp_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityErpLoginBinding(bindingComponent, view);
    }
}
