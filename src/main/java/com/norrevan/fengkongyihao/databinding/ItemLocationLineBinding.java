/*
 * Binds a DateTrail object to a location-line list item, writing its type address, location state,
 * direction and a prefixed location time into four text views. The direction text goes to the view
 * held in the field named voltage. tubioao is only exposed and gets no data. The model comes in
 * through setDateTrail or setVariable with id 55, and each property reported through onFieldChange
 * sets its own bit in mDirtyFlags. executeBindings reads and rewrites only what those bits select.
 */
package com.norrevan.fengkongyihao.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrevan.fengkongyihao.R;

import components.CTextView;

public class ItemLocationLineBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // tubioao has no bound value, so it is found by id and placed at index 5.
        sViewsWithIds.put(R.id.tubioao, 5);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView typeAddressView;
    public final CTextView tubioao;
    public final android.widget.TextView txLoctime;
    public final android.widget.TextView voltage;
    public final android.widget.TextView zhuangtai;
    // variables
    private com.norrevan.fengkongyihao.models.DateTrail mDateTrail;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public ItemLocationLineBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Six entries: indices 0 to 4 are the tagged root and text views, and index 5 comes from
        // the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.typeAddressView = (android.widget.TextView) bindings[1];
        this.typeAddressView.setTag(null);
        // Found by id, so its tag is left as is, unlike the views around it.
        this.tubioao = (CTextView) bindings[5];
        this.txLoctime = (android.widget.TextView) bindings[4];
        this.txLoctime.setTag(null);
        this.voltage = (android.widget.TextView) bindings[3];
        this.voltage.setTag(null);
        // zhuangtai sits at index 2 and receives the location state in executeBindings.
        this.zhuangtai = (android.widget.TextView) bindings[2];
        this.zhuangtai.setTag(null);
        setRootTag(root);
        // Schedules the first bind so all four views are written before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 lies above the five change bits (0x1 model, 0x2 typeAddress, 0x4 locationState,
            // 0x8 direction, 0x10 loctime), and every mask in executeBindings includes it.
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 55 :
                setDateTrail((com.norrevan.fengkongyihao.models.DateTrail) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setDateTrail(com.norrevan.fengkongyihao.models.DateTrail DateTrail) {
        // Moves observation slot 0 to the new model so its change reports reach onFieldChange.
        updateRegistration(0, DateTrail);
        this.mDateTrail = DateTrail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Raises the same id 55 that setVariable accepts.
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    public com.norrevan.fengkongyihao.models.DateTrail getDateTrail() {
        return mDateTrail;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDateTrail((com.norrevan.fengkongyihao.models.DateTrail) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDateTrail(com.norrevan.fengkongyihao.models.DateTrail DateTrail, int fieldId) {
        switch (fieldId) {
            // fieldId 0 marks the whole model, and the named ids below each set one bit. Unknown
            // ids return false, so no rebind is requested.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // direction
            case 64: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // locationState
            case 93: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // loctime
            case 94: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            // typeAddress
            case 129: {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Read-and-clear under the lock, so a change that lands mid-pass is kept for the next
            // pass.
            mDirtyFlags = 0;
        }

        java.lang.String dateTrailDirection = null;
        java.lang.String dateTrailLoctime = null;
        java.lang.String dateTrailLocationState = null;
        java.lang.String txLoctimeAndroidStringLoctimeDateTrailLoctime = null;
        java.lang.String dateTrailTypeAddress = null;
        com.norrevan.fengkongyihao.models.DateTrail dateTrail = mDateTrail;

        // 0x3f is the union of all six bits.
        if (((dirtyFlags & 0x3fL) != 0)) {


            // 0x25 is the model, locationState and full bits.
            if (((dirtyFlags & 0x25L) != 0)) {

                    if (dateTrail != null) {
                        // read dateTrail.locationState
                        dateTrailLocationState = dateTrail.getLocationState();
                    }
            }

            // 0x31 is the model, loctime and full bits. The prefix is joined outside the null
            // check, so a null trail or null loctime leaves the prefix followed by the text null.
            if (((dirtyFlags & 0x31L) != 0)) {

                    if (dateTrail != null) {
                        // read dateTrail.loctime
                        dateTrailLoctime = dateTrail.getLoctime();
                    }

                    // read (txLoctime.getResources()).getString(R.string.loctime) + dateTrail.loctime
                    txLoctimeAndroidStringLoctimeDateTrailLoctime = txLoctime.getResources().getString(R.string.loctime) + dateTrailLoctime;
                }

                // 0x29 is the model, direction and full bits.
                if (((dirtyFlags & 0x29L) != 0)) {

                        if (dateTrail != null) {
                            // read dateTrail.direction
                            dateTrailDirection = dateTrail.getDirection();
                        }
                }

                // 0x23 is the model, typeAddress and full bits.
                if (((dirtyFlags & 0x23L) != 0)) {

                        if (dateTrail != null) {
                            // read dateTrail.typeAddress
                            dateTrailTypeAddress = dateTrail.getTypeAddress();
                        }
                }
        }
        if ((dirtyFlags & 0x23L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.typeAddressView, dateTrailTypeAddress);
        }
        // Every write repeats its read mask, so a view changes only when its value was computed
        // above.
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.txLoctime, txLoctimeAndroidStringLoctimeDateTrailLoctime);
        }
        // A direction change gives 0x8, which only this mask passes (0x25, 0x31 and 0x23 each AND
        // with 0x8 to 0), so only the voltage view is rewritten, with the direction text.
        if ((dirtyFlags & 0x29L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.voltage, dateTrailDirection);
        }
        // zhuangtai is rewritten on a locationState change, a new model or a full invalidation.
        if ((dirtyFlags & 0x25L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.zhuangtai, dateTrailLocationState);
        }
    }
    public static ItemLocationLineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemLocationLineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemLocationLineBinding)DataBindingUtil.inflate(inflater, R.layout.item_location_line, root, attachToRoot, bindingComponent);
    }
    public static ItemLocationLineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemLocationLineBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then lets bind check the root tag.
        return bind(inflater.inflate(R.layout.item_location_line, null, false), bindingComponent);
    }
    public static ItemLocationLineBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemLocationLineBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged as the root of item_location_line is accepted; anything else,
        // including an untagged view, throws.
        if (!"layout/item_location_line_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemLocationLineBinding(bindingComponent, view);
    }

}
