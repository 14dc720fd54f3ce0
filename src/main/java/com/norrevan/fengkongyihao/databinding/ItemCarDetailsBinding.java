/*
 * Binds the item_car_details layout: an image and four text views show one CarDetails object and
 * its nested car_model bean. setCardetails registers the object on observer slot 1. Each time
 * executeBindings re-reads car_model, it registers that bean on slot 0, so changes on either
 * object reach onFieldChange. Each observed change sets one bit in a six-bit flag word.
 * executeBindings compares the taken flags with per-view masks and rewrites only the views that
 * depend on a changed value. The owner, brand and series texts are each a string resource followed
 * by the value.
 */
package com.norrevan.fengkongyihao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.models.CarDetails;
import com.norrevan.fengkongyihao.models.DataCars;

public class ItemCarDetailsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    public final ImageView imgCarImages;
    private final RelativeLayout mboundView0;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    // variables
    private CarDetails mCardetails;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ItemCarDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // 2 reserves two observer slots: 0 for the nested car_model bean and 1 for the CarDetails
        // object.
        super(bindingComponent, root, 2);
        // 6 is the size of the bindings array for indexes 0 to 5; with no id table, all six views
        // are found by tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.imgCarImages = (ImageView) bindings[1];
        this.imgCarImages.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit. Every mask in executeBindings contains it, so all
                // five child views are rewritten on the next pass.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 44 :
                setCardetails((CarDetails) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setCardetails(CarDetails cardetails) {
        // Slot 1 follows the new object. Slot 0 is not changed here; it is re-pointed at the new
        // car_model during executeBindings, because bit 0x2 is in mask 0x2f.
        updateRegistration(1, cardetails);
        this.mCardetails = cardetails;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    public CarDetails getCardetails() {
        return mCardetails;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 callbacks come from the nested car_model bean and slot 1 callbacks from
                // the CarDetails itself; any other slot is ignored.
                return onChangeCardetailsCarModel((CarDetails.CarModelBean) object, fieldId);
            case 1 :
                return onChangeCardetails((CarDetails) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCardetailsCarModel(CarDetails.CarModelBean CardetailsCarModel, int fieldId) {
        switch (fieldId) {
            // Bits for the nested bean: 0x1 for the whole bean, 0x4 for field id 32 and 0x8 for
            // field id 109. Any other field id returns false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 32: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 109: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCardetails(CarDetails Cardetails, int fieldId) {
        switch (fieldId) {
            // Bits for CarDetails: 0x2 for the whole object and 0x10 for field id 103.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 103: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String cardetailsCarModelBrand = null;
        java.lang.String cardetailsOwner = null;
        java.lang.String mboundView4AndroidStringCarBrandCardetailsCarModelBrand = null;
        java.lang.String cardetailsCarPlate = null;
        java.lang.String cardetailsCarModelSeries = null;
        // The variable is read once into a local, so the whole pass works on one reference even if
        // setCardetails runs at the same time.
        CarDetails cardetails = mCardetails;
        java.lang.String mboundView5AndroidStringCarSeriesCardetailsCarModelSeries = null;
        CarDetails.CarModelBean cardetailsCarModel = null;
        java.lang.String cardetailsImageUrl = null;
        java.lang.String mboundView3AndroidStringCarOwnerCardetailsOwner = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0x3f covers all six bits; if none of them is set, nothing is read and nothing is
        // written.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x2f is the union of the brand mask 0x27 and the series mask 0x2b, so car_model is
            // re-read whenever either text may change.
            if ((dirtyFlags & 0x2fL) != 0) {

                    if (cardetails != null) {
                        // read cardetails.car_model
                        cardetailsCarModel = cardetails.car_model;
                    }
                    // Re-points slot 0 at the car_model just read, so field changes on a replaced
                    // nested bean are still delivered. When cardetails is null, this passes null.
                    updateRegistration(0, cardetailsCarModel);


                // Mask 0x27 covers full refresh, the whole CarDetails, field 32 and the whole
                // car_model. For example, a field-32 callback sets 0x4; 0x4 & 0x27 is nonzero
                // while 0x4 & 0x2b is zero, so only the brand text is rebuilt. A null brand is
                // concatenated as the text null after the resource string.
                if ((dirtyFlags & 0x27L) != 0) {

                        if (cardetailsCarModel != null) {
                            // read cardetails.car_model.brand
                            cardetailsCarModelBrand = cardetailsCarModel.getBrand();
                        }


                        // read @string/car_brand + cardetails.car_model.brand
                        mboundView4AndroidStringCarBrandCardetailsCarModelBrand = mboundView4.getResources().getString(R.string.car_brand) + cardetailsCarModelBrand;
                }
                // Mask 0x2b covers full refresh, the whole CarDetails, field 109 and the whole
                // car_model, so a field-109 callback rebuilds only the series text.
                if ((dirtyFlags & 0x2bL) != 0) {

                        if (cardetailsCarModel != null) {
                            // read cardetails.car_model.series
                            cardetailsCarModelSeries = cardetailsCarModel.getSeries();
                        }


                        // read @string/car_series + cardetails.car_model.series
                        mboundView5AndroidStringCarSeriesCardetailsCarModelSeries = mboundView5.getResources().getString(R.string.car_series) + cardetailsCarModelSeries;
                }
            }
            // Mask 0x32 covers full refresh, the whole CarDetails and field 103, so the owner text
            // never depends on car_model bits.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (cardetails != null) {
                        // read cardetails.owner
                        cardetailsOwner = cardetails.getOwner();
                    }


                    // read @string/car_owner + cardetails.owner
                    mboundView3AndroidStringCarOwnerCardetailsOwner = mboundView3.getResources().getString(R.string.car_owner) + cardetailsOwner;
            }
            // Mask 0x22 reacts only to a full refresh or to a new or wholly changed CarDetails, so
            // the plate and the image URL have no field-level refresh.
            if ((dirtyFlags & 0x22L) != 0) {

                    if (cardetails != null) {
                        // read cardetails.car_plate
                        cardetailsCarPlate = cardetails.car_plate;
                        // read cardetails.imageUrl
                        cardetailsImageUrl = cardetails.getImageUrl();
                    }
            }
        }
        // The image and the plate share one mask, so loadImage runs again whenever the plate is
        // rewritten; with a null CarDetails it receives a null URL.
        if ((dirtyFlags & 0x22L) != 0) {
            DataCars.loadImage(this.imgCarImages, cardetailsImageUrl);
            TextViewBindingAdapter.setText(this.mboundView2, cardetailsCarPlate);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, mboundView3AndroidStringCarOwnerCardetailsOwner);
        }
        if ((dirtyFlags & 0x27L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, mboundView4AndroidStringCarBrandCardetailsCarModelBrand);
        }
        if ((dirtyFlags & 0x2bL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, mboundView5AndroidStringCarSeriesCardetailsCarModelSeries);
        }
    }
    public static ItemCarDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemCarDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemCarDetailsBinding)DataBindingUtil.inflate(inflater, R.layout.item_car_details, root, attachToRoot, bindingComponent);
    }
    public static ItemCarDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemCarDetailsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root gets no parent layout params, and then goes
        // through bind and its tag check.
        return bind(inflater.inflate(R.layout.item_car_details, null, false), bindingComponent);
    }
    public static ItemCarDetailsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemCarDetailsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a view tagged with this layout's marker string; any other tag, null
        // included, throws with the actual tag in the message.
        if (!"layout/item_car_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCarDetailsBinding(bindingComponent, view);
    }
}
