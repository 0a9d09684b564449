/*
 * Gives typed access to the item_form_field_settings layout: a setting row and its setting and
 * title texts. inflate builds the views from the layout, optionally under a parent, and bind wraps
 * a view that was already inflated. In both cases the data binding library creates the concrete
 * subclass, which hands the three views to the constructor. No data variable is declared, so
 * content is set on these fields directly.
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

public abstract class ItemFormFieldSettingsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views are taken in the order given and stored once; the fields are final and cannot be
   * replaced later.
   */
  protected ItemFormFieldSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llSetting, TextView tvSetting, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llSetting = llSetting;
    this.tvSetting = tvSetting;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemFormFieldSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Calls the four-argument overload with the default component registered in DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFormFieldSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new root under root; false uses root only for layout params.
    return ViewDataBinding.<ItemFormFieldSettingsBinding>inflateInternal(inflater, R.layout.item_form_field_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFormFieldSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFormFieldSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the returned view is detached and gets no layout params from a parent.
    return ViewDataBinding.<ItemFormFieldSettingsBinding>inflateInternal(inflater, R.layout.item_form_field_settings, null, false, component);
  }

  @NonNull
  public static ItemFormFieldSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFormFieldSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class the library returns, and the cast assumes the view
    // came from item_form_field_settings.
    return (ItemFormFieldSettingsBinding)bind(component, view, R.layout.item_form_field_settings);
  }
}
