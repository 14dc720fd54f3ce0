/*
 * Connects the web login screen's two buttons to one EventClick handler. The constructor finds the
 * root and both buttons by their binding tags and clears those tags. It then calls invalidateAll
 * so the first executeBindings pass installs the listeners. setEvt marks a dirty bit and schedules
 * a rebind. executeBindings reads and clears the flags under the object lock and installs one
 * shared OnClickListenerImpl, or null when no handler is set, on both buttons.
 */
package com.norrevan.fengkongyihao.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.interfaces.EventClick;

import components.CTextView;

public class ActivityLoginWebBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because every referenced view is found by its binding tag, so no view is looked up
        // by id alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final Button btnLoginWeb;
    @NonNull
    public final CTextView btnLoginWebBack;
    /**
     * Root LinearLayout from slot 0, kept only so its tag can be cleared.
     */
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private EventClick mEvt;
    // listeners
    private OnClickListenerImpl mEvtEvtClickAndroidViewViewOnClickListener;
    // dirty flags: bit 0 = evt, bit 1 = full rebind
    private long mDirtyFlags = -1L;

    /**
     * Must run on a tree inflated from this layout, because the slot casts below assume its view
     * types.
     */
    public ActivityLoginWebBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 is the root, 1 the back view and 2 the login button.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.btnLoginWeb = (Button) bindings[2];
        this.btnLoginWeb.setTag(null);
        this.btnLoginWebBack = (CTextView) bindings[1];
        this.btnLoginWebBack.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so later lookups on that view find this instance.
        setRootTag(root);
        // Replaces the all-ones starting flags with the full-rebind bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1 (0x2), which the 0x3 mask in executeBindings covers.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 70 is handled, and it goes to setEvt. Any other id returns false, and a value of the
     * wrong type throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 70 :
                setEvt((EventClick) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Stores the handler, marks bit 0 and schedules a rebind. The buttons keep their old listener
     * until executeBindings runs.
     */
    public void setEvt(@Nullable EventClick Evt) {
        this.mEvt = Evt;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Nullable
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
        // Takes a snapshot of the flags and clears them under the lock, so a setter that runs
        // during the pass schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EventClick evt = mEvt;
        android.view.View.OnClickListener evtEvtClickAndroidViewViewOnClickListener = null;

        // 0x3 is bit 0 (evt) plus bit 1 (full rebind). Both setEvt's 0x1 and invalidateAll's 0x2
        // match, so every pass that runs here rebinds the listeners.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null handler the listener stays null, so both buttons lose their click
                // listener below.
                if (evt != null) {
                    // read evt::evtClick
                    evtEvtClickAndroidViewViewOnClickListener = (((mEvtEvtClickAndroidViewViewOnClickListener == null) ? (mEvtEvtClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEvtEvtClickAndroidViewViewOnClickListener).setValue(evt));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both buttons share one listener, so evtClick must tell them apart by the view it is
            // passed.
            this.btnLoginWeb.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
            this.btnLoginWebBack.setOnClickListener(evtEvtClickAndroidViewViewOnClickListener);
        }
    }

    /**
     * Uses the default component from DataBindingUtil. Overloads with a parent go through
     * DataBindingUtil.inflate. Overloads without one inflate a detached tree and call bind.
     */
    public static ActivityLoginWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLoginWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityLoginWebBinding>inflate(inflater, R.layout.activity_login_web, root, attachToRoot, bindingComponent);
    }
    public static ActivityLoginWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLoginWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_login_web, null, false), bindingComponent);
    }
    public static ActivityLoginWebBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLoginWebBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root carrying this layout's binding tag. Any other view throws a
        // RuntimeException.
        if (!"layout/activity_login_web_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginWebBinding(bindingComponent, view);
    }

    // Forwards view clicks to the bound EventClick handler
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private EventClick value;

        /**
         * Returns null for a null handler so the caller installs no listener. Otherwise it returns
         * this same reused instance.
         */
        public OnClickListenerImpl setValue(EventClick value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View v) {
            // value is non-null whenever this listener is installed, because setValue hands the
            // instance out only for a non-null handler.
            this.value.evtClick(v);
        }
    }
}
