package com.norrevan.fengkongyihao.databinding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrevan.fengkongyihao.R;

/**
 * Binds activity_account. changeBtn and logoutBtn share one click listener, which forwards clicks
 * to the EventClick set through setEvt.
 */
public class ActivityAccountBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression, each mapped to its slot in the array
     * mapBindings returns. Bound views take slots 0 to 2.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.right_account, 4);
    }
    // views
    public final android.widget.RelativeLayout changeBtn;
    public final components.Header header;
    public final android.widget.RelativeLayout logoutBtn;
    private final android.widget.LinearLayout mboundView0;
    public final components.CTextView rightAccount;
    // variables
    private com.norrevan.fengkongyihao.interfaces.EventClick mEvt;
    private com.norrevan.fengkongyihao.databinding.ActivityAccountBinding.OnClickListenerImpl mEvtEvtClickAndroidViewViewOnClickListener;

    public ActivityAccountBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 0 observed fields, so onFieldChange never has anything to handle.
        super(bindingComponent, root, 0);
        // 5 slots: three tagged views plus header and rightAccount.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.changeBtn = (android.widget.RelativeLayout) bindings[1];
        // Clears the tag used to locate this view. header and rightAccount are found by id, so
        // their tags are left as they are.
        this.changeBtn.setTag(null);
        this.header = (components.Header) bindings[3];
        this.logoutBtn = (android.widget.RelativeLayout) bindings[2];
        this.logoutBtn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rightAccount = (components.CTextView) bindings[4];
        setRootTag(root);
        // Sets flag 0x2, which lies in the 0x3 mask in executeBindings. The first pass therefore
        // wires the buttons even if setEvt is never called.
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
                // 70 is the id setEvt reports. Any other id returns false, telling the caller this
                // layout has no such variable.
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
            // Only marks Evt dirty. The listeners change on the deferred rebind, not here.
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
        // Copy and clear under the lock, so a setEvt that arrives during a bind marks the flag
        // again and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norrevan.fengkongyihao.interfaces.EventClick Evt = mEvt;
        android.view.View.OnClickListener evtEvtClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null Evt leaves the listener null, which removes both buttons' listeners
                // below. Otherwise one cached OnClickListenerImpl is reused across binds.
                if (Evt != null) {
                    // read Evt::evtClick
                    evtEvtClickAndroidViewViewOnClickListener = (((mEvtEvtClickAndroidViewViewOnClickListener == null) ? (mEvtEvtClickAndroidViewViewOnClickListener = new com.norrevan.fengkongyihao.databinding.ActivityAccountBinding.OnClickListenerImpl()) : mEvtEvtClickAndroidViewViewOnClickListener).setValue(Evt));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.changeBtn.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
            this.logoutBtn.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.norrevan.fengkongyihao.interfaces.EventClick value;
        /**
         * Returns null for a null value, so a listener that would throw on click is never handed
         * out.
         */
        public OnClickListenerImpl setValue(com.norrevan.fengkongyihao.interfaces.EventClick value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // One instance serves both buttons, so a later setValue redirects all of them at once.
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
     * @return The new ActivityAccountBinding
     */
    public static ActivityAccountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the data binding layout.
     * @param inflater The LayoutInflater used to inflate the view
     * @param parent The parent to use for layout params
     * @param attachToParent Whether to attach to the parent ViewGroup
     * @param bindingComponent The DataBindingComponent to use
     * @return The new ActivityAccountBinding
     */
    public static ActivityAccountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityAccountBinding>inflate(inflater, com.norrevan.fengkongyihao.R.layout.activity_account, parent, attachToParent, bindingComponent);
    }

    /**
     * Inflates the data binding layout.
     * @param inflater The LayoutInflater used to inflate the view
     * @return The new ActivityAccountBinding
     */
    public static ActivityAccountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the data binding layout.
     * @param inflater The LayoutInflater used to inflate the view
     * @return The new ActivityAccountBinding
     */
    public static ActivityAccountBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.norrevan.fengkongyihao.R.layout.activity_account, null, false), bindingComponent);
    }

    /**
    * Binds an existing ActivityAccountBinding view to the given layout resource.
    * @param view The existing view.
    */
    public static ActivityAccountBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an existing ActivityAccountBinding view to a new layout resource.
     * @param view The existing view.
     * @param bindingComponent The DataBindingComponent to use.
     * @return A new ActivityAccountBinding; throws if the given view is not associated with
     *      a ActivityAccountBinding.
     */
    public static ActivityAccountBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A null tag or any other tag throws.
        if (!"layout/activity_account_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAccountBinding(bindingComponent, view) ;
    }
}
