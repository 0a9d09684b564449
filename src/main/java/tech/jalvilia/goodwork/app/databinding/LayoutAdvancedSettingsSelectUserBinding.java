/*
 * Abstract data-binding holder for the select-user advanced-settings layout, exposing a single
 * CheckBox. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and delegate to the component-taking ones. Those call
 * ViewDataBinding.inflateInternal or bind with R.layout.layout_advanced_settings_select_user, so
 * every instance is produced by the data-binding machinery for that layout.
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

public abstract class LayoutAdvancedSettingsSelectUserBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAllowMultiUsers;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the CheckBox is the
   * only view the holder keeps.
   */
  protected LayoutAdvancedSettingsSelectUserBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cbAllowMultiUsers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAllowMultiUsers = cbAllowMultiUsers;
  }

  @NonNull
  public static LayoutAdvancedSettingsSelectUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAdvancedSettingsSelectUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the select-user layout and returns its binding; root and attachToRoot have their
    // LayoutInflater.inflate meaning.
    return ViewDataBinding.<LayoutAdvancedSettingsSelectUserBinding>inflateInternal(inflater, R.layout.layout_advanced_settings_select_user, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAdvancedSettingsSelectUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAdvancedSettingsSelectUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view stays unattached.
    return ViewDataBinding.<LayoutAdvancedSettingsSelectUserBinding>inflateInternal(inflater, R.layout.layout_advanced_settings_select_user, null, false, component);
  }

  @NonNull
  public static LayoutAdvancedSettingsSelectUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAdvancedSettingsSelectUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from the select-user layout.
    return (LayoutAdvancedSettingsSelectUserBinding)bind(component, view, R.layout.layout_advanced_settings_select_user);
  }
}
