/*
 * Binds the web screen layout: it holds the header and the web view and pushes a title string into
 * the header. setTitle stores the string, sets a dirty bit and requests a rebind. executeBindings
 * then reads and clears the bits under a lock and hands the title to the header. The web view is
 * only exposed as a field; nothing here configures it.
 */
package com.norrevan.fengkongyihao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.norrevan.fengkongyihao.R;

import components.Header;

public class ActivityWebBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the web view is found by id, and it goes into slot 2. Slots 0 and 1 come from layout
     * tags and have those tags cleared in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.webview, 2);
    }

    // views
    public final Header header;
    private final LinearLayout mboundView0;
    public final WebView webview;
    // variables
    private String mTitle;
    /**
     * Bit 0x1 marks a new title and bit 0x2 a full rebind. The initial -1 is overwritten with 0x2
     * by the invalidateAll call in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ActivityWebBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.header = (Header) bindings[1];
        this.header.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.webview = (WebView) bindings[2];
        setRootTag(root);
        // Forces a first pass so the header receives the current title. That title is null until
        // setTitle runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns exactly 0x2, discarding a pending 0x1. executeBindings treats both bits
                // alike, so no update is missed.
                mDirtyFlags = 0x2L;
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Only id 126 is accepted, and its value must be a String or null. Any other id
            // returns false and leaves the state unchanged.
            case 126 :
                setTitle((String) variable);
                break;
            default: 
                variableSet = false;
        }
        return variableSet;
    }

    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers immediately. The header text changes later, when the requested rebind
        // executes.
        notifyPropertyChanged(126);
        super.requestRebind();
    }
    public String getTitle() {
        return mTitle;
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
            // Clearing under the same lock the setter uses means a title set during this pass is
            // applied by the next pass.
            mDirtyFlags = 0;
        }
        String title = mTitle;

        if ((dirtyFlags & 0x3L) != 0) {
            // Passes the title even when it is null, so a null title reaches the header as is.
            // Either dirty bit triggers the call.
            this.header.setTitle(title);
        }
    }
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
    public static ActivityWebBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWebBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityWebBinding)DataBindingUtil.<ActivityWebBinding>inflate(inflater, R.layout.activity_web, root, attachToRoot, bindingComponent);
    }
    public static ActivityWebBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWebBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and binds the result, so the tag check below still
        // runs.
        return bind(inflater.inflate(R.layout.activity_web, null, false), bindingComponent);
    }
    public static ActivityWebBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWebBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag does not match this layout's tag string, by throwing a
        // RuntimeException.
        if (!"layout/activity_web_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWebBinding(bindingComponent, view);
    }
}
