/*
 * Declares the typed view fields and the task variable for the all-assignees form details layout,
 * plus static factories that inflate or bind that layout. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which call inflateInternal or
 * bind with R.layout.fragment_all_assignees_form_details and return the result as this type. A
 * subclass supplies the views from its slot array and implements setTask, while getTask only reads
 * mTask.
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
 * Every view field is final and assigned once in the constructor, so the views cannot be replaced
 * after binding.
 */
public abstract class FragmentAllAssigneesFormDetailsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final EditTextDark etSummary;

  @NonNull
  public final ImageView ivStatus;

  /**
   * Holds the binding of the included layout_assign_to layout rather than a plain view.
   */
  @NonNull
  public final LayoutAssignToBinding layoutAssign;

  @NonNull
  public final LinearLayout llDue;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvActionMessageDirectionInfo;

  @NonNull
  public final TextView tvCreated;

  @NonNull
  public final TextView tvDueDate;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSummary;

  @Bindable
  protected ActionMessage mTask;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks and is passed to
   * ViewDataBinding unchanged; the remaining arguments are stored in the same order.
   */
  protected FragmentAllAssigneesFormDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnSave, EditTextDark etSummary, ImageView ivStatus,
      LayoutAssignToBinding layoutAssign, LinearLayout llDue, LinearLayout llMain, Toolbar toolbar,
      TextView tvActionMessageDirectionInfo, TextView tvCreated, TextView tvDueDate,
      TextView tvStatus, TextView tvSummary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.etSummary = etSummary;
    this.ivStatus = ivStatus;
    this.layoutAssign = layoutAssign;
    this.llDue = llDue;
    this.llMain = llMain;
    this.toolbar = toolbar;
    this.tvActionMessageDirectionInfo = tvActionMessageDirectionInfo;
    this.tvCreated = tvCreated;
    this.tvDueDate = tvDueDate;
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
  public static FragmentAllAssigneesFormDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllAssigneesFormDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed and attachToRoot is false, so the new root view is not added to any view
    // group.
    return ViewDataBinding.<FragmentAllAssigneesFormDetailsBinding>inflateInternal(inflater, tech.jalvilia.goodwork.app.R.layout.fragment_all_assignees_form_details, null, false, component);
  }

  @NonNull
  public static FragmentAllAssigneesFormDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllAssigneesFormDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only shapes
    // the layout parameters of the new view.
    return ViewDataBinding.<FragmentAllAssigneesFormDetailsBinding>inflateInternal(inflater, tech.jalvilia.goodwork.app.R.layout.fragment_all_assignees_form_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAllAssigneesFormDetailsBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllAssigneesFormDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The general bind result is cast to this type, so the view must come from the form details
    // layout.
    return (FragmentAllAssigneesFormDetailsBinding)bind(component, view, tech.jalvilia.goodwork.app.R.layout.fragment_all_assignees_form_details);
  }
}
