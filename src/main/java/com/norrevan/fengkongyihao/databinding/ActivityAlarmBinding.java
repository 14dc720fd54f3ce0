package com.norrevan.fengkongyihao.databinding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrevan.fengkongyihao.R;

/**
 * Binds activity_alarm. Only listView has a binding, which receives the BAdapter set through
 * setAdapter.
 */
public class ActivityAlarmBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Eleven views with ids but no bindings, in slots 2 to 12. Slot 0 is the root and slot 1 is
     * the list view.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btn_AlarmBack, 2);
        sViewsWithIds.put(R.id.btn_AlermTime, 3);
        sViewsWithIds.put(R.id.tx_time, 4);
        sViewsWithIds.put(R.id.btn_AlarmSerch, 5);
        sViewsWithIds.put(R.id.show_RelativeLayout, 6);
        sViewsWithIds.put(R.id.btn_AllRrganizat, 7);
        sViewsWithIds.put(R.id.tx_groupName, 8);
        sViewsWithIds.put(R.id.btn_AllWarn, 9);
        sViewsWithIds.put(R.id.tx_shaixuan, 10);
        sViewsWithIds.put(R.id.pull_to_refresh, 11);
        sViewsWithIds.put(R.id.bg_shadow, 12);
    }
    // views
    public final android.widget.LinearLayout bgShadow;
    public final components.CTextView btnAlarmBack;
    public final components.CTextView btnAlarmSerch;
    public final android.widget.LinearLayout btnAlermTime;
    public final android.widget.LinearLayout btnAllRrganizat;
    public final android.widget.LinearLayout btnAllWarn;
    public final android.widget.ListView listView;
    private final android.widget.FrameLayout mboundView0;
    public final components.RefreshLayout pullToRefresh;
    public final android.widget.LinearLayout showRelativeLayout;
    public final android.widget.TextView txGroupName;
    public final android.widget.TextView txShaixuan;
    public final android.widget.TextView txTime;
    // variables
    private com.norrevan.fengkongyihao.items.BAdapter mAdapter;

    public ActivityAlarmBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 0 observed fields, so onFieldChange has nothing to react to.
        super(bindingComponent, root, 0);
        // 13 slots: the root, listView, and the eleven id-only views.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.bgShadow = (android.widget.LinearLayout) bindings[12];
        this.btnAlarmBack = (components.CTextView) bindings[2];
        this.btnAlarmSerch = (components.CTextView) bindings[5];
        this.btnAlermTime = (android.widget.LinearLayout) bindings[3];
        this.btnAllRrganizat = (android.widget.LinearLayout) bindings[7];
        this.btnAllWarn = (android.widget.LinearLayout) bindings[9];
        this.listView = (android.widget.ListView) bindings[1];
        // Clears the tag used to locate listView. The id-mapped views keep their tags.
        this.listView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pullToRefresh = (components.RefreshLayout) bindings[11];
        this.showRelativeLayout = (android.widget.LinearLayout) bindings[6];
        this.txGroupName = (android.widget.TextView) bindings[8];
        this.txShaixuan = (android.widget.TextView) bindings[10];
        this.txTime = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2. That still falls in the 0x3 mask, so the
        // first bind sets the adapter, null if none has been given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from invalidateAll or setAdapter, means a bind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            switch (variableId) {
                // 2 is the id setAdapter reports. Any other id returns false rather than throwing.
                case 2 :
                    setAdapter((com.norrevan.fengkongyihao.items.BAdapter) variable);
                    break;
                default:
                    variableSet = false;
                    break;
            }
        return variableSet;
    }

    /**
     * Accepts null. The next bind then passes null on to the list view.
     */
    public void setAdapter(com.norrevan.fengkongyihao.items.BAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Always marks dirty, even for the same adapter, so the next bind reassigns it.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setAdapter during a bind re-marks its flag and
        // is applied on the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norrevan.fengkongyihao.items.BAdapter adapter = mAdapter;
        // Runs on the first bind (flag 0x2) and after every setAdapter (flag 0x1).
        if ((dirtyFlags & 0x3L) != 0) {

            this.listView.setAdapter(adapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): null
    flag mapping end*/
    /**
     * Inflates the data binding layout.
     * @param inflater The LayoutInflater used to inflate the view
     * @param parent The parent to use for layout params
     * @param attachToParent Whether to attach to the parent ViewGroup
     * @return The new ActivityAlarmBinding
     */
    public static ActivityAlarmBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the data binding layout.
     * @param inflater The LayoutInflater used to inflate the view
     * @param parent The parent to use for layout params
     * @param attachToParent Whether to attach to the parent ViewGroup
     * @param bindingComponent The DataBindingComponent to use
     * @return The new ActivityAlarmBinding
     */
    public static ActivityAlarmBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityAlarmBinding>inflate(inflater, com.norrevan.fengkongyihao.R.layout.activity_alarm, parent, attachToParent, bindingComponent);
    }

    /**
     * Inflates the data binding layout.
     * @param inflater The LayoutInflater used to inflate the view
     * @return The new ActivityAlarmBinding
     */
    public static ActivityAlarmBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the data binding layout.
     * @param inflater The LayoutInflater used to inflate the view
     * @return The new ActivityAlarmBinding
     */
    public static ActivityAlarmBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root is not attached and gets no container layout
        // params.
        return bind(inflater.inflate(com.norrevan.fengkongyihao.R.layout.activity_alarm, null, false), bindingComponent);
    }

    /**
    * Binds an existing ActivityAlarmBinding view to the given layout resource.
    * @param view The existing view.
    */
    public static ActivityAlarmBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an existing ActivityAlarmBinding view to a new layout resource.
     * @param view The existing view.
     * @param bindingComponent The DataBindingComponent to use.
     * @return A new ActivityAlarmBinding; throws if the given view is not associated with
     *      a ActivityAlarmBinding.
     */
    public static ActivityAlarmBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted. A null tag or any other tag throws.
        if (!"layout/activity_alarm_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAlarmBinding(bindingComponent, view) ;
    }
}
