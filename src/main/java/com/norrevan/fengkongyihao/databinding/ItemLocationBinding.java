/*
 * Binds a DateTrail object to a location list item, writing its type address, a prefixed location
 * time and its voltage into three text views. A fourth view, tubioao, is only exposed and gets no
 * data. The model arrives through setDateTrail or setVariable with id 55. Its change reports come
 * back through onFieldChange, and each one sets its own bit in mDirtyFlags. executeBindings then
 * calls only the getters whose bits are set and rewrites only the matching views, so a single
 * property change touches a single view.
 */
package com.norrevan.fengkongyihao.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrevan.fengkongyihao.R;

import components.CTextView;

public class ItemLocationBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // tubioao has no bound value, so it is found by its id and stored at index 4 of the
        // bindings array.
        sViewsWithIds.put(R.id.tubioao, 4);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView typeAddressView;
    public final CTextView tubioao;
    public final android.widget.TextView txLoctime;
    public final android.widget.TextView voltage;
    // variables
    private com.norrevan.fengkongyihao.models.DateTrail mDateTrail;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public ItemLocationBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed slot, filled as slot 0 by setDateTrail.
        super(bindingComponent, root, 1);
        // Five entries: indices 0 to 3 are the tagged root and text views, and index 4 comes from
        // the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.typeAddressView = (android.widget.TextView) bindings[1];
        this.typeAddressView.setTag(null);
        // Its tag is left as is because it was found by id rather than by a binding tag.
        this.tubioao = (CTextView) bindings[4];
        this.txLoctime = (android.widget.TextView) bindings[2];
        this.txLoctime.setTag(null);
        this.voltage = (android.widget.TextView) bindings[3];
        this.voltage.setTag(null);
        setRootTag(root);
        // Schedules the first bind so all three views are written before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 sits above the four change bits (0x1 model, 0x2 typeAddress, 0x4 loctime, 0x8
            // voltage). Every mask in executeBindings includes it, so it refreshes all three
            // views.
            mDirtyFlags = 0x10L;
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
            // Any other id returns false; an object that is not a DateTrail fails at the cast.
            case 55 :
                setDateTrail((com.norrevan.fengkongyihao.models.DateTrail) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setDateTrail(com.norrevan.fengkongyihao.models.DateTrail DateTrail) {
        // Moves observation slot 0 to the new model, so its later change reports reach
        // onFieldChange.
        updateRegistration(0, DateTrail);
        this.mDateTrail = DateTrail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Raises the same id 55 that setVariable accepts, so observers of this binding see the
        // change.
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    public com.norrevan.fengkongyihao.models.DateTrail getDateTrail() {
        return mDateTrail;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed slot; every other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeDateTrail((com.norrevan.fengkongyihao.models.DateTrail) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDateTrail(com.norrevan.fengkongyihao.models.DateTrail DateTrail, int fieldId) {
        switch (fieldId) {
            // fieldId 0 marks the whole model, and the cases below give each named property its
            // own bit. Unknown ids return false, so no rebind is requested.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // loctime
            case 94: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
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
            // voltage
            case 139: {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared under the lock, so changes arriving during the pass
            // set bits for the next one.
            mDirtyFlags = 0;
        }

        java.lang.String dateTrailLoctime = null;
        java.lang.String txLoctimeAndroidStringLoctimeDateTrailLoctime = null;
        java.lang.String dateTrailVoltage = null;
        java.lang.String dateTrailTypeAddress = null;
        com.norrevan.fengkongyihao.models.DateTrail dateTrail = mDateTrail;

        // 0x1f is the union of all five bits, so nothing is read when no tracked bit is set.
        if (((dirtyFlags & 0x1fL) != 0)) {


            // 0x15 is the model, loctime and full bits. The resource prefix is concatenated
            // outside the null check, so a null trail or a null loctime yields the prefix followed
            // by the text null.
            if (((dirtyFlags & 0x15L) != 0)) {

                    if (dateTrail != null) {
                        // read dateTrail.loctime
                        dateTrailLoctime = dateTrail.getLoctime();
                    }

                    // read (txLoctime.getResources()).getString(R.string.loctime) + dateTrail.loctime
                    txLoctimeAndroidStringLoctimeDateTrailLoctime = txLoctime.getResources().getString(R.string.loctime) + dateTrailLoctime;
                }

                // 0x19 is the model, voltage and full bits.
                if (((dirtyFlags & 0x19L) != 0)) {

                        if (dateTrail != null) {
                            // read dateTrail.voltage
                            dateTrailVoltage = dateTrail.getVoltage();
                        }
                }

                // 0x13 is the model, typeAddress and full bits. For example, a typeAddress change
                // gives 0x2; 0x15 & 0x2 and 0x19 & 0x2 are 0 while 0x13 & 0x2 is not, so only
                // getTypeAddress is called.
                if (((dirtyFlags & 0x13L) != 0)) {

                        if (dateTrail != null) {
                            // read dateTrail.typeAddress
                            dateTrailTypeAddress = dateTrail.getTypeAddress();
                        }
                }
        }
        // Each write repeats its read mask, so a view is set only when its value was computed
        // above, and only typeAddressView changes in the example.
        if ((dirtyFlags & 0x13L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.typeAddressView, dateTrailTypeAddress);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.txLoctime, txLoctimeAndroidStringLoctimeDateTrailLoctime);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.voltage, dateTrailVoltage);
        }
    }
    public static ItemLocationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemLocationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemLocationBinding)DataBindingUtil.inflate(inflater, R.layout.item_location, root, attachToRoot, bindingComponent);
    }
    public static ItemLocationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemLocationBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then hands the view to bind for the tag
        // check.
        return bind(inflater.inflate(R.layout.item_location, null, false), bindingComponent);
    }
    public static ItemLocationBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemLocationBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged as the root of item_location passes; any other tag, including none,
        // throws.
        if (!"layout/item_location_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemLocationBinding(bindingComponent, view);
    }

}
