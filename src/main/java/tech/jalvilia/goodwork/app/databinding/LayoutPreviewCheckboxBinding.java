/*
 * Declares the data-binding holder for layout_preview_checkbox, exposing the cb_checked CheckBox
 * and the iv_asterisk ImageView. The inflate and bind overloads form pairs: the short forms fill
 * in DataBindingUtil.getDefaultComponent() and delegate to the component-taking forms, which are
 * marked deprecated and call into ViewDataBinding with this layout's ID.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tech.jalvilia.goodwork.app.R;

public abstract class LayoutPreviewCheckboxBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbChecked;

  @NonNull
  public final ImageView ivAsterisk;

  /**
   * The views arrive already resolved from the subclass's mapped array; this class only stores
   * them.
   */
  protected LayoutPreviewCheckboxBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cbChecked, ImageView ivAsterisk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbChecked = cbChecked;
    this.ivAsterisk = ivAsterisk;
  }

  @NonNull
  public static LayoutPreviewCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPreviewCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it when attachToRoot is true, and
    // returns the binding registered for the layout ID.
    return ViewDataBinding.<LayoutPreviewCheckboxBinding>inflateInternal(inflater, R.layout.layout_preview_checkbox, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPreviewCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPreviewCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving the result detached for the caller to place.
    return ViewDataBinding.<LayoutPreviewCheckboxBinding>inflateInternal(inflater, R.layout.layout_preview_checkbox, null, false, component);
  }

  @NonNull
  public static LayoutPreviewCheckboxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPreviewCheckboxBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to have been inflated from layout_preview_checkbox.
    return (LayoutPreviewCheckboxBinding)bind(component, view, R.layout.layout_preview_checkbox);
  }
}
