/*
 * Declares the data-binding holder for layout_preview_date_time. Its only exposed member is the
 * binding of an included layout_advanced_settings_date_time layout rather than a plain view.
 * Inflation and binding go through the same ViewDataBinding helpers as the other holders, with the
 * default component filled in where the caller gives none.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tech.jalvilia.goodwork.app.R;

public abstract class LayoutPreviewDateTimeBinding extends ViewDataBinding {
  /**
   * This is a nested binding: callers reach the included layout's views through it, and the
   * subclass keeps it updated as a contained binding.
   */
  @NonNull
  public final LayoutAdvancedSettingsDateTimeBinding layoutAdvancedSettingsDateTime;

  /**
   * _localFieldCount reserves observation slots in the base class; the subclass passes 1 so it can
   * watch the included binding.
   */
  protected LayoutPreviewDateTimeBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutAdvancedSettingsDateTimeBinding layoutAdvancedSettingsDateTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutAdvancedSettingsDateTime = layoutAdvancedSettingsDateTime;
  }

  @NonNull
  public static LayoutPreviewDateTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPreviewDateTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_preview_date_time into root, attaching it when attachToRoot is true, and
    // returns the binding for that layout ID.
    return ViewDataBinding.<LayoutPreviewDateTimeBinding>inflateInternal(inflater, R.layout.layout_preview_date_time, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPreviewDateTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPreviewDateTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent; the caller adds the returned root to a view tree.
    return ViewDataBinding.<LayoutPreviewDateTimeBinding>inflateInternal(inflater, R.layout.layout_preview_date_time, null, false, component);
  }

  @NonNull
  public static LayoutPreviewDateTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPreviewDateTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned binding is cast to this type, so the view must have come from
    // layout_preview_date_time.
    return (LayoutPreviewDateTimeBinding)bind(component, view, R.layout.layout_preview_date_time);
  }
}
