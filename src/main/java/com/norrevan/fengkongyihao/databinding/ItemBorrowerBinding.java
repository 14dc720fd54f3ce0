/*
 * Binds one Carusers object to a row whose only bound view is the carNum TextView: setData stores
 * the object and listens for its changes, and executeBindings writes its userName there. The
 * mDirtyFlags bits are 0x1 (whole object), 0x2 (property id 133) and 0x4 (invalidateAll). All
 * three lead to the same single update, because the only mask tested is 0x7.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.models.Carusers;

public class ItemBorrowerBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 0x4 before any pass.
     */
    private long mDirtyFlags = -1;
    public final TextView carNum;
    private final RelativeLayout mboundView0;
    private Carusers mData;

    public ItemBorrowerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Two views are mapped: index 0 is the root RelativeLayout and index 1 is carNum.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.carNum = ((TextView) bindings[1]);
        this.carNum.setTag(null);
        this.mboundView0 = ((RelativeLayout) bindings[0]);
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 51 is the only variable this layout takes; other ids return false and a
            // non-Carusers value fails the cast.
            case 51:
                setData((Carusers) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setData(Carusers Data) {
        // Registering under slot 0 routes the object's change notices into onFieldChange, and bit
        // 0x1 then forces a userName refresh on the next pass.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    public Carusers getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeData((Carusers) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(Carusers Data, int fieldId) {
        // Ids 0 and 133 set different bits, but both end in the same carNum refresh, since
        // executeBindings tests 0x7 for both its read and its write; any other id returns false.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 133: {
                synchronized (this) {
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
        // Taking and clearing the flags under the lock keeps a notice that arrives mid-pass for
        // the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataUserName = null;
        com.norrevan.fengkongyihao.models.Carusers data = mData;

        if ((dirtyFlags & 0x7L) != 0) {
                // A null data leaves dataUserName null, and that null is still passed to setText
                // on carNum.
                if (data != null) {
                    // read data.userName
                    dataUserName = data.getUserName();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.carNum, dataUserName);
        }
    }
    public static ItemBorrowerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemBorrowerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemBorrowerBinding)DataBindingUtil.<ItemBorrowerBinding>inflate(inflater, R.layout.item_borrower, root, attachToRoot, bindingComponent);
    }
    public static ItemBorrowerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemBorrowerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with no parent goes through bind, so the tag check below applies.
        return bind(inflater.inflate(R.layout.item_borrower, null, false), bindingComponent);
    }
    public static ItemBorrowerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemBorrowerBinding bind(View view, DataBindingComponent bindingComponent) {
        // Views whose tag is not layout/item_borrower_0, null included, are rejected with
        // RuntimeException.
        if (!"layout/item_borrower_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBorrowerBinding(bindingComponent, view);
    }
}
