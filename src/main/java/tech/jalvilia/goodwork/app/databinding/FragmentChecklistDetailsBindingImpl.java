/*
 * Concrete binding for fragment_checklist_details. It maps the root NestedScrollView, twenty
 * id-bearing views and four views found by tag, then passes them to the parent constructor. Two
 * dirty bits drive rebinding: 0x1 is set by setTask and 0x2 by invalidateAll. executeBindings
 * copies and clears both under the lock, then, if either was set, writes the task's description
 * and summary into etDescription, tvDescription, etSummary and tvSummary. A null task leaves both
 * strings null, so those four views receive null text.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tech.jalvilia.goodwork.app.R;
import tech.jalvilia.goodwork.app.data.models.ActionMessage;

public class FragmentChecklistDetailsBindingImpl extends FragmentChecklistDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Id slots start at 5 because slots 1 to 4 hold the four text views with bound values,
        // which the mapping finds by tag rather than by id.
        sViewsWithIds.put(R.id.ll_main, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.ll_edit_summary, 7);
        sViewsWithIds.put(R.id.iv_done_summary, 8);
        sViewsWithIds.put(R.id.tv_action_message_direction_info, 9);
        sViewsWithIds.put(R.id.iv_message, 10);
        sViewsWithIds.put(R.id.tv_status, 11);
        sViewsWithIds.put(R.id.iv_status, 12);
        sViewsWithIds.put(R.id.tv_created, 13);
        sViewsWithIds.put(R.id.ll_due, 14);
        sViewsWithIds.put(R.id.tv_due_date, 15);
        sViewsWithIds.put(R.id.ll_edit_description, 16);
        sViewsWithIds.put(R.id.btn_description_cancel, 17);
        sViewsWithIds.put(R.id.btn_description_save, 18);
        sViewsWithIds.put(R.id.ll_add_description, 19);
        sViewsWithIds.put(R.id.ll_shared, 20);
        sViewsWithIds.put(R.id.tv_shared_with, 21);
        sViewsWithIds.put(R.id.rv_items, 22);
        sViewsWithIds.put(R.id.tv_add_item, 23);
        sViewsWithIds.put(R.id.tv_delete_task, 24);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentChecklistDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots are the root in slot 0, four tagged views in slots 1 to 4 and twenty id entries
        // in slots 5 to 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentChecklistDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The bound views come from the tag-mapped slots: tvSummary from 1, etSummary from 2,
        // tvDescription from 3 and etDescription from 4.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[17]
            , (com.google.android.material.button.MaterialButton) bindings[18]
            , (android.widget.EditText) bindings[4]
            , (tech.jalvilia.goodwork.app.utils.custom_views.EditTextDark) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that mapping used to locate slots 0 to 4. setRootTag then stores this
        // binding on the root view.
        this.etDescription.setTag(null);
        this.etSummary.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDescription.setTag(null);
        this.tvSummary.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 and schedules the first pass, so all four text views are written once even
        // if setTask is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means refresh everything. executeBindings tests it in the same 0x3 mask
                // as the task bit.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id of the "task" variable
        if (6 == variableId) {
            // Any id-6 value that is not an ActionMessage fails this cast with a
            // ClassCastException; null passes.
            setTask((ActionMessage) variable);
        }
        else {
            // Returning false tells the caller the id does not belong to this binding.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTask(@Nullable ActionMessage Task) {
        // The field is assigned before the dirty bit is set, so the pass that sees the bit also
        // reads the new task.
        this.mTask = Task;
        synchronized(this) {
            // Uses OR rather than assignment, so a pending 0x2 from invalidateAll survives. For
            // example, 0x2 OR 0x1 gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        // Only schedules a pass. Calling setTask several times before it runs still causes one
        // executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears it under the lock. A setTask arriving during the pass
            // sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String taskDescription = null;
        java.lang.String taskSummary = null;
        tech.jalvilia.goodwork.app.data.models.ActionMessage task = mTask;

        // The mask 0x3 covers both bits. After setTask alone, dirtyFlags is 0x1, and 0x1 AND 0x3
        // gives 0x1, which is nonzero, so the texts are refreshed.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null task both strings stay null, so the views are given null text rather
                // than an exception occurring.
                if (task != null) {
                    // read task.description
                    taskDescription = task.getDescription();
                    // read task.summary
                    taskSummary = task.getSummary();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The adapter leaves the view untouched when its current text already equals the new
            // value. This avoids resetting the cursor in etDescription.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etDescription, taskDescription);
            // etSummary is an EditTextDark and is set directly on every pass that reaches here.
            this.etSummary.setText(taskSummary);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, taskDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSummary, taskSummary);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): task
        flag 1 (0x2L): null
    flag mapping end*/
}
