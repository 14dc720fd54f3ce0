/*
 * Binds the item_car_colors row: one Config.ColorBean variable sets the background color of one
 * text view and the text of the other. setColorDate registers the bean on observer slot 0, marks
 * it dirty and requests a rebind. Field-change callbacks from the bean set finer bits, and
 * executeBindings then reads the bean and updates only the views whose bits are set. Three flag
 * bits are used: 0x1 for a new or wholly changed bean, 0x2 for field id 29 on the bean, and 0x4
 * for a full refresh.
 */
package com.norrevan.fengkongyihao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.models.Config;

public class ItemCarColorsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no id table, all three views are found by their layout tags alone and fill indexes
        // 0 to 2.
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    // variables
    private Config.ColorBean mColorDate;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ItemCarColorsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // 3 is the size of the bindings array, matching the indexes 0 to 2 cast below.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit 0x4. Both masks in executeBindings contain it, so
                // every view is rewritten on the next pass.
                mDirtyFlags = 0x4L;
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

    /**
     * 49 is the only variable id accepted; setColorDate announces the same id through
     * notifyPropertyChanged.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 49 :
                setColorDate((Config.ColorBean) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setColorDate(Config.ColorBean colorDate) {
        // Moves observer slot 0 to the new bean, so its later field changes come back through
        // onFieldChange as local id 0.
        updateRegistration(0, colorDate);
        this.mColorDate = colorDate;
        synchronized(this) {
            // Bit 0x1 is in both masks, 0x7 and 0x5, so a new bean refreshes both the background
            // and the text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    public Config.ColorBean getColorDate() {
        return mColorDate;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeColorDate((Config.ColorBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeColorDate(Config.ColorBean ColorDate, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Field id 29 sets only 0x2, which is in mask 0x7 but not in 0x5. A change reported
            // with id 29 therefore re-reads getBgColor and resets the background, and the text
            // stays as it is.
            case 29: {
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
        int colorDateBgColor = 0;
        String colorDateColor = null;
        // The bean is read once into a local, so the whole pass works on one reference even if
        // setColorDate runs in the meantime.
        Config.ColorBean colorDate = mColorDate;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x7L) != 0) {

                // With no bean the color stays 0 and the text stays null. The background then
                // becomes the drawable for color 0 and the text view is given null.
                if (colorDate != null) {
                    // read colorDate.bgColor
                    colorDateBgColor = colorDate.getBgColor();
                }
            if ((dirtyFlags & 0x5L) != 0) {

                    if (colorDate != null) {
                        // read colorDate.color
                        colorDateColor = colorDate.color;
                    }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Converters.convertColorToDrawable wraps the int color in a drawable before it is set
            // as the background.
            ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(colorDateBgColor));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, colorDateColor);
        }
    }
    public static ItemCarColorsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemCarColorsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemCarColorsBinding)DataBindingUtil.inflate(inflater, R.layout.item_car_colors, root, attachToRoot, bindingComponent);
    }
    public static ItemCarColorsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemCarColorsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and checks the root tag through bind; the overload above
        // instead hands inflation to DataBindingUtil.
        return bind(inflater.inflate(R.layout.item_car_colors, null, false), bindingComponent);
    }
    public static ItemCarColorsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemCarColorsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a view tagged with this layout's marker string; any other tag, null
        // included, throws with the actual tag in the message.
        if (!"layout/item_car_colors_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCarColorsBinding(bindingComponent, view);
    }
}
