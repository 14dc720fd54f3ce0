/*
 * Binds the country-list screen layout to fields and attaches one click handler to its back
 * control and its all-country row. The constructor maps five views, clears the binding tags of the
 * tagged ones and calls invalidateAll. setEvt records a new EventClick, sets dirty bit 0x1 and
 * requests a rebind. executeBindings reads and clears mDirtyFlags under the binding's lock. When
 * bit 0x1 or 0x2 is set, it puts a reused OnClickListenerImpl on both views, or null when no
 * handler is set. The ListView and the count TextView are exposed only as fields and get no
 * bindings here.
 */
package com.norrevan.fengkongyihao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.interfaces.EventClick;

import components.CTextView;

public class ActivityAllCountryBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 3 and 4 come from these ids. Slots 0 to 2 are the root, the back control and the
        // all-country row, found through binding tags, which makes the 5 slots passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tx_allCityNum, 3);
        sViewsWithIds.put(R.id.lv_CityList, 4);
    }

    public final RelativeLayout btnAllCountry;
    public final CTextView btnCityBack;
    private EventClick mEvt;
    private OnClickListenerImpl mEvtEvtClickAndroidViewViewOnClickListener;
    /**
     * Every bit is set until invalidateAll replaces the value with 0x2 during construction.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    public final ListView lvCityList;
    public final TextView txAllCityNum;

    public ActivityAllCountryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnAllCountry = (RelativeLayout) bindings[2];
        this.btnAllCountry.setTag(null);
        this.btnCityBack = (CTextView) bindings[1];
        this.btnCityBack.setTag(null);
        // Found by id only; no listener or value is ever set on it by this binding.
        this.lvCityList = (ListView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txAllCityNum = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 forces a full pass, and executeBindings treats it like a handler change
                // through the mask 0x3.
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
        switch (variableId) {
            // Any id other than 70 returns false and leaves the variable unset.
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
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and reset happen in one locked step, so a setEvt that runs during this pass
            // sets its bit afterwards and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EventClick evt = mEvt;
        OnClickListenerImpl evtEvtClickAndroidViewViewOnClickListener = null;

        // Example: the first pass sees 0x2, and 0x2 & 0x3 is 0x2, so a handler set before that
        // pass is wrapped right away.
        if (((dirtyFlags & 0x3L) != 0) && evt != null) {
            // read evt::evtClick
            if (mEvtEvtClickAndroidViewViewOnClickListener == null) {
                mEvtEvtClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            evtEvtClickAndroidViewViewOnClickListener = mEvtEvtClickAndroidViewViewOnClickListener.setValue(evt);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both views share the listener, so the handler distinguishes them by the View passed
            // to evtClick. A null listener clears both.
            this.btnAllCountry.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
            this.btnCityBack.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private EventClick value;
        public OnClickListenerImpl setValue(EventClick value) {
            this.value = value;
            // A null handler yields a null listener, which removes the click listeners instead of
            // installing one that would call evtClick on null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.evtClick(arg0);
        }
    }
    public static ActivityAllCountryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAllCountryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityAllCountryBinding)DataBindingUtil.<ActivityAllCountryBinding>inflate(inflater, R.layout.activity_all_country, root, attachToRoot, bindingComponent);
    }
    public static ActivityAllCountryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAllCountryBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then validates the result through bind.
        return bind(inflater.inflate(R.layout.activity_all_country, null, false), bindingComponent);
    }
    public static ActivityAllCountryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAllCountryBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's tag, for example when given a view inflated
        // from another layout.
        if (!"layout/activity_all_country_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAllCountryBinding(bindingComponent, view);
    }
}
