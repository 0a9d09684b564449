/*
 * Builds the first sign-up step binding, which contains a child binding for an included
 * select_image_layout. mapBindings fills a seven-slot array with the root, the child binding and
 * five views, and the constructor hands them to the parent class. Two dirty bits are kept. Bit 0x2
 * is set by invalidateAll, and bit 0x1 is set when the child binding reports a change.
 * Invalidation, pending checks, lifecycle owner and rebinding are all passed on to the child, so
 * both rebind together.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import tech.jalvilia.goodwork.app.BR;
import tech.jalvilia.goodwork.app.R;

public class FragmentSignUpStep1BindingImpl extends FragmentSignUpStep1Binding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The argument 7 matches the bindings array size. setIncludes(0, …) means the include sits
        // under the view in slot 0, which is the root. Its binding for
        // R.layout.select_image_layout goes into slot 1, so mapBindings stores a
        // SelectImageLayoutBinding there instead of a View.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"select_image_layout"},
            new int[] {1},
            new int[] {R.layout.select_image_layout});
        sViewsWithIds = new SparseIntArray();
        // Slots start at 2 because slot 0 is the root and slot 1 is taken by the included layout.
        sViewsWithIds.put(R.id.btn_sign_in, 2);
        sViewsWithIds.put(R.id.et_email, 3);
        sViewsWithIds.put(R.id.et_name, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.tv_info, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSignUpStep1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 7 is the root, the one include and the five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSignUpStep1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for layoutSelectImage. That is why
        // onFieldChange handles localFieldId 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (tech.jalvilia.goodwork.app.utils.custom_views.EditTextDark) bindings[3]
            , (tech.jalvilia.goodwork.app.utils.custom_views.EditTextDark) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (tech.jalvilia.goodwork.app.databinding.SelectImageLayoutBinding) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding as the container of the child, so the child's rebinds are driven
        // from this parent.
        setContainedBinding(this.layoutSelectImage);
        setRootTag(root);
        // Runs after setContainedBinding, so the child already belongs to this binding when it is
        // invalidated too.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2 for this binding. The child is invalidated separately on the next
                // line.
                mDirtyFlags = 0x2L;
        }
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
        // Reports pending work if either this binding or the child has any.
        if (layoutSelectImage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No value is stored. Any id returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Without forwarding the owner, the child binding would keep its previous owner.
        layoutSelectImage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the child binding; any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutSelectImage((SelectImageLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutSelectImage(SelectImageLayoutBinding LayoutSelectImage, int fieldId) {
        // Only a change to all of the child's fields (BR._all) sets bit 0x1 and returns true. Any
        // narrower field id returns false and leaves the flags as they are.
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
            // Takes and clears the bits under the lock, then always runs the child's pending
            // bindings, whatever bits were set.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // executeBindingsOn lets the child apply its own changes as part of this binding's pass.
        executeBindingsOn(layoutSelectImage);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
