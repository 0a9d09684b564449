/*
 * Declares the data-binding holder for layout_preview_ratings, exposing the iv_asterisk ImageView,
 * the ll_rating LinearLayout and the tv_title TextView. Callers get it by inflating or by binding
 * an existing view. Each path hands R.layout.layout_preview_ratings and a component, by default
 * DataBindingUtil.getDefaultComponent(), to the ViewDataBinding helpers.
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

public abstract class LayoutPreviewRatingsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAsterisk;

  @NonNull
  public final LinearLayout llRating;

  @NonNull
  public final TextView tvTitle;

  /**
   * Fields are assigned once here from the views the subclass resolved.
   */
  protected LayoutPreviewRatingsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAsterisk, LinearLayout llRating, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAsterisk = ivAsterisk;
    this.llRating = llRating;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutPreviewRatingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The short form fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPreviewRatingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_preview_ratings into root and attaches it only when attachToRoot is true.
    return ViewDataBinding.<LayoutPreviewRatingsBinding>inflateInternal(inflater, R.layout.layout_preview_ratings, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPreviewRatingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPreviewRatingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is unattached.
    return ViewDataBinding.<LayoutPreviewRatingsBinding>inflateInternal(inflater, R.layout.layout_preview_ratings, null, false, component);
  }

  @NonNull
  public static LayoutPreviewRatingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPreviewRatingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from layout_preview_ratings.
    return (LayoutPreviewRatingsBinding)bind(component, view, R.layout.layout_preview_ratings);
  }
}
