/*
 * Abstract data-binding holder for the date-time advanced-settings layout. It exposes five views:
 * two ImageViews, a LinearLayout row and two TextViews. The factories without a component argument
 * supply DataBindingUtil.getDefaultComponent() and delegate to the component-taking overloads.
 * Those overloads call ViewDataBinding.inflateInternal or bind with
 * R.layout.layout_advanced_settings_date_time, so inflation and wrapping both go through the
 * data-binding machinery for that layout.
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

public abstract class LayoutAdvancedSettingsDateTimeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAsterisk;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  /**
   * The subclass passes the five views in this order, taken from slots 1 to 5 of its bindings
   * array.
   */
  protected LayoutAdvancedSettingsDateTimeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAsterisk, ImageView ivRemove, LinearLayout llDate, TextView tvTitle, TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAsterisk = ivAsterisk;
    this.ivRemove = ivRemove;
    this.llDate = llDate;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @NonNull
  public static LayoutAdvancedSettingsDateTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAdvancedSettingsDateTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the date-time layout and returns its binding; root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return ViewDataBinding.<LayoutAdvancedSettingsDateTimeBinding>inflateInternal(inflater, R.layout.layout_advanced_settings_date_time, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAdvancedSettingsDateTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAdvancedSettingsDateTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is left unattached.
    return ViewDataBinding.<LayoutAdvancedSettingsDateTimeBinding>inflateInternal(inflater, R.layout.layout_advanced_settings_date_time, null, false, component);
  }

  @NonNull
  public static LayoutAdvancedSettingsDateTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAdvancedSettingsDateTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from the date-time layout.
    return (LayoutAdvancedSettingsDateTimeBinding)bind(component, view, R.layout.layout_advanced_settings_date_time);
  }
}
