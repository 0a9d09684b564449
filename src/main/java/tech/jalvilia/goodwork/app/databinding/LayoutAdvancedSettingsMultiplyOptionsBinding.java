/*
 * Abstract data-binding holder for the multiple-options advanced-settings layout. It exposes minus
 * and plus ImageViews, a RecyclerView and two TextViews. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() to the component-taking ones. Those call
 * ViewDataBinding.inflateInternal or bind with R.layout.layout_advanced_settings_multiply_options,
 * so all instances come from that layout through the data-binding machinery.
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
import androidx.recyclerview.widget.RecyclerView;

import tech.jalvilia.goodwork.app.R;

public abstract class LayoutAdvancedSettingsMultiplyOptionsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvItems;

  /**
   * The five views come from slots 1 to 5 of the subclass's bindings array in this order; changing
   * the order here means changing the subclass's casts too.
   */
  protected LayoutAdvancedSettingsMultiplyOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivMinus, ImageView ivPlus, RecyclerView rvData, TextView tvCount, TextView tvItems) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
    this.rvData = rvData;
    this.tvCount = tvCount;
    this.tvItems = tvItems;
  }

  @NonNull
  public static LayoutAdvancedSettingsMultiplyOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAdvancedSettingsMultiplyOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the options layout and returns its binding; root and attachToRoot act as in
    // LayoutInflater.inflate.
    return ViewDataBinding.<LayoutAdvancedSettingsMultiplyOptionsBinding>inflateInternal(inflater, R.layout.layout_advanced_settings_multiply_options, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAdvancedSettingsMultiplyOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAdvancedSettingsMultiplyOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is not attached.
    return ViewDataBinding.<LayoutAdvancedSettingsMultiplyOptionsBinding>inflateInternal(inflater, R.layout.layout_advanced_settings_multiply_options, null, false, component);
  }

  @NonNull
  public static LayoutAdvancedSettingsMultiplyOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAdvancedSettingsMultiplyOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from the options layout.
    return (LayoutAdvancedSettingsMultiplyOptionsBinding)bind(component, view, R.layout.layout_advanced_settings_multiply_options);
  }
}
