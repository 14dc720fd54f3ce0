/*
 * Binds the activity_brand_list layout, exposing the IndexBar, ListView and title TextView as
 * fields and wiring only btnBrandListBack to an EventClick handler. After the constructor maps the
 * views it calls invalidateAll, so the first executeBindings runs even if no handler was given.
 * Setting the handler through setEvt or setVariable with id 70 marks bit 1 of mDirtyFlags and asks
 * for a rebind. executeBindings reads and clears those flags under the lock and then sets the back
 * button's listener. This class does not touch the list or the index bar after construction.
 */
package com.norrevan.fengkongyihao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.interfaces.EventClick;

import components.CTextView;
import components.IndexBar;

public class ActivityBrandListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps textView2, lv and index_bar to slots 2, 3 and 4, since these have ids but no binding
     * tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final CTextView btnBrandListBack;
    public final IndexBar indexBar;
    public final ListView lv;
    private final RelativeLayout mboundView0;
    public final TextView textView2;

    private EventClick mEvt;

    /**
     * Created the first time a non-null handler is bound and reused after that.
     */
    private OnClickListenerImpl mEvtEvtClickAndroidViewViewOnClickListener;
    /**
     * Bit 1 marks a new handler and bit 2 a call to invalidateAll; the value is -1 until the
     * constructor resets it.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.textView2, 2);
        sViewsWithIds.put(R.id.lv, 3);
        sViewsWithIds.put(R.id.index_bar, 4);
    }

    public ActivityBrandListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree into five slots: the root RelativeLayout at 0, the back button at 1,
        // and the rest from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnBrandListBack = (CTextView) bindings[1];
        // Clears the binding tag used to find this view; views found by id keep their tags.
        this.btnBrandListBack.setTag(null);
        this.indexBar = (IndexBar) bindings[4];
        this.lv = (ListView) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView2 = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 2, which the mask 3 test in executeBindings accepts.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings has consumed the flags.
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
            case 70:
                // The cast fails with ClassCastException if the object is not an EventClick.
                setEvt((EventClick) variable);
                return true;
            default:
                // Unknown ids return false so the caller can tell the variable was not taken.
                variableSet = false;
        }
        return variableSet;
    }

    public void setEvt(EventClick Evt) {
        this.mEvt = Evt;
        synchronized (this) {
            // Uses OR rather than assignment so a queued invalidation is not lost; for example, 2
            // becomes 3.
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
            // Reads and resets in one locked block; a setEvt arriving after this sets a new bit
            // and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EventClick Evt = mEvt;
        android.view.View.OnClickListener AndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener evtEvtClickAndroidViewViewOnClickListener = null;

        // Proceeds on either bit; after construction the flags are 2, and 2 & 3 is 2.
        if ((dirtyFlags & 3) != 0) {


            if (Evt != null) {
                // read evt::evtClick
                if (mEvtEvtClickAndroidViewViewOnClickListener == null) {
                    mEvtEvtClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // Repoints the cached wrapper at Evt and gets it back, since Evt is non-null.
                evtEvtClickAndroidViewViewOnClickListener = mEvtEvtClickAndroidViewViewOnClickListener.setValue(Evt);
            }
                // Null when there is no handler, which clears the back button's listener.
                AndroidViewViewOnClickListener = evtEvtClickAndroidViewViewOnClickListener;
        }
        if ((dirtyFlags & 3) != 0) {

            this.btnBrandListBack.setOnClickListener(AndroidViewViewOnClickListener);
        }
    }

    public static ActivityBrandListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBrandListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // attachToRoot decides whether DataBindingUtil adds the inflated view to root.
        return DataBindingUtil.<ActivityBrandListBinding>inflate(inflater, R.layout.activity_brand_list, root, attachToRoot, bindingComponent);
    }

    public static ActivityBrandListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBrandListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the caller must add the view itself.
        return bind(inflater.inflate(R.layout.activity_brand_list, null, false), bindingComponent);
    }

    public static ActivityBrandListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBrandListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view whose tag differs from this layout's root tag is rejected with a
        // RuntimeException.
        if (!"layout/activity_brand_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBrandListBinding(bindingComponent, view);
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private EventClick value;

        public OnClickListenerImpl setValue(EventClick value) {
            this.value = value;
            // Returning null for a null handler lets executeBindings pass null straight to
            // setOnClickListener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Hands the clicked view to evtClick with no null check.
            this.value.evtClick(arg0);
        }
    }
}
