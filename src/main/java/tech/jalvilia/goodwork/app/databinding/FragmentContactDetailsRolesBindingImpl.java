/*
 * Ties this layout's binding to its included two-item selector. The include table places
 * selector_2_items at slot 2, inside the LinearLayout at slot 1. The constructor registers that
 * child with setContainedBinding, so it is observed as local field 0. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each pass the call on to the child as
 * well as acting on this binding's own flags. No view here is written from data; executeBindings
 * only clears the flags and runs the child's pending bindings.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tech.jalvilia.goodwork.app.R;

public class FragmentContactDetailsRolesBindingImpl extends FragmentContactDetailsRolesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 11 is the number of binding slots. The include entry says that view slot 1 holds one
        // included layout, selector_2_items, whose binding goes into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1
            , new String[] {"selector_2_items"}
            , new int[] {2}
            , new int[] {R.layout.selector_2_items});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 10 are found by view id.
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.rv_roles, 4);
        sViewsWithIds.put(R.id.tv_no_roles, 5);
        sViewsWithIds.put(R.id.ll_select_role, 6);
        sViewsWithIds.put(R.id.tv_select_role, 7);
        sViewsWithIds.put(R.id.rv_locations, 8);
        sViewsWithIds.put(R.id.tv_no_locations, 9);
        sViewsWithIds.put(R.id.btn_assign, 10);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * invalidateAll overwrites this with 0x2 in the constructor; 0x1 marks a change reported by
     * the included selector.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentContactDetailsRolesBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentContactDetailsRolesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 local field, the included selector, which the base class observes under id 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (tech.jalvilia.goodwork.app.databinding.Selector2ItemsBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.llMain.setTag(null);
        // Registers the selector as a child, so this binding is notified when the selector
        // changes.
        setContainedBinding(this.llSelectorLocation);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Passes the full refresh on to the included selector, which keeps its own flags.
        llSelectorLocation.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending work here, so a caller that waits on this
        // binding also waits on the selector.
        if (llSelectorLocation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the child the same owner, so its lifecycle-aware bindings follow this binding's
        // lifecycle.
        llSelectorLocation.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included selector registered in the constructor; other ids
                // fall through to false.
                return onChangeLlSelectorLocation((tech.jalvilia.goodwork.app.databinding.Selector2ItemsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLlSelectorLocation(tech.jalvilia.goodwork.app.databinding.Selector2ItemsBinding LlSelectorLocation, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            // Only a whole-object change sets 0x1; a change to a single property of the selector
            // returns false and leaves the flags as they are.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings after this binding's flags are cleared, since this
        // binding has nothing of its own to write.
        executeBindingsOn(llSelectorLocation);
    }
}
