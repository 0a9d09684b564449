/*
 * Gives code typed access to the selector_2_items layout through public final fields: two
 * ImageViews, two LinearLayouts and two TextViews, numbered 1 and 2. Callers create the binding
 * through inflate, which inflates R.layout.selector_2_items, or through bind, which wraps an
 * existing view; the overloads without a component fetch DataBindingUtil's default one and forward
 * to the deprecated overloads.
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

public abstract class Selector2ItemsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCheckSelector1;

  @NonNull
  public final ImageView ivCheckSelector2;

  @NonNull
  public final LinearLayout llSelector1;

  @NonNull
  public final LinearLayout llSelector2;

  @NonNull
  public final TextView tvSelector1;

  @NonNull
  public final TextView tvSelector2;

  /**
   * Parameter order must match the subclass's casts: ImageViews first, then LinearLayouts, then
   * TextViews, each pair numbered 1 then 2.
   */
  protected Selector2ItemsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCheckSelector1, ImageView ivCheckSelector2, LinearLayout llSelector1, LinearLayout llSelector2, TextView tvSelector1, TextView tvSelector2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheckSelector1 = ivCheckSelector1;
    this.ivCheckSelector2 = ivCheckSelector2;
    this.llSelector1 = llSelector1;
    this.llSelector2 = llSelector2;
    this.tvSelector1 = tvSelector1;
    this.tvSelector2 = tvSelector2;
  }

  @NonNull
  public static Selector2ItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new root to the given parent; false only uses the parent for
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Selector2ItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Selector2ItemsBinding>inflateInternal(inflater, R.layout.selector_2_items, root, attachToRoot, component);
  }

  @NonNull
  public static Selector2ItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Selector2ItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root comes back detached and the caller places it.
    return ViewDataBinding.<Selector2ItemsBinding>inflateInternal(inflater, R.layout.selector_2_items, null, false, component);
  }

  @NonNull
  public static Selector2ItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Selector2ItemsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for this view to this type.
    return (Selector2ItemsBinding)bind(component, view, R.layout.selector_2_items);
  }
}
