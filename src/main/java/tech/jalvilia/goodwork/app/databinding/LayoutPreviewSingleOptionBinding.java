/*
 * Gives typed access to the four views of the layout_preview_single_option layout: an asterisk
 * image, a LinearLayout named llSelect, and title and value text views. Instances come from the
 * inflate overloads, which inflate the layout, or from bind, which wraps a view that is already
 * inflated. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated overloads that accept one. A concrete subclass passes the resolved views to the
 * protected constructor.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tech.jalvilia.goodwork.app.R;

public abstract class LayoutPreviewSingleOptionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAsterisk;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  /**
   * The local field count is the number of observed fields the base class tracks; the views follow
   * the field declaration order.
   */
  protected LayoutPreviewSingleOptionBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAsterisk, LinearLayout llSelect, TextView tvTitle, TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAsterisk = ivAsterisk;
    this.llSelect = llSelect;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  /**
   * root may be null; the view is added to it only when attachToRoot is true.
   */
  @NonNull
  public static LayoutPreviewSingleOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPreviewSingleOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPreviewSingleOptionBinding>inflateInternal(inflater, R.layout.layout_preview_single_option, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller adds the returned root view itself.
   */
  @NonNull
  public static LayoutPreviewSingleOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPreviewSingleOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutPreviewSingleOptionBinding>inflateInternal(inflater, R.layout.layout_preview_single_option, null, false, component);
  }

  /**
   * bind expects a view inflated from layout_preview_single_option; the cast in the overload below
   * depends on that.
   */
  @NonNull
  public static LayoutPreviewSingleOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPreviewSingleOptionBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutPreviewSingleOptionBinding)bind(component, view, R.layout.layout_preview_single_option);
  }
}
