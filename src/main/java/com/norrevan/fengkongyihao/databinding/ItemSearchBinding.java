/*
 * Binds a search history row: a root layout plus two text views, one for the entry's type and one
 * for its history content. The DataHistory value is watched in slot 0. Its change notices map to
 * separate dirty bits for the whole object, the type and the content, so executeBindings only
 * updates the text views whose source changed. A new value from setData, or a full refresh from
 * invalidateAll, updates both.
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

public class ItemSearchBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    // variables
    private com.norrevan.fengkongyihao.models.DataHistory mData;

    public ItemSearchBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, used for data.
        super(bindingComponent, root, 1);
        // Three slots: the root layout and the two text views, all found by binding tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the catch-all bit, and it appears in both update masks, 0xb and 0xd.
                mDirtyFlags = 0x8L;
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
            // Only id 51 is handled; other ids return false.
            case 51 :
                setData((com.norrevan.fengkongyihao.models.DataHistory) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setData(com.norrevan.fengkongyihao.models.DataHistory Data) {
        // Re-registers the observer on the new value, so notices from the old value stop affecting
        // this binding.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            // The whole-object bit is in both masks, so both texts refresh.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    public com.norrevan.fengkongyihao.models.DataHistory getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.norrevan.fengkongyihao.models.DataHistory) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.norrevan.fengkongyihao.models.DataHistory Data, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole object changed; bit 0x1 refreshes both texts.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Field id 128 sets 0x2, which is only in the 0xb mask, so only the type text
            // refreshes.
            case 128: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // Field id 78 sets 0x4, which is only in the 0xd mask, so only the content text
            // refreshes. Any other field id returns false.
            case 78: {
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
        synchronized(this) {
            // Snapshot and reset under the lock, so changes during the bind are kept for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norrevan.fengkongyihao.models.DataHistory data = mData;
        java.lang.String dataType = null;
        java.lang.String dataHistoryContent = null;

        // 0xf covers every bit, so nothing is read when no bit is set.
        if ((dirtyFlags & 0xfL) != 0) {

            // Example: flags of 0x2 from a type change give 0x2 & 0xb nonzero, so getType is
            // called. 0x2 & 0xd is zero, so history_content is skipped.
            if ((dirtyFlags & 0xbL) != 0) {
                    if (data != null) {
                        // read data.type
                        dataType = data.getType();
                    }
            }

            if ((dirtyFlags & 0xdL) != 0) {
                    // The content is read straight from the history_content field, while the type
                    // goes through getType.
                    if (data != null) {
                        // read data.history_content
                        dataHistoryContent = data.history_content;
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataType);
        }
        // With null data, both text views are given null.
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataHistoryContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): data.type
        flag 2 (0x4L): data.history_content
        flag 3 (0x8L): null
    flag mapping end*/
    public static ItemSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemSearchBinding>inflate(inflater, R.layout.item_search, root, attachToRoot, bindingComponent);
    }
    public static ItemSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSearchBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_search, null, false), bindingComponent);
    }
    public static ItemSearchBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSearchBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSearchBinding(bindingComponent, view);
    }
}
