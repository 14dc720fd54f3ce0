/*
 * Binds the list footer layout. It exposes an inner layout, a progress bar and a load-more text
 * view so that callers can show or change them directly. None of them is driven by a variable. The
 * three child views are found by id through sViewsWithIds, and only the root is found by binding
 * tag. Every bind therefore just clears the dirty flags.
 */
package com.norrevan.fengkongyihao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrevan.fengkongyihao.R;

public class ListviewFooterBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps three view ids to slots 1 to 3 of the bindings array; slot 0 is left for the tagged
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main, 1);
        sViewsWithIds.put(R.id.pull_to_refresh_load_progress, 2);
        sViewsWithIds.put(R.id.pull_to_refresh_loadmore_text, 3);
    }
    // views
    public final android.widget.LinearLayout main;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView pullToRefreshLoadmoreText;
    public final android.widget.ProgressBar pullToRefreshLoadProgress;

    public ListviewFooterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0, then the three views found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // The id-found views keep their tags, and only the root below has its binding tag cleared.
        this.main = (android.widget.LinearLayout) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pullToRefreshLoadmoreText = (android.widget.TextView) bindings[3];
        this.pullToRefreshLoadProgress = (android.widget.ProgressBar) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single catch-all bit marks the first bind as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The footer has no variables, so any id returns false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No object is observed, so every notice is unhandled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bind only takes and clears the flags under the lock; the public views are left for
        // callers to set.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    public static ListviewFooterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ListviewFooterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil and attaches the view to root only when attachToRoot is
        // true.
        return DataBindingUtil.<ListviewFooterBinding>inflate(inflater, R.layout.listview_footer, root, attachToRoot, bindingComponent);
    }
    public static ListviewFooterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ListviewFooterBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then binds through the tag check.
        return bind(inflater.inflate(R.layout.listview_footer, null, false), bindingComponent);
    }
    public static ListviewFooterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ListviewFooterBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view not tagged as this layout's root is rejected, and its actual tag appears in the
        // exception message.
        if (!"layout/listview_footer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListviewFooterBinding(bindingComponent, view);
    }
}
