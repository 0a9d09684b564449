/*
 * Wraps the custom_toast_success layout in a data binding object so callers reach its single text
 * view, tvToastText, as a typed final field. An instance comes either from inflating the layout
 * with an inflate overload or from attaching to a view that already holds that layout with bind.
 * Each overload without a component argument looks up DataBindingUtil.getDefaultComponent() and
 * forwards to its deprecated counterpart, which does the work.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tech.jalvilia.goodwork.app.R;

public abstract class CustomToastSuccessBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvToastText;

  protected CustomToastSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvToastText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvToastText = tvToastText;
  }

  @NonNull
  public static CustomToastSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the parent and attach flag unchanged; the default component is null when none has
    // been set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomToastSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomToastSuccessBinding>inflateInternal(inflater, R.layout.custom_toast_success, root, attachToRoot, component);
  }

  @NonNull
  public static CustomToastSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomToastSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated view gets no layout params from a container and is not
    // attached, so the caller must place it.
    return ViewDataBinding.<CustomToastSuccessBinding>inflateInternal(inflater, R.layout.custom_toast_success, null, false, component);
  }

  @NonNull
  public static CustomToastSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomToastSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated custom_toast_success layout; the base bind returns
    // a ViewDataBinding, hence the cast.
    return (CustomToastSuccessBinding)bind(component, view, R.layout.custom_toast_success);
  }
}
