/*
 * Keeps the all-assignees task details screen in step with its ActionMessage task: the task's
 * summary goes into a TextView and an EditTextDark, and two included layouts are bound as
 * children. State lives in mDirtyFlags, with one bit per source of change: 0x1 and 0x2 for the
 * included bindings, 0x4 for the task and 0x8 for a full invalidate. setTask and the child
 * callbacks set bits. executeBindings then takes and clears the bits under the lock, rewrites the
 * summary only when the task or invalidate bit is set, and runs any pending work in both children.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import tech.jalvilia.goodwork.app.BR;
import tech.jalvilia.goodwork.app.R;

public class FragmentAllAssigneesTasksDetailsBindingImpl extends FragmentAllAssigneesTasksDetailsBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are nineteen slots: 0 is the root, 1 and 2 are the summary views found by tag, 3
        // and 4 are the included layouts, and 5 to 18 are the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // Both includes sit directly under the root view (index 0), and their bindings go into
        // slots 3 and 4.
        sIncludes.setIncludes(0,
            new String[] {"layout_assign_to", "layout_assign_to_button"},
            new int[] {3, 4},
            new int[] {R.layout.layout_assign_to, R.layout.layout_assign_to_button});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_cancel, 5);
        sViewsWithIds.put(R.id.btn_save, 6);
        sViewsWithIds.put(R.id.iv_change_status, 7);
        sViewsWithIds.put(R.id.iv_status, 8);
        // Slots 9 to 11 hold the root views of three sub-layouts that are found by id rather than
        // listed as includes, so the constructor wraps each with its own static bind and passes
        // null if a slot is empty.
        sViewsWithIds.put(R.id.layout_task_attachment, 9);
        sViewsWithIds.put(R.id.layout_task_description, 10);
        sViewsWithIds.put(R.id.layout_task_due_time, 11);
        sViewsWithIds.put(R.id.ll_change_status, 12);
        sViewsWithIds.put(R.id.ll_main, 13);
        sViewsWithIds.put(R.id.toolbar, 14);
        sViewsWithIds.put(R.id.tv_action_message_assignee, 15);
        sViewsWithIds.put(R.id.tv_change_status, 16);
        sViewsWithIds.put(R.id.tv_created, 17);
        sViewsWithIds.put(R.id.tv_status, 18);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentAllAssigneesTasksDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentAllAssigneesTasksDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are needed because the contained bindings are observed as fields 0 and
        // 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (tech.jalvilia.goodwork.app.utils.custom_views.EditTextDark) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (tech.jalvilia.goodwork.app.databinding.LayoutAssignToBinding) bindings[3]
            , (tech.jalvilia.goodwork.app.databinding.LayoutAssignToButtonBinding) bindings[4]
            , (bindings[9] != null) ? LayoutTaskAttachmentBinding.bind((android.view.View) bindings[9]) : null
            , (bindings[10] != null) ? LayoutTaskDescriptionBinding.bind((android.view.View) bindings[10]) : null
            , (bindings[11] != null) ? LayoutTaskDueTimeBinding.bind((android.view.View) bindings[11]) : null
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags by which mapBindings located the two summary views.
        this.tvSummary.setTag(null);
        this.etSummary.setTag(null);
        // Registers each included binding as an observed child so its changes reach onFieldChange;
        // this must follow super(), which assigns these fields.
        setContainedBinding(this.layoutAssign);
        setContainedBinding(this.layoutAssignToButton);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: pending bits are replaced by 0x8, which
                // executeBindings treats like a task change, so the summary is rewritten.
                mDirtyFlags = 0x8L;
        }
        // The children are invalidated too, because executeBindings only runs what each child has
        // marked as pending.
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
        // Only the task variable is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (BR.task == variableId) {
            setTask((tech.jalvilia.goodwork.app.data.models.ActionMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTask(@Nullable tech.jalvilia.goodwork.app.data.models.ActionMessage Task) {
        // Stores the task, sets bit 0x4, announces the BR.task change to property listeners and
        // schedules a rebind. Several calls before that rebind end in one pass that reads the
        // latest task.
        this.mTask = Task;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.task);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner on to both included bindings.
        super.setLifecycleOwner(lifecycleOwner);
        layoutAssign.setLifecycleOwner(lifecycleOwner);
        layoutAssignToButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 follow the order in which the constructor registered the contained bindings.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutAssign((LayoutAssignToBinding) object, fieldId);
            case 1 :
                return onChangeLayoutAssignToButton((LayoutAssignToButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutAssign(LayoutAssignToBinding LayoutAssign, int fieldId) {
        // Only a whole-binding change (BR._all) counts; a single-property change in the child
        // returns false and marks nothing.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tech.jalvilia.goodwork.app.data.models.ActionMessage task = mTask;
        java.lang.String tvSummaryValue0 = null;
        java.lang.String etSummaryValue0 = null;
        // Mask 0xc covers the task bit 0x4 and the invalidate bit 0x8. For example, flags 0x1 from
        // a child change give 0x1 & 0xc = 0, so the summary is left alone.
        if ((dirtyFlags & 0xcL) != 0) {
            if (task != null) {
                // Both views read the same summary; when the task is null, both values stay null.
                tvSummaryValue0 = task.getSummary();
                etSummaryValue0 = task.getSummary();
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSummary, tvSummaryValue0);
            // The edit text gets an empty string for a null summary, while the TextView adapter
            // receives null as is.
            this.etSummary.setText(etSummaryValue0 != null ? etSummaryValue0 : "");
        }
        // The included bindings run after this binding's own views are updated.
        executeBindingsOn(layoutAssign);
        executeBindingsOn(layoutAssignToButton);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
