/*
 * Gives typed access to the custom_toast_fail layout, whose one exposed view is the TextView
 * tvToastText. Each inflate overload ends in ViewDataBinding.inflateInternal with that layout id.
 * Each bind overload ends in the base bind lookup. The overloads without a component argument pass
 * DataBindingUtil's default component.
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

public abstract class CustomToastFailBinding extends ViewDataBinding {
  /**
   * Final and assigned in the constructor, so it refers to the same TextView for the life of the
   * binding; nothing here sets its text.
   */
  @NonNull
  public final TextView tvToastText;

  /**
   * _localFieldCount is the number of observed fields; the subclass passes zero because this
   * layout observes nothing.
   */
  protected CustomToastFailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvToastText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvToastText = tvToastText;
  }

  @NonNull
  public static CustomToastFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form so both entry points share one path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomToastFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or only takes layout
    // parameters from it.
    return ViewDataBinding.<CustomToastFailBinding>inflateInternal(inflater, R.layout.custom_toast_fail, root, attachToRoot, component);
  }

  @NonNull
  public static CustomToastFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomToastFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root is detached and the caller must place it, for example as
    // the view of a toast.
    return ViewDataBinding.<CustomToastFailBinding>inflateInternal(inflater, R.layout.custom_toast_fail, null, false, component);
  }

  @NonNull
  public static CustomToastFailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomToastFailBinding bind(@NonNull View view, @Nullable Object component) {
    // The result type follows from the layout id used for the lookup.
    return (CustomToastFailBinding)bind(component, view, R.layout.custom_toast_fail);
  }
}
