/*
 * Holds direct references to the eleven id'd views of the item_chat_action_message_input layout.
 * These are five images (avatar, complete, flag, icon, share), a LinearLayout grouping the
 * due-date row, and five text labels. The static factories inflate that layout or wrap an already
 * inflated view. Overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads, which ask ViewDataBinding for a binding of
 * R.layout.item_chat_action_message_input. Instances come only through these factories, because
 * the constructor is protected. The caller is then free to fill the fields directly.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tech.jalvilia.goodwork.app.R;

public abstract class ItemChatActionMessageInputBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatarTaskInput;

  @NonNull
  public final ImageView ivComplete;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivShare;

  /**
   * This is typed as a LinearLayout rather than a TextView, so it refers to a container. tvDueDate
   * is a separate field.
   */
  @NonNull
  public final LinearLayout llDue;

  @NonNull
  public final TextView tvActionMessageDirectionInfo;

  @NonNull
  public final TextView tvDueDate;

  @NonNull
  public final TextView tvSummaryInput;

  @NonNull
  public final TextView tvTaskCreated;

  @NonNull
  public final TextView tvTaskTitle;

  /**
   * The parameter order must match the order the concrete subclass reads its bindings array, slots
   * 1 to 11. Swapping two views of the same type would compile but bind the wrong view.
   */
  protected ItemChatActionMessageInputBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAvatarTaskInput, ImageView ivComplete, ImageView ivFlag, ImageView ivIcon, ImageView ivShare, LinearLayout llDue, TextView tvActionMessageDirectionInfo, TextView tvDueDate, TextView tvSummaryInput, TextView tvTaskCreated, TextView tvTaskTitle) {
    // super registers the root and the count of watched observable fields before any view is
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatarTaskInput = ivAvatarTaskInput;
    this.ivComplete = ivComplete;
    this.ivFlag = ivFlag;
    this.ivIcon = ivIcon;
    this.ivShare = ivShare;
    this.llDue = llDue;
    this.tvActionMessageDirectionInfo = tvActionMessageDirectionInfo;
    this.tvDueDate = tvDueDate;
    this.tvSummaryInput = tvSummaryInput;
    this.tvTaskCreated = tvTaskCreated;
    this.tvTaskTitle = tvTaskTitle;
  }

  @NonNull
  public static ItemChatActionMessageInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As in LayoutInflater, true attaches the new view to root, and false uses root only for
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatActionMessageInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id. The generic argument types the result as this
    // abstract class.
    return ViewDataBinding.<ItemChatActionMessageInputBinding>inflateInternal(inflater, R.layout.item_chat_action_message_input, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatActionMessageInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatActionMessageInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null and false leave parent-dependent layout attributes unresolved until the caller adds the
    // view to a container.
    return ViewDataBinding.<ItemChatActionMessageInputBinding>inflateInternal(inflater, R.layout.item_chat_action_message_input, null, false, component);
  }

  @NonNull
  public static ItemChatActionMessageInputBinding bind(@NonNull View view) {
    // The default component stands in when the caller supplies none.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatActionMessageInputBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_chat_action_message_input.
    return (ItemChatActionMessageInputBinding)bind(component, view, R.layout.item_chat_action_message_input);
  }
}
