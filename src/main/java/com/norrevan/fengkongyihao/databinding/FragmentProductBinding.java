/*
 * Binds the fragment_product layout and exposes a header and a WebView under a root LinearLayout.
 * It accepts a BAdapter variable through setVariable or setAdapter but only stores it.
 * executeBindings just takes and clears the dirty bits, so binding never changes a view. Instances
 * come from the static inflate and bind methods, which check the root's layout tag.
 */
package com.norrevan.fengkongyihao.databinding;

import android.databinding.ViewDataBinding;

import com.norrevan.fengkongyihao.R;

public class FragmentProductBinding extends ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // header is found by id into slot 1 and web_view into slot 2; slot 0, the root, is found
        // by its tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.web_view, 2);
    }

    public final components.Header header;

    private final android.widget.LinearLayout mboundView0;

    public final android.webkit.WebView webView;

    /**
     * Only the full-refresh bit 0x2 is ever set, by invalidateAll. The initial -1 keeps
     * hasPendingBindings true until then.
     */
    private long mDirtyFlags = -1L;

    private com.norrevan.fengkongyihao.items.BAdapter mAdapter;

    public FragmentProductBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // 3 slots: root, header and web view.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.header = ((components.Header) bindings[1]);
        this.mboundView0 = ((android.widget.LinearLayout) bindings[0]);
        // Only the root was located by tag, so only its tag is cleared.
        this.mboundView0.setTag(null);
        this.webView = ((android.webkit.WebView) bindings[2]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the bits to exactly 0x2 and schedules executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while invalidateAll's bit has not yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
        // Variable id 2 goes to setAdapter; other ids return false.
        case 2:
            setAdapter((com.norrevan.fengkongyihao.items.BAdapter) variable);
            return true;
        }
        return false;
    }

    public void setAdapter(com.norrevan.fengkongyihao.items.BAdapter Adapter) {
        // Only stores the adapter for getAdapter. It sets no dirty bit, notifies no listener and
        // requests no rebind.
        this.mAdapter = Adapter;
    }

    public com.norrevan.fengkongyihao.items.BAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (count 0 in the constructor).
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and cleared so hasPendingBindings turns false; nothing here
            // reads it or touches a view.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static FragmentProductBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentProductBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentProductBinding>inflate(inflater, com.norrevan.fengkongyihao.R.layout.fragment_product, root, attachToRoot, bindingComponent);
    }
    public static FragmentProductBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentProductBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes the result through the tag check in bind.
        return bind(inflater.inflate(com.norrevan.fengkongyihao.R.layout.fragment_product, null, false), bindingComponent);
    }
    public static FragmentProductBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentProductBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from fragment_product, reporting its actual tag.
        if (!"layout/fragment_product_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentProductBinding(bindingComponent, view);
    }
}
