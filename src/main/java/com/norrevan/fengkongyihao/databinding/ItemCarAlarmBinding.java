/*
 * Binds one Alarm to a row of five views: text and bgColor on a CTextView, and device, dateTime
 * and location on three TextViews. setAlarmDetails registers the Alarm and marks it dirty, and
 * each change notice sets one bit. executeBindings takes the bits and refreshes only the views
 * whose mask matches. The static inflate and bind methods are the entry points.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.models.Alarm;

import components.CTextView;

public class ItemCarAlarmBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits: 0x1 whole Alarm, 0x2 text, 0x4 bgColor, 0x8 device, 0x10 dateTime, 0x20 location, 0x40
     * set by invalidateAll. Each read mask holds its own bit plus 0x1 and 0x40. The -1 start is
     * replaced by 0x40 in the constructor.
     */
    private long mDirtyFlags = -1;
    public final TextView dateTime;
    private final LinearLayout mboundView0;
    private final CTextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView4;
    private Alarm mAlarmDetails;

    public ItemCarAlarmBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Five views are mapped: 0 the root LinearLayout, 1 the CTextView, 2 device, 3 dateTime
        // and 4 location, as executeBindings uses them.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.dateTime = ((TextView) bindings[3]);
        this.dateTime.setTag(null);
        this.mboundView0 = ((LinearLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView1 = ((CTextView) bindings[1]);
        this.mboundView1.setTag(null);
        this.mboundView2 = ((TextView) bindings[2]);
        this.mboundView2.setTag(null);
        this.mboundView4 = ((TextView) bindings[4]);
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit suffices because 0x40 appears in every mask of executeBindings.
            mDirtyFlags = 0x40L;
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
            // Only id 8 is accepted, and a value that is not an Alarm fails the cast; other ids
            // return false.
            case 8:
                setAlarmDetails((Alarm) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setAlarmDetails(Alarm AlarmDetails) {
        // Slot 0 registration routes the Alarm's change notices into onFieldChange, and 0x1 marks
        // every value stale; the views change only in the later executeBindings pass.
        updateRegistration(0, AlarmDetails);
        this.mAlarmDetails = AlarmDetails;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    public Alarm getAlarmDetails() {
        return mAlarmDetails;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeAlarmDetails((Alarm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAlarmDetails(Alarm AlarmDetails, int fieldId) {
        // Property ids map to bits as 124 to 0x2, 29 to 0x4, 9 to 0x8, 54 to 0x10 and 10 to 0x20,
        // and id 0 sets 0x1 for a full refresh. Unlisted ids, such as 13 and 20, return false and
        // mark nothing.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 9: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 10: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 29: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 54: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 124: {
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
        synchronized (this) {
            // Reading and zeroing under the lock means a notice during this pass sets bits for the
            // next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int AlarmDetailsBgColor = 0;
        java.lang.String AlarmDetailsAlarmDevice = null;
        java.lang.String AlarmDetailsAlarmLocation = null;
        java.lang.String AlarmDetailsText = null;
        java.lang.String AlarmDetailsDateTime = null;
        com.norrevan.fengkongyihao.models.Alarm AlarmDetails = mAlarmDetails;

        // 0x7f covers all seven bits. For example, a dateTime notice leaves 0x10, so only the 0x51
        // tests pass and getDateTime is the one getter called. A null AlarmDetails skips every
        // read.
        if ((dirtyFlags & 0x7fL) != 0) {
                if ((dirtyFlags & 0x45L) != 0 && AlarmDetails != null) {
                    // read AlarmDetails.bgColor
                    AlarmDetailsBgColor = AlarmDetails.getBgColor();
                }
                if ((dirtyFlags & 0x49L) != 0 && AlarmDetails != null) {
                    // read AlarmDetails.AlarmDevice
                    AlarmDetailsAlarmDevice = AlarmDetails.getAlarmDevice();
                }
                if ((dirtyFlags & 0x61L) != 0 && AlarmDetails != null) {
                    // read AlarmDetails.AlarmLocation
                    AlarmDetailsAlarmLocation = AlarmDetails.getAlarmLocation();
                }
                if ((dirtyFlags & 0x43L) != 0 && AlarmDetails != null) {
                    // read AlarmDetails.text
                    AlarmDetailsText = AlarmDetails.getText();
                }
                if ((dirtyFlags & 0x51L) != 0 && AlarmDetails != null) {
                    // read AlarmDetails.dateTime
                    AlarmDetailsDateTime = AlarmDetails.getDateTime();
                }
        }
        // Writes reuse the read masks, so the null or 0 defaults reach the views only when a
        // matching mask fires while AlarmDetails is null.
        if ((dirtyFlags & 0x51L) != 0) {
            TextViewBindingAdapter.setText(this.dateTime, AlarmDetailsDateTime);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, AlarmDetailsText);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            // Color 0 is passed when AlarmDetails is null.
            this.mboundView1.setCBgColor(AlarmDetailsBgColor);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, AlarmDetailsAlarmDevice);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, AlarmDetailsAlarmLocation);
        }
    }
    public static ItemCarAlarmBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemCarAlarmBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemCarAlarmBinding)DataBindingUtil.<ItemCarAlarmBinding>inflate(inflater, R.layout.item_car_alarm, root, attachToRoot, bindingComponent);
    }
    public static ItemCarAlarmBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemCarAlarmBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then validates the view through bind.
        return bind(inflater.inflate(R.layout.item_car_alarm, null, false), bindingComponent);
    }
    public static ItemCarAlarmBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemCarAlarmBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any tag other than layout/item_car_alarm_0, null included, throws RuntimeException.
        if (!"layout/item_car_alarm_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCarAlarmBinding(bindingComponent, view);
    }
}
