/*
 * Abstract data-binding holder for the advanced-settings checkbox layout, exposing its single
 * CheckBox; the binding logic lives in the concrete subclass. The factories without a component
 * argument pass DataBindingUtil.getDefaultComponent() to their component-taking overloads. Those
 * overloads then call ViewDataBinding.inflateInternal or bind with
 * R.layout.layout_advanced_settings_checkbox, so every instance is created through the
 * data-binding machinery for that one layout.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tech.jalvilia.goodwork.app.R;

public abstract class LayoutAdvancedSettingsCheckboxBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbChecked;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the concrete subclass
   * passes 0.
   */
  protected LayoutAdvancedSettingsCheckboxBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cbChecked) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbChecked = cbChecked;
  }

  @NonNull
  public static LayoutAdvancedSettingsCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAdvancedSettingsCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; root and attachToRoot mean the
    // same as in LayoutInflater.inflate.
    return ViewDataBinding.<LayoutAdvancedSettingsCheckboxBinding>inflateInternal(inflater, R.layout.layout_advanced_settings_checkbox, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAdvancedSettingsCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAdvancedSettingsCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned view is not attached anywhere.
    return ViewDataBinding.<LayoutAdvancedSettingsCheckboxBinding>inflateInternal(inflater, R.layout.layout_advanced_settings_checkbox, null, false, component);
  }

  @NonNull
  public static LayoutAdvancedSettingsCheckboxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAdvancedSettingsCheckboxBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (LayoutAdvancedSettingsCheckboxBinding)bind(component, view, R.layout.layout_advanced_settings_checkbox);
  }
}
