/*
 * Abstract binding for the completed-task row. It exposes ten views as public final fields,
 * including the SwipeLayout swipe, the constraint container, the avatar, the status view, the info
 * and dates rows, and the change-status, created-time, due-date and summary texts. It keeps the
 * bound ActionMessage as task. Every inflate and bind overload resolves
 * R.layout.item_my_completed_task through ViewDataBinding, and ItemMyCompletedTaskBindingImpl
 * supplies setTask and the view writes.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.rambler.libs.swipe_layout.SwipeLayout;

import tech.jalvilia.goodwork.app.R;
import tech.jalvilia.goodwork.app.data.models.ActionMessage;

public abstract class ItemMyCompletedTaskBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * ivStatus is typed as a plain View, so callers get only View methods on it.
   */
  @NonNull
  public final View ivStatus;

  @NonNull
  public final LinearLayout llDates;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final SwipeLayout swipe;

  @NonNull
  public final TextView tvChangeStatus;

  @NonNull
  public final TextView tvCreatedTime;

  @NonNull
  public final TextView tvDueDate;

  @NonNull
  public final TextView tvSummary;

  /**
   * Only setTask in the subclass writes this field; getTask returns it as is.
   */
  @Bindable
  protected ActionMessage mTask;

  /**
   * Views are listed in alphabetical order of field name, from clMain to tvSummary, and the
   * subclass must pass them in exactly this order.
   */
  protected ItemMyCompletedTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMain, ImageView ivAvatar, View ivStatus, LinearLayout llDates,
      LinearLayout llInfo, SwipeLayout swipe, TextView tvChangeStatus, TextView tvCreatedTime,
      TextView tvDueDate, TextView tvSummary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMain = clMain;
    this.ivAvatar = ivAvatar;
    this.ivStatus = ivStatus;
    this.llDates = llDates;
    this.llInfo = llInfo;
    this.swipe = swipe;
    this.tvChangeStatus = tvChangeStatus;
    this.tvCreatedTime = tvCreatedTime;
    this.tvDueDate = tvDueDate;
    this.tvSummary = tvSummary;
  }

  public abstract void setTask(@Nullable ActionMessage task);

  @Nullable
  public ActionMessage getTask() {
    return mTask;
  }

  @NonNull
  public static ItemMyCompletedTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, then delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyCompletedTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated row is added to root.
    return ViewDataBinding.<ItemMyCompletedTaskBinding>inflateInternal(inflater, R.layout.item_my_completed_task, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyCompletedTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default component and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyCompletedTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and leaves the row unattached.
    return ViewDataBinding.<ItemMyCompletedTaskBinding>inflateInternal(inflater, R.layout.item_my_completed_task, null, false, component);
  }

  @NonNull
  public static ItemMyCompletedTaskBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyCompletedTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of item_my_completed_task.
    return (ItemMyCompletedTaskBinding)bind(component, view, R.layout.item_my_completed_task);
  }
}
