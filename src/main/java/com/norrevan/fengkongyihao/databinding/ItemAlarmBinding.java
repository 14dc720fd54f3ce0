/*
 * Binds one Alarm to an alarm list row with seven views: text, color, car plate, group name, date,
 * device and location. setAlarmDetails stores the Alarm and listens for its changes. Change
 * notices and invalidateAll only set bits in mDirtyFlags and ask for a rebind. executeBindings
 * later takes and clears those bits under the lock and refreshes only the views whose bits are
 * set. bind, and the inflate overloads that take no parent, reach the constructor after a layout
 * tag check.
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

public class ItemAlarmBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits of pending work: 0x1 means the whole Alarm changed, 0x2 through 0x80 each mark one
     * property (see onChangeAlarmDetails), and 0x100 is the full-refresh bit. It starts at -1, but
     * the constructor's invalidateAll replaces that with 0x100 before any pass.
     */
    private long mDirtyFlags = -1;
    public final TextView alarmCarPlate;
    public final TextView alarmGroupName;
    private final LinearLayout mboundView0;
    private final CTextView mboundView1;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView6;
    private Alarm mAlarmDetails;

    public ItemAlarmBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Seven views are mapped by index, as executeBindings uses them: 0 the root LinearLayout,
        // 1 the CTextView for text and bgColor, 2 car plate, 3 group name, 4 dateTime, 5 device
        // and 6 location.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.alarmCarPlate = ((TextView) bindings[2]);
        // Each mapped view's tag is cleared once found; setRootTag then records this binding on
        // the root, and invalidateAll schedules the first full pass.
        this.alarmCarPlate.setTag(null);
        this.alarmGroupName = ((TextView) bindings[3]);
        this.alarmGroupName.setTag(null);
        this.mboundView0 = ((LinearLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView1 = ((CTextView) bindings[1]);
        this.mboundView1.setTag(null);
        this.mboundView4 = ((TextView) bindings[4]);
        this.mboundView4.setTag(null);
        this.mboundView5 = ((TextView) bindings[5]);
        this.mboundView5.setTag(null);
        this.mboundView6 = ((TextView) bindings[6]);
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning one bit is enough because every mask in executeBindings includes 0x100, so
            // it forces every read and every view write.
            mDirtyFlags = 0x100L;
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
        // Only id 8 belongs to this layout, and any other id returns false so the caller knows the
        // variable was not taken; a non-Alarm value for id 8 fails the cast.
        switch (variableId) {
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
        // Registering under slot 0, the only slot allowed by the super call's count of 1, routes
        // the new Alarm's change notices into onFieldChange. Bit 0x1 then marks all seven values
        // stale, since 0x1 is in every read mask.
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
        // Each property id sets one bit, traced to the executeBindings masks: 124 sets 0x2 (text,
        // 0x103), 29 sets 0x4 (bgColor, 0x105), 13 sets 0x8 (car plate, 0x109), 20 sets 0x10
        // (group name, 0x111), 54 sets 0x20 (dateTime, 0x121), 9 sets 0x40 (device, 0x141) and 10
        // sets 0x80 (location, 0x181). Id 0 sets 0x1 and refreshes everything; unknown ids return
        // false.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 9: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 10: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 13: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 20: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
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
                    mDirtyFlags |= 0x20L;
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
        // Taking and zeroing the flags under the lock means a notice that arrives during this pass
        // sets fresh bits for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int AlarmDetailsBgColor = 0;
        java.lang.String AlarmDetailsAlarmGroupName = null;
        java.lang.String AlarmDetailsAlarmDevice = null;
        java.lang.String AlarmDetailsAlarmLocation = null;
        java.lang.String AlarmDetailsAlarmCarPlate = null;
        java.lang.String AlarmDetailsText = null;
        java.lang.String AlarmDetailsDateTime = null;
        com.norrevan.fengkongyihao.models.Alarm AlarmDetails = mAlarmDetails;

        // 0x1ff is the union of all nine bits. For example, after only a text notice dirtyFlags is
        // 0x2, so only the 0x103 test passes and getText is the one getter called.
        if ((dirtyFlags & 0x1ffL) != 0) {
                // A null AlarmDetails skips every read, leaving null strings and color 0, and
                // those defaults are still written to the views below.
                if ((dirtyFlags & 0x105L) != 0 && AlarmDetails != null) {
                    // read AlarmDetails.bgColor
                    AlarmDetailsBgColor = AlarmDetails.getBgColor();
                }
                if ((dirtyFlags & 0x111L) != 0 && AlarmDetails != null) {
                    // read AlarmDetails.alarm_group_name
                    AlarmDetailsAlarmGroupName = AlarmDetails.alarm_group_name;
                }
                if ((dirtyFlags & 0x141L) != 0 && AlarmDetails != null) {
                    // read AlarmDetails.AlarmDevice
                    AlarmDetailsAlarmDevice = AlarmDetails.getAlarmDevice();
                }
                if ((dirtyFlags & 0x181L) != 0 && AlarmDetails != null) {
                    // read AlarmDetails.AlarmLocation
                    AlarmDetailsAlarmLocation = AlarmDetails.getAlarmLocation();
                }
                if ((dirtyFlags & 0x109L) != 0 && AlarmDetails != null) {
                    // read AlarmDetails.alarm_car_plate
                    AlarmDetailsAlarmCarPlate = AlarmDetails.alarm_car_plate;
                }
                if ((dirtyFlags & 0x103L) != 0 && AlarmDetails != null) {
                    // read AlarmDetails.text
                    AlarmDetailsText = AlarmDetails.getText();
                }
                if ((dirtyFlags & 0x121L) != 0 && AlarmDetails != null) {
                    // read AlarmDetails.dateTime
                    AlarmDetailsDateTime = AlarmDetails.getDateTime();
                }
        }
        // Each write uses the same mask as its read, so a value skipped for an unmatched mask is
        // never pushed.
        if ((dirtyFlags & 0x109L) != 0) {
            TextViewBindingAdapter.setText(this.alarmCarPlate, AlarmDetailsAlarmCarPlate);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            TextViewBindingAdapter.setText(this.alarmGroupName, AlarmDetailsAlarmGroupName);
        }
        if ((dirtyFlags & 0x103L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, AlarmDetailsText);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            this.mboundView1.setCBgColor(AlarmDetailsBgColor);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, AlarmDetailsDateTime);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, AlarmDetailsAlarmDevice);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, AlarmDetailsAlarmLocation);
        }
    }
    public static ItemAlarmBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemAlarmBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemAlarmBinding)DataBindingUtil.<ItemAlarmBinding>inflate(inflater, R.layout.item_alarm, root, attachToRoot, bindingComponent);
    }
    public static ItemAlarmBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemAlarmBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_alarm, null, false), bindingComponent);
    }
    public static ItemAlarmBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemAlarmBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged with the string layout/item_alarm_0 is accepted; any other tag, null
        // included, throws RuntimeException before construction.
        if (!"layout/item_alarm_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAlarmBinding(bindingComponent, view);
    }
}
