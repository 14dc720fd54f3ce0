/*
 * Binds a row that holds a department text, a right-side CTextView whose visibility follows the
 * data, and a CTextView whose text and text color come from an Organize object. Three of the four
 * properties have their own dirty bits, set by onChangeData for field ids 29, 56 and 137. Beside
 * these, 0x1 marks a replaced or wholly changed object and 0x10 a full refresh. executeBindings
 * reads only the properties whose bits are set and updates only their views. Static inflate and
 * bind methods build the binding from the item_organize layout.
 */
package com.norrevan.fengkongyihao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.models.Organize;

import components.CTextView;

public class ItemOrganizeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Filled from getDepartname.
     */
    @NonNull
    public final TextView carNum;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Only its visibility is bound; its text is not set here.
     */
    @NonNull
    public final CTextView rightAccount;
    /**
     * Receives bgName as its text and bgColor as its text color.
     */
    @NonNull
    public final CTextView wenjianjiaTx;
    // variables
    private Organize mData;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemOrganizeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed slot, holding the Organize passed to setData.
        super(bindingComponent, root, 1);
        // Four tagged views: 0 root, 1 wenjianjiaTx, 2 carNum, 3 rightAccount.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.carNum = (TextView) bindings[2];
        this.carNum.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rightAccount = (CTextView) bindings[3];
        this.rightAccount.setTag(null);
        this.wenjianjiaTx = (CTextView) bindings[1];
        this.wenjianjiaTx.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x10 is the full-refresh bit and is part of every mask in executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 51 sets the data; any other id returns false.
        if (51 == variableId) {
            setData((Organize) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable Organize Data) {
        // Moves observation to the new object before storing it; null removes it.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    @Nullable
    public Organize getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((Organize) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(Organize Data, int fieldId) {
        switch (fieldId) {
            // Field 0 sets 0x1, which every mask contains, so all four views refresh.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Field 29 sets 0x2, which only the 0x13 mask (text color) contains.
            case 29: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // Field 56 sets 0x4, refreshing only carNum through the 0x15 mask.
            case 56: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // Field 137 sets 0x8, refreshing only rightAccount visibility through 0x19; any other
            // field id returns false and causes no rebind.
            case 137: {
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
            // Taking and clearing the bits together keeps changes made during this pass for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataDepartname = null;
        // With a null Organize the defaults are applied as they are: visibility 0 (View.VISIBLE),
        // color 0 (fully transparent) and null texts.
        int dataVisibility = 0;
        int dataBgColor = 0;
        com.norrevan.fengkongyihao.models.Organize data = mData;
        java.lang.String dataBgName = null;

        // 0x1f is the union of all five bits, so this outer test only skips a pass with no flags
        // set.
        if ((dirtyFlags & 0x1fL) != 0) {


                // Example: after a field 56 change the flags are 0x4; 0x4 & 0x15 is non-zero while
                // 0x19, 0x13 and 0x11 give zero, so only getDepartname is called.
                if ((dirtyFlags & 0x15L) != 0) {

                        if (data != null) {
                            // read data.departname
                            dataDepartname = data.getDepartname();
                        }
                }
                if ((dirtyFlags & 0x19L) != 0) {

                        if (data != null) {
                            // read data.visibility
                            dataVisibility = data.getVisibility();
                        }
                }
                if ((dirtyFlags & 0x13L) != 0) {

                        if (data != null) {
                            // read data.bgColor
                            dataBgColor = data.getBgColor();
                        }
                }
                // bgName has no bit of its own, so only setData, a field 0 change or a full
                // refresh updates it.
                if ((dirtyFlags & 0x11L) != 0) {

                        if (data != null) {
                            // read data.bgName
                            dataBgName = data.getBgName();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x15L) != 0) {

            TextViewBindingAdapter.setText(this.carNum, dataDepartname);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Passed straight to setVisibility, so getVisibility must return one of the View
            // visibility constants.
            this.rightAccount.setVisibility(dataVisibility);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            TextViewBindingAdapter.setText(this.wenjianjiaTx, dataBgName);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // An ARGB color int, applied under its own mask independently of the text above.
            this.wenjianjiaTx.setTextColor(dataBgColor);
        }
    }
    // instance a binding
    @NonNull
    public static ItemOrganizeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, @NonNull boolean attachToRoot) {
        // Overloads without a component use the default one from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrganizeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, @NonNull boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates item_organize into root, attaching it when attachToRoot is true.
        return (ItemOrganizeBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_organize, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemOrganizeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrganizeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks and binds the view.
        return bind(inflater.inflate(R.layout.item_organize, null, false), bindingComponent);
    }
    @NonNull
    public static ItemOrganizeBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrganizeBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the item_organize layout tag; any other view fails with a
        // RuntimeException.
        if (!"layout/item_organize_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrganizeBinding(bindingComponent, view);
    }
}
