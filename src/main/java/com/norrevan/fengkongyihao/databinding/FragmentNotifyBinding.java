/*
 * Binds the fragment_notify layout and pushes one BAdapter variable into its ListView; it also
 * exposes a header and a pull-to-refresh view. setAdapter records a dirty bit and requests a
 * rebind. The base class later runs executeBindings, which takes and clears the bits under the
 * object lock and then calls ListView.setAdapter. Instances come from the static inflate and bind
 * methods, and bind rejects a view whose tag does not name this layout.
 */
package com.norrevan.fengkongyihao.databinding;

import android.databinding.ViewDataBinding;

import com.norrevan.fengkongyihao.R;

public class FragmentNotifyBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots in the bindings array: header goes to slot 2 and pull_to_refresh
        // to slot 3. Slots 0 (root) and 1 (list) are located by their layout tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.pull_to_refresh, 3);
    }

    public final components.Header header;

    public final android.widget.ListView listView;

    public final com.yalantis.phoenix.PullToRefreshView pullToRefresh;

    private final android.widget.LinearLayout mboundView0;

    /**
     * Bit 0x1 means the adapter changed and 0x2 means a full refresh. Starting at -1 (all bits
     * set) keeps the binding pending until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    private com.norrevan.fengkongyihao.items.BAdapter mAdapter;

    public FragmentNotifyBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // 4 is the number of slots to fill, 0 through 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.header = ((components.Header) bindings[2]);
        this.listView = ((android.widget.ListView) bindings[1]);
        // Clears the layout tag mapBindings used to find this view; header and pullToRefresh were
        // matched by id, so their tags are left alone.
        this.listView.setTag(null);
        this.mboundView0 = ((android.widget.LinearLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.pullToRefresh = ((com.yalantis.phoenix.PullToRefreshView) bindings[3]);
        setRootTag(root);
        // Marks a full refresh so the first executeBindings assigns the adapter even if setAdapter
        // was never called, in which case the list gets null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier adapter bit is folded into the full refresh.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending; there are no included child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
        // Variable id 2 is routed to setAdapter; a value of the wrong type fails the cast with
        // ClassCastException. Other ids return false so the caller knows the variable was not
        // taken.
        case 2:
            setAdapter((com.norrevan.fengkongyihao.items.BAdapter) variable);
            return true;
        }
        return false;
    }

    public void setAdapter(com.norrevan.fengkongyihao.items.BAdapter Adapter) {
        this.mAdapter = Adapter;
        // The flag is changed under the same lock that executeBindings uses to read and clear it.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public com.norrevan.fengkongyihao.items.BAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registered no observable fields (count 0), so there is never a field
        // change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen atomically, so a setAdapter that arrives during the view
            // update sets a fresh bit and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norrevan.fengkongyihao.items.BAdapter adapter = mAdapter;

        // 0x3 matches either the adapter bit 0x1 or the full-refresh bit 0x2. After construction
        // the flags are 0x2, and 0x2 & 0x3 = 2, so the list receives the current adapter.
        if ((dirtyFlags & 0x3L) != 0) {

                this.listView.setAdapter(adapter);
        }
    }
    public static FragmentNotifyBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentNotifyBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentNotifyBinding>inflate(inflater, com.norrevan.fengkongyihao.R.layout.fragment_notify, root, attachToRoot, bindingComponent);
    }
    public static FragmentNotifyBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentNotifyBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind, so the tag check still applies.
        return bind(inflater.inflate(com.norrevan.fengkongyihao.R.layout.fragment_notify, null, false), bindingComponent);
    }
    public static FragmentNotifyBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentNotifyBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of fragment_notify carries this tag; any other view fails with its actual
        // tag in the message.
        if (!"layout/fragment_notify_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentNotifyBinding(bindingComponent, view);
    }
}
