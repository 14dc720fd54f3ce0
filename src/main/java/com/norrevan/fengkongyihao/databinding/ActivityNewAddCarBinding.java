/*
 * Binds the add-car form layout to fields and routes clicks from 23 of its views to a single
 * EventClick handler. inflate or bind checks the root tag and runs the constructor, which maps the
 * view tree into a 69-slot array: slot 0 is the root, slots 1 to 23 are the clickable rows and
 * buttons, and slots 24 to 68 are views found by id that only display content. setEvt stores the
 * handler, sets a dirty bit and asks for a rebind. executeBindings then takes and clears the dirty
 * bits under the lock and, when either bit is set, gives one shared OnClickListenerImpl, or null
 * if there is no handler, to every clickable view.
 */
package com.norrevan.fengkongyihao.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.norrevan.fengkongyihao.R;

import components.CTextView;

public class ActivityNewAddCarBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table for the 45 views reached by id, covering slots 24 through 68; none of these
     * views receives a click listener from this binding.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.textView2, 24);
        sViewsWithIds.put(R.id.Re_image1, 25);
        sViewsWithIds.put(R.id.img1, 26);
        sViewsWithIds.put(R.id.Re_image2, 27);
        sViewsWithIds.put(R.id.img2, 28);
        sViewsWithIds.put(R.id.Re_image3, 29);
        sViewsWithIds.put(R.id.img3, 30);
        sViewsWithIds.put(R.id.Re_image4, 31);
        sViewsWithIds.put(R.id.img4, 32);
        sViewsWithIds.put(R.id.et_CarNumber, 33);
        sViewsWithIds.put(R.id.go_right11, 34);
        sViewsWithIds.put(R.id.tx_NewCarName, 35);
        sViewsWithIds.put(R.id.go_right1, 36);
        sViewsWithIds.put(R.id.tx_CarSeries, 37);
        sViewsWithIds.put(R.id.go_right2, 38);
        sViewsWithIds.put(R.id.bg_Color, 39);
        sViewsWithIds.put(R.id.tx_carColors, 40);
        sViewsWithIds.put(R.id.go_right3, 41);
        sViewsWithIds.put(R.id.tx_CarYear, 42);
        sViewsWithIds.put(R.id.go_right4, 43);
        sViewsWithIds.put(R.id.et_CarVin, 44);
        sViewsWithIds.put(R.id.go_right12, 45);
        sViewsWithIds.put(R.id.et_carEngine, 46);
        sViewsWithIds.put(R.id.go_right13, 47);
        sViewsWithIds.put(R.id.et_CarOwnerName, 48);
        sViewsWithIds.put(R.id.go_right14, 49);
        sViewsWithIds.put(R.id.tx_DocumentType, 50);
        sViewsWithIds.put(R.id.go_right15, 51);
        sViewsWithIds.put(R.id.tx_IdNumber, 52);
        sViewsWithIds.put(R.id.go_right16, 53);
        sViewsWithIds.put(R.id.tx_phoneNumber, 54);
        sViewsWithIds.put(R.id.go_right17, 55);
        sViewsWithIds.put(R.id.address, 56);
        sViewsWithIds.put(R.id.tx_address, 57);
        sViewsWithIds.put(R.id.go_right18, 58);
        sViewsWithIds.put(R.id.Remarks, 59);
        sViewsWithIds.put(R.id.tx_Remarks, 60);
        sViewsWithIds.put(R.id.go_right19, 61);
        sViewsWithIds.put(R.id.txjine, 62);
        sViewsWithIds.put(R.id.tx_MortgageAmount, 63);
        sViewsWithIds.put(R.id.go_right20, 64);
        sViewsWithIds.put(R.id.tx_StartTime, 65);
        sViewsWithIds.put(R.id.go_right5, 66);
        sViewsWithIds.put(R.id.tx_EndTime, 67);
        sViewsWithIds.put(R.id.go_right6, 68);
    }
    // views
    public final android.widget.RelativeLayout ReImage1;
    public final android.widget.RelativeLayout ReImage2;
    public final android.widget.RelativeLayout ReImage3;
    public final android.widget.RelativeLayout ReImage4;
    public final android.widget.TextView Remarks;
    public final android.widget.TextView address;
    public final android.widget.TextView bgColor;
    /**
     * Slot 23 and the last clickable view; it shares the same listener as all other clickable
     * views.
     */
    public final android.widget.Button btnAddCar;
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
    /**
     * The four views in slots 3 to 6; each is a separate click target, so the handler sees which
     * one was tapped.
     */
    public final CTextView btnDeleteImage1;
    public final CTextView btnDeleteImage2;
    public final CTextView btnDeleteImage3;
    public final CTextView btnDeleteImage4;
    public final android.widget.RelativeLayout btnDocumentType;
    public final android.widget.RelativeLayout btnEndTime;
    public final android.widget.RelativeLayout btnIdNumber;
    public final android.widget.RelativeLayout btnMortgageAmount;
    /**
     * Slot 1, the first clickable view; it shares the same listener as the others.
     */
    public final CTextView btnNewAddCarBack;
    public final android.widget.RelativeLayout btnPhoneNumber;
    public final android.widget.RelativeLayout btnRemarks;
    public final android.widget.RelativeLayout btnStartTime;
    /**
     * These four et-prefixed views are typed as TextView, so the binding treats them only as
     * displays, not as editable fields.
     */
    public final android.widget.TextView etCarEngine;
    public final android.widget.TextView etCarNumber;
    public final android.widget.TextView etCarOwnerName;
    public final android.widget.TextView etCarVin;
    /**
     * These CTextView views come from the id table only; the binding sets no listener on them.
     */
    public final CTextView goRight1;
    public final CTextView goRight11;
    public final CTextView goRight12;
    public final CTextView goRight13;
    public final CTextView goRight14;
    public final CTextView goRight15;
    public final CTextView goRight16;
    public final CTextView goRight17;
    public final CTextView goRight18;
    public final CTextView goRight19;
    public final CTextView goRight2;
    public final CTextView goRight20;
    public final CTextView goRight3;
    public final CTextView goRight4;
    public final CTextView goRight5;
    public final CTextView goRight6;
    /**
     * Image views found by id; the binding never sets their content.
     */
    public final android.widget.ImageView img1;
    public final android.widget.ImageView img2;
    public final android.widget.ImageView img3;
    public final android.widget.ImageView img4;
    /**
     * Slot 0; kept private because the root is exposed through the base class.
     */
    private final android.widget.RelativeLayout rootLayout;
    public final android.widget.TextView textView2;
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
    // variables
    private com.norrevan.fengkongyihao.interfaces.EventClick mEvt;
    /**
     * Listener wrapper shared by all 23 clickable views; created on the first rebind with a
     * non-null handler and reused afterwards.
     */
    private OnClickListenerImpl mEvtClickListener;

    public ActivityNewAddCarBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 means no observable fields are tracked, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0);
        // Fills a 69-slot array from the view tree; for example the view with id textView2 lands
        // in bindings[24] and go_right6 in bindings[68], as registered in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 69, sIncludes, sViewsWithIds);
        // Views taken from the id table are assigned without clearing a tag.
        this.ReImage1 = (android.widget.RelativeLayout) bindings[25];
        this.ReImage2 = (android.widget.RelativeLayout) bindings[27];
        this.ReImage3 = (android.widget.RelativeLayout) bindings[29];
        this.ReImage4 = (android.widget.RelativeLayout) bindings[31];
        this.Remarks = (android.widget.TextView) bindings[59];
        this.address = (android.widget.TextView) bindings[56];
        this.bgColor = (android.widget.TextView) bindings[39];
        // Views in slots 1 to 23 have their mapping tag cleared once they are held in a field.
        this.btnAddCar = (android.widget.Button) bindings[23];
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
        // Slots 3 to 6 are contiguous, so the four delete views follow directly after the
        // add-image view in slot 2.
        this.btnDeleteImage1 = (CTextView) bindings[3];
        this.btnDeleteImage1.setTag(null);
        this.btnDeleteImage2 = (CTextView) bindings[4];
        this.btnDeleteImage2.setTag(null);
        this.btnDeleteImage3 = (CTextView) bindings[5];
        this.btnDeleteImage3.setTag(null);
        this.btnDeleteImage4 = (CTextView) bindings[6];
        this.btnDeleteImage4.setTag(null);
        this.btnDocumentType = (android.widget.RelativeLayout) bindings[15];
        this.btnDocumentType.setTag(null);
        this.btnEndTime = (android.widget.RelativeLayout) bindings[22];
        this.btnEndTime.setTag(null);
        this.btnIdNumber = (android.widget.RelativeLayout) bindings[16];
        this.btnIdNumber.setTag(null);
        this.btnMortgageAmount = (android.widget.RelativeLayout) bindings[20];
        this.btnMortgageAmount.setTag(null);
        // The view in slot 1 is cast to CTextView; a different view type in the layout would throw
        // ClassCastException during construction.
        this.btnNewAddCarBack = (CTextView) bindings[1];
        this.btnNewAddCarBack.setTag(null);
        this.btnPhoneNumber = (android.widget.RelativeLayout) bindings[17];
        this.btnPhoneNumber.setTag(null);
        this.btnRemarks = (android.widget.RelativeLayout) bindings[19];
        this.btnRemarks.setTag(null);
        this.btnStartTime = (android.widget.RelativeLayout) bindings[21];
        this.btnStartTime.setTag(null);
        this.etCarEngine = (android.widget.TextView) bindings[46];
        this.etCarNumber = (android.widget.TextView) bindings[33];
        this.etCarOwnerName = (android.widget.TextView) bindings[48];
        this.etCarVin = (android.widget.TextView) bindings[44];
        this.goRight1 = (CTextView) bindings[36];
        this.goRight11 = (CTextView) bindings[34];
        this.goRight12 = (CTextView) bindings[45];
        this.goRight13 = (CTextView) bindings[47];
        this.goRight14 = (CTextView) bindings[49];
        this.goRight15 = (CTextView) bindings[51];
        this.goRight16 = (CTextView) bindings[53];
        this.goRight17 = (CTextView) bindings[55];
        this.goRight18 = (CTextView) bindings[58];
        this.goRight19 = (CTextView) bindings[61];
        this.goRight2 = (CTextView) bindings[38];
        this.goRight20 = (CTextView) bindings[64];
        this.goRight3 = (CTextView) bindings[41];
        this.goRight4 = (CTextView) bindings[43];
        this.goRight5 = (CTextView) bindings[66];
        this.goRight6 = (CTextView) bindings[68];
        this.img1 = (android.widget.ImageView) bindings[26];
        this.img2 = (android.widget.ImageView) bindings[28];
        this.img3 = (android.widget.ImageView) bindings[30];
        this.img4 = (android.widget.ImageView) bindings[32];
        // The root is in slot 0 and also has its mapping tag cleared.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView2 = (android.widget.TextView) bindings[24];
        this.txAddress = (android.widget.TextView) bindings[57];
        this.txCarColors = (android.widget.TextView) bindings[40];
        this.txCarSeries = (android.widget.TextView) bindings[37];
        this.txCarYear = (android.widget.TextView) bindings[42];
        this.txDocumentType = (android.widget.TextView) bindings[50];
        this.txEndTime = (android.widget.TextView) bindings[67];
        this.txIdNumber = (android.widget.TextView) bindings[52];
        this.txMortgageAmount = (android.widget.TextView) bindings[63];
        this.txNewCarName = (android.widget.TextView) bindings[35];
        this.txPhoneNumber = (android.widget.TextView) bindings[54];
        this.txRemarks = (android.widget.TextView) bindings[60];
        this.txStartTime = (android.widget.TextView) bindings[65];
        this.txjine = (android.widget.TextView) bindings[62];
        // Stores this binding on the root view so DataBindingUtil can find it from that view
        // later.
        setRootTag(root);
        // Marks the binding dirty so the first executeBindings runs even if setEvt is never
        // called, leaving all 23 views with a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with flag 1 only; executeBindings tests mask
                // 0x3, so this bit alone re-applies every listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed, including a bit set by setEvt before the
            // requested rebind has run.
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
            // This is the only variable id the binding accepts; any other id leaves the binding
            // unchanged and returns false.
            case 70 :
                // A value that is not an EventClick throws ClassCastException here.
                setEvt((com.norrevan.fengkongyihao.interfaces.EventClick) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setEvt(com.norrevan.fengkongyihao.interfaces.EventClick Evt) {
        // The handler is stored first so the rebind requested below reads the new value when it
        // copies mEvt.
        this.mEvt = Evt;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding about the change before a rebind is requested to apply
        // it.
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    public com.norrevan.fengkongyihao.interfaces.EventClick getEvt() {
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
            // Taking and clearing the bits under one lock means a setEvt that arrives during the
            // rebind sets a fresh bit and gets another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The handler is read once into a local, so every view in this pass gets a listener built
        // from the same value.
        com.norrevan.fengkongyihao.interfaces.EventClick evt = mEvt;
        android.view.View.OnClickListener evtClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null handler evtClickListener stays null, and all 23 views lose their
                // click listener below.
                if (evt != null) {
                    // read Evt::evtClick
                    // read evt == null ? null : evtClickListener == null ? (evtClickListener = new OnClickListenerImpl()) : evtClickListener
                    if (mEvtClickListener == null) {
                        mEvtClickListener = new OnClickListenerImpl();
                    }

                    // The same wrapper is returned on every pass; only its stored handler changes,
                    // so views bound earlier follow the new handler.
                    evtClickListener = mEvtClickListener.setValue(evt);
                }
        }
        // For example, after setEvt on a bound form dirtyFlags is 0x1, and 0x1 & 0x3 = 0x1, so all
        // 23 listeners are set again.
        if ((dirtyFlags & 0x3L) != 0) {

            // Order does not matter here: each call gets the same listener object, or null.
            this.btnAddCar.setOnClickListener(evtClickListener);
            this.btnAddImage.setOnClickListener(evtClickListener);
            this.btnAddress.setOnClickListener(evtClickListener);
            this.btnBrandChoice.setOnClickListener(evtClickListener);
            this.btnCarEngine.setOnClickListener(evtClickListener);
            this.btnCarModelsChoice.setOnClickListener(evtClickListener);
            this.btnCarNumber.setOnClickListener(evtClickListener);
            this.btnCarOwnerName.setOnClickListener(evtClickListener);
            this.btnCarVin.setOnClickListener(evtClickListener);
            this.btnCarYear.setOnClickListener(evtClickListener);
            this.btnColorsChoice.setOnClickListener(evtClickListener);
            // The four delete views get the same listener as the others, so the handler must use
            // the passed view to know which image was meant.
            this.btnDeleteImage1.setOnClickListener(evtClickListener);
            this.btnDeleteImage2.setOnClickListener(evtClickListener);
            this.btnDeleteImage3.setOnClickListener(evtClickListener);
            this.btnDeleteImage4.setOnClickListener(evtClickListener);
            this.btnDocumentType.setOnClickListener(evtClickListener);
            this.btnEndTime.setOnClickListener(evtClickListener);
            this.btnIdNumber.setOnClickListener(evtClickListener);
            this.btnMortgageAmount.setOnClickListener(evtClickListener);
            this.btnNewAddCarBack.setOnClickListener(evtClickListener);
            this.btnPhoneNumber.setOnClickListener(evtClickListener);
            this.btnRemarks.setOnClickListener(evtClickListener);
            // Slots 1 to 23 all receive the listener; views found through the id table do not.
            this.btnStartTime.setOnClickListener(evtClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.norrevan.fengkongyihao.interfaces.EventClick value;
        public OnClickListenerImpl setValue(com.norrevan.fengkongyihao.interfaces.EventClick value) {
            this.value = value;
            // Returning null for a null value lets the result be passed straight to
            // setOnClickListener to clear it.
            return value == null ? null: this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the handler, which is the only way one handler can tell
            // the 23 sources apart; value is non-null whenever this wrapper is attached, because
            // executeBindings only calls setValue with a non-null handler.
            this.value.evtClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Evt
        flag 1 (0x2L): null
    flag mapping end*/

    @NonNull
    
    public static ActivityNewAddCarBinding inflate(@NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component that DataBindingUtil holds.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    
    public static ActivityNewAddCarBinding inflate(@NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_new_add_car under the given parent and creates the
        // binding from the resulting view.
        return (ActivityNewAddCarBinding)android.databinding.DataBindingUtil.<ActivityNewAddCarBinding>inflate(inflater, R.layout.activity_new_add_car, root, attachToRoot, bindingComponent);
    }
    @NonNull
    
    public static ActivityNewAddCarBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    
    public static ActivityNewAddCarBinding inflate(@NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the root tag check below also
        // applies here.
        return bind(inflater.inflate(R.layout.activity_new_add_car, null, false), bindingComponent);
    }
    @NonNull
    
    public static ActivityNewAddCarBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    
    public static ActivityNewAddCarBinding bind(@NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root tag must name this layout; a view from another layout, or one with no tag,
        // throws RuntimeException instead of being bound.
        if (!"layout/activity_new_add_car_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNewAddCarBinding(bindingComponent, view);
    }

}
