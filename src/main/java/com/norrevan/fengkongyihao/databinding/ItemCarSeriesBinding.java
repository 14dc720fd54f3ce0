/*
 * Binds a car series row, made of a root layout and one text view that shows the series name. The
 * series is an observable model watched in slot 0. Both a new series passed to setSeries and a
 * change notice from the current series set dirty bits and schedule a rebind. executeBindings then
 * reads series_name and writes it to the text view, or writes null when there is no series.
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

public class ItemCarSeriesBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    // variables
    private com.norrevan.fengkongyihao.models.CarSeries mSeries;

    public ItemCarSeriesBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, used for the series by updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        // Two slots: the tagged root layout at 0 and the text view at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the catch-all bit; the 0x7 mask in executeBindings includes it, so the
                // text is rewritten on the next pass.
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
            // Only id 109 is handled; any other id returns false and the value is ignored.
            case 109 :
                setSeries((com.norrevan.fengkongyihao.models.CarSeries) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setSeries(com.norrevan.fengkongyihao.models.CarSeries Series) {
        // Moves the observer to the new series, so change notices from a series replaced here no
        // longer reach this binding.
        updateRegistration(0, Series);
        this.mSeries = Series;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }
    public com.norrevan.fengkongyihao.models.CarSeries getSeries() {
        return mSeries;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only local slot, so notices for any other slot are unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeSeries((com.norrevan.fengkongyihao.models.CarSeries) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSeries(com.norrevan.fengkongyihao.models.CarSeries Series, int fieldId) {
        switch (fieldId) {
            // Field id 0 marks the whole series as changed and sets the same bit that setSeries
            // does.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Field id 112 sets the series_name bit. Any other field id returns false, and no
            // rebind is recorded.
            case 112: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and resets the flags under the lock, so changes that arrive during the bind go to
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norrevan.fengkongyihao.models.CarSeries series = mSeries;
        java.lang.String seriesSeriesName = null;

        // All three bits lead to the same single text update. For example, 0x2 from a name change
        // passes this 0x7 test, and series_name is read again.
        if ((dirtyFlags & 0x7L) != 0) {

                // A null series leaves the name null, so the text view is given null.
                if (series != null) {
                    // read series.series_name
                    seriesSeriesName = series.series_name;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, seriesSeriesName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): series
        flag 1 (0x2L): series.series_name
        flag 2 (0x4L): null
    flag mapping end*/
    public static ItemCarSeriesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemCarSeriesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemCarSeriesBinding>inflate(inflater, R.layout.item_car_series, root, attachToRoot, bindingComponent);
    }
    public static ItemCarSeriesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemCarSeriesBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_car_series, null, false), bindingComponent);
    }
    public static ItemCarSeriesBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemCarSeriesBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_car_series_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCarSeriesBinding(bindingComponent, view);
    }
}
