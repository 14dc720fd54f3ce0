/*
 * Connects the forget-password screen's buttons to one click handler. The constructor collects the
 * views and calls invalidateAll, which schedules the first executeBindings. setEvt later stores a
 * handler and marks dirty bit 0. executeBindings reads and clears the dirty bits under the lock,
 * wraps the handler in one reused OnClickListenerImpl, and attaches it to the activate-account,
 * send-code and next buttons. The static inflate and bind methods are the ways in, and bind
 * rejects any root whose tag does not name this layout.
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

public class ActivityForgetPasswordBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists the views that have an id but no binding expression, with their slot in the array that
     * mapBindings fills. The two EditTexts take slots 4 and 5, while slots 0 to 3 are found
     * through their tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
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
    // listeners
    private OnClickListenerImpl mEvtEvtClickAndroidViewViewOnClickListener;

    public ActivityForgetPasswordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills six slots. A cast below throws ClassCastException if a view's type in the layout
        // no longer matches.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.BtnActivateAccount = (components.CTextView) bindings[1];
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
        // Forces a first executeBindings, so the buttons get a defined listener state even if
        // setEvt is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) belongs to no variable. Because executeBindings tests mask 0x3, this
                // bit alone reruns every binding.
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
        // 70 is the id routed to setEvt, and setEvt passes the same id to notifyPropertyChanged.
        // Any other id returns false and changes nothing, and a value of the wrong type throws
        // ClassCastException.
        switch (variableId) {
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
        synchronized(this) {
            // Copies and clears the flags inside the lock. A setEvt that runs during this pass
            // sets its bit again and asks for another pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norrevan.fengkongyihao.interfaces.EventClick evt = mEvt;
        android.view.View.OnClickListener evtEvtClickAndroidViewViewOnClickListener = null;

        // Example: after setEvt the flags are 0x1, and 0x1 & 0x3 = 1, so the listener is rebuilt.
        // After invalidateAll, 0x2 & 0x3 = 2, so it is rebuilt as well.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null handler the listener stays null, so the calls below remove click
                // handling from all three buttons.
                if (evt != null) {
                    // read evt::evtClick
                    evtEvtClickAndroidViewViewOnClickListener = (((mEvtEvtClickAndroidViewViewOnClickListener == null) ? (mEvtEvtClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEvtEvtClickAndroidViewViewOnClickListener).setValue(evt));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.BtnActivateAccount.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
            // All three buttons share one listener instance. The handler's evtClick must therefore
            // tell them apart by the View it receives.
            this.btnSendcode.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
            this.btnNext.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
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
            // Returns null for a null value, so a missing handler leaves no listener set rather
            // than one that would throw on click.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.evtClick(arg0); 
        }
    }
    public static ActivityForgetPasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityForgetPasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityForgetPasswordBinding>inflate(inflater, R.layout.activity_forget_password, root, attachToRoot, bindingComponent);
    }
    public static ActivityForgetPasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityForgetPasswordBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_forget_password, null, false), bindingComponent);
    }
    public static ActivityForgetPasswordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityForgetPasswordBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag is checked before the constructor runs, so a view from another layout fails here
        // with a RuntimeException. A null tag fails the same way.
        if (!"layout/activity_forget_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityForgetPasswordBinding(bindingComponent, view);
    }
}
