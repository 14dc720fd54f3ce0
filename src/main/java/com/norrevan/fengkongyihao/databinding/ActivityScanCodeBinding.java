/*
 * Binds the scan-code screen's layout to Java fields and sends clicks on its back view and rescan
 * button to one EventClick handler. The constructor maps the view tree into an array, casts each
 * slot into a field, then marks everything dirty so a first rebind runs. setEvt stores the handler
 * and sets a dirty bit. executeBindings later reads and clears the bits under the object's lock
 * and installs, or removes, the shared click listener on both views. The static inflate and bind
 * methods create an instance from the layout or from an existing root view.
 */
package com.norrevan.fengkongyihao.databinding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrevan.fengkongyihao.R;

public class ActivityScanCodeBinding extends android.databinding.ViewDataBinding  {

    /**
     * No included sub-layouts exist, so mapBindings receives null for them.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array the constructor builds. Slots 0 to 2 are not
        // listed because the constructor reads them as the root, btnBack and rescan. The ids run
        // from 3 to 15, one below the count of 16 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.capture_container, 3);
        sViewsWithIds.put(R.id.capture_preview, 4);
        sViewsWithIds.put(R.id.top_mask, 5);
        sViewsWithIds.put(R.id.title_bar, 6);
        sViewsWithIds.put(R.id.common_title_TV_center, 7);
        sViewsWithIds.put(R.id.tv_scan_result, 8);
        sViewsWithIds.put(R.id.bottom_mask, 9);
        sViewsWithIds.put(R.id.scan_hint, 10);
        sViewsWithIds.put(R.id.left_mask, 11);
        sViewsWithIds.put(R.id.right_mask, 12);
        sViewsWithIds.put(R.id.capture_crop_view, 13);
        sViewsWithIds.put(R.id.capture_scan_line, 14);
        sViewsWithIds.put(R.id.scan_image, 15);
    }
    // views
    public final android.widget.RelativeLayout bottomMask;
    public final components.CTextView btnBack;
    public final android.widget.RelativeLayout captureContainer;
    public final android.widget.RelativeLayout captureCropView;
    public final android.view.SurfaceView capturePreview;
    public final android.widget.ImageView captureScanLine;
    public final android.widget.TextView commonTitleTVCenter;
    public final android.widget.ImageView leftMask;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.Button rescan;
    public final android.widget.ImageView rightMask;
    public final android.widget.TextView scanHint;
    public final com.norrevan.fengkongyihao.zxing.defineview.MyImageView scanImage;
    public final android.widget.RelativeLayout titleBar;
    public final android.widget.RelativeLayout topMask;
    public final android.widget.TextView tvScanResult;
    // variables
    private com.norrevan.fengkongyihao.interfaces.EventClick mEvt;
    /**
     * Cached so that one listener object is reused across rebinds instead of being created each
     * time.
     */
    private OnClickListenerImpl mEvtClickListener;
    // bit set of pending rebinds
    private long mDirtyFlags = -1L;

    public ActivityScanCodeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The trailing 0 is the number of observable fields this binding watches, which is why
        // onFieldChange has no cases.
        super(bindingComponent, root, 0);
        // Returns 16 slots indexed as in sViewsWithIds, with slot 0 holding the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.bottomMask = (android.widget.RelativeLayout) bindings[9];
        this.btnBack = (components.CTextView) bindings[1];
        // Clears the layout tag once the view is located, as is also done for the root and rescan;
        // the id-mapped views are left as is.
        this.btnBack.setTag(null);
        this.captureContainer = (android.widget.RelativeLayout) bindings[3];
        this.captureCropView = (android.widget.RelativeLayout) bindings[13];
        this.capturePreview = (android.view.SurfaceView) bindings[4];
        this.captureScanLine = (android.widget.ImageView) bindings[14];
        this.commonTitleTVCenter = (android.widget.TextView) bindings[7];
        this.leftMask = (android.widget.ImageView) bindings[11];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rescan = (android.widget.Button) bindings[2];
        this.rescan.setTag(null);
        this.rightMask = (android.widget.ImageView) bindings[12];
        this.scanHint = (android.widget.TextView) bindings[10];
        this.scanImage = (com.norrevan.fengkongyihao.zxing.defineview.MyImageView) bindings[15];
        this.titleBar = (android.widget.RelativeLayout) bindings[6];
        this.topMask = (android.widget.RelativeLayout) bindings[5];
        this.tvScanResult = (android.widget.TextView) bindings[8];
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Sets the flags to 0x2 and requests a rebind, so the first executeBindings applies the
        // listeners even if setEvt is never called.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, because 0x2 alone already passes the 0x3 test
                // in executeBindings, whatever bits were pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, that is, from construction until executeBindings
     * has consumed the bits.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // 70 is the same id that setEvt passes to notifyPropertyChanged. Any other id returns
            // false, telling the caller this binding has no such variable.
            case 70 :
                setEvt((com.norrevan.fengkongyihao.interfaces.EventClick) variable);
                return true;
        }
        return false;
    }

    public void setEvt(com.norrevan.fengkongyihao.interfaces.EventClick Evt) {
        this.mEvt = Evt;
        synchronized(this) {
            // ORed so that a pending invalidation bit is kept. The listeners only change later,
            // when executeBindings runs.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the clear happen under the same lock the setters use. A setter that
            // runs during the bind therefore sets fresh bits for another pass instead of losing
            // them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norrevan.fengkongyihao.interfaces.EventClick evt = mEvt;
        android.view.View.OnClickListener EvtEvtClickAndroidViewViewOnClickListener = null;

        // 0x3 covers both the Evt bit and the invalidate bit. For example, after setEvt alone the
        // flags are 0x1, and 0x1 & 0x3 is nonzero, so the listener is rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {



                // With evt null the listener stays null, and the setOnClickListener calls below
                // then remove any earlier listener.
                if (evt != null) {
                    // read Evt::evtClick
                    EvtEvtClickAndroidViewViewOnClickListener = (((mEvtClickListener == null) ? (mEvtClickListener = new OnClickListenerImpl()) : mEvtClickListener).setValue(evt));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views share one listener instance; the handler tells them apart by the View
            // argument it receives.
            this.btnBack.setOnClickListener(EvtEvtClickAndroidViewViewOnClickListener);
            this.rescan.setOnClickListener(EvtEvtClickAndroidViewViewOnClickListener);
        }
    }
    public static ActivityScanCodeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityScanCodeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityScanCodeBinding)DataBindingUtil.inflate(inflater, R.layout.activity_scan_code, root, attachToRoot, bindingComponent);
    }
    public static ActivityScanCodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityScanCodeBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the root tag check still applies.
        return bind(inflater.inflate(R.layout.activity_scan_code, null, false), bindingComponent);
    }
    public static ActivityScanCodeBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityScanCodeBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout root's tag, including a view with no tag,
        // by throwing a RuntimeException before any field is cast.
        if (!"layout/activity_scan_code_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityScanCodeBinding(bindingComponent, view);
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.norrevan.fengkongyihao.interfaces.EventClick value;
        public OnClickListenerImpl setValue(com.norrevan.fengkongyihao.interfaces.EventClick value) {
            this.value = value;
            // Returning null for a null handler lets the caller pass the result straight to
            // setOnClickListener, which clears the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here because the listener is only attached after setValue has
            // returned this for a non-null handler.
            this.value.evtClick(arg0); 
        }
    }
}
