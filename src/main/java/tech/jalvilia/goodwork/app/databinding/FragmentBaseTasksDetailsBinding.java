/*
 * Binding type for the base task details layout. It holds public final references to the
 * change-everyone button, summary edit text, status icon, three LinearLayout containers, assignee
 * RecyclerView, toolbar and seven text views, plus a bindable ActionMessage task. The constructor
 * stores the views a concrete subclass passes in, and setTask is left for that subclass to
 * implement. The static inflate and bind methods build the binding from the layout resource, using
 * DataBindingUtil's default component unless a component is passed.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import tech.jalvilia.goodwork.app.R;
import tech.jalvilia.goodwork.app.data.models.ActionMessage;
import tech.jalvilia.goodwork.app.utils.custom_views.EditTextDark;

public abstract class FragmentBaseTasksDetailsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnChangeEveryone;

  @NonNull
  public final EditTextDark etSummary;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llDue;

  @NonNull
  public final LinearLayout llList;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final RecyclerView rvAssignee;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvActionMessageAssignee;

  @NonNull
  public final TextView tvCreated;

  @NonNull
  public final TextView tvDeleteTask;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDueDate;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSummary;

  /**
   * Holds the task last given to setTask; getTask returns it unchanged, and it is null until set.
   */
  @Bindable
  protected ActionMessage mTask;

  /**
   * _localFieldCount goes to ViewDataBinding; each view argument is stored in the field of the
   * same name.
   */
  protected FragmentBaseTasksDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnChangeEveryone, EditTextDark etSummary, ImageView ivStatus, LinearLayout llDue, LinearLayout llList, LinearLayout llMain, RecyclerView rvAssignee, Toolbar toolbar, TextView tvActionMessageAssignee, TextView tvCreated, TextView tvDeleteTask, TextView tvDescription, TextView tvDueDate, TextView tvStatus, TextView tvSummary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChangeEveryone = btnChangeEveryone;
    this.etSummary = etSummary;
    this.ivStatus = ivStatus;
    this.llDue = llDue;
    this.llList = llList;
    this.llMain = llMain;
    this.rvAssignee = rvAssignee;
    this.toolbar = toolbar;
    this.tvActionMessageAssignee = tvActionMessageAssignee;
    this.tvCreated = tvCreated;
    this.tvDeleteTask = tvDeleteTask;
    this.tvDescription = tvDescription;
    this.tvDueDate = tvDueDate;
    this.tvStatus = tvStatus;
    this.tvSummary = tvSummary;
  }

  /**
   * Declared here so callers can set the task through this type; the concrete subclass supplies
   * the body.
   */
  public abstract void setTask(@Nullable ActionMessage task);

  @Nullable
  public ActionMessage getTask() {
    return mTask;
  }

  /**
   * Inflates under the given parent, attaching only when attachToRoot is true.
   */
  @NonNull
  public static FragmentBaseTasksDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload with an explicit component, ending in inflateInternal with the base task
   * details layout id.
   */
  @NonNull
  @Deprecated
  public static FragmentBaseTasksDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBaseTasksDetailsBinding>inflateInternal(inflater, R.layout.fragment_base_tasks_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, leaving placement to the caller.
   */
  @NonNull
  public static FragmentBaseTasksDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBaseTasksDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBaseTasksDetailsBinding>inflateInternal(inflater, R.layout.fragment_base_tasks_details, null, false, component);
  }

  /**
   * Binds an existing view of this layout; the cast in the deprecated overload assumes the view
   * came from that layout.
   */
  @NonNull
  public static FragmentBaseTasksDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBaseTasksDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBaseTasksDetailsBinding)bind(component, view, R.layout.fragment_base_tasks_details);
  }
}
