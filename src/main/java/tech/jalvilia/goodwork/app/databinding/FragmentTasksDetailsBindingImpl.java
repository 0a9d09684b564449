/*
 * Finds the views of the fragment_tasks_details layout in an inflated tree, nests two
 * included-layout bindings, and copies the task summary into an edit field and a text view. Bits
 * in mDirtyFlags record what changed: setTask sets the task bit, the nested bindings set their own
 * bits through onFieldChange, and invalidateAll sets the full-rebind bit. executeBindings,
 * scheduled by requestRebind, takes and clears the bits. It rewrites the summary when the task bit
 * or the full-rebind bit is set, then runs both nested bindings.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tech.jalvilia.goodwork.app.R;

public class FragmentTasksDetailsBindingImpl extends FragmentTasksDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twenty slots, one per located view. Slot 1 holds the include of layout_assign_to, whose
        // binding lands in slot 9, and slot 2 holds the include of layout_assign_to_button, which
        // lands in slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(1, 
            new String[] {"layout_assign_to"},
            new int[] {9},
            new int[] {R.layout.layout_assign_to});
        sIncludes.setIncludes(2, 
            new String[] {"layout_assign_to_button"},
            new int[] {8},
            new int[] {R.layout.layout_assign_to_button});
        // Views found by id rather than by tag. Slots 0 to 4 are absent here because the
        // constructor finds those views through tags it later clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_task_description, 5);
        sViewsWithIds.put(R.id.layout_task_attachment, 6);
        sViewsWithIds.put(R.id.layout_task_due_time, 7);
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.ll_edit_summary, 11);
        sViewsWithIds.put(R.id.iv_done_summary, 12);
        sViewsWithIds.put(R.id.tv_action_message_direction_info, 13);
        sViewsWithIds.put(R.id.iv_message, 14);
        sViewsWithIds.put(R.id.tv_status, 15);
        sViewsWithIds.put(R.id.tv_created, 16);
        sViewsWithIds.put(R.id.btn_done, 17);
        sViewsWithIds.put(R.id.btn_undo_complete, 18);
        sViewsWithIds.put(R.id.tv_delete_task, 19);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentTasksDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 20-element array whose indices match the slot
        // numbers above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentTasksDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 counts the two nested bindings that are observed. Slots 5, 6 and 7 are included
        // layouts wrapped with bind on their root view, and they stay null when that view is
        // absent.
        super(bindingComponent, root, 2
            , (com.google.android.material.button.MaterialButton) bindings[17]
            , (com.google.android.material.button.MaterialButton) bindings[18]
            , (tech.jalvilia.goodwork.app.utils.custom_views.EditTextDark) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (tech.jalvilia.goodwork.app.databinding.LayoutAssignToBinding) bindings[9]
            , (tech.jalvilia.goodwork.app.databinding.LayoutAssignToButtonBinding) bindings[8]
            , (bindings[6] != null) ? tech.jalvilia.goodwork.app.databinding.LayoutTaskAttachmentBinding.bind((android.view.View) bindings[6]) : null
            , (bindings[5] != null) ? tech.jalvilia.goodwork.app.databinding.LayoutTaskDescriptionBinding.bind((android.view.View) bindings[5]) : null
            , (bindings[7] != null) ? tech.jalvilia.goodwork.app.databinding.LayoutTaskDueTimeBinding.bind((android.view.View) bindings[7]) : null
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            );
        this.etSummary.setTag(null);
        // Registers each nested binding so that its changes reach onFieldChange and its pending
        // state is tracked with this one.
        setContainedBinding(this.layoutAssign);
        setContainedBinding(this.layoutAssignToButton);
        this.llMain.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvSummary.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with only the full-rebind bit 0x8. That bit
                // overlaps the 0xc mask in executeBindings, so the summary is rewritten. The
                // nested bindings are invalidated separately below.
                mDirtyFlags = 0x8L;
        }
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
        // 6 is the property id that setTask also notifies, and any other id returns false. For id
        // 6, a value that is not an ActionMessage fails the cast with ClassCastException.
        if (6 == variableId) {
            setTask((tech.jalvilia.goodwork.app.data.models.ActionMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTask(@Nullable tech.jalvilia.goodwork.app.data.models.ActionMessage Task) {
        this.mTask = Task;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Listeners on this binding hear of the change now, before the scheduled rebind updates
        // the views.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutAssignToButton.setLifecycleOwner(lifecycleOwner);
        layoutAssign.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is layoutAssign and 1 is layoutAssignToButton, matching the registration
        // order in the constructor. A true result asks the base class to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutAssign((tech.jalvilia.goodwork.app.databinding.LayoutAssignToBinding) object, fieldId);
            case 1 :
                return onChangeLayoutAssignToButton((tech.jalvilia.goodwork.app.databinding.LayoutAssignToButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutAssign(tech.jalvilia.goodwork.app.databinding.LayoutAssignToBinding LayoutAssign, int fieldId) {
        // Field id 0 stands for any change in the nested binding. It sets bit 0x1, which no view
        // here reads, so the next executeBindings only re-runs the nested bindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutAssignToButton(tech.jalvilia.goodwork.app.databinding.LayoutAssignToButtonBinding LayoutAssignToButton, int fieldId) {
        // Same as above, with bit 0x2 for the button include.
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
        synchronized(this) {
            // Reading and clearing together under the lock means a setTask arriving afterwards
            // sets a fresh bit and triggers another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tech.jalvilia.goodwork.app.data.models.ActionMessage task = mTask;
        java.lang.String taskSummary = null;

        // 0xc covers the task bit 0x4 and the full-rebind bit 0x8. For example, flags of 0x4 after
        // setTask give 0x4, so the summary is read, while flags of 0x1 from a nested change give
        // 0, so both views are left alone.
        if ((dirtyFlags & 0xcL) != 0) {



                if (task != null) {
                    // read task.summary
                    taskSummary = task.getSummary();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // A null task yields a null summary, which clears both views. The adapter call for
            // tvSummary skips the write when the text is unchanged, whereas etSummary is set each
            // time.
            this.etSummary.setText(taskSummary);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSummary, taskSummary);
        }
        // Both nested bindings run after this binding's own views on every pass, whichever bits
        // were set.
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
