/*
 * Concrete binding for create_checklist_dialog. It maps the inflated tree into a 27-slot array and
 * casts each slot into the parent constructor. It drives two included child bindings through one
 * dirty-flag word. Each child has its own bit, 0x1 and 0x2, and 0x4 means a full rebind of this
 * binding. Invalidation, pending checks, lifecycle owner and binding passes are all forwarded to
 * both children, so the parent and its includes stay in step.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import tech.jalvilia.goodwork.app.BR;
import tech.jalvilia.goodwork.app.R;

public class CreateChecklistDialogBindingImpl extends CreateChecklistDialogBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 27 slots: 0 for the root, 1 and 2 for the two includes, and 3 to 26 for the 24 views
        // looked up by id (1 + 2 + 24 = 27).
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        // Declares that the view in slot 0, the root, directly contains the two includes, which go
        // to slots 1 and 2 in the listed order.
        sIncludes.setIncludes(0,
            new String[] {"layout_assign_to", "layout_assign_to_button"},
            new int[] {1, 2},
            new int[] {R.layout.layout_assign_to, R.layout.layout_assign_to_button});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a fixed slot; the constructor casts the slots with these same indexes,
        // so the two lists must change together.
        sViewsWithIds.put(R.id.btn_description_back, 3);
        sViewsWithIds.put(R.id.btn_description_save, 4);
        sViewsWithIds.put(R.id.btn_send, 5);
        sViewsWithIds.put(R.id.et_description, 6);
        sViewsWithIds.put(R.id.et_title, 7);
        sViewsWithIds.put(R.id.iv_arrow_description_more, 8);
        sViewsWithIds.put(R.id.iv_clear_due_date, 9);
        sViewsWithIds.put(R.id.iv_mode, 10);
        sViewsWithIds.put(R.id.ll_clear_description, 11);
        sViewsWithIds.put(R.id.ll_deadline_title, 12);
        sViewsWithIds.put(R.id.ll_description_edit, 13);
        sViewsWithIds.put(R.id.ll_description_title, 14);
        sViewsWithIds.put(R.id.ll_items, 15);
        sViewsWithIds.put(R.id.ll_main, 16);
        sViewsWithIds.put(R.id.ll_mode, 17);
        sViewsWithIds.put(R.id.ll_settings, 18);
        sViewsWithIds.put(R.id.rv_items, 19);
        sViewsWithIds.put(R.id.tab_layout, 20);
        sViewsWithIds.put(R.id.tv_deadline_title, 21);
        sViewsWithIds.put(R.id.tv_description, 22);
        sViewsWithIds.put(R.id.tv_description_title, 23);
        sViewsWithIds.put(R.id.tv_due_date, 24);
        sViewsWithIds.put(R.id.tv_mode_description, 25);
        sViewsWithIds.put(R.id.tv_mode_title, 26);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CreateChecklistDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count passed here must equal the size used for sIncludes, or mapping would
        // index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private CreateChecklistDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 2 makes room for field ids 0 and 1, the two included bindings handled in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (tech.jalvilia.goodwork.app.utils.custom_views.EditTextDark) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (tech.jalvilia.goodwork.app.databinding.LayoutAssignToBinding) bindings[1]
            , (tech.jalvilia.goodwork.app.databinding.LayoutAssignToButtonBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (com.google.android.material.tabs.TabLayout) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (at.blogc.android.views.ExpandableTextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            );
        // The root is kept privately and is not exposed as a field of the parent class.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks each included binding as contained in this one; the children must already be
        // assigned, which the super call guarantees.
        setContainedBinding(this.layoutAssign);
        setContainedBinding(this.layoutAssignToButton);
        setRootTag(root);
        // Runs last, so the children it invalidates already exist.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the bit for this binding and drops any child bits, since a full rebind
                // covers them anyway.
                mDirtyFlags = 0x4L;
        }
        // Both children are invalidated before requestRebind, so the scheduled pass finds them
        // dirty as well.
        layoutAssign.invalidateAll();
        layoutAssignToButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending work while either child waits to rebind, so callers
        // need check only this binding.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to both children, so any lifecycle-bound observation in them
        // follows the dialog's owner.
        super.setLifecycleOwner(lifecycleOwner);
        layoutAssign.setLifecycleOwner(lifecycleOwner);
        layoutAssignToButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects the child: 0 is layoutAssign and 1 is layoutAssignToButton; any
        // other id is ignored and reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutAssign((LayoutAssignToBinding) object, fieldId);
            case 1 :
                return onChangeLayoutAssignToButton((LayoutAssignToButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutAssign(LayoutAssignToBinding LayoutAssign, int fieldId) {
        // Only BR._all, which means every property changed, marks the child dirty; other field ids
        // return false and need no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Example: after invalidateAll the flags are 0x4, and this makes them 0x5; the
                    // next executeBindings clears them to 0.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutAssignToButton(LayoutAssignToButtonBinding LayoutAssignToButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Sets bit 0x2 for the button include, leaving the other bits as they are.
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
            // Taken and cleared under the lock, so a change that arrives during the pass sets a
            // new bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings now, inside this pass, rather than waiting for the
        // child's own schedule.
        executeBindingsOn(layoutAssign);
        executeBindingsOn(layoutAssignToButton);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
