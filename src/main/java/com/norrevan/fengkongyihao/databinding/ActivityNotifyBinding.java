/*
 * Binds the notification settings layout to an EventClick handler, so that five RelativeLayout
 * rows pass their clicks to it. The constructor pulls every view out of the inflated tree by slot
 * index, then calls invalidateAll, which schedules the first executeBindings. setEvt stores the
 * handler, sets its dirty bit and schedules another pass. executeBindings wraps the handler in one
 * reusable OnClickListenerImpl and installs it on the rows. mDirtyFlags is the state shared
 * between the setters and executeBindings, and those methods touch it only under the instance
 * lock; the static inflate and bind methods are the entry points.
 */
package com.norrevan.fengkongyihao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.interfaces.EventClick;
import com.suke.widget.SwitchButton;

import components.Header;

public class ActivityNotifyBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view IDs to slots 6 through 11 of the bindings array. Slots 0 to 5 hold the root and
     * the views found by their binding tags, and only those views get setTag(null) in the
     * constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.header, 6);
        sViewsWithIds.put(R.id.switch_button, 7);
        sViewsWithIds.put(R.id.right_notify, 8);
        sViewsWithIds.put(R.id.only_my_notify, 9);
        sViewsWithIds.put(R.id.sound_btn, 10);
        sViewsWithIds.put(R.id.silent_btn, 11);
    }
    public final RelativeLayout aboutUs;
    public final RelativeLayout accountBtn;
    public final RelativeLayout clearCacheBtn;
    public final RelativeLayout customService;
    public final Header header;
    private final LinearLayout mboundView0;
    public final RelativeLayout notifyBtn;
    public final SwitchButton onlyMyNotify;
    public final SwitchButton rightNotify;
    public final SwitchButton silentBtn;
    public final SwitchButton soundBtn;
    public final SwitchButton switchButton;
    private EventClick mEvt;
    private com.norrevan.fengkongyihao.controllers.NotifyActivity.Settings mSettings;
    private OnClickListenerImpl mEvtEvtClickAndroidViewViewOnClickListener;
    /**
     * Bits follow the flag mapping at the end of the class: 0x1 settings, 0x2 evt, 0x4 full
     * invalidate. The all-ones start value is replaced by 0x4 as soon as the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityNotifyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 12 is the slot count: the root at 0, five tagged rows at 1 to 5, and the six ID-mapped
        // views at 6 to 11.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.aboutUs = (RelativeLayout) bindings[5];
        // Clears the binding tag on each tagged view. The header and switch views were matched by
        // ID, so they are left as they are.
        this.aboutUs.setTag(null);
        this.accountBtn = (RelativeLayout) bindings[1];
        this.accountBtn.setTag(null);
        this.clearCacheBtn = (RelativeLayout) bindings[3];
        this.clearCacheBtn.setTag(null);
        this.customService = (RelativeLayout) bindings[4];
        this.customService.setTag(null);
        this.header = (Header) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.notifyBtn = (RelativeLayout) bindings[2];
        this.notifyBtn.setTag(null);
        this.onlyMyNotify = (SwitchButton) bindings[9];
        this.rightNotify = (SwitchButton) bindings[8];
        this.silentBtn = (SwitchButton) bindings[11];
        this.soundBtn = (SwitchButton) bindings[10];
        this.switchButton = (SwitchButton) bindings[7];
        // Tags the root with this binding. invalidateAll then forces a first executeBindings, so
        // every row gets its listener state set even if setEvt is never called.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone is enough: the 0x6 mask in
                // executeBindings already includes it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one left by a setter whose scheduled rebind
            // has not run yet.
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
            
            // Unknown IDs fall to the default case and return false, so the caller can tell the
            // variable is not part of this layout. A known ID with an object of the wrong type
            // fails with ClassCastException at the cast.
            case 113 :
                setSettings((com.norrevan.fengkongyihao.controllers.NotifyActivity.Settings) variable);
                break;
            case 70 :
                setEvt((EventClick) variable);
                break;
            default: 
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setSettings(com.norrevan.fengkongyihao.controllers.NotifyActivity.Settings Settings) {
        this.mSettings = Settings;
    }
    public com.norrevan.fengkongyihao.controllers.NotifyActivity.Settings getSettings() {
        return mSettings;
    }
    public void setEvt(EventClick Evt) {
        this.mEvt = Evt;
        // Marks only the evt bit. notifyPropertyChanged then announces ID 70, the same ID that
        // setVariable routes here, and requestRebind schedules executeBindings.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
            // Takes a snapshot and clears the flags under the lock. A setEvt that lands while
            // bindings run therefore sets a fresh bit and causes another pass, so the change is
            // not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norrevan.fengkongyihao.interfaces.EventClick evt = mEvt;
        android.view.View.OnClickListener evtEvtClickAndroidViewViewOnClickListener = null;

        // 0x6 is evt (0x2) plus full invalidate (0x4). Right after construction dirtyFlags is 0x4,
        // and 0x4 & 0x6 = 0x4, so this block runs; after a setEvt call it is 0x2, which also
        // passes.
        if ((dirtyFlags & 0x6L) != 0) {
            // The one listener instance is created on first use and only retargeted afterwards.
            // When evt is null the local stays null, and the rows below get their click listeners
            // cleared.
            if (evt != null) {
                // read evt::evtClick
                evtEvtClickAndroidViewViewOnClickListener = (((mEvtEvtClickAndroidViewViewOnClickListener == null) ? (mEvtEvtClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEvtEvtClickAndroidViewViewOnClickListener).setValue(evt));
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // All five rows share one listener, and each click reaches evtClick with the clicked
            // View as its argument.
            this.aboutUs.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
            this.accountBtn.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
            this.clearCacheBtn.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
            this.customService.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
            this.notifyBtn.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
        }
    }
    public static ActivityNotifyBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityNotifyBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityNotifyBinding)DataBindingUtil.<ActivityNotifyBinding>inflate(inflater, com.norrevan.fengkongyihao.R.layout.activity_notify, root, attachToRoot, bindingComponent);
    }
    public static ActivityNotifyBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityNotifyBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.norrevan.fengkongyihao.R.layout.activity_notify, null, false), bindingComponent);
    }
    public static ActivityNotifyBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityNotifyBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Rejects a view inflated from another layout. A view with no tag also fails this check,
        // and its tag appears as null in the message.
        if (!"layout/activity_notify_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNotifyBinding(bindingComponent, view);
    }

    /**
     * Adapts EventClick to View.OnClickListener, with one instance kept per binding.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private EventClick value;

        public OnClickListenerImpl setValue(EventClick value) {
            this.value = value;
            // Returning null for a null handler means the views get no listener, rather than one
            // whose onClick would dereference null.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            value.evtClick(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): settings
        flag 1 (0x2L): evt
        flag 2 (0x4L): null
    flag mapping end*/
}
