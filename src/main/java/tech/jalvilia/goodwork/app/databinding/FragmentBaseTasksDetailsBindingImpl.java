/*
 * Binds the task details layout and keeps its two summary views in step with the bound
 * ActionMessage. The constructor fills a 16-slot view array from the id table below and passes
 * typed views to the parent's constructor. setTask sets flag bit 0x1 and invalidateAll sets bit
 * 0x2; both then ask for a rebind. executeBindings later takes and clears those bits under the
 * object lock, then writes the task's summary into both views. mDirtyFlags is the only state these
 * methods share, and every read or write of it happens inside synchronized(this).
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tech.jalvilia.goodwork.app.R;

public class FragmentBaseTasksDetailsBindingImpl extends FragmentBaseTasksDetailsBinding  {

    /**
     * Stays null because no included layouts are bound through this binding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view resource id to its slot in the bindings array. Slots 0 to 2 are not
        // listed: they are the root scroll view, tvSummary and etSummary, whose tags the
        // constructor clears once mapping is done.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_main, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.tv_action_message_assignee, 5);
        sViewsWithIds.put(R.id.tv_status, 6);
        sViewsWithIds.put(R.id.iv_status, 7);
        sViewsWithIds.put(R.id.tv_created, 8);
        sViewsWithIds.put(R.id.ll_due, 9);
        sViewsWithIds.put(R.id.tv_due_date, 10);
        sViewsWithIds.put(R.id.tv_description, 11);
        sViewsWithIds.put(R.id.btn_change_everyone, 12);
        sViewsWithIds.put(R.id.ll_list, 13);
        sViewsWithIds.put(R.id.rv_assignee, 14);
        sViewsWithIds.put(R.id.tv_delete_task, 15);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentBaseTasksDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the slot count: the highest index, 15, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentBaseTasksDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 for the number of observed fields, which is why onFieldChange can return false.
        // The casts must follow the parent's parameter order. A wrong index hands the wrong view
        // to a field or throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (tech.jalvilia.goodwork.app.utils.custom_views.EditTextDark) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that were used to find these views during mapping.
        this.etSummary.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSummary.setTag(null);
        setRootTag(root);
        // Runs the first binding pass even if setTask is never called; with a null task, both
        // summary views receive null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any set bit makes executeBindings refresh, since it tests the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any dirty bit counts as pending; there are no child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id for the task variable, the same id setTask passes to notifyPropertyChanged.
        // Other ids return false so the caller can tell the variable was not taken.
        if (6 == variableId) {
            setTask((tech.jalvilia.goodwork.app.data.models.ActionMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTask(@Nullable tech.jalvilia.goodwork.app.data.models.ActionMessage Task) {
        // The field is stored before the flag is raised, so the pass that the flag triggers reads
        // this task.
        this.mTask = Task;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot and resets under the lock. A setTask arriving during this pass sets a
        // fresh bit for the next pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String taskSummary = null;
        tech.jalvilia.goodwork.app.data.models.ActionMessage task = mTask;

        // Example: after setTask alone, dirtyFlags is 0x1, and 0x1 & 0x3 = 0x1, so the summary is
        // read. If the task is null, taskSummary stays null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (task != null) {
                    // read task.summary
                    taskSummary = task.getSummary();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The same string goes to both views: etSummary through a direct setText, and
            // tvSummary through the library's TextView adapter, which skips the write when the
            // text has not changed.
            this.etSummary.setText(taskSummary);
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
