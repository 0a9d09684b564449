/*
 * Abstract data-binding type for the change_tasks_status_dialog layout, exposing its cancel,
 * complete and incomplete rows as final fields set once in the constructor. Each inflate and bind
 * overload ends in a ViewDataBinding helper with R.layout.change_tasks_status_dialog, and the
 * library creates the concrete class for that id through the registered mapper. Overloads without
 * a component pass DataBindingUtil's default one, so the deprecated overloads are only for a
 * caller-supplied component. The binding has no variables to set.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tech.jalvilia.goodwork.app.R;

public abstract class ChangeTasksStatusDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final LinearLayout llComplete;

  @NonNull
  public final LinearLayout llIncomplete;

  /**
   * The Impl passes slots 1, 2 and 3 in this order, so the two parameter lists must stay aligned.
   */
  protected ChangeTasksStatusDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llCancel, LinearLayout llComplete, LinearLayout llIncomplete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCancel = llCancel;
    this.llComplete = llComplete;
    this.llIncomplete = llIncomplete;
  }

  @NonNull
  public static ChangeTasksStatusDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChangeTasksStatusDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout params,
    // and root may then be null.
    return ViewDataBinding.<ChangeTasksStatusDialogBinding>inflateInternal(inflater, R.layout.change_tasks_status_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ChangeTasksStatusDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChangeTasksStatusDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return a detached view whose layout params are not resolved against
    // a container.
    return ViewDataBinding.<ChangeTasksStatusDialogBinding>inflateInternal(inflater, R.layout.change_tasks_status_dialog, null, false, component);
  }

  @NonNull
  public static ChangeTasksStatusDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChangeTasksStatusDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Casting is valid only when the mapper maps change_tasks_status_dialog to this type, so the
    // view must come from that layout.
    return (ChangeTasksStatusDialogBinding)bind(component, view, R.layout.change_tasks_status_dialog);
  }
}
