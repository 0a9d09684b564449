/*
 * Concrete binding for fragment_edit_organization, with an included select_image_layout and one
 * variable, organization. mapBindings fills six slots: the root LinearLayout at 0, etName at 1,
 * the include at 2 and the id views at 3–5. The constructor registers the include as local field
 * 0. The dirty bits are 0x1 for a change in the include, 0x2 for organization being set and 0x4
 * for a full invalidate. executeBindings writes the name into etName when 0x2 or 0x4 is set, then
 * runs the include's pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner all
 * forward to the include, so the two bindings stay in step.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import tech.jalvilia.goodwork.app.BR;
import tech.jalvilia.goodwork.app.R;

public class FragmentEditOrganizationBindingImpl extends FragmentEditOrganizationBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 6 slots in total; setIncludes(0, ...) attaches the include under the view at slot 0 (the
        // root) and places its binding at slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"select_image_layout"},
            new int[] {2},
            new int[] {R.layout.select_image_layout});
        sViewsWithIds = new SparseIntArray();
        // Id slots start at 3 because slots 0–2 are taken by the root, etName and the include.
        sViewsWithIds.put(R.id.btn_save, 3);
        sViewsWithIds.put(R.id.cb_email_required, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentEditOrganizationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 matches the IncludedLayouts size above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentEditOrganizationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field: the included binding, watched as field 0 through onFieldChange.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.CheckBox) bindings[4]
            , (tech.jalvilia.goodwork.app.utils.custom_views.EditTextDark) bindings[1]
            , (tech.jalvilia.goodwork.app.databinding.SelectImageLayoutBinding) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // etName has its layout tag cleared like the root, since the id table does not list it.
        this.etName.setTag(null);
        // Registers the include so that its changes reach onFieldChange as local field 0.
        setContainedBinding(this.layoutSelectImage);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit; it is enough on its own for executeBindings,
                // whose 0x6 mask covers it.
                mDirtyFlags = 0x4L;
        }
        // The include is invalidated too, because its dirty state is kept separately.
        layoutSelectImage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, for example after only the image
        // layout was invalidated.
        if (layoutSelectImage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.organization is the only accepted id; any other id returns false and leaves the
        // variable alone. A non-null value that is not an OrganizationResponse throws
        // ClassCastException.
        if (BR.organization == variableId) {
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
            // ORs in 0x2, so a pending 0x4 or 0x1 is kept.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding, then requests the rebind that picks up the new name.
        notifyPropertyChanged(BR.organization);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so the include observes with the same lifecycle as this binding.
        layoutSelectImage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the included binding registered by setContainedBinding.
            case 0 :
                return onChangeLayoutSelectImage((SelectImageLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutSelectImage(SelectImageLayoutBinding LayoutSelectImage, int fieldId) {
        // Only a whole-object change of the include (BR._all) marks 0x1; any other field id
        // returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the flags are cleared; a setOrganization racing with this pass sets 0x2 again
        // and gets a rebind of its own.
        tech.jalvilia.goodwork.app.data.models.OrganizationResponse organization = mOrganization;
        java.lang.String etNameValue0 = null;
        // 0x6 is 0x2 (organization set) or 0x4 (invalidate all); a change in the include alone
        // (0x1) skips the EditText.
        if ((dirtyFlags & 0x6L) != 0) {
            if (organization != null) {
                etNameValue0 = organization.getName();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null organization and a null name both show as empty text; for example,
            // setOrganization(null) clears the field.
            this.etName.setText(etNameValue0 != null ? etNameValue0 : "");
        }
        // Runs the include's own pending bindings whichever bits were set.
        executeBindingsOn(layoutSelectImage);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
