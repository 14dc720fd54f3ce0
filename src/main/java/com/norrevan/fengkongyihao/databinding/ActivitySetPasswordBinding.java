/*
 * Binds the activity_set_password layout to a single EventClick variable. Instances come from the
 * static inflate and bind methods, and the constructor picks the two buttons, the two password
 * fields and the root out of the view tree. setEvt, or setVariable with id 70, flags Evt as dirty
 * and requests a rebind. On the later rebind, executeBindings takes and clears the flags under the
 * instance lock and gives BtnSetPasswordNext and BtnSetpassword one shared click listener that
 * forwards to the current EventClick. The two EditText fields are only exposed for reading;
 * nothing here binds them.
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

public class ActivitySetPasswordBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Maps the views found by resource id to their slots. et_password and et_surePassWord take
     * slots 3 and 4. The root (0) and the two buttons (1 and 2) are located through their binding
     * tags instead.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_password, 3);
        sViewsWithIds.put(R.id.et_surePassWord, 4);
    }
    // views
    public final Button BtnSetPasswordNext;
    public final CTextView BtnSetpassword;
    public final EditText etPassword;
    public final EditText etSurePassWord;
    private final LinearLayout rootLayout;
    // variables
    private EventClick mEvt;
    private OnClickListenerImpl mEvtClickListener;

    public ActivitySetPasswordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 5 slots cover binding indices 0 to 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.BtnSetPasswordNext = (Button) bindings[2];
        // Clears the binding tag once the button is captured. The EditText fields, found by id,
        // are left unchanged.
        this.BtnSetPasswordNext.setTag(null);
        this.BtnSetpassword = (CTextView) bindings[1];
        this.BtnSetpassword.setTag(null);
        this.etPassword = (EditText) bindings[3];
        this.etSurePassWord = (EditText) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts with every binding dirty, so the buttons get their listener on the first pass
        // even if no Evt is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. It overwrites the all-ones starting value and is
                // covered by the 0x3 mask in executeBindings.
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
            // Id 70 selects Evt. Any other id leaves variableSet false, so the caller learns that
            // the variable does not belong to this layout.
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
            // Bit 0x1 records the Evt change alongside any invalidate-all bit still waiting.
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
        // No observable fields exist here (the constructor passes 0), so field change notices
        // never mark a binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a setter racing with this pass
        // leaves new bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EventClick Evt = mEvt;
        OnClickListenerImpl EvtClickListener = null;

        // Example: after the constructor the flags are 0x2, and 0x2 & 0x3 is nonzero. With Evt
        // still null, both buttons get a null listener.
        if ((dirtyFlags & 0x3L) != 0) {
                if (Evt != null) {
                    // read Evt::evtClick
                    if (mEvtClickListener == null) {
                        // The listener object is created lazily once and then only retargeted.
                        mEvtClickListener = new OnClickListenerImpl();
                    }
                    EvtClickListener = mEvtClickListener.setValue(Evt);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both buttons share one listener, so the EventClick implementation must tell them
            // apart by the clicked view.
            this.BtnSetPasswordNext.setOnClickListener(EvtClickListener);
            this.BtnSetpassword.setOnClickListener(EvtClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private EventClick value;
        public OnClickListenerImpl setValue(EventClick value) {
            this.value = value;
            // A null target yields a null result, which setOnClickListener treats as removing the
            // listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through to the current target.
            this.value.evtClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Evt
    flag mapping end*/
    public static ActivitySetPasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySetPasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivitySetPasswordBinding)DataBindingUtil.<ActivitySetPasswordBinding>inflate(inflater, com.norrevan.fengkongyihao.R.layout.activity_set_password, root, attachToRoot, bindingComponent);
    }
    public static ActivitySetPasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySetPasswordBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then runs bind, so the root tag check still applies.
        return bind(inflater.inflate(com.norrevan.fengkongyihao.R.layout.activity_set_password, null, false), bindingComponent);
    }
    public static ActivitySetPasswordBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySetPasswordBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted. Any other view throws a RuntimeException
        // before the constructor runs.
        if (!"layout/activity_set_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySetPasswordBinding(bindingComponent, view);
    }
}
