/*
 * Declares the binding for the text settings row, holding the editable field, the asterisk image
 * and the title text as final fields. The static inflate and bind overloads all resolve to
 * ViewDataBinding helpers with this row's layout resource, and the short forms add the default
 * component from DataBindingUtil. A subclass fills the fields by passing already cast views to the
 * protected constructor.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tech.jalvilia.goodwork.app.R;

public abstract class LayoutAdvancedSettingsTextBinding extends ViewDataBinding {
  @NonNull
  public final EditText etText;

  @NonNull
  public final ImageView ivAsterisk;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount is forwarded so the base class can size its observed-field tracking; the
   * implementation class passes 0.
   */
  protected LayoutAdvancedSettingsTextBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etText, ImageView ivAsterisk, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etText = etText;
    this.ivAsterisk = ivAsterisk;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutAdvancedSettingsTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAdvancedSettingsTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root as part of inflation.
    return ViewDataBinding.<LayoutAdvancedSettingsTextBinding>inflateInternal(inflater, R.layout.layout_advanced_settings_text, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAdvancedSettingsTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAdvancedSettingsTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutAdvancedSettingsTextBinding>inflateInternal(inflater, R.layout.layout_advanced_settings_text, null, false, component);
  }

  @NonNull
  public static LayoutAdvancedSettingsTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAdvancedSettingsTextBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that was inflated from the text settings layout without going through
    // inflate.
    return (LayoutAdvancedSettingsTextBinding)bind(component, view, R.layout.layout_advanced_settings_text);
  }
}
