/*
 * Holds direct references to the views of the item_assignee layout: an avatar image, two status
 * images and two text labels. The static factories inflate that layout or wrap an already inflated
 * view. The component-less overloads pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads, which ask ViewDataBinding for a binding of R.layout.item_assignee. Instances come
 * from these factories, since the constructor is protected.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tech.jalvilia.goodwork.app.R;

public abstract class ItemAssigneeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView ivStatusMain;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  /**
   * super registers the root and the count of watched observable fields. Each view is then kept in
   * a final field so callers can reach it without findViewById.
   */
  protected ItemAssigneeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAvatar, ImageView ivStatus, ImageView ivStatusMain, TextView tvName, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivStatus = ivStatus;
    this.ivStatusMain = ivStatusMain;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static ItemAssigneeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This follows LayoutInflater: true attaches the new view to root, and false uses root only
    // for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAssigneeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal receives the layout id and returns the binding typed by the generic
    // argument.
    return ViewDataBinding.<ItemAssigneeBinding>inflateInternal(inflater, R.layout.item_assignee, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAssigneeBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAssigneeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null and false mean parent-dependent layout attributes stay unresolved until the caller adds
    // the view to a container.
    return ViewDataBinding.<ItemAssigneeBinding>inflateInternal(inflater, R.layout.item_assignee, null, false, component);
  }

  @NonNull
  public static ItemAssigneeBinding bind(@NonNull View view) {
    // The default component is used when the caller supplies none.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAssigneeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_assignee.
    return (ItemAssigneeBinding)bind(component, view, R.layout.item_assignee);
  }
}
