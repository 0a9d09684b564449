/*
 * Gives typed access to the views of the fragment_checklist_details layout, plus one bindable
 * variable, task, of type ActionMessage. A caller obtains the binding through an inflate or bind
 * factory, then hands it a task through setTask. The concrete subclass copies that task's
 * description and summary into four text views on the next binding pass. getTask returns whatever
 * was last set; it does not read back from the views. Factories without a component argument use
 * DataBindingUtil's default component and forward to the overloads that take one.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public abstract class FragmentChecklistDetailsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnDescriptionCancel;

  @NonNull
  public final MaterialButton btnDescriptionSave;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final EditTextDark etSummary;

  @NonNull
  public final ImageView ivDoneSummary;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llAddDescription;

  @NonNull
  public final LinearLayout llDue;

  @NonNull
  public final LinearLayout llEditDescription;

  @NonNull
  public final LinearLayout llEditSummary;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llShared;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvActionMessageDirectionInfo;

  @NonNull
  public final TextView tvAddItem;

  @NonNull
  public final TextView tvCreated;

  @NonNull
  public final TextView tvDeleteTask;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDueDate;

  @NonNull
  public final TextView tvSharedWith;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSummary;

  @Bindable
  protected ActionMessage mTask;

  /**
   * Fields are assigned in parameter order. Runs of same-typed parameters (six LinearLayouts, nine
   * TextViews) mean a misordered argument in the subclass still compiles but binds the wrong view.
   */
  protected FragmentChecklistDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnDescriptionCancel, MaterialButton btnDescriptionSave,
      EditText etDescription, EditTextDark etSummary, ImageView ivDoneSummary, ImageView ivMessage,
      ImageView ivStatus, LinearLayout llAddDescription, LinearLayout llDue,
      LinearLayout llEditDescription, LinearLayout llEditSummary, LinearLayout llMain,
      LinearLayout llShared, RecyclerView rvItems, Toolbar toolbar,
      TextView tvActionMessageDirectionInfo, TextView tvAddItem, TextView tvCreated,
      TextView tvDeleteTask, TextView tvDescription, TextView tvDueDate, TextView tvSharedWith,
      TextView tvStatus, TextView tvSummary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDescriptionCancel = btnDescriptionCancel;
    this.btnDescriptionSave = btnDescriptionSave;
    this.etDescription = etDescription;
    this.etSummary = etSummary;
    this.ivDoneSummary = ivDoneSummary;
    this.ivMessage = ivMessage;
    this.ivStatus = ivStatus;
    this.llAddDescription = llAddDescription;
    this.llDue = llDue;
    this.llEditDescription = llEditDescription;
    this.llEditSummary = llEditSummary;
    this.llMain = llMain;
    this.llShared = llShared;
    this.rvItems = rvItems;
    this.toolbar = toolbar;
    this.tvActionMessageDirectionInfo = tvActionMessageDirectionInfo;
    this.tvAddItem = tvAddItem;
    this.tvCreated = tvCreated;
    this.tvDeleteTask = tvDeleteTask;
    this.tvDescription = tvDescription;
    this.tvDueDate = tvDueDate;
    this.tvSharedWith = tvSharedWith;
    this.tvStatus = tvStatus;
    this.tvSummary = tvSummary;
  }

  /**
   * FragmentChecklistDetailsBindingImpl stores the value, marks the task bit dirty and schedules a
   * rebind, so view text changes on the next pass, not during this call.
   */
  public abstract void setTask(@Nullable ActionMessage task);

  @Nullable
  public ActionMessage getTask() {
    // Returns the stored object only. Text the user types into etDescription or etSummary is not
    // written back into it.
    return mTask;
  }

  @NonNull
  public static FragmentChecklistDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and false, root only supplies layout parameters to the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, tech.jalvilia.goodwork.app.R.layout.fragment_checklist_details, root, attachToRoot, component)
   * instead.
   */
  @Deprecated
  @NonNull
  public static FragmentChecklistDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id makes the lookup return this layout's binding class, which the type argument
    // assumes.
    return ViewDataBinding.<FragmentChecklistDetailsBinding>inflateInternal(inflater, R.layout.fragment_checklist_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChecklistDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller must attach the root view and then call setTask to fill the
    // text views.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, tech.jalvilia.goodwork.app.R.layout.fragment_checklist_details, null, false, component)
   * instead.
   */
  @Deprecated
  @NonNull
  public static FragmentChecklistDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means no layout parameters from a container are applied.
    return ViewDataBinding.<FragmentChecklistDetailsBinding>inflateInternal(inflater, R.layout.fragment_checklist_details, null, false, component);
  }

  @NonNull
  public static FragmentChecklistDetailsBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_checklist_details, such as one created by a
    // fragment.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   * instead.
   */
  @Deprecated
  @NonNull
  public static FragmentChecklistDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id choosing this layout's binding class.
    return (FragmentChecklistDetailsBinding)bind(component, view, R.layout.fragment_checklist_details);
  }
}
