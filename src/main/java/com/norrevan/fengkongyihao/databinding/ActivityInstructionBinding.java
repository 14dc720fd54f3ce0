/*
 * Connects the instruction screen's views to code and routes clicks from seven of them to one
 * EventClick handler. The constructor maps the inflated tree into a slot array and keeps a
 * reference to each view by slot. It clears the binding tags on the clickable views, then calls
 * invalidateAll so the first executeBindings pass sets every listener. setEvt marks a dirty bit
 * and requests a rebind. executeBindings then reads and clears the flags under the object lock and
 * puts one shared OnClickListenerImpl, or null when no handler is set, on all seven clickable
 * views. The static inflate and bind methods create the instances.
 */
package com.norrevan.fengkongyihao.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.interfaces.EventClick;
import com.norrevan.fengkongyihao.items.BAdapter;

import components.CTextView;
import components.RefreshLayout;

public class ActivityInstructionBinding extends ViewDataBinding {

    /**
     * There are no included layouts, so mapBindings has no include slots to fill.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 8 to 13 of the bindings array for views found by id alone. Slots
        // 1 to 7 are the clickable views whose tags the constructor clears, and slot 0 is the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tx_title, 8);
        sViewsWithIds.put(R.id.tx_deviceName, 9);
        sViewsWithIds.put(R.id.pull_to_refresh, 10);
        sViewsWithIds.put(R.id.lv_instruct, 11);
        sViewsWithIds.put(R.id.lin_caozuo, 12);
        sViewsWithIds.put(R.id.tx_XuanzeName, 13);
    }
    // views
    @NonNull
    public final TextView BtnZhiXing;
    @NonNull
    public final CTextView btnBack;
    @NonNull
    public final TextView btnChongqi;
    @NonNull
    public final CTextView btnDeleteName;
    @NonNull
    public final TextView btnDuan;
    @NonNull
    public final CTextView btnSetDevice;
    @NonNull
    public final TextView btnTong;
    @NonNull
    public final LinearLayout linCaozuo;
    @NonNull
    public final ListView lvInstruct;
    /**
     * Root LinearLayout from slot 0; it stays private and is reached through the base class's root
     * view.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RefreshLayout pullToRefresh;
    @NonNull
    public final TextView txDeviceName;
    @NonNull
    public final TextView txTitle;
    @NonNull
    public final TextView txXuanzeName;
    // variables
    @Nullable
    private BAdapter mAdapter;
    /**
     * Handler behind every click listener. If it is null at the next rebind, all seven views lose
     * their listener.
     */
    @Nullable
    private EventClick mEvt;
    // listeners
    private OnClickListenerImpl mEvtEvtClickAndroidViewViewOnClickListener;
    // dirty flags: bit 0 = evt, bit 2 = full rebind
    private long mDirtyFlags = -1L;

    /**
     * Shared by every inflate and bind path; it must run on a view tree inflated from this layout,
     * because the slot casts below assume its view types.
     */
    public ActivityInstructionBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the tree into 14 slots, finding slots 0 to 7 by their binding tags and slots 8 to
        // 13 through sViewsWithIds. A changed view type in the layout makes the matching cast
        // throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.BtnZhiXing = (TextView) bindings[4];
        // Clears the tag that data binding used to locate this view. The same is done for each
        // tagged view below.
        this.BtnZhiXing.setTag(null);
        this.btnBack = (CTextView) bindings[1];
        this.btnBack.setTag(null);
        this.btnChongqi = (TextView) bindings[5];
        this.btnChongqi.setTag(null);
        this.btnDeleteName = (CTextView) bindings[3];
        this.btnDeleteName.setTag(null);
        this.btnDuan = (TextView) bindings[6];
        this.btnDuan.setTag(null);
        this.btnSetDevice = (CTextView) bindings[2];
        this.btnSetDevice.setTag(null);
        this.btnTong = (TextView) bindings[7];
        this.btnTong.setTag(null);
        this.linCaozuo = (LinearLayout) bindings[12];
        this.lvInstruct = (ListView) bindings[11];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pullToRefresh = (RefreshLayout) bindings[10];
        this.txDeviceName = (TextView) bindings[9];
        this.txTitle = (TextView) bindings[8];
        this.txXuanzeName = (TextView) bindings[13];
        // Stores this binding on the root view so later lookups on that view find this instance.
        setRootTag(root);
        // Replaces the all-ones starting flags with the full-rebind bit, so the first
        // executeBindings pass installs the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets only bit 2 (0x4) and drops any pending evt bit. This is harmless, because the 0x5
        // mask in executeBindings covers both bits.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-rebind bit, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends a generic variable by id to its typed setter. It returns false for an id this layout
     * does not declare. A value of the wrong type fails the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 2 :
                setAdapter((BAdapter) variable);
                break;
            case 70 :
                setEvt((EventClick) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Stores the handler, marks bit 0 and schedules a rebind. The views keep their old listener
     * until executeBindings runs.
     */
    public void setEvt(@Nullable EventClick Evt) {
        this.mEvt = Evt;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Nullable
    public EventClick getEvt() {
        return mEvt;
    }
    /**
     * Only stores the adapter: unlike setEvt, it sets no dirty bit and schedules no rebind.
     */
    public void setAdapter(@Nullable BAdapter Adapter) {
        this.mAdapter = Adapter;
    }
    @Nullable
    public BAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock. A setter that runs during
        // this pass then sets a fresh bit and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EventClick evt = mEvt;
        android.view.View.OnClickListener evtEvtClickAndroidViewViewOnClickListener = null;

        // 0x5 is bit 0 (evt changed) plus bit 2 (full rebind). After setEvt the flags are 0x1, and
        // 0x1 & 0x5 is nonzero, so the listener is rebuilt.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null handler the listener stays null, so the calls below remove the click
                // listeners.
                if (evt != null) {
                    // read evt::evtClick
                    evtEvtClickAndroidViewViewOnClickListener = (((mEvtEvtClickAndroidViewViewOnClickListener == null) ? (mEvtEvtClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEvtEvtClickAndroidViewViewOnClickListener).setValue(evt));
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // All seven views share one listener instance, so a single evtClick method must tell
            // them apart by the view it is passed.
            this.BtnZhiXing.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
            this.btnBack.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
            this.btnChongqi.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
            this.btnDeleteName.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
            this.btnDuan.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
            this.btnSetDevice.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
            this.btnTong.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
        }
    }

    /**
     * Uses the default component from DataBindingUtil. Overloads that take a parent go through
     * DataBindingUtil.inflate. Overloads without one inflate a detached tree and call bind.
     */
    public static ActivityInstructionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityInstructionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityInstructionBinding>inflate(inflater, R.layout.activity_instruction, root, attachToRoot, bindingComponent);
    }
    public static ActivityInstructionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityInstructionBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_instruction, null, false), bindingComponent);
    }
    public static ActivityInstructionBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityInstructionBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root carrying this layout's binding tag. A view from any other layout, or
        // one with no tag, throws a RuntimeException.
        if (!"layout/activity_instruction_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityInstructionBinding(bindingComponent, view);
    }

    // Forwards view clicks to the bound EventClick handler
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private EventClick value;

        /**
         * Returns null for a null handler so the caller installs no listener. Otherwise it returns
         * this same reused instance, updated in place.
         */
        public OnClickListenerImpl setValue(EventClick value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View v) {
            // value is non-null whenever this listener is installed, because setValue hands the
            // instance out only for a non-null handler.
            this.value.evtClick(v);
        }
    }
}
