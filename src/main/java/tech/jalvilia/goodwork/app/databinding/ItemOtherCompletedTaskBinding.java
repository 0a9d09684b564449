/*
 * Declares the views of the item_other_completed_task row and the ActionMessage task it shows. The
 * task lives in the @Bindable field mTask: getTask reads it, and a subclass stores it through the
 * abstract setTask. The static inflate and bind overloads end in inflateInternal or bind with
 * R.layout.item_other_completed_task, using DataBindingUtil's default component when none is
 * given.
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

public abstract class ItemOtherCompletedTaskBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivSentStatus;

  /**
   * ivStatus is typed as a plain View, so image methods need a cast.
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

  @Bindable
  protected ActionMessage mTask;

  /**
   * The view parameters follow _localFieldCount in alphabetical order of field name, not layout
   * order. A subclass must pass them in exactly this order: swapping two views of the same type
   * would still compile but would wire the wrong view.
   */
  protected ItemOtherCompletedTaskBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clMain, ImageView ivAvatar, ImageView ivSentStatus,
      View ivStatus, LinearLayout llDates, LinearLayout llInfo, SwipeLayout swipe,
      TextView tvChangeStatus, TextView tvCreatedTime, TextView tvDueDate, TextView tvSummary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMain = clMain;
    this.ivAvatar = ivAvatar;
    this.ivSentStatus = ivSentStatus;
    this.ivStatus = ivStatus;
    this.llDates = llDates;
    this.llInfo = llInfo;
    this.swipe = swipe;
    this.tvChangeStatus = tvChangeStatus;
    this.tvCreatedTime = tvCreatedTime;
    this.tvDueDate = tvDueDate;
    this.tvSummary = tvSummary;
  }

  /**
   * An implementation must store task in mTask, because getTask reads that field.
   */
  public abstract void setTask(@Nullable ActionMessage task);

  @Nullable
  public ActionMessage getTask() {
    // Null until a task has been set.
    return mTask;
  }

  @NonNull
  public static ItemOtherCompletedTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOtherCompletedTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // For a RecyclerView row, pass attachToRoot as false, because the list attaches the view
    // itself.
    return ViewDataBinding.<ItemOtherCompletedTaskBinding>inflateInternal(inflater, R.layout.item_other_completed_task, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOtherCompletedTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOtherCompletedTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOtherCompletedTaskBinding>inflateInternal(inflater, R.layout.item_other_completed_task, null, false, component);
  }

  public static ItemOtherCompletedTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOtherCompletedTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an item_other_completed_task layout.
    return (ItemOtherCompletedTaskBinding)bind(component, view, R.layout.item_other_completed_task);
  }
}
