/*
 * Gives typed access to the item_form_field layout: a preview frame, two image views and a title
 * text. inflate builds these views from the layout, with or without a parent, and bind wraps a
 * view that was already inflated. The data binding library creates the concrete subclass, which
 * receives the views in constructor order. No data variable is declared, so the views are filled
 * through these fields.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tech.jalvilia.goodwork.app.R;

public abstract class ItemFormFieldBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flPreview;

  @NonNull
  public final ImageView ivDrug;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass supplies these from bindings slots 1 to 4, in the order written here.
   */
  protected ItemFormFieldBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flPreview, ImageView ivDrug, ImageView ivRemove, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flPreview = flPreview;
    this.ivDrug = ivDrug;
    this.ivRemove = ivRemove;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemFormFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Calls the four-argument overload with the default component registered in DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFormFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new root under root; false only takes layout params from root.
    return ViewDataBinding.<ItemFormFieldBinding>inflateInternal(inflater, R.layout.item_form_field, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFormFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFormFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the view comes back detached.
    return ViewDataBinding.<ItemFormFieldBinding>inflateInternal(inflater, R.layout.item_form_field, null, false, component);
  }

  @NonNull
  public static ItemFormFieldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFormFieldBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class the library returns before the cast.
    return (ItemFormFieldBinding)bind(component, view, R.layout.item_form_field);
  }
}
