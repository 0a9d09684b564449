/*
 * Declares the binding for the single-option settings row, exposing its llSelect container and
 * tvValue text as final fields, plus static factories that either inflate the layout or bind an
 * existing view. Each short overload fills in the default component from DataBindingUtil and
 * delegates to its deprecated sibling, which passes the layout resource to the ViewDataBinding
 * helpers. The concrete subclass supplies the views through the protected constructor.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tech.jalvilia.goodwork.app.R;

public abstract class LayoutAdvancedSettingsSingleOptionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final TextView tvValue;

  protected LayoutAdvancedSettingsSingleOptionBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llSelect, TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llSelect = llSelect;
    this.tvValue = tvValue;
  }

  @NonNull
  public static LayoutAdvancedSettingsSingleOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAdvancedSettingsSingleOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<LayoutAdvancedSettingsSingleOptionBinding>inflateInternal(inflater, R.layout.layout_advanced_settings_single_option, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAdvancedSettingsSingleOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAdvancedSettingsSingleOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent means the inflated root takes no layout parameters from a container.
    return ViewDataBinding.<LayoutAdvancedSettingsSingleOptionBinding>inflateInternal(inflater, R.layout.layout_advanced_settings_single_option, null, false, component);
  }

  @NonNull
  public static LayoutAdvancedSettingsSingleOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAdvancedSettingsSingleOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a view that already exists, so the view passed in must come from the single-option
    // layout resource.
    return (LayoutAdvancedSettingsSingleOptionBinding)bind(component, view, R.layout.layout_advanced_settings_single_option);
  }
}
