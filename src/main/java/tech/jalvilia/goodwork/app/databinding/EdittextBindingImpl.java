/*
 * Concrete binding for the edittext layout. The constructor maps views into a three-slot array:
 * slot 0 is the ConstraintLayout root, slot 1 the CustomTextInputLayout and slot 2 the
 * TextInputEditText. It passes slots 1 and 2 to the parent. No variables are declared, so the
 * dirty flag only marks a pending rebind, and executeBindings clears it.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tech.jalvilia.goodwork.app.R;

public class EdittextBindingImpl extends EdittextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_input_layout, 1);
        // Slot numbers here must match the casts in the private constructor; for example,
        // et_edit_text at slot 2 becomes etEditText.
        sViewsWithIds.put(R.id.et_edit_text, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public EdittextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 3 is the root plus the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private EdittextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the edit text first, so slot 2 is passed before slot 1.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (tech.jalvilia.goodwork.app.utils.custom_views.CustomTextInputLayout) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is set under the lock so hasPendingBindings sees it; requestRebind then
                // schedules a pass that runs executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change ever requests a rebind.
        return false;
    }

    // dirty flag
    private long mDirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag ends the pending state, and no view is touched.
            mDirtyFlags = 0;
        }
    }
}
