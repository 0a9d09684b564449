/*
 * Fills the organization row: the name goes into tvName, and the logo path and name go to an
 * avatar helper for the image view in slot 1. Setting an organization raises a dirty bit and
 * requests a rebind. executeBindings later takes and clears the bits under a lock, and it writes
 * to the views only when a bit in 0x3 is set. The switch and current text views are registered by
 * id and exposed, but nothing here writes to them.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tech.jalvilia.goodwork.app.R;
import tech.jalvilia.goodwork.app.utils.BindingExtKt;

public class ItemMyOrganizationsBindingImpl extends ItemMyOrganizationsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 3 and 4 of the bindings array; slots 1 and 2 are found by their
        // binding tags, which the constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_switch, 3);
        sViewsWithIds.put(R.id.tv_current, 4);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ItemMyOrganizationsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root, 1 image view, 2 name text, 3 switch text, 4 current text, matching
        // the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMyOrganizationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.itemOrganization.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Ends setup with a full rebind request, so the first pass writes the views even though no
        // organization is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x2 alone still passes the 0x3 test in executeBindings,
                // so every bound view is rewritten.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4: id of the "organization" variable
        if (4 == variableId) {
            setOrganization((tech.jalvilia.goodwork.app.data.models.OrganizationResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrganization(@Nullable tech.jalvilia.goodwork.app.data.models.OrganizationResponse Organization) {
        this.mOrganization = Organization;
        synchronized(this) {
            // Sets flag 0 under the same lock that executeBindings uses, so a change made while
            // bindings run is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear happen together, so a setter that runs after this point sets a fresh
            // bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String organizationName = null;
        tech.jalvilia.goodwork.app.data.models.OrganizationResponse organization = mOrganization;
        java.lang.String organizationLogoPath = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null organization both strings stay null, so tvName is cleared and the
                // avatar helper receives two nulls.
                if (organization != null) {
                    // read organization.name
                    organizationName = organization.getName();
                    // read organization.logoPath
                    organizationLogoPath = organization.getLogoPath();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingExtKt.setOrganizationAvatar(this.mboundView1, organizationLogoPath, organizationName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, organizationName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): organization
        flag 1 (0x2L): null
    flag mapping end*/
}
