/*
 * Binds the all-devices map screen layout to fields and sends clicks from eight controls to one
 * EventClick. The controls are back, details, left, right, location, refresh and the two zoom
 * controls. The constructor maps 20 views, including the MapView, then calls invalidateAll, which
 * uses bit 0x4 here; setEvt uses bit 0x1. executeBindings tests the mask 0x5, so either bit makes
 * it set one reused OnClickListenerImpl on the eight controls, or clear their listeners when the
 * handler is null. A BAdapter can be passed through setVariable or setAdapter, which only stores
 * it.
 */
package com.norrevan.fengkongyihao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.interfaces.EventClick;
import com.norrevan.fengkongyihao.items.BAdapter;

import components.CTextView;

public class ActivityAllDevicesBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // These ids fill slots 9 to 19. Slots 0 to 8 hold the root and the eight tagged clickable
        // views, so the array passed to mapBindings has 20 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tx_title, 9);
        sViewsWithIds.put(R.id.mappart, 10);
        sViewsWithIds.put(R.id.mapview, 11);
        sViewsWithIds.put(R.id.Lin_TopPart, 12);
        sViewsWithIds.put(R.id.tx_Name, 13);
        sViewsWithIds.put(R.id.img_Voltage, 14);
        sViewsWithIds.put(R.id.tx_state, 15);
        sViewsWithIds.put(R.id.tx_loca, 16);
        sViewsWithIds.put(R.id.tx_xinhao, 17);
        sViewsWithIds.put(R.id.tx_address, 18);
        sViewsWithIds.put(R.id.btn_Flip, 19);
    }

    public final RelativeLayout LinTopPart;
    public final CTextView btnAllDevicesBack;
    public final LinearLayout btnFlip;
    public final TextView btnLeft;
    public final CTextView btnLookDetails;
    public final TextView btnRight;
    public final ImageView imgVoltage;
    public final LinearLayout locationBtn;
    public final RelativeLayout mappart;
    public final MapView mapview;
    private BAdapter mAdapter;
    private EventClick mEvt;
    private OnClickListenerImpl mEvtEvtClickAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 marks a handler change and bit 0x4 a full invalidation; the starting -1 is replaced
     * in the constructor.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    public final LinearLayout refreshBtn;
    public final TextView txAddress;
    public final TextView txLoca;
    public final TextView txName;
    public final TextView txState;
    public final TextView txTitle;
    public final TextView txXinhao;
    public final TextView zoomA;
    public final TextView zoomP;

    public ActivityAllDevicesBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.LinTopPart = (RelativeLayout) bindings[12];
        this.btnAllDevicesBack = (CTextView) bindings[1];
        this.btnAllDevicesBack.setTag(null);
        this.btnFlip = (LinearLayout) bindings[19];
        this.btnLeft = (TextView) bindings[7];
        this.btnLeft.setTag(null);
        this.btnLookDetails = (CTextView) bindings[2];
        this.btnLookDetails.setTag(null);
        this.btnRight = (TextView) bindings[8];
        this.btnRight.setTag(null);
        this.imgVoltage = (ImageView) bindings[14];
        this.locationBtn = (LinearLayout) bindings[5];
        this.locationBtn.setTag(null);
        this.mappart = (RelativeLayout) bindings[10];
        // This binding makes no calls on the map view; it only exposes it.
        this.mapview = (MapView) bindings[11];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.refreshBtn = (LinearLayout) bindings[6];
        this.refreshBtn.setTag(null);
        this.txAddress = (TextView) bindings[18];
        this.txLoca = (TextView) bindings[16];
        this.txName = (TextView) bindings[13];
        this.txState = (TextView) bindings[15];
        this.txTitle = (TextView) bindings[9];
        this.txXinhao = (TextView) bindings[17];
        this.zoomA = (TextView) bindings[4];
        this.zoomA.setTag(null);
        this.zoomP = (TextView) bindings[3];
        this.zoomP.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed; 0x4 falls inside the 0x5 mask that executeBindings tests, so
                // it forces the listeners to be rebound.
                mDirtyFlags = 0x4L;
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
            // Id 70 sets the click handler and id 2 sets the adapter; any other id returns false.
            case 70 :
                setEvt((EventClick) variable);
                break;
            case 2 :
                setAdapter((BAdapter) variable);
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

    public void setAdapter(BAdapter Adapter) {
        // Unlike setEvt, this sets no dirty bit and requests no rebind; the value is only kept for
        // getAdapter.
        this.mAdapter = Adapter;
    }
    public BAdapter getAdapter() {
        return mAdapter;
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
            // The copy and reset happen in one locked step, so a setEvt during this pass sets its
            // bit afterwards and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EventClick evt = mEvt;
        OnClickListenerImpl evtEvtClickAndroidViewViewOnClickListener = null;

        // Example: right after construction the flags are 0x4, and 0x4 & 0x5 is 0x4, so a handler
        // set before the first pass is wrapped. After setEvt alone the flags are 0x1, which also
        // passes the mask.
        if (((dirtyFlags & 0x5L) != 0) && evt != null) {
            // read evt::evtClick
            if (mEvtEvtClickAndroidViewViewOnClickListener == null) {
                // One listener instance is made on first need and reused; setValue replaces the
                // handler it forwards to.
                mEvtEvtClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            evtEvtClickAndroidViewViewOnClickListener = mEvtEvtClickAndroidViewViewOnClickListener.setValue(evt);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // All eight controls share this listener, so the handler must tell them apart by the
            // clicked View. A null listener clears every one of them.
            this.btnAllDevicesBack.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
            this.btnLeft.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
            this.btnLookDetails.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
            this.btnRight.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
            this.locationBtn.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
            this.refreshBtn.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
            this.zoomA.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
            this.zoomP.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private EventClick value;
        public OnClickListenerImpl setValue(EventClick value) {
            this.value = value;
            // A null handler gives a null listener, so executeBindings clears the listeners
            // instead of installing one that would call evtClick on null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to whichever handler setValue stored last.
            this.value.evtClick(arg0);
        }
    }
    public static ActivityAllDevicesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAllDevicesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityAllDevicesBinding)DataBindingUtil.<ActivityAllDevicesBinding>inflate(inflater, R.layout.activity_all_devices, root, attachToRoot, bindingComponent);
    }
    public static ActivityAllDevicesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAllDevicesBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check applies.
        return bind(inflater.inflate(R.layout.activity_all_devices, null, false), bindingComponent);
    }
    public static ActivityAllDevicesBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAllDevicesBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws when the root lacks this layout's tag, for example a view from another layout or
        // one with no tag; the message includes the tag that was found.
        if (!"layout/activity_all_devices_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAllDevicesBinding(bindingComponent, view);
    }
}
