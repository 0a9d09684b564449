/*
 * Binding type for the all-assignees checklist details layout. It holds public final references to
 * the buttons, text views, toolbar, layout containers, summary edit text and four sub-layout
 * bindings, plus a bindable ActionMessage task. The constructor only stores what a concrete
 * subclass passes in, and setTask is left for that subclass to implement. The static inflate and
 * bind methods create the binding either by inflating the layout resource or by binding a view
 * that already holds it; the overloads without a component fall back to DataBindingUtil's default
 * component.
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

public abstract class FragmentAllAssigneesChecklistDetailsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final EditTextDark etSummary;

  @NonNull
  public final ImageView ivStatus;

  /**
   * Holds the binding of a sub-layout rather than a view, so that sub-layout's own views are
   * reached through this object.
   */
  @NonNull
  public final LayoutAssignToBinding layoutAssign;

  @NonNull
  public final LayoutAssignToButtonBinding layoutAssignToButton;

  @NonNull
  public final LayoutTaskDescriptionBinding layoutTaskDescription;

  @NonNull
  public final LayoutTaskDueTimeBinding layoutTaskDueTime;

  @NonNull
  public final LinearLayout llDue;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvActionMessageAssignee;

  @NonNull
  public final TextView tvCreated;

  @NonNull
  public final TextView tvDueDate;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSummary;

  /**
   * Holds the task last given to setTask; getTask returns it unchanged, and it is null until one
   * is set.
   */
  @Bindable
  protected ActionMessage mTask;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks; every
   * other argument is stored unchanged in the field of the same name.
   */
  protected FragmentAllAssigneesChecklistDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnCancel, MaterialButton btnSave, EditTextDark etSummary, ImageView ivStatus, LayoutAssignToBinding layoutAssign, LayoutAssignToButtonBinding layoutAssignToButton, LayoutTaskDescriptionBinding layoutTaskDescription, LayoutTaskDueTimeBinding layoutTaskDueTime, LinearLayout llDue, LinearLayout llMain, Toolbar toolbar, TextView tvActionMessageAssignee, TextView tvCreated, TextView tvDueDate, TextView tvStatus, TextView tvSummary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.etSummary = etSummary;
    this.ivStatus = ivStatus;
    this.layoutAssign = layoutAssign;
    this.layoutAssignToButton = layoutAssignToButton;
    this.layoutTaskDescription = layoutTaskDescription;
    this.layoutTaskDueTime = layoutTaskDueTime;
    this.llDue = llDue;
    this.llMain = llMain;
    this.toolbar = toolbar;
    this.tvActionMessageAssignee = tvActionMessageAssignee;
    this.tvCreated = tvCreated;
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
   * Inflates the layout under the given parent, attaching it only when attachToRoot is true, with
   * the default binding component.
   */
  @NonNull
  public static FragmentAllAssigneesChecklistDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form taking an explicit component object; inflateInternal inflates the checklist
   * details layout resource and returns its binding.
   */
  @NonNull
  @Deprecated
  public static FragmentAllAssigneesChecklistDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAllAssigneesChecklistDetailsBinding>inflateInternal(inflater, R.layout.fragment_all_assignees_checklist_details, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, so the caller must add the root view to a
   * hierarchy itself.
   */
  @NonNull
  public static FragmentAllAssigneesChecklistDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllAssigneesChecklistDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAllAssigneesChecklistDetailsBinding>inflateInternal(inflater, R.layout.fragment_all_assignees_checklist_details, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component, instead of
   * inflating a new one.
   */
  @NonNull
  public static FragmentAllAssigneesChecklistDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout resource id to the base bind call so the view is matched to this layout, and
   * casts the result to this type.
   */
  @NonNull
  @Deprecated
  public static FragmentAllAssigneesChecklistDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAllAssigneesChecklistDetailsBinding)bind(component, view, R.layout.fragment_all_assignees_checklist_details);
  }
}
