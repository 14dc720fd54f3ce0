/*
 * Shows one DateTrail in the popup_map_date layout by putting its loctime, locationState and
 * direction into three TextViews. setDataTrail, or setVariable with id 53, stores the object,
 * observes it in slot 0 and marks it dirty. Property changes on the object come back through
 * onFieldChange, which sets one dirty bit per field. executeBindings takes and clears the bits
 * under the lock, calls only the getters whose bits are set and writes only those views. The
 * constructor ends with invalidateAll, so the first pass fills every view.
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

public class PopupMapDateBinding extends ViewDataBinding {

    /**
     * No layout is included and no view is found by id, so all four views are located by tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    // variables
    private com.norrevan.fengkongyihao.models.DateTrail mDataTrail;

    public PopupMapDateBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed objects. Slot 0 holds the DataTrail passed to
        // setDataTrail.
        super(bindingComponent, root, 1);
        // Four views are mapped, at indexes 0 to 3: the root LinearLayout and the three TextViews.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is in every mask used by executeBindings (0x13, 0x15 and 0x19), so this
                // rewrites all three texts from whatever DataTrail is current.
                mDirtyFlags = 0x10L;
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
        // variableSet starts true and only the default case clears it, so the result tells the
        // caller whether id 53 matched.
        boolean variableSet = true;
        switch (variableId) {
            case 53 :
                setDataTrail((com.norrevan.fengkongyihao.models.DateTrail) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setDataTrail(com.norrevan.fengkongyihao.models.DateTrail DataTrail) {
        // Moves slot 0 from the old DataTrail to the new one, which may be null, so the old
        // object's changes stop reaching this binding. The object is stored and bit 0x1 set before
        // the rebind request, so the next pass sees both.
        updateRegistration(0, DataTrail);
        this.mDataTrail = DataTrail;
        synchronized(this) {
            // Bit 0x1 is in every mask, so a new object refreshes all three views. For example,
            // 0x1 & 0x15 = 0x1, which is nonzero.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    public com.norrevan.fengkongyihao.models.DateTrail getDataTrail() {
        return mDataTrail;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed. Any other localFieldId returns false, which causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDataTrail((com.norrevan.fengkongyihao.models.DateTrail) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataTrail(com.norrevan.fengkongyihao.models.DateTrail DataTrail, int fieldId) {
        // Each field id sets its own bit, so a single property change rewrites only its view. For
        // example, id 93 sets 0x4, and 0x4 lies only in mask 0x15, so only mboundView2 is updated.
        // Id 0 sets 0x1, the same bit as replacing the object. Unknown ids return false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 94: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 93: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 64: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a change arriving during the pass
        // sets a fresh bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once into a local, so all three getters in this pass use the same
        // object.
        com.norrevan.fengkongyihao.models.DateTrail dataTrail = mDataTrail;
        java.lang.String dataTrailLoctime = null;
        java.lang.String dataTrailLocationState = null;
        java.lang.String dataTrailDirection = null;

        // 0x1f is the union of all five bits. When none is set, no getter runs.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x13L) != 0) {
                    // When dataTrail is null, the strings stay null and the text views are given
                    // null.
                    if (dataTrail != null) {
                        // read dataTrail.loctime
                        dataTrailLoctime = dataTrail.getLoctime();
                    }
            }

            if ((dirtyFlags & 0x15L) != 0) {
                    if (dataTrail != null) {
                        // read dataTrail.locationState
                        dataTrailLocationState = dataTrail.getLocationState();
                    }
            }

            // 0x19 = 0x10 | 0x8 | 0x1, so direction is read on invalidation, on a direction change
            // or on a new object.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (dataTrail != null) {
                        // read dataTrail.direction
                        dataTrailDirection = dataTrail.getDirection();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x13L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataTrailLoctime);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataTrailLocationState);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataTrailDirection);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dataTrail
        flag 1 (0x2L): dataTrail.loctime
        flag 2 (0x4L): dataTrail.locationState
        flag 3 (0x8L): dataTrail.direction
        flag 4 (0x10L): null
    flag mapping end*/
    public static PopupMapDateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PopupMapDateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<PopupMapDateBinding>inflate(inflater, R.layout.popup_map_date, root, attachToRoot, bindingComponent);
    }
    public static PopupMapDateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static PopupMapDateBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.popup_map_date, null, false), bindingComponent);
    }
    public static PopupMapDateBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PopupMapDateBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view not inflated from popup_map_date is rejected with a RuntimeException that shows
        // the tag it carries.
        if (!"layout/popup_map_date_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopupMapDateBinding(bindingComponent, view);
    }
}
