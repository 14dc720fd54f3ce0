/*
 * Binds the car-detail layout's views to typed fields and sends clicks from two CTextViews and
 * four image views to one EventClick handler. The constructor maps the view tree into a 24-slot
 * array, keeps references, then calls invalidateAll so the first binding pass attaches listeners.
 * setEvt and invalidateAll set bits in mDirtyFlags under the object's lock and request a rebind.
 * executeBindings takes and clears those bits and installs one shared OnClickListenerImpl, or
 * null, on every clickable view. The static inflate and bind methods create instances, and bind
 * first checks the root's layout tag.
 */
package com.norrevan.fengkongyihao.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.interfaces.EventClick;
import com.norrevan.fengkongyihao.items.BAdapter;

public class ActivityCarDetailBinding extends ViewDataBinding {

    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array mapBindings returns; each slot here must match the index
     * the constructor casts, or a field gets the wrong view or the cast fails.
     */
    @SuppressWarnings("unused")
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tx_title, 7);
        sViewsWithIds.put(R.id.Re_image1, 8);
        sViewsWithIds.put(R.id.Re_image2, 9);
        sViewsWithIds.put(R.id.Re_image3, 10);
        sViewsWithIds.put(R.id.Re_image4, 11);
        sViewsWithIds.put(R.id.img5, 12);
        sViewsWithIds.put(R.id.et_CarNumber, 13);
        sViewsWithIds.put(R.id.et_CarOwnerName, 14);
        sViewsWithIds.put(R.id.tx_NewCarName, 15);
        sViewsWithIds.put(R.id.tx_CarSeries, 16);
        sViewsWithIds.put(R.id.bg_Color, 17);
        sViewsWithIds.put(R.id.tx_carColors, 18);
        sViewsWithIds.put(R.id.tx_CarYear, 19);
        sViewsWithIds.put(R.id.tx_CarVin, 20);
        sViewsWithIds.put(R.id.tx_carEngine, 21);
        sViewsWithIds.put(R.id.tx_StartTime, 22);
        sViewsWithIds.put(R.id.tx_EndTime, 23);
    }
    // views
    public final android.widget.RelativeLayout ReImage1;
    public final android.widget.RelativeLayout ReImage2;
    public final android.widget.RelativeLayout ReImage3;
    public final android.widget.RelativeLayout ReImage4;
    public final android.widget.TextView bgColor;
    public final components.CTextView btnBianji;
    public final components.CTextView btnCarDetailBack;
    public final android.widget.TextView etCarNumber;
    public final android.widget.TextView etCarOwnerName;
    public final android.widget.ImageView img1;
    public final android.widget.ImageView img2;
    public final android.widget.ImageView img3;
    public final android.widget.ImageView img4;
    public final android.widget.ImageView img5;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView txCarColors;
    public final android.widget.TextView txCarEngine;
    public final android.widget.TextView txCarSeries;
    public final android.widget.TextView txCarVin;
    public final android.widget.TextView txCarYear;
    public final android.widget.TextView txEndTime;
    public final android.widget.TextView txNewCarName;
    public final android.widget.TextView txStartTime;
    public final android.widget.TextView txTitle;
    // variables
    private EventClick mEvt;
    /**
     * Set and read only through setAdapter and getAdapter; changing it sets no dirty bit and
     * schedules no rebind.
     */
    private BAdapter mAdapter;
    // dirty flags: 0x1 = Evt changed, 0x4 = everything invalidated
    private long mDirtyFlags = -1L;
    // listeners
    private OnClickListenerImpl mEvtEvtClickAndroidViewViewOnClickListener;

    public ActivityCarDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 24 is the slot count, one more than the highest slot 23; slots 0 to 6 are the views not
        // listed in sViewsWithIds, and each has its tag cleared once mapped.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.ReImage1 = (android.widget.RelativeLayout) bindings[8];
        this.ReImage2 = (android.widget.RelativeLayout) bindings[9];
        this.ReImage3 = (android.widget.RelativeLayout) bindings[10];
        this.ReImage4 = (android.widget.RelativeLayout) bindings[11];
        this.bgColor = (android.widget.TextView) bindings[17];
        this.btnBianji = (components.CTextView) bindings[2];
        this.btnBianji.setTag(null);
        this.btnCarDetailBack = (components.CTextView) bindings[1];
        this.btnCarDetailBack.setTag(null);
        this.etCarNumber = (android.widget.TextView) bindings[13];
        this.etCarOwnerName = (android.widget.TextView) bindings[14];
        this.img1 = (android.widget.ImageView) bindings[3];
        this.img1.setTag(null);
        this.img2 = (android.widget.ImageView) bindings[4];
        this.img2.setTag(null);
        this.img3 = (android.widget.ImageView) bindings[5];
        this.img3.setTag(null);
        this.img4 = (android.widget.ImageView) bindings[6];
        this.img4.setTag(null);
        this.img5 = (android.widget.ImageView) bindings[12];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txCarColors = (android.widget.TextView) bindings[18];
        this.txCarEngine = (android.widget.TextView) bindings[21];
        this.txCarSeries = (android.widget.TextView) bindings[16];
        this.txCarVin = (android.widget.TextView) bindings[20];
        this.txCarYear = (android.widget.TextView) bindings[19];
        this.txEndTime = (android.widget.TextView) bindings[23];
        this.txNewCarName = (android.widget.TextView) bindings[15];
        this.txStartTime = (android.widget.TextView) bindings[22];
        this.txTitle = (android.widget.TextView) bindings[7];
        setRootTag(root);
        // Starts a binding pass even if setEvt is never called; with no Evt that pass sets null
        // listeners on the six clickable views.
        invalidateAll();
    }

    /**
     * Replaces pending bits with 0x4, which lies in the 0x5 mask of executeBindings: 0x4 & 0x5 =
     * 0x4, so the next pass rebinds every listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * The initial -1L keeps this true from construction until the first executeBindings clears the
     * flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 70 goes to setEvt and 2 to setAdapter; any other id returns false so the caller knows it
     * was not taken, and a value of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (70 == variableId) {
            setEvt((EventClick) variable);
        }
        else if (2 == variableId) {
            setAdapter((BAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1 under the lock shared with executeBindings, notifies observers of property 70,
     * then schedules a rebind; passing null makes the next pass remove the click listeners.
     */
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
        this.mAdapter = Adapter;
    }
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
        // Snapshot and clear under the lock, so a setEvt arriving mid-pass sets fresh bits for the
        // next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener evtEvtClickAndroidViewViewOnClickListener = null;

        EventClick evt = mEvt;

        if ((dirtyFlags & 0x5L) != 0) {
            // With no Evt the listener stays null and the views below lose click handling rather
            // than keep the old handler.
            if(evt != null) {
                // reuse the cached listener, forwarding clicks to Evt.evtClick
                evtEvtClickAndroidViewViewOnClickListener = (((mEvtEvtClickAndroidViewViewOnClickListener == null) ? (mEvtEvtClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEvtEvtClickAndroidViewViewOnClickListener).setValue(evt));
            }
        }
        // After setEvt alone the flags are 0x1, and 0x1 & 0x5 = 0x1, so all six views get the same
        // reused listener instance.
        if ((dirtyFlags & 0x5L) != 0) {
            this.btnBianji.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
            this.btnCarDetailBack.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
            this.img1.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
            this.img2.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
            this.img3.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
            this.img4.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private EventClick value;
        /**
         * Returns this for a non-null handler and null otherwise, so the result can go straight
         * into setOnClickListener.
         */
        public OnClickListenerImpl setValue(EventClick value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // When installed by executeBindings, value is non-null, since setValue returned null
            // for a null handler.
            this.value.evtClick(arg0); 
        }
    }
    public static ActivityCarDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCarDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityCarDetailBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_car_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivityCarDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and binds the detached view; the caller adds getRoot() to a
     * hierarchy itself.
     */
    public static ActivityCarDetailBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_car_detail, null, false), bindingComponent);
    }
    public static ActivityCarDetailBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCarDetailBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/activity_car_detail_0; any other view, including one
        // with a null tag, throws RuntimeException.
        if (!"layout/activity_car_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCarDetailBinding(bindingComponent, view);
    }
}
