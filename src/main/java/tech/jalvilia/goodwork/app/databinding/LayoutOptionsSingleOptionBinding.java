/*
 * Declares the data-binding holder for layout_options_single_option and exposes its
 * rv_choice_items RecyclerView. Every inflate and bind overload ends in ViewDataBinding, which
 * inflates or adopts the view and returns the binding registered for this layout ID. Overloads
 * without a component pass DataBindingUtil's default one.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tech.jalvilia.goodwork.app.R;

public abstract class LayoutOptionsSingleOptionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvChoiceItems;

  /**
   * _localFieldCount tells the base class how many observed fields the concrete subclass tracks;
   * the subclass for this layout passes 0.
   */
  protected LayoutOptionsSingleOptionBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvChoiceItems) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvChoiceItems = rvChoiceItems;
  }

  @NonNull
  public static LayoutOptionsSingleOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOptionsSingleOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot straight through, so the inflated tree is added to root only
    // when attachToRoot is true.
    return ViewDataBinding.<LayoutOptionsSingleOptionBinding>inflateInternal(inflater, R.layout.layout_options_single_option, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutOptionsSingleOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOptionsSingleOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attachment, so the caller must add getRoot() to a hierarchy itself.
    return ViewDataBinding.<LayoutOptionsSingleOptionBinding>inflateInternal(inflater, R.layout.layout_options_single_option, null, false, component);
  }

  @NonNull
  public static LayoutOptionsSingleOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOptionsSingleOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout ID; the cast depends on the view coming from
    // layout_options_single_option.
    return (LayoutOptionsSingleOptionBinding)bind(component, view, R.layout.layout_options_single_option);
  }
}
