/*
 * Binds one text view inside a relative layout to an Organizat object, showing company_name, the
 * kuohao string, company_carnum, the xiegang string, company_devnum and the kuohui string joined
 * into a single line. setOrganizat stores the object, registers for its change notifications and
 * sets dirty bit 0x1, and invalidateAll sets 0x2. executeBindings takes and clears the bits under
 * the lock and rebuilds the line whenever either bit is set. Static inflate and bind methods build
 * the binding from the item_organizat layout and check the root's tag.
 */
package com.norrevan.fengkongyihao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.models.Organizat;

public class ItemOrganizatBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    // variables
    private Organizat mOrganizat;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemOrganizatBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed slot, used for the Organizat passed to setOrganizat.
        super(bindingComponent, root, 1);
        // Two tagged views: index 0 is the root and index 1 the text view.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Starts with every bit set so the first pass fills the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 is the full-refresh bit, while 0x1 marks the object replaced or changed as a
                // whole.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 102 is accepted; any other id returns false.
        if (102 == variableId) {
            setOrganizat((Organizat) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOrganizat(@Nullable Organizat Organizat) {
        // Moves observation to the new object before storing it; null removes the observation.
        updateRegistration(0, Organizat);
        this.mOrganizat = Organizat;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }
    @Nullable
    public Organizat getOrganizat() {
        return mOrganizat;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered slot.
                return onChangeOrganizat((Organizat) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrganizat(Organizat Organizat, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (field 0) is handled; a notification for any single field
            // id returns false and leaves the text as it is.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits together keeps changes made during this pass for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringValue = null;
        // Counts default to 0, so a null Organizat still produces a line made of the three
        // resource strings with 0 for both counts.
        int organizatCompanyCarnum = 0;
        java.lang.String organizatCompanyName = null;
        // Locals are reused: this one first holds the kuohao string, then the name followed by
        // that string.
        java.lang.String organizatCompanyNameKuohaoOrganizatCompanyCarnum = null;
        java.lang.String organizatCompanyNameKuohaoOrganizatCompanyCarnumXiegang = null;
        int organizatCompanyDevnum = 0;
        // Holds the xiegang string first, then is overwritten twice with longer prefixes of the
        // line.
        java.lang.String organizatCompanyNameKuohaoOrganizatCompanyCarnumXiegangOrganizatCompanyDevnum = null;
        java.lang.String organizatCompanyNameKuohaoOrganizatCompanyCarnumXiegangOrganizatCompanyDevnumKuohui = null;
        com.norrevan.fengkongyihao.models.Organizat organizat = mOrganizat;

        // Example: company_carnum 12 and company_devnum 3 give company_name, kuohao, "12",
        // xiegang, "3", kuohui joined in that order; string concatenation turns the ints into
        // decimal text.
        if ((dirtyFlags & 0x3L) != 0) {



                // Skipping the reads on null keeps the defaults set above.
                if (organizat != null) {
                    // read organizat.company_carnum
                    organizatCompanyCarnum = organizat.company_carnum;
                    // read organizat.company_devnum
                    organizatCompanyDevnum = organizat.company_devnum;
                    // read organizat.company_name
                    organizatCompanyName = organizat.company_name;
                }


                // read Organizat.R.string.kuohao
                organizatCompanyNameKuohaoOrganizatCompanyCarnum = mboundView1.getResources().getString(R.string.kuohao);
                // read Organizat.R.string.xiegang
                organizatCompanyNameKuohaoOrganizatCompanyCarnumXiegangOrganizatCompanyDevnum = mboundView1.getResources().getString(R.string.xiegang);
                // read Organizat.R.string.kuohui
                organizatCompanyNameKuohaoOrganizatCompanyCarnumXiegangOrganizatCompanyDevnumKuohui = mboundView1.getResources().getString(R.string.kuohui);

            // read (organizat.company_name) + (Organizat.R.string.kuohao)
            organizatCompanyNameKuohaoOrganizatCompanyCarnum = organizatCompanyName + organizatCompanyNameKuohaoOrganizatCompanyCarnum;
            // read (((organizat.company_name) + (Organizat.R.string.kuohao))) + (organizat.company_carnum)
            organizatCompanyNameKuohaoOrganizatCompanyCarnumXiegang = organizatCompanyNameKuohaoOrganizatCompanyCarnum + organizatCompanyCarnum;
            // read (((((organizat.company_name) + (Organizat.R.string.kuohao))) + (organizat.company_carnum))) + (Organizat.R.string.xiegang)
            organizatCompanyNameKuohaoOrganizatCompanyCarnumXiegangOrganizatCompanyDevnum = organizatCompanyNameKuohaoOrganizatCompanyCarnumXiegang + organizatCompanyNameKuohaoOrganizatCompanyCarnumXiegangOrganizatCompanyDevnum;
            // read ((((((organizat.company_name) + (Organizat.R.string.kuohao))) + (organizat.company_carnum))) + (Organizat.R.string.xiegang)) + (organizat.company_devnum)
            organizatCompanyNameKuohaoOrganizatCompanyCarnumXiegangOrganizatCompanyDevnum = organizatCompanyNameKuohaoOrganizatCompanyCarnumXiegangOrganizatCompanyDevnum + organizatCompanyDevnum;
            // read (((((((organizat.company_name) + (Organizat.R.string.kuohao))) + (organizat.company_carnum))) + (Organizat.R.string.xiegang)) + (organizat.company_devnum)) + (Organizat.R.string.kuohui)
            stringValue = organizatCompanyNameKuohaoOrganizatCompanyCarnumXiegangOrganizatCompanyDevnum + organizatCompanyNameKuohaoOrganizatCompanyCarnumXiegangOrganizatCompanyDevnumKuohui;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Uses the same 0x3 mask as the block that computes stringValue, so the value is
            // always built before it is applied.
            TextViewBindingAdapter.setText(this.mboundView1, stringValue);
        }
    }
    // instance a binding
    @NonNull
    public static ItemOrganizatBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, @NonNull boolean attachToRoot) {
        // Overloads without a component use the default one from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrganizatBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, @NonNull boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates item_organizat into root, attaching it when attachToRoot is true.
        return (ItemOrganizatBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.norrevan.fengkongyihao.R.layout.item_organizat, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemOrganizatBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrganizatBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks and binds the view.
        return bind(inflater.inflate(com.norrevan.fengkongyihao.R.layout.item_organizat, null, false), bindingComponent);
    }
    @NonNull
    public static ItemOrganizatBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrganizatBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the item_organizat layout tag; any other view fails with a
        // RuntimeException.
        if (!"layout/item_organizat_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrganizatBinding(bindingComponent, view);
    }
}
