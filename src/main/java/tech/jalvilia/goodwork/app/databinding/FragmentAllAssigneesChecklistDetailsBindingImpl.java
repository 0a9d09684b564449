/*
 * Binds the all-assignees checklist details screen: it sorts the inflated view tree into indexed
 * slots, passes those views to the superclass fields, and keeps the two summary views in step with
 * the task ActionMessage. Three things mark bits in mDirtyFlags and request a rebind: setTask,
 * invalidateAll, and a whole-object change in either of the two observed included bindings.
 * executeBindings later reads and clears those bits, writes the summary when the task or
 * full-invalidate bit is set, and then runs both included bindings.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentAllAssigneesChecklistDetailsBindingImpl extends FragmentAllAssigneesChecklistDetailsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eighteen slots, indices 0 to 17, matching the count given to mapBindings; every index
        // read below must stay under this bound.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        // The view in slot 1 hosts layout_assign_to, whose binding goes to slot 8 and becomes
        // layoutAssign.
        sIncludes.setIncludes(1, 
            new String[] {"layout_assign_to"},
            new int[] {8},
            new int[] {tech.jalvilia.goodwork.app.R.layout.layout_assign_to});
        // The view in slot 2, which becomes llMain, hosts layout_assign_to_button, whose binding
        // goes to slot 7.
        sIncludes.setIncludes(2, 
            new String[] {"layout_assign_to_button"},
            new int[] {7},
            new int[] {tech.jalvilia.goodwork.app.R.layout.layout_assign_to_button});
        // Views located only by id, with no expressions of their own, land in these slots; slots 5
        // and 6 are later bound as plain included layouts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tech.jalvilia.goodwork.app.R.id.layout_task_description, 5);
        sViewsWithIds.put(tech.jalvilia.goodwork.app.R.id.layout_task_due_time, 6);
        sViewsWithIds.put(tech.jalvilia.goodwork.app.R.id.toolbar, 9);
        sViewsWithIds.put(tech.jalvilia.goodwork.app.R.id.tv_action_message_assignee, 10);
        sViewsWithIds.put(tech.jalvilia.goodwork.app.R.id.tv_status, 11);
        sViewsWithIds.put(tech.jalvilia.goodwork.app.R.id.iv_status, 12);
        sViewsWithIds.put(tech.jalvilia.goodwork.app.R.id.tv_created, 13);
        sViewsWithIds.put(tech.jalvilia.goodwork.app.R.id.ll_due, 14);
        sViewsWithIds.put(tech.jalvilia.goodwork.app.R.id.tv_due_date, 15);
        sViewsWithIds.put(tech.jalvilia.goodwork.app.R.id.btn_cancel, 16);
        sViewsWithIds.put(tech.jalvilia.goodwork.app.R.id.btn_save, 17);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentAllAssigneesChecklistDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentAllAssigneesChecklistDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields: layoutAssign is field 0 and layoutAssignToButton
        // is field 1, matching the cases in onFieldChange. Slots 5 and 6 go through bind() only
        // when present and become null otherwise; they are not registered as contained bindings,
        // so this class never rebinds them.
        super(bindingComponent, root, 2
            , (com.google.android.material.button.MaterialButton) bindings[16]
            , (com.google.android.material.button.MaterialButton) bindings[17]
            , (tech.jalvilia.goodwork.app.utils.custom_views.EditTextDark) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (tech.jalvilia.goodwork.app.databinding.LayoutAssignToBinding) bindings[8]
            , (tech.jalvilia.goodwork.app.databinding.LayoutAssignToButtonBinding) bindings[7]
            , (bindings[5] != null) ? tech.jalvilia.goodwork.app.databinding.LayoutTaskDescriptionBinding.bind((android.view.View) bindings[5]) : null
            , (bindings[6] != null) ? tech.jalvilia.goodwork.app.databinding.LayoutTaskDueTimeBinding.bind((android.view.View) bindings[6]) : null
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            );
        this.etSummary.setTag(null);
        // Registering both included bindings as contained ones is what lets executeBindingsOn
        // drive them from this binding.
        setContainedBinding(this.layoutAssign);
        setContainedBinding(this.layoutAssignToButton);
        this.llMain.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvSummary.setTag(null);
        setRootTag(root);
        // Starts the first pass; invalidateAll replaces the all-ones initial flag value with the
        // full-invalidate bit 0x8 alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Included bindings are invalidated as well, otherwise their views would keep old values
        // after a full refresh.
        layoutAssignToButton.invalidateAll();
        layoutAssign.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts, not just this binding's own flags.
        if (layoutAssignToButton.hasPendingBindings()) {
            return true;
        }
        if (layoutAssign.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id of the "task" variable
        if (6 == variableId) {
            setTask((tech.jalvilia.goodwork.app.data.models.ActionMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTask(@Nullable tech.jalvilia.goodwork.app.data.models.ActionMessage Task) {
        this.mTask = Task;
        synchronized(this) {
            // Bit 0x4 marks the task as changed; a null task is allowed and later sends null to
            // both summary views.
            mDirtyFlags |= 0x4L;
        }
        // Listeners of property 6 are told first, then a rebind is scheduled instead of updating
        // views right away.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both included bindings get the same owner so their lifecycle-aware observers follow this
        // screen.
        layoutAssignToButton.setLifecycleOwner(lifecycleOwner);
        layoutAssign.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutAssign((tech.jalvilia.goodwork.app.databinding.LayoutAssignToBinding) object, fieldId);
            case 1 :
                return onChangeLayoutAssignToButton((tech.jalvilia.goodwork.app.databinding.LayoutAssignToButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutAssign(tech.jalvilia.goodwork.app.databinding.LayoutAssignToBinding LayoutAssign, int fieldId) {
        // Only fieldId 0, a change of the whole included binding, sets bit 0x1; any other field
        // returns false and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutAssignToButton(tech.jalvilia.goodwork.app.databinding.LayoutAssignToButtonBinding LayoutAssignToButton, int fieldId) {
        if (fieldId == 0) {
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
        // Copying and clearing under the lock means a setTask during this pass sets fresh bits for
        // the next pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String taskSummary = null;
        tech.jalvilia.goodwork.app.data.models.ActionMessage task = mTask;

        // Mask 0xc covers the task bit 0x4 and the full-invalidate bit 0x8. Example: flags 0x1
        // (only layoutAssign changed) give 0x1 & 0xc = 0, so the summary is left alone; flags 0x4
        // give 0x4 and it is reread.
        if ((dirtyFlags & 0xcL) != 0) {



                if (task != null) {
                    // read task.summary
                    taskSummary = task.getSummary();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.etSummary.setText(taskSummary);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSummary, taskSummary);
        }
        // Included bindings run on every pass, whatever bits were dirty, so their own pending
        // changes are applied here.
        executeBindingsOn(layoutAssignToButton);
        executeBindingsOn(layoutAssign);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutAssign
        flag 1 (0x2L): layoutAssignToButton
        flag 2 (0x4L): task
        flag 3 (0x8L): null
    flag mapping end*/
}
