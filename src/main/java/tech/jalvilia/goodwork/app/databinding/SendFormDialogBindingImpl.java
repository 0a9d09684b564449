/*
 * Binds the send form dialog layout, whose root LinearLayout holds two included layouts (assign-to
 * and assign-to button) and five views with ids. mapBindings fills an eight-slot array, and the
 * constructor hands those slots to the base class. No variables of its own are bound. The only
 * dirty state is mDirtyFlags: bit 0x1 or 0x2 marks a full change in one included binding, and 0x4
 * marks a full invalidation. Invalidation, pending checks, the lifecycle owner and execution are
 * each passed on to both included bindings.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import tech.jalvilia.goodwork.app.BR;
import tech.jalvilia.goodwork.app.R;

public class SendFormDialogBindingImpl extends SendFormDialogBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root, 1 and 2 are the included layouts, and 3 to 7 are the views
        // with ids. The count must match the 8 given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Both includes sit inside slot 0, the root, and land in slots 1 and 2 in the order their
        // layout names are listed.
        sIncludes.setIncludes(0,
            new String[] {"layout_assign_to", "layout_assign_to_button"},
            new int[] {1, 2},
            new int[] {R.layout.layout_assign_to, R.layout.layout_assign_to_button});
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 7 are cast by the private constructor in this order: the button, two
        // LinearLayouts, then two TextViews.
        sViewsWithIds.put(R.id.btn_submit, 3);
        sViewsWithIds.put(R.id.ll_fields, 4);
        sViewsWithIds.put(R.id.ll_main, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.tv_recipients, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SendFormDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SendFormDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, the two included bindings, which
        // onFieldChange sees as localFieldId 0 and 1.
        super(bindingComponent, root, 2
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (tech.jalvilia.goodwork.app.databinding.LayoutAssignToBinding) bindings[1]
            , (tech.jalvilia.goodwork.app.databinding.LayoutAssignToButtonBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared and then set again by setRootTag, so the root view maps back
        // to this binding.
        this.mboundView0.setTag(null);
        // Contained bindings send their rebind requests through this binding.
        setContainedBinding(this.layoutAssign);
        setContainedBinding(this.layoutAssignToButton);
        setRootTag(root);
        // Starts with a full invalidation so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 rather than OR-ing, so any single-child bits are replaced by the
                // full-rebind bit.
                mDirtyFlags = 0x4L;
        }
        layoutAssign.invalidateAll();
        layoutAssignToButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked under the lock; a child with pending work also makes this
            // binding pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutAssign.hasPendingBindings()) {
            return true;
        }
        if (layoutAssignToButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner reaches both included bindings, so their observers follow this binding's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        layoutAssign.setLifecycleOwner(lifecycleOwner);
        layoutAssignToButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // An id other than 0 or 1 reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutAssign((LayoutAssignToBinding) object, fieldId);
            case 1 :
                return onChangeLayoutAssignToButton((LayoutAssignToButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutAssign(LayoutAssignToBinding LayoutAssign, int fieldId) {
        // Only BR._all, the whole child changing, sets a dirty bit. A change to a single field
        // returns false and leaves this binding clean.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutAssignToButton(LayoutAssignToButtonBinding LayoutAssignToButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting under one lock means a change that arrives during binding sets
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs each included layout's pending bindings, layoutAssign first.
        executeBindingsOn(layoutAssign);
        executeBindingsOn(layoutAssignToButton);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
