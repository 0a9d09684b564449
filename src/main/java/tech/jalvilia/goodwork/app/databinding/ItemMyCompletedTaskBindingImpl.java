/*
 * Fills a completed-task row from an ActionMessage with the creator's avatar and name and the task
 * summary; the dates, status and change-status views are only exposed, never written here. setTask
 * or invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings snapshots and
 * clears those bits under the lock, walks from task to creator with a null check at each level,
 * and then writes the three values.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tech.jalvilia.goodwork.app.R;
import tech.jalvilia.goodwork.app.data.models.ActionMessage;

public class ItemMyCompletedTaskBindingImpl extends ItemMyCompletedTaskBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Seven views are found by id into slots 4 to 10; slots 0 to 3 hold the swipe root, the
    // avatar, the creator name and the summary.
    sViewsWithIds.put(R.id.cl_main, 4);
    sViewsWithIds.put(R.id.iv_status, 5);
    sViewsWithIds.put(R.id.ll_info, 6);
    sViewsWithIds.put(R.id.ll_dates, 7);
    sViewsWithIds.put(R.id.tv_created_time, 8);
    sViewsWithIds.put(R.id.tv_due_date, 9);
    sViewsWithIds.put(R.id.tv_change_status, 10);
  }

  @NonNull
  private final TextView tvCreatorName;

  public ItemMyCompletedTaskBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The bindings array has 11 slots, numbered 0 through 10, one for each view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ItemMyCompletedTaskBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Views are passed in the superclass parameter order, not slot order. For example, clMain is
    // slot 4 but comes first, while swipe is slot 0 and comes sixth.
    super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[4], (android.widget.ImageView) bindings[1], (android.view.View) bindings[5], (android.widget.LinearLayout) bindings[7], (android.widget.LinearLayout) bindings[6], (ru.rambler.libs.swipe_layout.SwipeLayout) bindings[0], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[3]);
    // Only the four bound views have their tags cleared; the shown code does not touch the views
    // found by id.
    this.ivAvatar.setTag(null);
    this.tvCreatorName = (android.widget.TextView) bindings[2];
    this.tvCreatorName.setTag(null);
    this.swipe.setTag(null);
    this.tvSummary.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets the invalidate bit 0x2, replacing any pending bits.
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
    // Variable id 6 is the task; any other id returns false.
    if (6 == variableId) {
      setTask((ActionMessage) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTask(@Nullable ActionMessage Task) {
    this.mTask = Task;
    synchronized(this) {
      // Flag 0x1 marks the task as changed, after mTask has already been written.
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
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Resetting inside the lock keeps setter bits raised during this pass for the next one.
      mDirtyFlags = 0;
    }
    ActionMessage task = mTask;
    java.lang.String taskCreatorName = null;
    tech.jalvilia.goodwork.app.data.models.OrganizationUser taskCreator = null;
    java.lang.String taskCreatorAvatarPath = null;
    java.lang.String taskSummary = null;

    // The 0x3 mask covers both the task bit and the invalidate bit.
    if ((dirtyFlags & 0x3L) != 0) {



      // The summary depends only on task, while the avatar and name depend on task.creator. A task
      // with a null creator still shows its summary, and the avatar and name receive null.
      if (task != null) {
        // read task.creator
        taskCreator = task.getCreator();
        // read task.summary
        taskSummary = task.getSummary();
      }


      if (taskCreator != null) {
        // read task.creator.avatarPath
        taskCreatorAvatarPath = taskCreator.getAvatarPath();
        // read task.creator.name
        taskCreatorName = taskCreator.getName();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // taskCreatorName feeds both the avatar helper and tvCreatorName.
      tech.jalvilia.goodwork.app.utils.BindingExtKt.setUserAvatar(this.ivAvatar, taskCreatorAvatarPath, taskCreatorName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCreatorName, taskCreatorName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSummary, taskSummary);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

}
