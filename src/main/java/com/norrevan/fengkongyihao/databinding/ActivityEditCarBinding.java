/*
 * Binds the activity_edit_car layout to an EventClick handler so that one shared click listener
 * serves 23 views: the back button, the add-image area, four delete-image buttons, sixteen row
 * layouts and the add-car button. The constructor maps 68 slots, keeps a reference to every listed
 * view, clears the binding tags on the click targets and the root, and marks everything dirty.
 * setEvt, called directly or through setVariable with id 70, raises bit 0x1 and requests a rebind.
 * executeBindings then reads and clears the bits under the lock and installs the listener on all
 * 23 views, or null when no handler is set. The adapter variable is only stored and returned.
 */
package com.norrevan.fengkongyihao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.interfaces.EventClick;
import com.norrevan.fengkongyihao.items.BAdapter;

public class ActivityEditCarBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 24 to 67 hold views found by id alone: the image frames and images, the row text views
     * and the go_right icons. Slots 0 to 23 belong to the tagged root and the 23 click targets, so
     * the two ranges do not overlap.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.Re_image1, 24);
        sViewsWithIds.put(R.id.img1, 25);
        sViewsWithIds.put(R.id.Re_image2, 26);
        sViewsWithIds.put(R.id.img2, 27);
        sViewsWithIds.put(R.id.Re_image3, 28);
        sViewsWithIds.put(R.id.img3, 29);
        sViewsWithIds.put(R.id.Re_image4, 30);
        sViewsWithIds.put(R.id.img4, 31);
        sViewsWithIds.put(R.id.et_CarNumber, 32);
        sViewsWithIds.put(R.id.go_right11, 33);
        sViewsWithIds.put(R.id.tx_NewCarName, 34);
        sViewsWithIds.put(R.id.go_right1, 35);
        sViewsWithIds.put(R.id.tx_CarSeries, 36);
        sViewsWithIds.put(R.id.go_right2, 37);
        sViewsWithIds.put(R.id.bg_Color, 38);
        sViewsWithIds.put(R.id.tx_carColors, 39);
        sViewsWithIds.put(R.id.go_right3, 40);
        sViewsWithIds.put(R.id.tx_CarYear, 41);
        sViewsWithIds.put(R.id.go_right4, 42);
        sViewsWithIds.put(R.id.et_CarVin, 43);
        sViewsWithIds.put(R.id.go_right12, 44);
        sViewsWithIds.put(R.id.et_carEngine, 45);
        sViewsWithIds.put(R.id.go_right13, 46);
        sViewsWithIds.put(R.id.et_CarOwnerName, 47);
        sViewsWithIds.put(R.id.go_right14, 48);
        sViewsWithIds.put(R.id.tx_DocumentType, 49);
        sViewsWithIds.put(R.id.go_right15, 50);
        sViewsWithIds.put(R.id.tx_IdNumber, 51);
        sViewsWithIds.put(R.id.go_right16, 52);
        sViewsWithIds.put(R.id.tx_phoneNumber, 53);
        sViewsWithIds.put(R.id.go_right17, 54);
        sViewsWithIds.put(R.id.address, 55);
        sViewsWithIds.put(R.id.tx_address, 56);
        sViewsWithIds.put(R.id.go_right18, 57);
        sViewsWithIds.put(R.id.Remarks, 58);
        sViewsWithIds.put(R.id.tx_Remarks, 59);
        sViewsWithIds.put(R.id.go_right19, 60);
        sViewsWithIds.put(R.id.txjine, 61);
        sViewsWithIds.put(R.id.tx_MortgageAmount, 62);
        sViewsWithIds.put(R.id.go_right20, 63);
        sViewsWithIds.put(R.id.tx_StartTime, 64);
        sViewsWithIds.put(R.id.go_right5, 65);
        sViewsWithIds.put(R.id.tx_EndTime, 66);
        sViewsWithIds.put(R.id.go_right6, 67);
    }
    public final android.widget.RelativeLayout ReImage1;
    public final android.widget.RelativeLayout ReImage2;
    public final android.widget.RelativeLayout ReImage3;
    public final android.widget.RelativeLayout ReImage4;
    public final android.widget.TextView Remarks;
    public final android.widget.TextView address;
    public final android.widget.TextView bgColor;
    public final android.widget.Button btnAddCar;
    /**
     * Held only for getAdapter; executeBindings never reads it.
     */
    private BAdapter mAdapter;
    public final android.widget.RelativeLayout btnAddImage;
    public final android.widget.RelativeLayout btnAddress;
    public final android.widget.RelativeLayout btnBrandChoice;
    public final android.widget.RelativeLayout btnCarEngine;
    public final android.widget.RelativeLayout btnCarModelsChoice;
    public final android.widget.RelativeLayout btnCarNumber;
    public final android.widget.RelativeLayout btnCarOwnerName;
    public final android.widget.RelativeLayout btnCarVin;
    public final android.widget.RelativeLayout btnCarYear;
    public final android.widget.RelativeLayout btnColorsChoice;
    public final components.CTextView btnDeleteImage1;
    public final components.CTextView btnDeleteImage2;
    public final components.CTextView btnDeleteImage3;
    public final components.CTextView btnDeleteImage4;
    /**
     * The handler that executeBindings wraps in the shared click listener. Changing it is what
     * changes the behaviour of all 23 click targets.
     */
    private EventClick mEvt;
    public final android.widget.RelativeLayout btnDocumentType;
    public final components.CTextView btnEditCarBack;
    public final android.widget.RelativeLayout btnEndTime;
    public final android.widget.RelativeLayout btnIdNumber;
    public final android.widget.RelativeLayout btnMortgageAmount;
    public final android.widget.RelativeLayout btnPhoneNumber;
    public final android.widget.RelativeLayout btnRemarks;
    public final android.widget.RelativeLayout btnStartTime;
    public final android.widget.TextView etCarEngine;
    public final android.widget.TextView etCarNumber;
    public final android.widget.TextView etCarOwnerName;
    public final android.widget.TextView etCarVin;
    public final components.CTextView goRight1;
    public final components.CTextView goRight11;
    public final components.CTextView goRight12;
    public final components.CTextView goRight13;
    public final components.CTextView goRight14;
    public final components.CTextView goRight15;
    public final components.CTextView goRight16;
    public final components.CTextView goRight17;
    public final components.CTextView goRight18;
    public final components.CTextView goRight19;
    public final components.CTextView goRight2;
    public final components.CTextView goRight20;
    public final components.CTextView goRight3;
    public final components.CTextView goRight4;
    public final components.CTextView goRight5;
    public final components.CTextView goRight6;
    public final android.widget.ImageView img1;
    public final android.widget.ImageView img2;
    public final android.widget.ImageView img3;
    public final android.widget.ImageView img4;
    // listeners
    private OnClickListenerImpl mEvtEvtClickAndroidViewViewOnClickListener;
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.TextView txAddress;
    public final android.widget.TextView txCarColors;
    public final android.widget.TextView txCarSeries;
    public final android.widget.TextView txCarYear;
    public final android.widget.TextView txDocumentType;
    public final android.widget.TextView txEndTime;
    public final android.widget.TextView txIdNumber;
    public final android.widget.TextView txMortgageAmount;
    public final android.widget.TextView txNewCarName;
    public final android.widget.TextView txPhoneNumber;
    public final android.widget.TextView txRemarks;
    public final android.widget.TextView txStartTime;
    public final android.widget.TextView txjine;

    public ActivityEditCarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 68 slots run from 0 to 67. Each cast below depends on the layout keeping that slot's
        // position and view type.
        final Object[] bindings = mapBindings(bindingComponent, root, 68, sIncludes, sViewsWithIds);
        this.ReImage1 = (android.widget.RelativeLayout) bindings[24];
        this.ReImage2 = (android.widget.RelativeLayout) bindings[26];
        this.ReImage3 = (android.widget.RelativeLayout) bindings[28];
        this.ReImage4 = (android.widget.RelativeLayout) bindings[30];
        this.Remarks = (android.widget.TextView) bindings[58];
        this.address = (android.widget.TextView) bindings[55];
        this.bgColor = (android.widget.TextView) bindings[38];
        this.btnAddCar = (android.widget.Button) bindings[23];
        // Only the root and the 23 click targets in slots 0 to 23 have their binding tags cleared.
        // The id-only views from slot 24 up are not touched.
        this.btnAddCar.setTag(null);
        this.btnAddImage = (android.widget.RelativeLayout) bindings[2];
        this.btnAddImage.setTag(null);
        this.btnAddress = (android.widget.RelativeLayout) bindings[18];
        this.btnAddress.setTag(null);
        this.btnBrandChoice = (android.widget.RelativeLayout) bindings[8];
        this.btnBrandChoice.setTag(null);
        this.btnCarEngine = (android.widget.RelativeLayout) bindings[13];
        this.btnCarEngine.setTag(null);
        this.btnCarModelsChoice = (android.widget.RelativeLayout) bindings[9];
        this.btnCarModelsChoice.setTag(null);
        this.btnCarNumber = (android.widget.RelativeLayout) bindings[7];
        this.btnCarNumber.setTag(null);
        this.btnCarOwnerName = (android.widget.RelativeLayout) bindings[14];
        this.btnCarOwnerName.setTag(null);
        this.btnCarVin = (android.widget.RelativeLayout) bindings[12];
        this.btnCarVin.setTag(null);
        this.btnCarYear = (android.widget.RelativeLayout) bindings[11];
        this.btnCarYear.setTag(null);
        this.btnColorsChoice = (android.widget.RelativeLayout) bindings[10];
        this.btnColorsChoice.setTag(null);
        this.btnDeleteImage1 = (components.CTextView) bindings[3];
        this.btnDeleteImage1.setTag(null);
        this.btnDeleteImage2 = (components.CTextView) bindings[4];
        this.btnDeleteImage2.setTag(null);
        this.btnDeleteImage3 = (components.CTextView) bindings[5];
        this.btnDeleteImage3.setTag(null);
        this.btnDeleteImage4 = (components.CTextView) bindings[6];
        this.btnDeleteImage4.setTag(null);
        this.btnDocumentType = (android.widget.RelativeLayout) bindings[15];
        this.btnDocumentType.setTag(null);
        this.btnEditCarBack = (components.CTextView) bindings[1];
        this.btnEditCarBack.setTag(null);
        this.btnEndTime = (android.widget.RelativeLayout) bindings[22];
        this.btnEndTime.setTag(null);
        this.btnIdNumber = (android.widget.RelativeLayout) bindings[16];
        this.btnIdNumber.setTag(null);
        this.btnMortgageAmount = (android.widget.RelativeLayout) bindings[20];
        this.btnMortgageAmount.setTag(null);
        this.btnPhoneNumber = (android.widget.RelativeLayout) bindings[17];
        this.btnPhoneNumber.setTag(null);
        this.btnRemarks = (android.widget.RelativeLayout) bindings[19];
        this.btnRemarks.setTag(null);
        this.btnStartTime = (android.widget.RelativeLayout) bindings[21];
        this.btnStartTime.setTag(null);
        // The views from slot 24 up are exposed as fields only; no binding here writes to them.
        this.etCarEngine = (android.widget.TextView) bindings[45];
        this.etCarNumber = (android.widget.TextView) bindings[32];
        this.etCarOwnerName = (android.widget.TextView) bindings[47];
        this.etCarVin = (android.widget.TextView) bindings[43];
        this.goRight1 = (components.CTextView) bindings[35];
        this.goRight11 = (components.CTextView) bindings[33];
        this.goRight12 = (components.CTextView) bindings[44];
        this.goRight13 = (components.CTextView) bindings[46];
        this.goRight14 = (components.CTextView) bindings[48];
        this.goRight15 = (components.CTextView) bindings[50];
        this.goRight16 = (components.CTextView) bindings[52];
        this.goRight17 = (components.CTextView) bindings[54];
        this.goRight18 = (components.CTextView) bindings[57];
        this.goRight19 = (components.CTextView) bindings[60];
        this.goRight2 = (components.CTextView) bindings[37];
        this.goRight20 = (components.CTextView) bindings[63];
        this.goRight3 = (components.CTextView) bindings[40];
        this.goRight4 = (components.CTextView) bindings[42];
        this.goRight5 = (components.CTextView) bindings[65];
        this.goRight6 = (components.CTextView) bindings[67];
        this.img1 = (android.widget.ImageView) bindings[25];
        this.img2 = (android.widget.ImageView) bindings[27];
        this.img3 = (android.widget.ImageView) bindings[29];
        this.img4 = (android.widget.ImageView) bindings[31];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txAddress = (android.widget.TextView) bindings[56];
        this.txCarColors = (android.widget.TextView) bindings[39];
        this.txCarSeries = (android.widget.TextView) bindings[36];
        this.txCarYear = (android.widget.TextView) bindings[41];
        this.txDocumentType = (android.widget.TextView) bindings[49];
        this.txEndTime = (android.widget.TextView) bindings[66];
        this.txIdNumber = (android.widget.TextView) bindings[51];
        this.txMortgageAmount = (android.widget.TextView) bindings[62];
        this.txNewCarName = (android.widget.TextView) bindings[34];
        this.txPhoneNumber = (android.widget.TextView) bindings[53];
        this.txRemarks = (android.widget.TextView) bindings[59];
        this.txStartTime = (android.widget.TextView) bindings[64];
        this.txjine = (android.widget.TextView) bindings[61];
        setRootTag(root);
        // Runs after the field initializer set mDirtyFlags to -1, so the first pass sees only the
        // 0x4 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 forces every binding. No method here sets bit 0x2, so the masks below
                // test only 0x1 and 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from setEvt or invalidateAll until the next executeBindings clears the bits.
            // setAdapter never makes this true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 2 routes to setAdapter and id 70 to setEvt. Any other id returns false. A value of
        // the wrong type fails at the cast with ClassCastException.
        switch(variableId) {
            case 2 :
                setAdapter((BAdapter) variable);
                break;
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
            // OR keeps a pending invalidate bit alongside the handler bit.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 70 are told first. The views keep their current listener, and so
        // the previous handler, until the scheduled executeBindings runs.
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    public EventClick getEvt() {
        return mEvt;
    }
    public void setAdapter(BAdapter Adapter) {
        // Raises no dirty bit and requests no rebind, so no pass follows from this call alone.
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
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock. A setEvt that runs during this
            // pass sets a fresh bit for the next pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norrevan.fengkongyihao.interfaces.EventClick Evt = mEvt;
        android.view.View.OnClickListener EvtEvtClickAndroidViewViewOnClickListener = null;

        // The mask 0x5 covers the handler bit and the invalidate bit. After setEvt(e) the flags
        // are 0x1, and 0x1 & 0x5 = 0x1; after invalidateAll, 0x4 & 0x5 = 0x4. Either case builds
        // the listener for a non-null e. When Evt is null this block is skipped and the local
        // listener stays null.
        if (((dirtyFlags & 0x5L) != 0)
                && (Evt != null)) {
            // read Evt::evtClick
            EvtEvtClickAndroidViewViewOnClickListener = (((mEvtEvtClickAndroidViewViewOnClickListener == null) ? (mEvtEvtClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEvtEvtClickAndroidViewViewOnClickListener).setValue(Evt));
        }
        // The same mask without the null test: when the handler is null, each of the 23 views gets
        // a null click listener. An earlier handler therefore stops receiving clicks.
        if ((dirtyFlags & 0x5L) != 0) {

            // All targets share one listener instance, so a click passes only the clicked view.
            // That view is the only thing that tells the 23 targets apart in evtClick.
            this.btnAddCar.setOnClickListener(EvtEvtClickAndroidViewViewOnClickListener);
            this.btnAddImage.setOnClickListener(EvtEvtClickAndroidViewViewOnClickListener);
            this.btnAddress.setOnClickListener(EvtEvtClickAndroidViewViewOnClickListener);
            this.btnBrandChoice.setOnClickListener(EvtEvtClickAndroidViewViewOnClickListener);
            this.btnCarEngine.setOnClickListener(EvtEvtClickAndroidViewViewOnClickListener);
            this.btnCarModelsChoice.setOnClickListener(EvtEvtClickAndroidViewViewOnClickListener);
            this.btnCarNumber.setOnClickListener(EvtEvtClickAndroidViewViewOnClickListener);
            this.btnCarOwnerName.setOnClickListener(EvtEvtClickAndroidViewViewOnClickListener);
            this.btnCarVin.setOnClickListener(EvtEvtClickAndroidViewViewOnClickListener);
            this.btnCarYear.setOnClickListener(EvtEvtClickAndroidViewViewOnClickListener);
            this.btnColorsChoice.setOnClickListener(EvtEvtClickAndroidViewViewOnClickListener);
            this.btnDeleteImage1.setOnClickListener(EvtEvtClickAndroidViewViewOnClickListener);
            this.btnDeleteImage2.setOnClickListener(EvtEvtClickAndroidViewViewOnClickListener);
            this.btnDeleteImage3.setOnClickListener(EvtEvtClickAndroidViewViewOnClickListener);
            this.btnDeleteImage4.setOnClickListener(EvtEvtClickAndroidViewViewOnClickListener);
            this.btnDocumentType.setOnClickListener(EvtEvtClickAndroidViewViewOnClickListener);
            this.btnEditCarBack.setOnClickListener(EvtEvtClickAndroidViewViewOnClickListener);
            this.btnEndTime.setOnClickListener(EvtEvtClickAndroidViewViewOnClickListener);
            this.btnIdNumber.setOnClickListener(EvtEvtClickAndroidViewViewOnClickListener);
            this.btnMortgageAmount.setOnClickListener(EvtEvtClickAndroidViewViewOnClickListener);
            this.btnPhoneNumber.setOnClickListener(EvtEvtClickAndroidViewViewOnClickListener);
            this.btnRemarks.setOnClickListener(EvtEvtClickAndroidViewViewOnClickListener);
            this.btnStartTime.setOnClickListener(EvtEvtClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.norrevan.fengkongyihao.interfaces.EventClick value;
        /**
         * Returns null for a null handler. The caller then installs no listener, rather than one
         * whose onClick would dereference null.
         */
        public OnClickListenerImpl setValue(com.norrevan.fengkongyihao.interfaces.EventClick value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view. value is non-null whenever this instance is installed,
            // because setValue hands out this only for a non-null handler.
            this.value.evtClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    public static ActivityEditCarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEditCarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the given parent. attachToRoot decides whether the
        // new tree is added to root.
        return (ActivityEditCarBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.norrevan.fengkongyihao.R.layout.activity_edit_car, root, attachToRoot, bindingComponent);
    }
    public static ActivityEditCarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEditCarBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the resulting root.
        return bind(inflater.inflate(com.norrevan.fengkongyihao.R.layout.activity_edit_car, null, false), bindingComponent);
    }
    public static ActivityEditCarBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEditCarBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from another layout, or one with no tag, throws RuntimeException instead of being
        // cast.
        if (!"layout/activity_edit_car_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEditCarBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): Evt
        flag 2 (0x4L): null
    flag mapping end*/
}
