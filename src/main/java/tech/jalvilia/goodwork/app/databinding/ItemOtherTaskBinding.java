/*
 * Declares the views of the item_other_task row and the ActionMessage task bound to it: sixteen
 * views, six of them TextViews, with a SwipeLayout among them. The task lives in the @Bindable
 * field mTask. getTask reads it, and the abstract setTask is where a subclass stores it and
 * triggers a rebind. The inflate overloads without a component pass DataBindingUtil's default
 * component to the deprecated ones, which inflate R.layout.item_other_task through
 * inflateInternal, and bind wraps a view already inflated from that layout.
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

public abstract class ItemOtherTaskBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCompletedStatus;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final ImageView ivSentStatus;

  /**
   * ivStatus is declared as a plain View, not an ImageView, so image methods need a cast.
   */
  @NonNull
  public final View ivStatus;

  @NonNull
  public final LinearLayout llDates;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final SwipeLayout swipe;

  /**
   * Unlike ItemOtherCompletedTaskBinding, this binding exposes the assignee and creator text views
   * as public fields, tvAssignedTo and tvCreator.
   */
  @NonNull
  public final TextView tvAssignedTo;

  @NonNull
  public final TextView tvChangeStatus;

  @NonNull
  public final TextView tvCreatedTime;

  @NonNull
  public final TextView tvCreator;

  @NonNull
  public final TextView tvDueDate;

  @NonNull
  public final TextView tvSummary;

  @Bindable
  protected ActionMessage mTask;

  /**
   * The sixteen view parameters follow _localFieldCount in alphabetical order of field name. A
   * subclass must pass them in exactly this order, because swapping two views of the same type
   * would compile but wire the wrong view.
   */
  protected ItemOtherTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMain, ImageView ivArrow, ImageView ivAvatar, ImageView ivCompletedStatus,
      ImageView ivFlag, ImageView ivSentStatus, View ivStatus, LinearLayout llDates,
      LinearLayout llInfo, SwipeLayout swipe, TextView tvAssignedTo, TextView tvChangeStatus,
      TextView tvCreatedTime, TextView tvCreator, TextView tvDueDate, TextView tvSummary) {
    // _localFieldCount sets how many observable local fields the base class tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.clMain = clMain;
    this.ivArrow = ivArrow;
    this.ivAvatar = ivAvatar;
    this.ivCompletedStatus = ivCompletedStatus;
    this.ivFlag = ivFlag;
    this.ivSentStatus = ivSentStatus;
    this.ivStatus = ivStatus;
    this.llDates = llDates;
    this.llInfo = llInfo;
    this.swipe = swipe;
    this.tvAssignedTo = tvAssignedTo;
    this.tvChangeStatus = tvChangeStatus;
    this.tvCreatedTime = tvCreatedTime;
    this.tvCreator = tvCreator;
    this.tvDueDate = tvDueDate;
    this.tvSummary = tvSummary;
  }

  /**
   * An implementation stores the task in mTask so that getTask sees it, then schedules a rebind.
   */
  public abstract void setTask(@Nullable ActionMessage task);

  @Nullable
  public ActionMessage getTask() {
    return mTask;
  }

  @NonNull
  public static ItemOtherTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For a RecyclerView row, pass attachToRoot as false, because the list adds the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOtherTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOtherTaskBinding>inflateInternal(inflater, R.layout.item_other_task, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOtherTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOtherTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_ attributes are not applied until the caller adds it to
    // one.
    return ViewDataBinding.<ItemOtherTaskBinding>inflateInternal(inflater, R.layout.item_other_task, null, false, component);
  }

  public static ItemOtherTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOtherTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an item_other_task layout.
    return (ItemOtherTaskBinding)bind(component, view, R.layout.item_other_task);
  }
}
