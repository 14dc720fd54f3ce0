/*
 * Binds a DataCars object to a list-item layout, putting its car_plate and car_company_name into
 * two text views. Callers get an instance through inflate or bind, then pass the model to
 * setDataCars or to setVariable with id 52. Either path sets a dirty bit and asks for a rebind.
 * Change reports from the observed model come back through onFieldChange, and executeBindings
 * later reads the two fields and writes them into the views. The bits in mDirtyFlags are the
 * shared state that tells executeBindings whether anything needs writing.
 */
package com.norrevan.fengkongyihao.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrevan.fengkongyihao.R;

public class ItemHomeSearchCarBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.TextView carPlateView;
    private final android.widget.TextView companyNameView;
    // variables
    private com.norrevan.fengkongyihao.models.DataCars mDataCars;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public ItemHomeSearchCarBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed-object slot, which setDataCars fills as slot 0 through
        // updateRegistration.
        super(bindingComponent, root, 1);
        // mapBindings collects the tagged views under root into a 3-element array, and indices 0
        // to 2 are cast to the root layout and the two text views.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Each view's binding tag is cleared once it has been mapped, and setRootTag then ties
        // this binding to the root view.
        this.rootLayout.setTag(null);
        this.carPlateView = (android.widget.TextView) bindings[1];
        this.carPlateView.setTag(null);
        this.companyNameView = (android.widget.TextView) bindings[2];
        this.companyNameView.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the views are written even if no model is ever set; they
        // then get null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-invalidation bit, and the 0x3 mask in executeBindings covers it
            // together with the model bit 0x1.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the initial -1L before the first bind has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Any other id is reported as false so the caller knows this binding does not take it;
            // an object of the wrong type for id 52 fails at the cast.
            case 52 :
                setDataCars((com.norrevan.fengkongyihao.models.DataCars) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setDataCars(com.norrevan.fengkongyihao.models.DataCars DataCars) {
        // Moves observation slot 0 to the new model, so its later change reports reach
        // onFieldChange.
        updateRegistration(0, DataCars);
        this.mDataCars = DataCars;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Raises the same id 52 that setVariable accepts, so observers of this binding learn that
        // the variable changed.
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    public com.norrevan.fengkongyihao.models.DataCars getDataCars() {
        return mDataCars;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed slot, so every other slot id returns false.
                return onChangeDataCars((com.norrevan.fengkongyihao.models.DataCars) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataCars(com.norrevan.fengkongyihao.models.DataCars DataCars, int fieldId) {
        switch (fieldId) {
            // fieldId 0 marks the whole model dirty; every other fieldId returns false and
            // requests no rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so a change that arrives while the
            // views are being written sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String dataCarsCarPlate = null;
        com.norrevan.fengkongyihao.models.DataCars dataCars = mDataCars;
        java.lang.String dataCarsCarCompanyName = null;

        // For example, setDataCars leaves 0x1, and 0x1 & 0x3 is nonzero, so both fields are read;
        // with a null model both strings stay null and both views get null text.
        if ((dirtyFlags & 0x3L) != 0) {



                if (dataCars != null) {
                    // read dataCars.car_plate
                    dataCarsCarPlate = dataCars.car_plate;
                    // read dataCars.car_company_name
                    dataCarsCarCompanyName = dataCars.car_company_name;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.carPlateView, dataCarsCarPlate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.companyNameView, dataCarsCarCompanyName);
        }
    }
    public static ItemHomeSearchCarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemHomeSearchCarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemHomeSearchCarBinding)DataBindingUtil.inflate(inflater, R.layout.item_home_search_car, root, attachToRoot, bindingComponent);
    }
    public static ItemHomeSearchCarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemHomeSearchCarBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes the result to bind for the
        // tag check.
        return bind(inflater.inflate(R.layout.item_home_search_car, null, false), bindingComponent);
    }
    public static ItemHomeSearchCarBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemHomeSearchCarBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged as the root of item_home_search_car is accepted; any other tag,
        // including none, throws.
        if (!"layout/item_home_search_car_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHomeSearchCarBinding(bindingComponent, view);
    }

}
