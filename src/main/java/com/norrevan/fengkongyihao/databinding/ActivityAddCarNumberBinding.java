package com.norrevan.fengkongyihao.databinding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrevan.fengkongyihao.R;

/**
 * Binds activity_add_car_number. btnBack, btnSave, btnScan and btnSelectInstallatLocation share
 * one click listener that forwards to the EventClick set through setEvt.
 */
public class ActivityAddCarNumberBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The five views with an id but no binding, placed in slots 5 to 9, after the bound views in
     * slots 0 to 4.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tx_title, 5);
        sViewsWithIds.put(R.id.et_DeviceNumber, 6);
        sViewsWithIds.put(R.id.tx_SelectInstallatLocation, 7);
        sViewsWithIds.put(R.id.go_right, 8);
        sViewsWithIds.put(R.id.et_DeviceRemark, 9);
    }
    // views
    public final components.CTextView btnBack;
    public final android.widget.Button btnSave;
    public final components.CTextView btnScan;
    public final android.widget.RelativeLayout btnSelectInstallatLocation;
    public final android.widget.EditText etDeviceNumber;
    public final android.widget.EditText etDeviceRemark;
    public final components.CTextView goRight;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView txSelectInstallatLocation;
    public final android.widget.TextView txTitle;
    // variables
    private com.norrevan.fengkongyihao.interfaces.EventClick mEvt;
    private com.norrevan.fengkongyihao.databinding.ActivityAddCarNumberBinding.OnClickListenerImpl mEvtEvtClickAndroidViewViewOnClickListener;

    public ActivityAddCarNumberBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 0 observed fields, matching the onFieldChange that always returns false.
        super(bindingComponent, root, 0);
        // 10 slots: the root, four clickable views and five id-only views.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnBack = (components.CTextView) bindings[1];
        // Clears the tag used to locate this view. The id-mapped views are not touched.
        this.btnBack.setTag(null);
        this.btnSave = (android.widget.Button) bindings[4];
        this.btnSave.setTag(null);
        this.btnScan = (components.CTextView) bindings[2];
        this.btnScan.setTag(null);
        this.btnSelectInstallatLocation = (android.widget.RelativeLayout) bindings[3];
        this.btnSelectInstallatLocation.setTag(null);
        this.etDeviceNumber = (android.widget.EditText) bindings[6];
        this.etDeviceRemark = (android.widget.EditText) bindings[9];
        this.goRight = (components.CTextView) bindings[8];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txSelectInstallatLocation = (android.widget.TextView) bindings[7];
        this.txTitle = (android.widget.TextView) bindings[5];
        setRootTag(root);
        // The first bind runs with flag 0x2 set, so the four views are wired even if setEvt is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags. 0x2 lies inside the 0x3 mask, so every
                // binding is redone.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind is still owed.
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
                // 70 is the id setEvt reports. Any other id returns false to say this layout has
                // no such variable.
                case 70 :
                    setEvt((com.norrevan.fengkongyihao.interfaces.EventClick) variable);
                    break;
                default:
                    variableSet = false;
                    break;
            }
        return variableSet;
    }

    /**
     * Accepts null. The next bind then removes the click listeners from all four views.
     */
    public void setEvt(com.norrevan.fengkongyihao.interfaces.EventClick Evt) {
        this.mEvt = Evt;
        synchronized(this) {
            // Only marks Evt dirty. Listeners are reassigned on the deferred rebind.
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
        // Copy and clear under the lock, so a setEvt during a bind re-marks its flag and triggers
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norrevan.fengkongyihao.interfaces.EventClick Evt = mEvt;
        android.view.View.OnClickListener evtEvtClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null Evt leaves the listener null. Otherwise one cached OnClickListenerImpl is
                // reused across binds and pointed at the current Evt.
                if (Evt != null) {
                    // read Evt::evtClick
                    evtEvtClickAndroidViewViewOnClickListener = (((mEvtEvtClickAndroidViewViewOnClickListener == null) ? (mEvtEvtClickAndroidViewViewOnClickListener = new com.norrevan.fengkongyihao.databinding.ActivityAddCarNumberBinding.OnClickListenerImpl()) : mEvtEvtClickAndroidViewViewOnClickListener).setValue(Evt));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnBack.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
            this.btnSave.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
            this.btnScan.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
            this.btnSelectInstallatLocation.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.norrevan.fengkongyihao.interfaces.EventClick value;
        public OnClickListenerImpl setValue(com.norrevan.fengkongyihao.interfaces.EventClick value) {
            // Returns null for a null value, so no listener that would throw on click is handed
            // out.
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Shared by all four views, so a later setValue redirects every one of them at once.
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
     * @return The new ActivityAddCarNumberBinding
     */
    public static ActivityAddCarNumberBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the data binding layout.
     * @param inflater The LayoutInflater used to inflate the view
     * @param parent The parent to use for layout params
     * @param attachToParent Whether to attach to the parent ViewGroup
     * @param bindingComponent The DataBindingComponent to use
     * @return The new ActivityAddCarNumberBinding
     */
    public static ActivityAddCarNumberBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityAddCarNumberBinding>inflate(inflater, com.norrevan.fengkongyihao.R.layout.activity_add_car_number, parent, attachToParent, bindingComponent);
    }

    /**
     * Inflates the data binding layout.
     * @param inflater The LayoutInflater used to inflate the view
     * @return The new ActivityAddCarNumberBinding
     */
    public static ActivityAddCarNumberBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the data binding layout.
     * @param inflater The LayoutInflater used to inflate the view
     * @return The new ActivityAddCarNumberBinding
     */
    public static ActivityAddCarNumberBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached.
        return bind(inflater.inflate(com.norrevan.fengkongyihao.R.layout.activity_add_car_number, null, false), bindingComponent);
    }

    /**
    * Binds an existing ActivityAddCarNumberBinding view to the given layout resource.
    * @param view The existing view.
    */
    public static ActivityAddCarNumberBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an existing ActivityAddCarNumberBinding view to a new layout resource.
     * @param view The existing view.
     * @param bindingComponent The DataBindingComponent to use.
     * @return A new ActivityAddCarNumberBinding; throws if the given view is not associated with
     *      a ActivityAddCarNumberBinding.
     */
    public static ActivityAddCarNumberBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A null tag or any other tag throws.
        if (!"layout/activity_add_car_number_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddCarNumberBinding(bindingComponent, view) ;
    }
}
