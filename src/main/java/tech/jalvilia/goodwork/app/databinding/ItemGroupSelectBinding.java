/*
 * Gives callers typed access to the group selection row: an avatar image, a selected-mark image
 * and a name text view, each a final public field set once by the constructor. Every static
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with the
 * item_group_select layout. The overloads without a component argument fill in DataBindingUtil's
 * default component. The concrete subclass finds the views and supplies the rebind logic.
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

public abstract class ItemGroupSelectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvName;

  /**
   * _localFieldCount is the number of observable fields the subclass watches;
   * ItemGroupSelectBindingImpl passes 0.
   */
  protected ItemGroupSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAvatar, ImageView ivSelected, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivSelected = ivSelected;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemGroupSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated row is added to root. With false, root only supplies
    // layout parameters and the caller must add the row itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGroupSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGroupSelectBinding>inflateInternal(inflater, R.layout.item_group_select, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGroupSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the row is returned detached and without parent-derived layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGroupSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGroupSelectBinding>inflateInternal(inflater, R.layout.item_group_select, null, false, component);
  }

  @NonNull
  public static ItemGroupSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGroupSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binder which binding class to build, and the cast assumes the view
    // really was inflated from item_group_select.
    return (ItemGroupSelectBinding)bind(component, view, R.layout.item_group_select);
  }
}
