/*
 * Concrete binding for the invite-teammate dialog. Its constructor maps the layout's views into a
 * nine-slot array, keeps slot zero (a NestedScrollView) as the root, and passes slots one to eight
 * to the abstract parent's fields. The layout declares no variables or observed fields, so the
 * single dirty flag only records whether a rebind pass is pending, and executeBindings just clears
 * it.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tech.jalvilia.goodwork.app.R;

public class DialogInviteTeammateBindingImpl extends DialogInviteTeammateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to its slot in the bindings array, and the slot numbers must
        // match the indexes cast in the private constructor; for example, btn_add goes to slot 8,
        // which becomes btnAdd.
        sViewsWithIds.put(R.id.invite_teammate_dialog, 1);
        sViewsWithIds.put(R.id.et_name, 2);
        sViewsWithIds.put(R.id.ll_permission, 3);
        sViewsWithIds.put(R.id.tv_permission_hint, 4);
        sViewsWithIds.put(R.id.tv_permission, 5);
        sViewsWithIds.put(R.id.et_phone, 6);
        sViewsWithIds.put(R.id.btn_cancel, 7);
        sViewsWithIds.put(R.id.btn_add, 8);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public DialogInviteTeammateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 9 is the root in slot 0 plus the eight id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogInviteTeammateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (tech.jalvilia.goodwork.app.utils.custom_views.EditTextDark) bindings[2]
            , (tech.jalvilia.goodwork.app.utils.custom_views.EditTextDark) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the root view's tag once the mapping step has read it.
        this.mboundView0.setTag(null);
        // Records this binding on the root, so a later lookup of the view's binding returns this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because only one flag exists; the field starts at -1L, with
                // every bit set, until this first call narrows it.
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
            // Every variable id gets the answer true, and the value is not stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private long mDirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is updated here; clearing the flag under the same lock that invalidateAll
            // uses makes hasPendingBindings report false afterwards.
            mDirtyFlags = 0;
        }
    }
}
