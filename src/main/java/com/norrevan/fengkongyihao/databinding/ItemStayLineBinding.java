/*
 * Binds one DateTrail to a row of three text views that show its stay time, location time and type
 * address. setDateTrail or setVariable register the object for change notifications and set the
 * whole-object bit. onChangeDateTrail maps each field change to its own bit. executeBindings takes
 * a snapshot of the bits and rewrites only the matching views. The static inflate and bind helpers
 * build the binding from the item_stay_line layout.
 */
package com.norrevan.fengkongyihao.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.norrevan.fengkongyihao.models.DateTrail;

public class ItemStayLineBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView staytimeView;
    private final android.widget.TextView loctimeView;
    private final android.widget.TextView typeAddressView;
    // variables
    private DateTrail mDateTrail;

    public ItemStayLineBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // There are four slots: 0 is the LinearLayout, and 1 to 3 are the text views in the order
        // staytime, loctime, typeAddress. A cast throws if the layout puts another view type at
        // that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.staytimeView = (android.widget.TextView) bindings[1];
        this.staytimeView.setTag(null);
        this.loctimeView = (android.widget.TextView) bindings[2];
        this.loctimeView.setTag(null);
        this.typeAddressView = (android.widget.TextView) bindings[3];
        this.typeAddressView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The initial bit here is 0x10, one higher than in the other two bindings, because
                // this layout tracks three fields. 0x10 is in every mask below, so the first pass
                // writes all three views.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 55 is the variable id for the DateTrail; any other id returns false.
            case 55 :
                setDateTrail((DateTrail) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setDateTrail(DateTrail DateTrail) {
        // Moves the slot 0 observer to the new DateTrail, so that its field changes reach
        // onChangeDateTrail.
        updateRegistration(0, DateTrail);
        this.mDateTrail = DateTrail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that variable 55 changed, then schedules the rebind.
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    public DateTrail getDateTrail() {
        return mDateTrail;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDateTrail((DateTrail) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDateTrail(DateTrail DateTrail, int fieldId) {
        // Field id 0 marks the whole-object bit and refreshes all three views. 94, 129 and 123
        // mark 0x4, 0x8 and 0x2, which the masks below use for loctime, typeAddress and staytime.
        // Other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 94) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 129) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 123) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are copied and cleared under the lock, so bits set during the pass start
            // another pass instead of being dropped.
            mDirtyFlags = 0;
        }
        java.lang.String dateTrailLoctime = null;
        java.lang.String dateTrailStaytime = null;
        java.lang.String dateTrailTypeAddress = null;
        DateTrail dateTrail = mDateTrail;

        // 0x1f matches any of the five bits. Each field mask is the whole-object bit, the initial
        // bit and the field's own bit: 0x13 for staytime, 0x15 for loctime, 0x19 for typeAddress.
        if ((dirtyFlags & 0x1fL) != 0) {

                // Example: a loctime-only change sets 0x4, which passes 0x15 but not 0x13 or 0x19,
                // so only loctime is read and only loctimeView is rewritten.
                if ((dirtyFlags & 0x15L) != 0 && dateTrail != null) {
                    // read dateTrail.loctime
                    dateTrailLoctime = dateTrail.getLoctime();
                }
                if ((dirtyFlags & 0x13L) != 0 && dateTrail != null) {
                    // read dateTrail.staytime
                    dateTrailStaytime = dateTrail.getStaytime();
                }
                if ((dirtyFlags & 0x19L) != 0 && dateTrail != null) {
                    // read dateTrail.typeAddress
                    dateTrailTypeAddress = dateTrail.getTypeAddress();
                }
        }
        // When dateTrail is null, the strings stay null and the views are cleared instead of
        // keeping their old text.
        if ((dirtyFlags & 0x13L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.staytimeView, dateTrailStaytime);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.loctimeView, dateTrailLoctime);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.typeAddressView, dateTrailTypeAddress);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dateTrail
        flag 1 (0x2L): dateTrail.staytime
        flag 2 (0x4L): dateTrail.loctime
        flag 3 (0x8L): dateTrail.typeAddress
        flag 4 (0x10L): initial binding
    flag mapping end*/
    public static ItemStayLineBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemStayLineBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemStayLineBinding>inflate(inflater, com.norrevan.fengkongyihao.R.layout.item_stay_line, root, attachToRoot, bindingComponent);
    }
    public static ItemStayLineBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemStayLineBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, and then goes through the tag check in bind.
        return bind(inflater.inflate(com.norrevan.fengkongyihao.R.layout.item_stay_line, null, false), bindingComponent);
    }
    public static ItemStayLineBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemStayLineBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any view whose tag is not the item_stay_line layout tag, including an untagged view,
        // throws RuntimeException.
        if (!"layout/item_stay_line_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemStayLineBinding(bindingComponent, view);
    }

}
