/*
 * Binds the activity_routes layout to typed view fields and routes clicks from ten of its views to
 * a single EventClick handler. The constructor resolves every view once through mapBindings and
 * then calls invalidateAll, which marks the binding dirty and requests a rebind. Each
 * executeBindings pass then takes and clears the flags under the lock and installs or removes the
 * click listener. setEvt, called directly or through setVariable with id 70, is the only input,
 * and each change sets a dirty bit and schedules another pass. The static inflate and bind methods
 * create instances.
 */
package com.norrevan.fengkongyihao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrevan.fengkongyihao.R;

import components.CTextView;

public class ActivityRoutesBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views looked up by id to slots 11 to 23 of the bindings array; the views in
     * slots 0 to 10 are not in this map and are the ones whose tags the constructor clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.mapview, 11);
        sViewsWithIds.put(R.id.header, 12);
        sViewsWithIds.put(R.id.header_title, 13);
        sViewsWithIds.put(R.id.line1, 14);
        sViewsWithIds.put(R.id.Lin_Top, 15);
        sViewsWithIds.put(R.id.tx_deviceId, 16);
        sViewsWithIds.put(R.id.tx_Time, 17);
        sViewsWithIds.put(R.id.tx_totalNum, 18);
        sViewsWithIds.put(R.id.Lin_dizhi, 19);
        sViewsWithIds.put(R.id.Icon_Location, 20);
        sViewsWithIds.put(R.id.tx_dizhi, 21);
        sViewsWithIds.put(R.id.Icon_DropDown, 22);
        sViewsWithIds.put(R.id.btn_Flip, 23);
    }
    // views
    public final CTextView IconDropDown;
    public final CTextView IconLocation;
    public final LinearLayout LinDizhi;
    public final LinearLayout LinTop;
    public final RelativeLayout RelaAddress;
    public final CTextView btnBackRoutes;
    public final LinearLayout btnChoiceDate;
    public final LinearLayout btnFlip;
    public final TextView btnLeft;
    public final TextView btnRight;
    public final RelativeLayout header;
    public final TextView headerTitle;
    public final View line1;
    public final LinearLayout listBtn;
    public final LinearLayout locationBtn;
    public final RelativeLayout mappart;
    // variables
    private com.norrevan.fengkongyihao.interfaces.EventClick mEvt;
    private OnClickListenerImpl mEvtClickListener;
    public final com.amap.api.maps.MapView mapview;
    // holder
    private long mDirtyFlags = -1;
    public final LinearLayout switchBtn;
    public final TextView txDeviceId;
    public final TextView txDizhi;
    public final TextView txTime;
    public final TextView txTotalNum;
    public final TextView zoomA;
    public final TextView zoomP;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 70:
                setEvt((com.norrevan.fengkongyihao.interfaces.EventClick) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * The handler is stored before bit 0x1 is raised, so a pass started by requestRebind sees the
     * new value; passing null makes the next pass remove the listeners.
     */
    public void setEvt(com.norrevan.fengkongyihao.interfaces.EventClick Evt) {
        this.mEvt = Evt;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    public com.norrevan.fengkongyihao.interfaces.EventClick getEvt() {
        return this.mEvt;
    }

    public ActivityRoutesBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills 24 slots; each cast below must match the view type placed in that slot, or
        // construction fails with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.IconDropDown = (CTextView) bindings[22];
        this.IconLocation = (CTextView) bindings[20];
        this.LinDizhi = (LinearLayout) bindings[19];
        this.LinTop = (LinearLayout) bindings[15];
        this.RelaAddress = (RelativeLayout) bindings[3];
        // The tags of the views in slots 0 to 10 are cleared once they are mapped; views found by
        // id keep their tags.
        this.RelaAddress.setTag(null);
        this.btnBackRoutes = (CTextView) bindings[1];
        this.btnBackRoutes.setTag(null);
        this.btnChoiceDate = (LinearLayout) bindings[2];
        this.btnChoiceDate.setTag(null);
        this.btnFlip = (LinearLayout) bindings[23];
        this.btnLeft = (TextView) bindings[9];
        this.btnLeft.setTag(null);
        this.btnRight = (TextView) bindings[10];
        this.btnRight.setTag(null);
        this.header = (RelativeLayout) bindings[12];
        this.headerTitle = (TextView) bindings[13];
        this.line1 = (View) bindings[14];
        this.listBtn = (LinearLayout) bindings[5];
        this.listBtn.setTag(null);
        this.locationBtn = (LinearLayout) bindings[8];
        this.locationBtn.setTag(null);
        this.mappart = (RelativeLayout) bindings[0];
        this.mappart.setTag(null);
        this.mapview = (com.amap.api.maps.MapView) bindings[11];
        this.switchBtn = (LinearLayout) bindings[4];
        this.switchBtn.setTag(null);
        this.txDeviceId = (TextView) bindings[16];
        this.txDizhi = (TextView) bindings[21];
        this.txTime = (TextView) bindings[17];
        this.txTotalNum = (TextView) bindings[18];
        this.zoomA = (TextView) bindings[7];
        this.zoomA.setTag(null);
        this.zoomP = (TextView) bindings[6];
        this.zoomP.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the listeners are set even if setEvt is never called; with
        // no handler, that pass sets null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs, so 0x2 replaces any pending bits; because
                // executeBindings tests the mask 0x3, an unprocessed evt change is still applied.
                mDirtyFlags = 0x2L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because this binding observes no fields, so only setEvt or invalidateAll
        // can mark it dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the flags in one locked step means a setEvt during this pass
            // raises a fresh bit and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norrevan.fengkongyihao.interfaces.EventClick Evt = mEvt;
        android.view.View.OnClickListener EvtEvtClick = null;
        // Either bit (0x1 evt changed, 0x2 invalidated) recomputes the listener; for example,
        // flags 0x2 with a null handler leave EvtEvtClick null.
        if ((dirtyFlags & 0x3L) != 0) {
                // One OnClickListenerImpl is created on first use and then reused; setValue swaps
                // its handler, so every view keeps the same instance across passes.
                if (Evt != null) {
                    // read evt::evtClick
                    EvtEvtClick = (((mEvtClickListener == null) ? (mEvtClickListener = new OnClickListenerImpl()) : mEvtClickListener).setValue(Evt));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All ten views share one listener, so the handler must tell them apart by the View it
            // receives; a null listener removes any earlier one.
            this.RelaAddress.setOnClickListener(EvtEvtClick);
            this.btnBackRoutes.setOnClickListener(EvtEvtClick);
            this.btnChoiceDate.setOnClickListener(EvtEvtClick);
            this.btnLeft.setOnClickListener(EvtEvtClick);
            this.btnRight.setOnClickListener(EvtEvtClick);
            this.listBtn.setOnClickListener(EvtEvtClick);
            this.locationBtn.setOnClickListener(EvtEvtClick);
            this.switchBtn.setOnClickListener(EvtEvtClick);
            this.zoomA.setOnClickListener(EvtEvtClick);
            this.zoomP.setOnClickListener(EvtEvtClick);
        }
    }
    /**
     * Forwards each click to the stored EventClick's evtClick, passing the clicked view.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.norrevan.fengkongyihao.interfaces.EventClick value;
        public OnClickListenerImpl setValue(com.norrevan.fengkongyihao.interfaces.EventClick value) {
            this.value = value;
            // Returning null for a null handler lets the caller pass the result straight to
            // setOnClickListener to clear it.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.evtClick(arg0); 
        }
    }
    public static ActivityRoutesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRoutesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityRoutesBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_routes, root, attachToRoot, bindingComponent);
    }
    public static ActivityRoutesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRoutesBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then validates and binds the resulting
        // root through bind.
        return bind(inflater.inflate(R.layout.activity_routes, null, false), bindingComponent);
    }
    public static ActivityRoutesBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRoutesBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/activity_routes_0; a view with any other tag, or with
        // none, throws RuntimeException naming the tag found.
        if (!"layout/activity_routes_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRoutesBinding(bindingComponent, view);
    }
}
