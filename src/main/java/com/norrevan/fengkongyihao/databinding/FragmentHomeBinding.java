/*
 * Binds the fragment_home layout to a LoginUser and an EventClick handler: the user's
 * member_company_fname fills the orgName text, and nine views forward their clicks to the handler.
 * setUser, setEvt and the change callback for the user observed in slot 0 only set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the object's
 * lock and updates just the views they cover. The static inflate and bind methods create instances
 * after checking the root view's tag.
 */
package com.norrevan.fengkongyihao.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.interfaces.EventClick;

import components.LoginUser;

public class FragmentHomeBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id get indexes 11–18 in the mapBindings array, and the constructor leaves
        // their tags in place, unlike the tagged views at 0–10.
        sViewsWithIds.put(R.id.btn_Organize, 11);
        sViewsWithIds.put(R.id.title_label, 12);
        sViewsWithIds.put(R.id.tx_alarmsCount, 13);
        sViewsWithIds.put(R.id.textView, 14);
        sViewsWithIds.put(R.id.tx_carNum, 15);
        sViewsWithIds.put(R.id.tx_devNum, 16);
        sViewsWithIds.put(R.id.tx_evdevNum, 17);
        sViewsWithIds.put(R.id.tx_alaNum, 18);
    }
    // views
    public final android.widget.LinearLayout btnCar;
    public final android.widget.RelativeLayout btnChangeOrganizat;
    public final android.widget.RelativeLayout btnOrganize;
    public final components.CTextView btnScanLogin;
    public final android.widget.LinearLayout btnTest;
    public final android.widget.RelativeLayout carAlarm;
    public final android.widget.LinearLayout carDevices;
    public final android.widget.LinearLayout carManger;
    public final android.widget.LinearLayout homeSerbtn;
    private final android.widget.LinearLayout mboundView0;
    /**
     * Private container at index 10 that receives the same click listener as the public buttons.
     */
    private final android.widget.LinearLayout mboundView10;
    public final android.widget.TextView orgName;
    public final android.widget.TextView textView;
    public final android.widget.TextView titleLabel;
    public final android.widget.TextView txAlaNum;
    public final android.widget.TextView txAlarmsCount;
    public final android.widget.TextView txCarNum;
    public final android.widget.TextView txDevNum;
    public final android.widget.TextView txEvdevNum;
    // variables
    private EventClick mEvt;
    /**
     * Observed in slot 0, so its change notifications reach onChangeUser; mEvt is not observed and
     * changes only through setEvt.
     */
    private LoginUser mUser;
    // listeners
    private OnClickListenerImpl mEvtClickListener;

    @Override  public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 user, 0x2 handler, 0x4 full invalidation; setting exactly 0x4,
                // included in both masks 0x5 and 0x6, makes the next pass rewrite the text and
                // every listener, dropping other pending bits.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    // rebind dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentHomeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed slots, matching the LoginUser in slot 0; 19 is the view
        // array size, indexes 0–18.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.btnCar = (android.widget.LinearLayout) bindings[7];
        this.btnCar.setTag(null);
        this.btnChangeOrganizat = (android.widget.RelativeLayout) bindings[1];
        this.btnChangeOrganizat.setTag(null);
        this.btnOrganize = (android.widget.RelativeLayout) bindings[11];
        this.btnScanLogin = (components.CTextView) bindings[3];
        this.btnScanLogin.setTag(null);
        this.btnTest = (android.widget.LinearLayout) bindings[9];
        this.btnTest.setTag(null);
        this.carAlarm = (android.widget.RelativeLayout) bindings[6];
        this.carAlarm.setTag(null);
        this.carDevices = (android.widget.LinearLayout) bindings[8];
        this.carDevices.setTag(null);
        this.carManger = (android.widget.LinearLayout) bindings[5];
        this.carManger.setTag(null);
        this.homeSerbtn = (android.widget.LinearLayout) bindings[4];
        this.homeSerbtn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.orgName = (android.widget.TextView) bindings[2];
        this.orgName.setTag(null);
        this.textView = (android.widget.TextView) bindings[14];
        this.titleLabel = (android.widget.TextView) bindings[12];
        this.txAlaNum = (android.widget.TextView) bindings[18];
        this.txAlarmsCount = (android.widget.TextView) bindings[13];
        this.txCarNum = (android.widget.TextView) bindings[15];
        this.txDevNum = (android.widget.TextView) bindings[16];
        this.txEvdevNum = (android.widget.TextView) bindings[17];
        setRootTag(root);
        // Called last so the rebind it requests sees every view field assigned.
        invalidateAll();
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
        // Id 70 routes to setEvt and 132 to setUser, and a value of the wrong type fails in the
        // cast with ClassCastException; any other id changes nothing and returns false.
        if (70 == variableId) {
            setEvt((EventClick) variable);
        }
        else if (132 == variableId) {
            setUser((LoginUser) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEvt(EventClick Evt) {
        this.mEvt = Evt;
        synchronized(this) {
            // Bit 0x2 matches only mask 0x6, so a new handler rewires listeners without rereading
            // the user.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    public EventClick getEvt() {
        return mEvt;
    }
    public void setUser(LoginUser User) {
        // Registers the user in slot 0 before storing it, so its notifications arrive through
        // onFieldChange with localFieldId 0.
        updateRegistration(0, User);
        this.mUser = User;
        synchronized(this) {
            // Bit 0x1 matches only mask 0x5, so a new user refreshes orgName without rewiring
            // listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }
    public LoginUser getUser() {
        return mUser;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUser((LoginUser) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUser(LoginUser User, int fieldId) {
        // Only field id 0 marks the user dirty; a notification for any specific property id
        // returns false and leaves orgName stale until the whole object is reported changed or
        // replaced.
        switch (fieldId) {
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
            // Takes and clears the flags together, so changes made during this pass set new bits
            // for a following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener evtClickAndroidViewViewOnClickListener = null;
        com.norrevan.fengkongyihao.interfaces.EventClick evt = mEvt;
        java.lang.String userMemberCompanyFname = null;
        LoginUser user = mUser;

        // E.g. after setEvt alone dirtyFlags is 0x2, which passes 0x6 but not 0x5, so the listener
        // is rebuilt and orgName is not rewritten.
        if ((dirtyFlags & 0x6L) != 0) {

                // A null handler leaves the local null, which clears the click listeners set
                // below; otherwise the cached OnClickListenerImpl is reused and pointed at the
                // current handler.
                if (evt != null) {
                    // read evt.evtClick(android.view.View)
                    evtClickAndroidViewViewOnClickListener = (((mEvtClickListener == null) ? (mEvtClickListener = new OnClickListenerImpl()) : mEvtClickListener).setValue(evt));
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null user the local stays null and orgName is given null text.
                if (user != null) {
                    // read user.member_company_fname
                    userMemberCompanyFname = user.getMember_company_fname();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // All nine views share one listener, so the handler tells them apart by the View
            // passed to evtClick.
            this.btnCar.setOnClickListener(evtClickAndroidViewViewOnClickListener);
            this.btnChangeOrganizat.setOnClickListener(evtClickAndroidViewViewOnClickListener);
            this.btnScanLogin.setOnClickListener(evtClickAndroidViewViewOnClickListener);
            this.btnTest.setOnClickListener(evtClickAndroidViewViewOnClickListener);
            this.carAlarm.setOnClickListener(evtClickAndroidViewViewOnClickListener);
            this.carDevices.setOnClickListener(evtClickAndroidViewViewOnClickListener);
            this.carManger.setOnClickListener(evtClickAndroidViewViewOnClickListener);
            this.homeSerbtn.setOnClickListener(evtClickAndroidViewViewOnClickListener);
            this.mboundView10.setOnClickListener(evtClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.orgName, userMemberCompanyFname);
        }
    }

    /**
     * setValue returns null for a null handler so no listener is installed, and onClick relies on
     * value being non-null.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private EventClick value;
        public OnClickListenerImpl setValue(EventClick value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.evtClick(arg0); 
        }
    }
    public static FragmentHomeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHomeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentHomeBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.norrevan.fengkongyihao.R.layout.fragment_home, root, attachToRoot, bindingComponent);
    }
    public static FragmentHomeBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHomeBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and hands the root to bind, which checks its tag.
        return bind(inflater.inflate(com.norrevan.fengkongyihao.R.layout.fragment_home, null, false), bindingComponent);
    }
    public static FragmentHomeBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHomeBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any root not tagged for this layout, including one with a null tag, is rejected with a
        // RuntimeException naming the tag found.
        if (!"layout/fragment_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeBinding(bindingComponent, view);
    }
}
