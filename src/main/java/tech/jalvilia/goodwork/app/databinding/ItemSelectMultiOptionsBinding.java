/*
 * Wraps the item_select_multi_options layout, whose only exposed view is a CheckBox, and supplies
 * the inflate and bind entry points for it. All the public overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to a sibling overload. Those siblings call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the item_select_multi_options
 * layout id.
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

public abstract class ItemSelectMultiOptionsBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbCheck;

  /**
   * cbCheck is supplied by the subclass after it has found the checkbox in the inflated tree, and
   * it is final from then on.
   */
  protected ItemSelectMultiOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cbCheck) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbCheck = cbCheck;
  }

  @NonNull
  public static ItemSelectMultiOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectMultiOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSelectMultiOptionsBinding>inflateInternal(inflater, R.layout.item_select_multi_options, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectMultiOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectMultiOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching. Any layout parameters that would come from
    // a parent are not applied, and the caller places the root.
    return ViewDataBinding.<ItemSelectMultiOptionsBinding>inflateInternal(inflater, R.layout.item_select_multi_options, null, false, component);
  }

  @NonNull
  public static ItemSelectMultiOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectMultiOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so a view from a different layout raises ClassCastException
    // here if bind returns another binding type.
    return (ItemSelectMultiOptionsBinding)bind(component, view, R.layout.item_select_multi_options);
  }
}
