/*
 * Exposes the description and title text views of the item_select_form layout as typed fields, and
 * creates instances by inflating that layout or by binding an existing view. Each inflate and bind
 * overload forwards to the ViewDataBinding helpers with the item_select_form layout id. Overloads
 * that take no component fill in DataBindingUtil.getDefaultComponent().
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

public abstract class ItemSelectFormBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * The views come from the subclass, which locates them in the inflated tree before calling this
   * constructor. The final fields cannot be replaced afterwards.
   */
  protected ItemSelectFormBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvDescription, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemSelectFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSelectFormBinding>inflateInternal(inflater, R.layout.item_select_form, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned binding's root has no parent
    // until the caller attaches it.
    return ViewDataBinding.<ItemSelectFormBinding>inflateInternal(inflater, R.layout.item_select_form, null, false, component);
  }

  @NonNull
  public static ItemSelectFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectFormBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when bind yields an ItemSelectFormBinding, which is why the view is
    // expected to come from item_select_form.
    return (ItemSelectFormBinding)bind(component, view, R.layout.item_select_form);
  }
}
