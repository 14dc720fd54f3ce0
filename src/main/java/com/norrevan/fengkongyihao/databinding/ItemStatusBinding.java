/*
 * Binds one DataDevice to a single status text view: the text comes from getStatushow, and the
 * background colour depends on whether offlineStatus is above zero. setData or setVariable
 * register the object for change notifications and mark dirty bits, and field changes arrive
 * through onFieldChange. executeBindings then applies only the parts whose bits are set. The
 * static inflate and bind helpers build the binding from the item_status layout.
 */
package com.norrevan.fengkongyihao.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.models.DataDevice;

public class ItemStatusBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, the one-slot array read in the constructor holds only the RTextView, at
     * slot 0.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final components.RTextView statusView;
    // variables
    private DataDevice mData;

    public ItemStatusBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.statusView = (components.RTextView) bindings[0];
        this.statusView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value with just the initial bit 0x8, which both
                // masks in executeBindings contain, so the first pass sets the text and the colour
                // even when no data is set.
                mDirtyFlags = 0x8L;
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
            // 51 is the variable id for this layout's DataDevice; any other id returns false.
            case 51 :
                setData((DataDevice) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setData(DataDevice Data) {
        // Moves the slot 0 observer to the new object, so that its field changes reach
        // onChangeData.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    public DataDevice getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((DataDevice) object, fieldId);
        }
        return false;
    }

    private boolean onChangeData(DataDevice Data, int fieldId) {
        // Field id 0 (the whole object) marks 0x1, which refreshes both text and colour. 101 marks
        // 0x4, used by the colour mask 0xd, and 122 marks 0x2, used by the text mask 0xb. Other
        // ids return false and trigger nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 101) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 122) {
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
            // The bits are copied and cleared under the lock, so notifications that arrive during
            // the pass set bits for a later pass.
            mDirtyFlags = 0;
        }
        int dataOfflineStatus = 0;
        java.lang.String dataStatushow = null;
        boolean dataOfflineStatusInt0Int1 = false;
        int dataOfflineStatusInt0Int1StatusBgColor = 0;
        DataDevice data = mData;

        if ((dirtyFlags & 0xfL) != 0) {

            // Mask 0xd is data, offlineStatus or initial. When data is null, offlineStatus stays
            // 0, the test is false and the online colour is used.
            if ((dirtyFlags & 0xdL) != 0) {
                if (data != null) {
                    // read data.offlineStatus
                    dataOfflineStatus = data.offlineStatus;
                }


                // read data.offlineStatus > 0
                dataOfflineStatusInt0Int1 = (dataOfflineStatus) > (0) ? true : false;
                if((dirtyFlags & 0xdL) != 0) {
                    if(dataOfflineStatusInt0Int1) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // read data.offlineStatus > 0 ? R.color.offline_status_bg : R.color.online_status_bg
                dataOfflineStatusInt0Int1StatusBgColor = dataOfflineStatusInt0Int1 ? getColorFromResource(statusView, R.color.offline_status_bg) : getColorFromResource(statusView, R.color.online_status_bg);
            }
            // Mask 0xb is data, statushow or initial; a null data leaves the text null, which
            // clears the view.
            if ((dirtyFlags & 0xbL) != 0 && data != null) {
                // read data.statushow
                dataStatushow = data.getStatushow();
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusView, dataStatushow);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The colour is applied through RTextView's own setBgColor rather than a standard
            // background setter.
            this.statusView.setBgColor(dataOfflineStatusInt0Int1StatusBgColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): data.statushow
        flag 2 (0x4L): data.offlineStatus
        flag 3 (0x8L): initial binding
        flag 4 (0x10L): data.offlineStatus > 0 is false
        flag 5 (0x20L): data.offlineStatus > 0 is true
    flag mapping end*/
    public static ItemStatusBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemStatusBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemStatusBinding>inflate(inflater, com.norrevan.fengkongyihao.R.layout.item_status, root, attachToRoot, bindingComponent);
    }
    public static ItemStatusBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemStatusBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, and then runs the tag check in bind.
        return bind(inflater.inflate(com.norrevan.fengkongyihao.R.layout.item_status, null, false), bindingComponent);
    }
    public static ItemStatusBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemStatusBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only views tagged for item_status are accepted; any other tag, or no tag at all, throws
        // RuntimeException.
        if (!"layout/item_status_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemStatusBinding(bindingComponent, view);
    }

}
