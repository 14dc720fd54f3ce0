/*
 * Connects the device-test layout to an EventClick handler; the layout has back, scan and save
 * controls plus a device-number field. The constructor pulls six views out of the inflated tree
 * into fields. setEvt stores the handler, marks it dirty and asks for a rebind. executeBindings
 * then gives all three controls one shared listener that calls evtClick with the tapped view.
 * Entry is through inflate or bind, and bind throws unless the root carries this layout's tag.
 */
package com.norrevan.fengkongyihao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.interfaces.EventClick;

import components.CTextView;

public class ActivityDeviceTestBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The title and the device-number field have no binding tag, so mapBindings places them by id
     * into slots 4 and 5.
     */
    private static final SparseIntArray sViewsWithIds;
    public final CTextView btnBack;
    public final Button btnSave;
    public final CTextView btnScan;
    public final EditText etDeviceNumber;
    private final LinearLayout mboundView0;
    public final TextView txTitle;
    private EventClick mEvt;
    private OnClickListenerImpl mEvtEvtClickAndroidViewViewOnClickListener;
    /**
     * Pending-rebind bits under the binding's lock: 0x1 for a new handler, 0x2 for everything;
     * each executeBindings pass empties them.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tx_title, 4);
        sViewsWithIds.put(R.id.et_DeviceNumber, 5);
    }

    public ActivityDeviceTestBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slots 0 to 3 (root, back, scan, save) come from their binding tags, and only those four
        // have the tag cleared below.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnBack = (CTextView) bindings[1];
        this.btnBack.setTag(null);
        this.btnSave = (Button) bindings[3];
        this.btnSave.setTag(null);
        this.btnScan = (CTextView) bindings[2];
        this.btnScan.setTag(null);
        this.etDeviceNumber = (EditText) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txTitle = (TextView) bindings[4];
        setRootTag(root);
        // The first pass runs even without setEvt and sets the three listeners to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
            // Accepts only variable id 70; for every other id nothing is stored and false is
            // returned.
            case 70:
                setEvt((EventClick) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setEvt(EventClick Evt) {
        this.mEvt = Evt;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged precedes the rebind request, and both run outside the lock, so
        // callbacks never execute while it is held.
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    public EventClick getEvt() {
        return mEvt;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing here makes hasPendingBindings return false until another setter or
            // invalidateAll marks work again.
            mDirtyFlags = 0;
        }
        EventClick evt = mEvt;
        OnClickListenerImpl evtEvtClickAndroidViewViewOnClickListener = null;

        // Example: setEvt(null) gives flags 0x1, so the test passes, but evt is null and the local
        // listener stays null.
        if ((dirtyFlags & 0x3L) != 0) {

            if (evt != null) {
                // reuse the cached listener, pointing it at the current handler
                if (mEvtEvtClickAndroidViewViewOnClickListener == null) {
                    mEvtEvtClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                evtEvtClickAndroidViewViewOnClickListener = mEvtEvtClickAndroidViewViewOnClickListener.setValue(evt);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Setting a null listener removes any handler a previous pass installed.
            this.btnBack.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
            this.btnSave.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
            this.btnScan.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
        }
    }

    public static ActivityDeviceTestBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDeviceTestBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityDeviceTestBinding) DataBindingUtil.<ActivityDeviceTestBinding>inflate(inflater, R.layout.activity_device_test, root, attachToRoot, bindingComponent);
    }

    public static ActivityDeviceTestBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDeviceTestBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_device_test, null, false), bindingComponent);
    }

    public static ActivityDeviceTestBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDeviceTestBinding bind(View view, DataBindingComponent bindingComponent) {
        // The comparison is on the exact tag string; an untagged view fails too, and the message
        // then reports null.
        if (!"layout/activity_device_test_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDeviceTestBinding(bindingComponent, view);
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private EventClick value;

        public OnClickListenerImpl setValue(EventClick value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // The tapped view is passed through unchanged, which lets one handler tell back, scan
            // and save apart.
            this.value.evtClick(arg0);
        }
    }
}
