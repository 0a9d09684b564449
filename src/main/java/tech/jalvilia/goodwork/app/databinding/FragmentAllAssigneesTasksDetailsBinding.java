/*
 * Declares the typed view fields and the task variable for the all-assignees tasks details layout,
 * plus static factories that inflate or bind it. Besides plain views it exposes five
 * included-layout bindings: assignee, assign button, attachment, description and due time. The
 * factories without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads, which call inflateInternal or bind with R.layout.fragment_all_assignees_tasks_details
 * and return the result as this type. A subclass supplies the views and implements setTask;
 * getTask only returns mTask.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import tech.jalvilia.goodwork.app.data.models.ActionMessage;
import tech.jalvilia.goodwork.app.utils.custom_views.EditTextDark;

/**
 * Each view and included binding is final and set once in the constructor, so none can be replaced
 * after binding.
 */
public abstract class FragmentAllAssigneesTasksDetailsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final EditTextDark etSummary;

  @NonNull
  public final ImageView ivChangeStatus;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LayoutAssignToBinding layoutAssign;

  @NonNull
  public final LayoutAssignToButtonBinding layoutAssignToButton;

  /**
   * The layoutAssign field and the following fields up to layoutTaskDueTime hold bindings of
   * included layouts, not plain views, so their own views are reached through them.
   */
  @NonNull
  public final LayoutTaskAttachmentBinding layoutTaskAttachment;

  @NonNull
  public final LayoutTaskDescriptionBinding layoutTaskDescription;

  @NonNull
  public final LayoutTaskDueTimeBinding layoutTaskDueTime;

  @NonNull
  public final LinearLayout llChangeStatus;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvActionMessageAssignee;

  @NonNull
  public final TextView tvChangeStatus;

  @NonNull
  public final TextView tvCreated;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSummary;

  @Bindable
  protected ActionMessage mTask;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks and goes to
   * ViewDataBinding unchanged; every other argument is stored in the matching field.
   */
  protected FragmentAllAssigneesTasksDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnCancel, MaterialButton btnSave,
      EditTextDark etSummary, ImageView ivChangeStatus, ImageView ivStatus,
      LayoutAssignToBinding layoutAssign, LayoutAssignToButtonBinding layoutAssignToButton,
      LayoutTaskAttachmentBinding layoutTaskAttachment,
      LayoutTaskDescriptionBinding layoutTaskDescription,
      LayoutTaskDueTimeBinding layoutTaskDueTime, LinearLayout llChangeStatus, LinearLayout llMain,
      Toolbar toolbar, TextView tvActionMessageAssignee, TextView tvChangeStatus,
      TextView tvCreated, TextView tvStatus, TextView tvSummary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.etSummary = etSummary;
    this.ivChangeStatus = ivChangeStatus;
    this.ivStatus = ivStatus;
    this.layoutAssign = layoutAssign;
    this.layoutAssignToButton = layoutAssignToButton;
    this.layoutTaskAttachment = layoutTaskAttachment;
    this.layoutTaskDescription = layoutTaskDescription;
    this.layoutTaskDueTime = layoutTaskDueTime;
    this.llChangeStatus = llChangeStatus;
    this.llMain = llMain;
    this.toolbar = toolbar;
    this.tvActionMessageAssignee = tvActionMessageAssignee;
    this.tvChangeStatus = tvChangeStatus;
    this.tvCreated = tvCreated;
    this.tvStatus = tvStatus;
    this.tvSummary = tvSummary;
  }

  /**
   * The subclass stores the task, marks it dirty and schedules a rebind.
   */
  public abstract void setTask(@Nullable ActionMessage task);

  @Nullable
  public ActionMessage getTask() {
    return mTask;
  }

  @NonNull
  public static FragmentAllAssigneesTasksDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllAssigneesTasksDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed and attachToRoot is false, so the new root is not attached to any view
    // group.
    return ViewDataBinding.<FragmentAllAssigneesTasksDetailsBinding>inflateInternal(inflater, tech.jalvilia.goodwork.app.R.layout.fragment_all_assignees_tasks_details, null, false, component);
  }

  @NonNull
  public static FragmentAllAssigneesTasksDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllAssigneesTasksDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // the layout parameters.
    return ViewDataBinding.<FragmentAllAssigneesTasksDetailsBinding>inflateInternal(inflater, tech.jalvilia.goodwork.app.R.layout.fragment_all_assignees_tasks_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAllAssigneesTasksDetailsBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllAssigneesTasksDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The general bind result is cast to this type, so the view must come from the tasks details
    // layout.
    return (FragmentAllAssigneesTasksDetailsBinding)bind(component, view, tech.jalvilia.goodwork.app.R.layout.fragment_all_assignees_tasks_details);
  }
}
