/*
 * Holds typed references to every view and nested binding of the fragment_tasks_details layout,
 * plus one bindable ActionMessage variable. The static inflate and bind methods create an instance
 * either from the layout resource or from a view that is already inflated, and each passes that
 * layout id to ViewDataBinding. Callers set the task through setTask. Its concrete implementation
 * marks the task dirty and later writes the summary into the views, while getTask just reads the
 * stored field back.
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

import tech.jalvilia.goodwork.app.R;
import tech.jalvilia.goodwork.app.data.models.ActionMessage;
import tech.jalvilia.goodwork.app.utils.custom_views.EditTextDark;

public abstract class FragmentTasksDetailsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final MaterialButton btnUndoComplete;

  @NonNull
  public final EditTextDark etSummary;

  @NonNull
  public final ImageView ivDoneSummary;

  @NonNull
  public final ImageView ivMessage;

  /**
   * A binding of an included layout rather than a plain view, so it has its own variables and
   * pending bindings, which the concrete subclass runs together with this one.
   */
  @NonNull
  public final LayoutAssignToBinding layoutAssign;

  @NonNull
  public final LayoutAssignToButtonBinding layoutAssignToButton;

  @NonNull
  public final LayoutTaskAttachmentBinding layoutTaskAttachment;

  @NonNull
  public final LayoutTaskDescriptionBinding layoutTaskDescription;

  @NonNull
  public final LayoutTaskDueTimeBinding layoutTaskDueTime;

  @NonNull
  public final LinearLayout llEditSummary;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvActionMessageDirectionInfo;

  @NonNull
  public final TextView tvCreated;

  @NonNull
  public final TextView tvDeleteTask;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSummary;

  /**
   * The current task, null until setTask is called; getTask returns exactly this reference.
   */
  @Bindable
  protected ActionMessage mTask;

  /**
   * Receives every view already located and cast by the subclass. _localFieldCount tells the base
   * class how many observable slots to track, and the arguments must stay in the same order as the
   * fields they fill.
   */
  protected FragmentTasksDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnDone, MaterialButton btnUndoComplete, EditTextDark etSummary,
      ImageView ivDoneSummary, ImageView ivMessage, LayoutAssignToBinding layoutAssign,
      LayoutAssignToButtonBinding layoutAssignToButton, LayoutTaskAttachmentBinding layoutTaskAttachment,
      LayoutTaskDescriptionBinding layoutTaskDescription, LayoutTaskDueTimeBinding layoutTaskDueTime,
      LinearLayout llEditSummary, LinearLayout llMain, Toolbar toolbar,
      TextView tvActionMessageDirectionInfo, TextView tvCreated, TextView tvDeleteTask,
      TextView tvStatus, TextView tvSummary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDone = btnDone;
    this.btnUndoComplete = btnUndoComplete;
    this.etSummary = etSummary;
    this.ivDoneSummary = ivDoneSummary;
    this.ivMessage = ivMessage;
    this.layoutAssign = layoutAssign;
    this.layoutAssignToButton = layoutAssignToButton;
    this.layoutTaskAttachment = layoutTaskAttachment;
    this.layoutTaskDescription = layoutTaskDescription;
    this.layoutTaskDueTime = layoutTaskDueTime;
    this.llEditSummary = llEditSummary;
    this.llMain = llMain;
    this.toolbar = toolbar;
    this.tvActionMessageDirectionInfo = tvActionMessageDirectionInfo;
    this.tvCreated = tvCreated;
    this.tvDeleteTask = tvDeleteTask;
    this.tvStatus = tvStatus;
    this.tvSummary = tvSummary;
  }

  /**
   * The concrete subclass stores the task and schedules a rebind. Views change only when pending
   * bindings execute, not inside this call.
   */
  public abstract void setTask(@Nullable ActionMessage task);

  @Nullable
  public ActionMessage getTask() {
    return mTask;
  }

  /**
   * Uses the default binding component. root supplies layout parameters, and attachToRoot decides
   * whether the new view is also added to it.
   */
  @NonNull
  public static FragmentTasksDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTasksDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTasksDetailsBinding>inflateInternal(inflater, R.layout.fragment_tasks_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the returned root view carries no layout
   * parameters from a container.
   */
  @NonNull
  public static FragmentTasksDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTasksDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTasksDetailsBinding>inflateInternal(inflater, R.layout.fragment_tasks_details, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_tasks_details, without inflating again.
   */
  @NonNull
  public static FragmentTasksDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTasksDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a general ViewDataBinding.
    return (FragmentTasksDetailsBinding)bind(component, view, R.layout.fragment_tasks_details);
  }
}
