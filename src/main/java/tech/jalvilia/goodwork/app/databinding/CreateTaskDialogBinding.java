/*
 * Exposes typed references to the views and nested bindings of the create_task_dialog layout. It
 * holds five child bindings: two come from layout includes and three wrap views found by id. The
 * subclass builds them all and passes them to the constructor, which stores each in a final field.
 * Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or the base bind
 * lookup for that one layout. The overloads without a component argument pass DataBindingUtil's
 * default component.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import tech.jalvilia.goodwork.app.R;
import tech.jalvilia.goodwork.app.utils.custom_views.EditTextDark;

public abstract class CreateTaskDialogBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnSendTask;

  /**
   * The view with id et_title in this layout must be the app's EditTextDark or the subclass cast
   * fails.
   */
  @NonNull
  public final EditTextDark etTitle;

  /**
   * Child binding from the layout_assign_to include; this binding invalidates it, checks it for
   * pending work and runs its bindings.
   */
  @NonNull
  public final LayoutAssignToBinding layoutAssign;

  @NonNull
  public final LayoutAssignToButtonBinding layoutAssignToButton;

  /**
   * This and the next two fields wrap views found by id with their own static bind; the subclass
   * stores null here when the view is absent.
   */
  @NonNull
  public final LayoutTaskAttachmentBinding layoutTaskAttachment;

  @NonNull
  public final LayoutTaskDescriptionBinding layoutTaskDescription;

  @NonNull
  public final LayoutTaskDueTimeBinding layoutTaskDueTime;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final TextView tvMoreOptions;

  /**
   * _localFieldCount counts the observed fields; the subclass passes 2, one for each of the two
   * included bindings.
   */
  protected CreateTaskDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnSendTask, EditTextDark etTitle, LayoutAssignToBinding layoutAssign, LayoutAssignToButtonBinding layoutAssignToButton, LayoutTaskAttachmentBinding layoutTaskAttachment, LayoutTaskDescriptionBinding layoutTaskDescription, LayoutTaskDueTimeBinding layoutTaskDueTime, LinearLayout llMain, LinearLayout llMore, TextView tvMoreOptions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSendTask = btnSendTask;
    this.etTitle = etTitle;
    this.layoutAssign = layoutAssign;
    this.layoutAssignToButton = layoutAssignToButton;
    this.layoutTaskAttachment = layoutTaskAttachment;
    this.layoutTaskDescription = layoutTaskDescription;
    this.layoutTaskDueTime = layoutTaskDueTime;
    this.llMain = llMain;
    this.llMore = llMore;
    this.tvMoreOptions = tvMoreOptions;
  }

  @NonNull
  public static CreateTaskDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreateTaskDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root or only takes layout parameters
    // from it.
    return ViewDataBinding.<CreateTaskDialogBinding>inflateInternal(inflater, R.layout.create_task_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static CreateTaskDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreateTaskDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root.
    return ViewDataBinding.<CreateTaskDialogBinding>inflateInternal(inflater, R.layout.create_task_dialog, null, false, component);
  }

  @NonNull
  public static CreateTaskDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreateTaskDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the layout id passed here decides the binding type that is
    // returned.
    return (CreateTaskDialogBinding)bind(component, view, R.layout.create_task_dialog);
  }
}
