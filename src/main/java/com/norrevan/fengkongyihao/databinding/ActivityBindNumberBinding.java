/*
 * Binds the activity_bind_number layout to typed view fields and routes clicks on
 * BtnActivateAccount, btnNext and btnSendcode to one EventClick handler. An instance comes from
 * inflate or bind; its constructor locates the views with mapBindings and then calls invalidateAll
 * to queue a first pass. setEvt, or setVariable with id 70, stores the handler, sets a dirty bit
 * and requests a rebind. executeBindings later takes and clears mDirtyFlags and attaches the
 * listener. mDirtyFlags is the state shared between these calls, and it is only read or written
 * while holding this object's lock.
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

public class ActivityBindNumberBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Holds id-to-slot pairs for views found by id rather than by binding tag; the static block
     * puts the two EditTexts at slots 4 and 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final CTextView BtnActivateAccount;
    public final TextView btnNext;
    public final Button btnSendcode;
    public final EditText etPhoneNubmer;
    public final EditText etVerificationCode;
    private final LinearLayout mboundView0;

    private EventClick mEvt;

    /**
     * Cached wrapper, created for the first non-null handler and reused on later passes.
     */
    private OnClickListenerImpl mEvtEvtClickAndroidViewViewOnClickListener;
    /**
     * Bit value 1 marks a changed handler and value 2 a full invalidation; executeBindings tests
     * both with mask 3.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.et_phoneNubmer, 4);
        sViewsWithIds.put(R.id.et_VerificationCode, 5);
    }

    public ActivityBindNumberBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills a six-slot array: slot 0 is the root LinearLayout, slots 1 to 3 are the tagged
        // clickable views, and slots 4 and 5 are the EditTexts from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.BtnActivateAccount = (CTextView) bindings[1];
        // Only tag-located views get their tag cleared; the EditTexts were found by id and keep
        // theirs.
        this.BtnActivateAccount.setTag(null);
        this.btnNext = (TextView) bindings[3];
        this.btnNext.setTag(null);
        this.btnSendcode = (Button) bindings[2];
        this.btnSendcode.setTag(null);
        this.etPhoneNubmer = (EditText) bindings[4];
        this.etVerificationCode = (EditText) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues a first pass, so the three views get a listener, which is null if setEvt has not
        // yet been called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs any pending bits; the value 2 alone already passes the mask
            // 3 check.
            mDirtyFlags = 2L;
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
        // Accepts only id 70; any other id returns false and is ignored, and a non-EventClick
        // object for id 70 throws ClassCastException.
        boolean variableSet = true;
        switch (variableId) {
            case 70:
                setEvt((EventClick) variable);
                return true;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setEvt(EventClick Evt) {
        this.mEvt = Evt;
        synchronized (this) {
            // The OR keeps a pending invalidation bit; for example, flags 2 become 3.
            mDirtyFlags |= 1L;
        }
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
            // Copying and clearing under the lock means a setEvt made during this pass sets a
            // fresh bit and forces another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EventClick Evt = mEvt;
        android.view.View.OnClickListener AndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener evtEvtClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 3) != 0) {


            if (Evt != null) {
                // read evt::evtClick
                if (mEvtEvtClickAndroidViewViewOnClickListener == null) {
                    mEvtEvtClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // Evt is non-null here, so setValue returns the cached instance, now pointing at
                // the new handler.
                evtEvtClickAndroidViewViewOnClickListener = mEvtEvtClickAndroidViewViewOnClickListener.setValue(Evt);
            }
                // With a null Evt this stays null, which removes click handling from the three
                // views.
                AndroidViewViewOnClickListener = evtEvtClickAndroidViewViewOnClickListener;
        }
        if ((dirtyFlags & 3) != 0) {

            // All three views share one listener, so the handler must tell them apart by the View
            // passed to evtClick.
            this.BtnActivateAccount.setOnClickListener(AndroidViewViewOnClickListener);
            this.btnNext.setOnClickListener(AndroidViewViewOnClickListener);
            this.btnSendcode.setOnClickListener(AndroidViewViewOnClickListener);
        }
    }

    public static ActivityBindNumberBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBindNumberBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityBindNumberBinding>inflate(inflater, R.layout.activity_bind_number, root, attachToRoot, bindingComponent);
    }

    public static ActivityBindNumberBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBindNumberBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes the new root through bind's tag check.
        return bind(inflater.inflate(R.layout.activity_bind_number, null, false), bindingComponent);
    }

    public static ActivityBindNumberBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBindNumberBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root of this layout carries this exact tag; any other view throws.
        if (!"layout/activity_bind_number_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBindNumberBinding(bindingComponent, view);
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private EventClick value;

        public OnClickListenerImpl setValue(EventClick value) {
            this.value = value;
            // Returns null for a null handler so callers can clear the listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // There is no null check; executeBindings only hands this out after setValue with a
            // non-null handler.
            this.value.evtClick(arg0);
        }
    }
}
