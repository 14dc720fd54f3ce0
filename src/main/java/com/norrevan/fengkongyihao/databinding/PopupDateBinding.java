/*
 * Binds the popup_date layout: a title, a DatePicker and cancel and confirm text buttons. Views
 * without bindings are found by id, while the two buttons are tied to an EventClick handler.
 * setEvt stores that handler, flags bit 0 and requests a rebind. executeBindings then wraps it in
 * one reused OnClickListenerImpl attached to both cancelBtn and sureBtn. The clicked View reaches
 * evtClick, so the handler tells cancel from confirm by the view it receives. Nothing here reads
 * the DatePicker; callers reach it through the public date field.
 */
package com.norrevan.fengkongyihao.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.norrevan.fengkongyihao.R;

public class PopupDateBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-mapped views take slots 3 to 6, after the root in slot 0 and the two buttons in slots 1
     * and 2, so the bindings array needs 7 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.sure2_part, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.dev_listview, 5);
        sViewsWithIds.put(R.id.date, 6);
    }
    // views
    public final android.widget.TextView cancelBtn;
    public final android.widget.DatePicker date;
    public final android.widget.LinearLayout devListview;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.LinearLayout sure2Part;
    public final android.widget.TextView sureBtn;
    public final android.widget.TextView title;
    // variables
    private com.norrevan.fengkongyihao.interfaces.EventClick mEvt;
    // listeners
    private OnClickListenerImpl mEvtClickListener;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PopupDateBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // No observed fields; the handler is a plain variable, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.cancelBtn = (android.widget.TextView) bindings[1];
        // Tags are cleared on the root and on the two buttons, the views this binding writes to.
        this.cancelBtn.setTag(null);
        this.date = (android.widget.DatePicker) bindings[6];
        this.devListview = (android.widget.LinearLayout) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sure2Part = (android.widget.LinearLayout) bindings[3];
        this.sureBtn = (android.widget.TextView) bindings[2];
        this.sureBtn.setTag(null);
        this.title = (android.widget.TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Replaces every flag with bit 1, the full-rebind flag, so the next pass
                // reattaches the button listeners even if setEvt was never called.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass is owed; executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // 70 is the id for the evt variable; any other id returns false, and a value of
            // another type fails the cast.
            case 70 :
                setEvt((com.norrevan.fengkongyihao.interfaces.EventClick) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setEvt(com.norrevan.fengkongyihao.interfaces.EventClick Evt) {
        this.mEvt = Evt;
        synchronized(this) {
            // Bit 0 records the new handler; notifyPropertyChanged informs observers, and
            // requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    public com.norrevan.fengkongyihao.interfaces.EventClick getEvt() {
        return mEvt;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener evtClickListener = null;
        com.norrevan.fengkongyihao.interfaces.EventClick evt = mEvt;

        // Either bit 0 from setEvt or bit 1 from invalidateAll triggers this. With the
        // constructor's 0x2, 0x2 & 0x3 = 2, so the first pass runs here even before any handler is
        // set.
        if ((dirtyFlags & 0x3L) != 0) {

                // Before setEvt the handler is null, so the first pass gives both buttons a null
                // listener.
                if (evt != null) {
                    // read evt::evtClick
                    evtClickListener = (((mEvtClickListener == null) ? (mEvtClickListener = new OnClickListenerImpl()) : mEvtClickListener).setValue(evt));
                }
        }
        // Both buttons share one listener, so a handler change reaches cancel and confirm
        // together.
        if ((dirtyFlags & 0x3L) != 0) {

            this.cancelBtn.setOnClickListener(evtClickListener);
            this.sureBtn.setOnClickListener(evtClickListener);
        }
    }
    public static PopupDateBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PopupDateBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<PopupDateBinding>inflate(inflater, R.layout.popup_date, root, attachToRoot, bindingComponent);
    }
    public static PopupDateBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PopupDateBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.popup_date, null, false), bindingComponent);
    }
    public static PopupDateBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PopupDateBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/popup_date_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopupDateBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): evt
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.norrevan.fengkongyihao.interfaces.EventClick value;
        public OnClickListenerImpl setValue(com.norrevan.fengkongyihao.interfaces.EventClick value) {
            this.value = value;
            // Returning null for a null handler gives callers no listener to install, rather than
            // one whose click would fail.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls the handler stored last by setValue, passing the button that was clicked.
            this.value.evtClick(arg0); 
        }
    }
}
