/*
 * Declares the data-binding holder for layout_preview_multy_options with three views: the
 * iv_asterisk ImageView, the rv_data RecyclerView and the tv_title TextView. Every inflate and
 * bind overload reaches ViewDataBinding with R.layout.layout_preview_multy_options. It gets there
 * either directly with the caller's component or through the short forms that supply
 * DataBindingUtil.getDefaultComponent().
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tech.jalvilia.goodwork.app.R;

public abstract class LayoutPreviewMultyOptionsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAsterisk;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views handed up by the subclass; the subclass passes 0 for _localFieldCount because
   * this layout observes nothing.
   */
  protected LayoutPreviewMultyOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAsterisk, RecyclerView rvData, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAsterisk = ivAsterisk;
    this.rvData = rvData;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutPreviewMultyOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPreviewMultyOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root, attaching when attachToRoot is true, and returns the binding the
    // data-binding mapper registers for this layout.
    return ViewDataBinding.<LayoutPreviewMultyOptionsBinding>inflateInternal(inflater, R.layout.layout_preview_multy_options, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPreviewMultyOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPreviewMultyOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: the caller must add the result to a hierarchy.
    return ViewDataBinding.<LayoutPreviewMultyOptionsBinding>inflateInternal(inflater, R.layout.layout_preview_multy_options, null, false, component);
  }

  @NonNull
  public static LayoutPreviewMultyOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPreviewMultyOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from layout_preview_multy_options.
    return (LayoutPreviewMultyOptionsBinding)bind(component, view, R.layout.layout_preview_multy_options);
  }
}
