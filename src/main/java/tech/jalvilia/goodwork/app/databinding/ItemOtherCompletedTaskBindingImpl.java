/*
 * Fills an item_other_completed_task row from one ActionMessage. The creator's avatar path and
 * name go to ivAvatar, the creator's and assignee's names go to two text views, and the summary
 * goes to tvSummary. setTask, or setVariable with id 6, stores the task and sets bit 0x1 of
 * mDirtyFlags, and invalidateAll sets bit 0x2. Either bit makes executeBindings read the task and
 * update all four targets together.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tech.jalvilia.goodwork.app.R;

public class ItemOtherCompletedTaskBindingImpl extends ItemOtherCompletedTaskBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 12 hold views that are only found by id, while slots 0 to 4 are the views
        // that values are written to.
        sViewsWithIds.put(R.id.cl_main, 5);
        sViewsWithIds.put(R.id.iv_status, 6);
        sViewsWithIds.put(R.id.ll_info, 7);
        sViewsWithIds.put(R.id.iv_sent_status, 8);
        sViewsWithIds.put(R.id.ll_dates, 9);
        sViewsWithIds.put(R.id.tv_created_time, 10);
        sViewsWithIds.put(R.id.tv_due_date, 11);
        sViewsWithIds.put(R.id.tv_change_status, 12);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemOtherCompletedTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size, one slot for each index 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemOtherCompletedTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: for example,
        // slot 5 becomes clMain and slot 0 becomes the SwipeLayout swipe.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (ru.rambler.libs.swipe_layout.SwipeLayout) bindings[0]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            );
        // Tags are cleared only on the five views that receive values, and the id-only views are
        // left as found.
        this.ivAvatar.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.swipe.setTag(null);
        this.tvSummary.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 means a full refresh. It replaces the all-ones initial value, so the first
            // pass rewrites every target.
            mDirtyFlags = 2L;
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
        // 6 is the binding id of the "task" variable
        if (6 == variableId) {
            // Any value that is not an ActionMessage fails this cast with ClassCastException.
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
            // The flag is set under the lock that executeBindings takes, so a task set during a
            // pass triggers another pass.
            mDirtyFlags |= 0x1L;
        }
        // Property id 6 is the same id that setVariable accepts.
        notifyPropertyChanged(6);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A single read of mTask keeps the creator, assignee and summary from the same task for
        // the whole pass.
        tech.jalvilia.goodwork.app.data.models.ActionMessage task = mTask;
        java.lang.String taskCreatorName = null;
        java.lang.String taskCreatorAvatarPath = null;
        java.lang.String taskSummary = null;
        tech.jalvilia.goodwork.app.data.models.OrganizationUser creator = null;
        java.lang.String taskAssigneeName = null;
        tech.jalvilia.goodwork.app.data.models.OrganizationUser assignee = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Each level is null-checked separately. A null task leaves creator and assignee
                // null, while a task with no assignee still gets its creator and summary bound.
                // Example: assignee null leaves taskAssigneeName null, so only the assignee text
                // view receives null.
                if (task != null) {
                    // read task.creator
                    creator = task.getCreator();
                    // read task.assignee
                    assignee = task.getAssignee();
                    // read task.summary
                    taskSummary = task.getSummary();
                }


                if (creator != null) {
                    // read task.creator.avatarPath
                    taskCreatorAvatarPath = creator.getAvatarPath();
                    // read task.creator.name
                    taskCreatorName = creator.getName();
                }
                if (assignee != null) {
                    // read task.assignee.name
                    taskAssigneeName = assignee.getName();
                }
        }
        // This is the same 0x3 mask as above: dirtyFlags of 0x1 or 0x2 gives a nonzero result,
        // while 0 skips the block and leaves every view unchanged.
        if ((dirtyFlags & 0x3L) != 0) {

            // taskCreatorName feeds both the avatar call and the creator text view, so both show
            // the same creator in each pass.
            tech.jalvilia.goodwork.app.utils.BindingExtKt.setUserAvatar(this.ivAvatar, taskCreatorAvatarPath, taskCreatorName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, taskCreatorName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, taskAssigneeName);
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
