package com.norrevan.fengkongyihao.databinding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrevan.fengkongyihao.R;

/**
 * Binds activity_activate_account. BtnActivateAccount, btnNext and btnSendcode share one click
 * listener, which forwards to the EventClick set through setEvt.
 */
public class ActivityActivateAccountBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The two edit texts have ids but no bindings, so they get slots 4 and 5, after the three
     * bound views in slots 0 to 3.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.et_phoneNubmer, 4);
        sViewsWithIds.put(R.id.et_VerificationCode, 5);
    }
    // views
    public final components.CTextView BtnActivateAccount;
    public final android.widget.TextView btnNext;
    public final android.widget.Button btnSendcode;
    public final android.widget.EditText etPhoneNubmer;
    public final android.widget.EditText etVerificationCode;
    private final android.widget.LinearLayout mboundView0;
    // variables
    private com.norrevan.fengkongyihao.interfaces.EventClick mEvt;
    private com.norrevan.fengkongyihao.databinding.ActivityActivateAccountBinding.OnClickListenerImpl mEvtEvtClickAndroidViewViewOnClickListener;

    public ActivityActivateAccountBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 0 observed fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // 6 slots: the root, three clickable views and two edit texts.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.BtnActivateAccount = (components.CTextView) bindings[1];
        // Clears the tag used to locate this view. The edit texts are found by id and keep their
        // tags.
        this.BtnActivateAccount.setTag(null);
        this.btnNext = (android.widget.TextView) bindings[3];
        this.btnNext.setTag(null);
        this.btnSendcode = (android.widget.Button) bindings[2];
        this.btnSendcode.setTag(null);
        this.etPhoneNubmer = (android.widget.EditText) bindings[4];
        this.etVerificationCode = (android.widget.EditText) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Flag 0x2 falls inside the 0x3 mask, so the first bind sets the click listeners even
        // without a setEvt call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including flags left by a setEvt whose rebind has not
            // run yet.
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
                // 70 matches the id in setEvt's notifyPropertyChanged. Unknown ids return false
                // rather than throwing.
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
        this.mEvt = Evt;
        synchronized(this) {
            // Only marks Evt dirty. The views are updated on the deferred rebind.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a concurrent setEvt is picked up by the next pass
        // instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norrevan.fengkongyihao.interfaces.EventClick Evt = mEvt;
        android.view.View.OnClickListener evtEvtClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With Evt null, all three views get a null listener below. Otherwise the single
                // cached OnClickListenerImpl is reused and pointed at the new Evt.
                if (Evt != null) {
                    // read Evt::evtClick
                    evtEvtClickAndroidViewViewOnClickListener = (((mEvtEvtClickAndroidViewViewOnClickListener == null) ? (mEvtEvtClickAndroidViewViewOnClickListener = new com.norrevan.fengkongyihao.databinding.ActivityActivateAccountBinding.OnClickListenerImpl()) : mEvtEvtClickAndroidViewViewOnClickListener).setValue(Evt));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.BtnActivateAccount.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
            this.btnNext.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
            this.btnSendcode.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.norrevan.fengkongyihao.interfaces.EventClick value;
        public OnClickListenerImpl setValue(com.norrevan.fengkongyihao.interfaces.EventClick value) {
            // Returning null for a null value keeps a listener that would throw on click from
            // being attached.
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The same instance backs all three views, so changing its value changes where every
            // one of their clicks goes.
            this.value.evtClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Evt
        flag 1 (0x2L): null
    flag mapping end*/
    /**
     * Inflates the data binding layout.
     * @param inflater The LayoutInflater used to inflate the view
     * @param parent The parent to use for layout params
     * @param attachToParent Whether to attach to the parent ViewGroup
     * @return The new ActivityActivateAccountBinding
     */
    public static ActivityActivateAccountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the data binding layout.
     * @param inflater The LayoutInflater used to inflate the view
     * @param parent The parent to use for layout params
     * @param attachToParent Whether to attach to the parent ViewGroup
     * @param bindingComponent The DataBindingComponent to use
     * @return The new ActivityActivateAccountBinding
     */
    public static ActivityActivateAccountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityActivateAccountBinding>inflate(inflater, com.norrevan.fengkongyihao.R.layout.activity_activate_account, parent, attachToParent, bindingComponent);
    }

    /**
     * Inflates the data binding layout.
     * @param inflater The LayoutInflater used to inflate the view
     * @return The new ActivityActivateAccountBinding
     */
    public static ActivityActivateAccountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the data binding layout.
     * @param inflater The LayoutInflater used to inflate the view
     * @return The new ActivityActivateAccountBinding
     */
    public static ActivityActivateAccountBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root is neither attached nor given a container's
        // layout params.
        return bind(inflater.inflate(com.norrevan.fengkongyihao.R.layout.activity_activate_account, null, false), bindingComponent);
    }

    /**
    * Binds an existing ActivityActivateAccountBinding view to the given layout resource.
    * @param view The existing view.
    */
    public static ActivityActivateAccountBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an existing ActivityActivateAccountBinding view to a new layout resource.
     * @param view The existing view.
     * @param bindingComponent The DataBindingComponent to use.
     * @return A new ActivityActivateAccountBinding; throws if the given view is not associated with
     *      a ActivityActivateAccountBinding.
     */
    public static ActivityActivateAccountBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted. A null tag or a foreign tag throws.
        if (!"layout/activity_activate_account_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityActivateAccountBinding(bindingComponent, view) ;
    }
}
