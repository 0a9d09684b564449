/*
 * Gives typed access to the views of the layout_preview_select_user layout: an asterisk image, a
 * title text and two nested bindings for included layouts. Callers get an instance from an inflate
 * overload, which inflates the layout, or from bind, which wraps a view that is already inflated.
 * The overloads without a component pass DataBindingUtil's default component on to the deprecated
 * overloads that take one. A concrete subclass resolves the views and hands them to the protected
 * constructor, which stores them in final fields.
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

import tech.jalvilia.goodwork.app.R;

public abstract class LayoutPreviewSelectUserBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAsterisk;

  @NonNull
  public final LayoutAssignToBinding layoutAssign;

  @NonNull
  public final LayoutAssignToButtonBinding layoutAssignToButton;

  @NonNull
  public final TextView tvTitle;

  /**
   * The local field count tells the base class how many observed slots this binding tracks; the
   * views arrive in the order the fields are declared.
   */
  protected LayoutPreviewSelectUserBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAsterisk, LayoutAssignToBinding layoutAssign, LayoutAssignToButtonBinding layoutAssignToButton, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAsterisk = ivAsterisk;
    this.layoutAssign = layoutAssign;
    this.layoutAssignToButton = layoutAssignToButton;
    this.tvTitle = tvTitle;
  }

  /**
   * The view is added to root only when attachToRoot is true; root may be null.
   */
  @NonNull
  public static LayoutPreviewSelectUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPreviewSelectUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPreviewSelectUserBinding>inflateInternal(inflater, R.layout.layout_preview_select_user, root, attachToRoot, component);
  }

  /**
   * No parent is used and nothing is attached, so the caller must add the returned root view to a
   * hierarchy itself.
   */
  @NonNull
  public static LayoutPreviewSelectUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPreviewSelectUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutPreviewSelectUserBinding>inflateInternal(inflater, R.layout.layout_preview_select_user, null, false, component);
  }

  @NonNull
  public static LayoutPreviewSelectUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPreviewSelectUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from layout_preview_select_user.
    return (LayoutPreviewSelectUserBinding)bind(component, view, R.layout.layout_preview_select_user);
  }
}
