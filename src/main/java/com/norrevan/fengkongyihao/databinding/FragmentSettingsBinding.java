/*
 * Binds the fragment_settings layout. Four TextViews show the logged-in user's name, level, group
 * and company, and seven RelativeLayout rows share one click listener that forwards to an
 * EventClick. The two variables, evt and user, each set their own dirty bit and request a rebind.
 * user is also registered as an observed object, so a change notification from it marks it dirty
 * again. executeBindings snapshots the bits, then updates the click listeners only when evt or a
 * full refresh is pending, and the texts only when user or a full refresh is pending.
 */
package com.norrevan.fengkongyihao.databinding;

import android.databinding.ViewDataBinding;

import com.norrevan.fengkongyihao.R;

public class FragmentSettingsBinding extends ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 12 to 15 are found by view id; slots 0 to 11 are located by layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 12);
        sViewsWithIds.put(R.id.account_btn, 13);
        sViewsWithIds.put(R.id.tx_version, 14);
        sViewsWithIds.put(R.id.right_notify, 15);
    }

    public final android.widget.RelativeLayout aboutUs;

    public final android.widget.LinearLayout accountBtn;

    public final android.widget.RelativeLayout changeBtn;

    public final android.widget.RelativeLayout checkUpdate;

    public final android.widget.RelativeLayout clearCacheBtn;

    public final android.widget.RelativeLayout customService;

    public final components.Header header;

    public final android.widget.RelativeLayout logoutBtn;

    private final android.widget.LinearLayout mboundView0;

    private final android.widget.TextView mboundView1;

    private final android.widget.TextView mboundView2;

    private final android.widget.TextView mboundView3;

    private final android.widget.TextView mboundView4;

    public final android.widget.RelativeLayout notifyBtn;

    public final components.CTextView rightNotify;

    public final android.widget.TextView txVersion;

    /**
     * Bit 0x1 means user changed, 0x2 means evt changed and 0x4 means a full refresh. The initial
     * -1 sets every bit until invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    private com.norrevan.fengkongyihao.interfaces.EventClick mEvt;

    /**
     * A lazily created wrapper that is reused across rebinds; only its target EventClick is
     * swapped.
     */
    private OnClickListenerImpl mEvtClickListener;

    private components.LoginUser mUser;

    public FragmentSettingsBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // 1 reserves one observed-object slot, which setUser fills through updateRegistration(0,
        // ...).
        super(bindingComponent, root, 1);
        // 16 slots, 0 through 15.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.aboutUs = ((android.widget.RelativeLayout) bindings[7]);
        // Views found by tag have their tags cleared; accountBtn, header, rightNotify and
        // txVersion were found by id and keep theirs.
        this.aboutUs.setTag(null);
        this.accountBtn = ((android.widget.LinearLayout) bindings[13]);
        this.changeBtn = ((android.widget.RelativeLayout) bindings[10]);
        this.changeBtn.setTag(null);
        this.checkUpdate = ((android.widget.RelativeLayout) bindings[8]);
        this.checkUpdate.setTag(null);
        this.clearCacheBtn = ((android.widget.RelativeLayout) bindings[9]);
        this.clearCacheBtn.setTag(null);
        this.customService = ((android.widget.RelativeLayout) bindings[6]);
        this.customService.setTag(null);
        this.header = ((components.Header) bindings[12]);
        this.logoutBtn = ((android.widget.RelativeLayout) bindings[11]);
        this.logoutBtn.setTag(null);
        this.mboundView0 = ((android.widget.LinearLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView1 = ((android.widget.TextView) bindings[1]);
        this.mboundView1.setTag(null);
        this.mboundView2 = ((android.widget.TextView) bindings[2]);
        this.mboundView2.setTag(null);
        this.mboundView3 = ((android.widget.TextView) bindings[3]);
        this.mboundView3.setTag(null);
        this.mboundView4 = ((android.widget.TextView) bindings[4]);
        this.mboundView4.setTag(null);
        this.notifyBtn = ((android.widget.RelativeLayout) bindings[5]);
        this.notifyBtn.setTag(null);
        this.rightNotify = ((components.CTextView) bindings[15]);
        this.txVersion = ((android.widget.TextView) bindings[14]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full refresh: both the 0x6 and 0x5 masks in executeBindings will match.
            mDirtyFlags = 0x4L;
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
        switch (variableId) {
        // Ids 70 and 132 route to setEvt and setUser; any other id returns false.
        case 70 :
            setEvt((com.norrevan.fengkongyihao.interfaces.EventClick) variable);
            return true;
        case 132 :
            setUser((components.LoginUser) variable);
            return true;
        }
        return false;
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

    public void setUser(components.LoginUser User) {
        // Moves observer slot 0 from any previous user to this one (or to none when null), so only
        // the current user's notifications reach onFieldChange.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the user registration made in setUser.
                return onChangeUser((components.LoginUser) object, fieldId);
        }
        return false;
    }

    private boolean onChangeUser(components.LoginUser User, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets the user bit; returning true lets the base class schedule a
            // rebind. Other field ids return false and leave the flags untouched.
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Atomic snapshot-and-clear, so a setter racing with this pass sets a new bit rather
            // than being lost.
            mDirtyFlags = 0;
        }
        java.lang.String userMemberFname = null;
        java.lang.String userMemberCompanyFname = null;
        java.lang.String userMemberGroupName = null;
        com.norrevan.fengkongyihao.interfaces.EventClick evt = mEvt;
        java.lang.String companyText = null;
        java.lang.String userMemberLevName = null;
        android.view.View.OnClickListener clickListener = null;
        components.LoginUser user = mUser;
        java.lang.String placeText = null;

        // 0x6 matches the evt bit 0x2 or the full-refresh bit 0x4. With flags 0x1 (user only), 0x1
        // & 0x6 = 0, so the listeners are left as they are.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null evt leaves clickListener null, which removes the listeners from every row
                // below.
                if (evt != null) {
                    // read evt::evtClick
                    if (mEvtClickListener == null) {
                        mEvtClickListener = new OnClickListenerImpl();
                    }
                    clickListener = mEvtClickListener.setValue(evt);
                }
        }
        // 0x5 matches the user bit 0x1 or the full-refresh bit 0x4.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null user leaves all four strings null.
                if (user != null) {
                    // read user.member_fname
                    userMemberFname = user.getMember_fname();
                    // read user.member_company_fname
                    userMemberCompanyFname = user.getMember_company_fname();
                    // read user.member_group_name
                    userMemberGroupName = user.getMember_group_name();
                    // read user.member_Lev_name
                    userMemberLevName = user.getMember_Lev_name();
                }


                // Prefixes come from string resources. Java concatenation turns a null company or
                // group into the text "null", so a null user yields the prefix followed by "null".
                companyText = mboundView4.getResources().getString(R.string.organization_company) + userMemberCompanyFname;
                placeText = mboundView3.getResources().getString(R.string.organization_place) + userMemberGroupName;
        }
        // Same mask as the listener computation above, so listeners are assigned only when that
        // value was actually recomputed.
        if ((dirtyFlags & 0x6L) != 0) {

            // All seven rows get the same listener; the clicked view passed to evtClick is what
            // tells them apart.
            this.aboutUs.setOnClickListener(clickListener);
            this.changeBtn.setOnClickListener(clickListener);
            this.checkUpdate.setOnClickListener(clickListener);
            this.clearCacheBtn.setOnClickListener(clickListener);
            this.customService.setOnClickListener(clickListener);
            this.logoutBtn.setOnClickListener(clickListener);
            this.notifyBtn.setOnClickListener(clickListener);
        }
        // Same mask as the text computation; the user's name, level, place line and company line
        // go to slots 1 to 4.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, userMemberFname);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, userMemberLevName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, placeText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, companyText);
        }
    }
    /**
     * Adapts an EventClick to View.OnClickListener by forwarding each click.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.norrevan.fengkongyihao.interfaces.EventClick value;
        public OnClickListenerImpl setValue(com.norrevan.fengkongyihao.interfaces.EventClick value) {
            this.value = value;
            // Returning null for a null value lets the caller clear the listeners instead of
            // installing a wrapper with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked row view to the EventClick handler.
            this.value.evtClick(arg0); 
        }
    }
    public static FragmentSettingsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSettingsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentSettingsBinding>inflate(inflater, com.norrevan.fengkongyihao.R.layout.fragment_settings, root, attachToRoot, bindingComponent);
    }
    public static FragmentSettingsBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSettingsBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.norrevan.fengkongyihao.R.layout.fragment_settings, null, false), bindingComponent);
    }
    public static FragmentSettingsBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSettingsBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of fragment_settings carries this tag; any other view fails with its
        // actual tag in the message.
        if (!"layout/fragment_settings_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSettingsBinding(bindingComponent, view);
    }
}
