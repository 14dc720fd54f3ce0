/*
 * Binds the activity_routes_line layout to typed view fields and sends clicks from eleven of its
 * views to one EventClick handler. Three variables can be set, by setter or through setVariable
 * with ids 99, 70 and 2. Only evt raises a dirty bit and requests a rebind; num and adapter are
 * only stored and read back by their getters. The constructor maps all views once and calls
 * invalidateAll, and each executeBindings pass takes and clears the flags, then installs or clears
 * the shared listener. Instances come from the static inflate and bind methods.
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

public class ActivityRoutesLineBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 12 to 26 hold views looked up by id, including mappart and the SeekBar; slots 0 to 11
     * hold the root LinearLayout and the eleven clickable views, whose tags the constructor
     * clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.mappart, 12);
        sViewsWithIds.put(R.id.mapview, 13);
        sViewsWithIds.put(R.id.header, 14);
        sViewsWithIds.put(R.id.header_title, 15);
        sViewsWithIds.put(R.id.line1, 16);
        sViewsWithIds.put(R.id.Lin_Top, 17);
        sViewsWithIds.put(R.id.tx_deviceName, 18);
        sViewsWithIds.put(R.id.tx_Time, 19);
        sViewsWithIds.put(R.id.tx_stop, 20);
        sViewsWithIds.put(R.id.tx_mileage_speed, 21);
        sViewsWithIds.put(R.id.Lin_dizhi, 22);
        sViewsWithIds.put(R.id.Icon_Location, 23);
        sViewsWithIds.put(R.id.tx_dizhi, 24);
        sViewsWithIds.put(R.id.Icon_DropDown, 25);
        sViewsWithIds.put(R.id.SeekBar, 26);
    }
    // views
    public final CTextView IconDropDown;
    public final CTextView IconLocation;
    public final LinearLayout LinDizhi;
    public final LinearLayout LinTop;
    public final RelativeLayout RelaAddress;
    public final com.norrevan.fengkongyihao.util.VerticalSeekBar SeekBar;
    public final CTextView btnBackRoutesLines;
    public final LinearLayout btnChoiceDate;
    public final LinearLayout btnGetStop;
    public final CTextView btnPlay;
    public final CTextView btnSpeed;
    public final CTextView btnStop;
    public final RelativeLayout header;
    public final TextView headerTitle;
    public final View line1;
    public final LinearLayout listBtn;
    public final LinearLayout locationBtn;
    public final RelativeLayout mappart;
    public final com.amap.api.maps.MapView mapview;
    // variables
    private int mNum;
    private com.norrevan.fengkongyihao.interfaces.EventClick mEvt;
    private OnClickListenerImpl mEvtClickListener;
    private com.norrevan.fengkongyihao.items.BAdapter mAdapter;
    // holder
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    public final TextView txDeviceName;
    public final TextView txDizhi;
    public final TextView txMileageSpeed;
    public final TextView txStop;
    public final TextView txTime;
    public final TextView zoomA;
    public final TextView zoomP;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 99:
                setNum((Integer) variable);
                return true;
            case 70:
                setEvt((com.norrevan.fengkongyihao.interfaces.EventClick) variable);
                return true;
            case 2:
                setAdapter((com.norrevan.fengkongyihao.items.BAdapter) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * Stores the value only: no dirty bit, notification or rebind follows, and executeBindings
     * does not read it.
     */
    public void setNum(int Num) {
        this.mNum = Num;
    }

    public int getNum() {
        return this.mNum;
    }

    /**
     * Raises bit 0x2 after storing the handler, then notifies id 70 and schedules a pass that
     * rebinds all eleven listeners.
     */
    public void setEvt(com.norrevan.fengkongyihao.interfaces.EventClick Evt) {
        this.mEvt = Evt;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    public com.norrevan.fengkongyihao.interfaces.EventClick getEvt() {
        return this.mEvt;
    }

    /**
     * Like setNum, this only stores the adapter; nothing in this binding passes it to a view.
     */
    public void setAdapter(com.norrevan.fengkongyihao.items.BAdapter Adapter) {
        this.mAdapter = Adapter;
    }

    public com.norrevan.fengkongyihao.items.BAdapter getAdapter() {
        return this.mAdapter;
    }

    public ActivityRoutesLineBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Reserves 27 slots; each cast below must match the view type placed in that slot, or
        // construction fails with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
        this.IconDropDown = (CTextView) bindings[25];
        this.IconLocation = (CTextView) bindings[23];
        this.LinDizhi = (LinearLayout) bindings[22];
        this.LinTop = (LinearLayout) bindings[17];
        this.RelaAddress = (RelativeLayout) bindings[4];
        this.RelaAddress.setTag(null);
        this.SeekBar = (com.norrevan.fengkongyihao.util.VerticalSeekBar) bindings[26];
        this.btnBackRoutesLines = (CTextView) bindings[1];
        this.btnBackRoutesLines.setTag(null);
        this.btnChoiceDate = (LinearLayout) bindings[2];
        this.btnChoiceDate.setTag(null);
        this.btnGetStop = (LinearLayout) bindings[3];
        this.btnGetStop.setTag(null);
        this.btnPlay = (CTextView) bindings[9];
        this.btnPlay.setTag(null);
        this.btnSpeed = (CTextView) bindings[11];
        this.btnSpeed.setTag(null);
        this.btnStop = (CTextView) bindings[10];
        this.btnStop.setTag(null);
        this.header = (RelativeLayout) bindings[14];
        this.headerTitle = (TextView) bindings[15];
        this.line1 = (View) bindings[16];
        this.listBtn = (LinearLayout) bindings[5];
        this.listBtn.setTag(null);
        this.locationBtn = (LinearLayout) bindings[8];
        this.locationBtn.setTag(null);
        this.mappart = (RelativeLayout) bindings[12];
        this.mapview = (com.amap.api.maps.MapView) bindings[13];
        // The root LinearLayout is kept private as mboundView0; mappart is an inner view here,
        // found by id in slot 12.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txDeviceName = (TextView) bindings[18];
        this.txDizhi = (TextView) bindings[24];
        this.txMileageSpeed = (TextView) bindings[21];
        this.txStop = (TextView) bindings[20];
        this.txTime = (TextView) bindings[19];
        this.zoomA = (TextView) bindings[7];
        this.zoomA.setTag(null);
        this.zoomP = (TextView) bindings[6];
        this.zoomP.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the listeners are set, or cleared when no handler exists,
        // without waiting for setEvt.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Replaces all pending bits with 0x8, which the 0xa mask in executeBindings still
                // matches, so an unprocessed evt change is applied on the same pass.
                mDirtyFlags = 0x8L;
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
        // No fields are observed, so changes reach this binding only through setEvt or
        // invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags together under the lock means a setEvt arriving
            // mid-pass leaves its bit set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norrevan.fengkongyihao.interfaces.EventClick Evt = mEvt;
        android.view.View.OnClickListener EvtEvtClick = null;
        // 0xa is 0x2 | 0x8, meaning a new handler or a full invalidation; for flags 0x8 with a
        // handler present, the reused listener is pointed at that handler, and with none,
        // EvtEvtClick stays null.
        if ((dirtyFlags & 0xaL) != 0) {
                if (Evt != null) {
                    // read evt::evtClick
                    EvtEvtClick = (((mEvtClickListener == null) ? (mEvtClickListener = new OnClickListenerImpl()) : mEvtClickListener).setValue(Evt));
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Eleven views share one listener, so the handler tells them apart by the View
            // argument; passing null detaches any earlier listener.
            this.RelaAddress.setOnClickListener(EvtEvtClick);
            this.btnBackRoutesLines.setOnClickListener(EvtEvtClick);
            this.btnChoiceDate.setOnClickListener(EvtEvtClick);
            this.btnGetStop.setOnClickListener(EvtEvtClick);
            this.btnPlay.setOnClickListener(EvtEvtClick);
            this.btnSpeed.setOnClickListener(EvtEvtClick);
            this.btnStop.setOnClickListener(EvtEvtClick);
            this.listBtn.setOnClickListener(EvtEvtClick);
            this.locationBtn.setOnClickListener(EvtEvtClick);
            this.zoomA.setOnClickListener(EvtEvtClick);
            this.zoomP.setOnClickListener(EvtEvtClick);
        }
    }
    /**
     * Holds the current EventClick and calls its evtClick with the clicked view; executeBindings
     * keeps one instance per binding.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.norrevan.fengkongyihao.interfaces.EventClick value;
        public OnClickListenerImpl setValue(com.norrevan.fengkongyihao.interfaces.EventClick value) {
            this.value = value;
            // A null handler gives a null result, so the result can go straight to
            // setOnClickListener to clear it.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.evtClick(arg0); 
        }
    }
    public static ActivityRoutesLineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates through DataBindingUtil with the given parent and attach choice; the cast assumes
     * the layout resolves to this binding class.
     */
    public static ActivityRoutesLineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityRoutesLineBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_routes_line, root, attachToRoot, bindingComponent);
    }
    public static ActivityRoutesLineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRoutesLineBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then hands the root to bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_routes_line, null, false), bindingComponent);
    }
    public static ActivityRoutesLineBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRoutesLineBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Only a root tagged layout/activity_routes_line_0 is accepted; any other tag, including
        // null, throws RuntimeException naming the tag found.
        if (!"layout/activity_routes_line_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRoutesLineBinding(bindingComponent, view);
    }
}
