/*
 * Gives typed access to the sixteen views of the item_my_task layout and to the ActionMessage
 * shown in it. Those views include a swipe container, status icons, date rows and an assignee
 * list. The static inflate and bind methods pass the layout id to the data binding library, which
 * creates the concrete subclass. That subclass implements setTask and decides which views follow
 * the task. The constructor takes views already found in the tree and keeps them in final fields.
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
import androidx.recyclerview.widget.RecyclerView;

import ru.rambler.libs.swipe_layout.SwipeLayout;

import tech.jalvilia.goodwork.app.R;
import tech.jalvilia.goodwork.app.data.models.ActionMessage;

public abstract class ItemMyTaskBinding extends ViewDataBinding {
  /**
   * Last task passed to setTask, returned by getTask; null until one is set.
   */
  @Bindable
  protected ActionMessage mTask;

  public final ConstraintLayout clMain;

  public final ImageView ivAvatar;

  public final ImageView ivCompletedStatus;

  public final ImageView ivSentStatus;

  public final ImageView ivShare;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  public final View ivStatus;

  public final ImageView ivType;

  public final LinearLayout llDates;

  public final LinearLayout llInfo;

  /**
   * Only the list view itself is held; this class supplies no adapter or items for it.
   */
  public final RecyclerView rvAssignees;

  public final SwipeLayout swipe;

  public final TextView tvActionMessageDirectionInfo;

  public final TextView tvChangeStatus;

  public final TextView tvCreatedTime;

  public final TextView tvDueDate;

  public final TextView tvSummary;

  /**
   * Parameter order must match the casts in the concrete constructor; swapping two views of the
   * same type would still compile but would wire the wrong view to a field.
   */
  protected ItemMyTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMain, ImageView ivAvatar, ImageView ivCompletedStatus,
      ImageView ivSentStatus, ImageView ivShare, View ivStatus, ImageView ivType,
      LinearLayout llDates, LinearLayout llInfo, RecyclerView rvAssignees, SwipeLayout swipe,
      TextView tvActionMessageDirectionInfo, TextView tvChangeStatus, TextView tvCreatedTime,
      TextView tvDueDate, TextView tvSummary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMain = clMain;
    this.ivAvatar = ivAvatar;
    this.ivCompletedStatus = ivCompletedStatus;
    this.ivSentStatus = ivSentStatus;
    this.ivShare = ivShare;
    this.ivStatus = ivStatus;
    this.ivType = ivType;
    this.llDates = llDates;
    this.llInfo = llInfo;
    this.rvAssignees = rvAssignees;
    this.swipe = swipe;
    this.tvActionMessageDirectionInfo = tvActionMessageDirectionInfo;
    this.tvChangeStatus = tvChangeStatus;
    this.tvCreatedTime = tvCreatedTime;
    this.tvDueDate = tvDueDate;
    this.tvSummary = tvSummary;
  }

  /**
   * Implementations must store the value in mTask so that getTask can return it.
   */
  public abstract void setTask(@Nullable ActionMessage task);

  @Nullable
  public ActionMessage getTask() {
    return mTask;
  }

  @NonNull
  public static ItemMyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the root only lends layout parameters and the
    // new view is returned unattached.
    return ViewDataBinding.<ItemMyTaskBinding>inflateInternal(inflater, R.layout.item_my_task, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root: the view has no parent and gets no layout parameters from a container until the
    // caller adds it.
    return ViewDataBinding.<ItemMyTaskBinding>inflateInternal(inflater, R.layout.item_my_task, null, false, component);
  }

  public static ItemMyTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_my_task layout, since the result is cast to this type.
    return (ItemMyTaskBinding)bind(component, view, R.layout.item_my_task);
  }
}
