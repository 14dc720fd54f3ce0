/*
 * Binds one device row: a DataDevice model's category and devName are shown in the text view as
 * "category/devName", and a click on the RTextView is passed to the model's Bind method. Setting
 * the model, or a change notification from it, sets bits in mDirtyFlags under the object's lock
 * and then requests a rebind. executeBindings later takes and clears those bits and updates only
 * the views whose bits are set. The static inflate and bind methods build the view tree, check its
 * root tag and wrap it.
 */
package com.norrevan.fengkongyihao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ItemCarDevicesBinding extends ViewDataBinding {

    /**
     * Both are null, so there are no included layouts and no views found by id alone; mapBindings
     * finds the root, the text view and the RTextView through their binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final components.RTextView mboundView2;
    // variables
    private com.norrevan.fengkongyihao.models.DataDevice mData;
    /**
     * One listener is kept across rebinds, so each pass only swaps the model it forwards to
     * instead of allocating a new one.
     */
    private OnClickListenerImpl mDataBindAndroidViewViewOnClickListener;

    public ItemCarDevicesBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable objects this binding can watch; slot 0 is the one
        // setData uses for the model.
        super(bindingComponent, root, 1);
        // Fills a three-slot array: index 0 is the root layout, 1 the text view and 2 the
        // RTextView.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (components.RTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit 0x8 so the first executeBindings fills every view; this also
        // replaces the all-ones start value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside both masks that executeBindings tests (0xf and 0x9), so a full
                // refresh rewrites the text and also reattaches the click listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit is a change that has not yet been written to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Only variable id 51 is bound here, and any other id returns false. A value that is
            // not a DataDevice makes the cast throw ClassCastException.
            switch(variableId) {
                case 51 :
                    setData((com.norrevan.fengkongyihao.models.DataDevice) variable);
                    break;
                default:
                    variableSet = false;
                    break;
            }
        return variableSet;
    }

    public void setData(com.norrevan.fengkongyihao.models.DataDevice Data) {
        // Moves the watch in slot 0 to the new model, so that model's property changes come back
        // through onFieldChange with localFieldId 0.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 means the whole model was replaced; it lies in both masks, so the text and
            // the listener are both recomputed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    public com.norrevan.fengkongyihao.models.DataDevice getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only watched object; any other slot is ignored and reports no
                // change.
                return onChangeData((com.norrevan.fengkongyihao.models.DataDevice) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.norrevan.fengkongyihao.models.DataDevice Data, int fieldId) {
        // Field 0 means all properties changed and sets the same bit as replacing the model.
        // Fields 45 and 58 get bits 0x2 and 0x4, which fall only in the text mask 0xf. For
        // example, a change on field 45 rebuilds the text but leaves the click listener as it was.
        // Any other field id returns false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 45: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 58: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared together under the lock, so a change that arrives while
        // views are being set adds bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataCategoryJavaLangStringDataDevName = null;
        java.lang.String dataCategory = null;
        com.norrevan.fengkongyihao.models.DataDevice data = mData;
        java.lang.String dataDevName = null;
        android.view.View.OnClickListener dataBindAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0xfL) != 0) {


                // With a null model both strings stay null and Java's concatenation gives
                // "null/null". With category "Car" and devName "X1", the text is "Car/X1".
                if (data != null) {
                    // read data.category
                    dataCategory = data.category;
                    // read data.devName
                    dataDevName = data.devName;
                }


                // read data.category + "/"
                dataCategoryJavaLangStringDataDevName = dataCategory + "/";


                // read (data.category + "/") + data.devName
                dataCategoryJavaLangStringDataDevName = dataCategoryJavaLangStringDataDevName + dataDevName;
        }

        // Only replacing the model (0x1) or a full refresh (0x8) reattaches the click handler; the
        // property bits 0x2 and 0x4 do not.
        if ((dirtyFlags & 0x9L) != 0) {



                // With a null model the listener stays null, so the RTextView's click listener is
                // cleared below.
                if (data != null) {
                    // read
                    // data::Bind
                    dataBindAndroidViewViewOnClickListener = (((mDataBindAndroidViewViewOnClickListener == null) ? (mDataBindAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mDataBindAndroidViewViewOnClickListener).setValue(data));
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataCategoryJavaLangStringDataDevName);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.mboundView2.setOnClickListener(dataBindAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Inflates item_car_devices with the default binding component.
     */
    public static ItemCarDevicesBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemCarDevicesBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns its binding; the cast holds only while
        // that layout maps to this class.
        return (ItemCarDevicesBinding)DataBindingUtil.<ItemCarDevicesBinding>inflate(inflater, com.norrevan.fengkongyihao.R.layout.item_car_devices, root, attachToRoot, bindingComponent);
    }
    public static ItemCarDevicesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());

    }
    public static ItemCarDevicesBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the root tag is
        // checked.
        return bind(inflater.inflate(com.norrevan.fengkongyihao.R.layout.item_car_devices, null, false), bindingComponent);
    }
    public static ItemCarDevicesBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemCarDevicesBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view must carry the tag "layout/item_car_devices_0". Any other tag, including
        // null, throws a RuntimeException that names the tag found.
        if (!"layout/item_car_devices_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCarDevicesBinding(bindingComponent, view);
    }


    /**
     * setValue stores the model and returns this, or returns null when the model is null so that
     * no listener is installed for it. onClick passes the clicked view to the model's Bind method.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.norrevan.fengkongyihao.models.DataDevice value;
        public OnClickListenerImpl setValue(com.norrevan.fengkongyihao.models.DataDevice value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.Bind(arg0); 
        }
    }
}
