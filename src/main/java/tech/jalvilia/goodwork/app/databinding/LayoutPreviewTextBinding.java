/*
 * Gives typed access to the single EditText, etText, of the layout_preview_text layout. Instances
 * come from the inflate overloads, which inflate the layout, or from bind, which wraps a view that
 * is already inflated. The overloads without a component pass DataBindingUtil's default component
 * on to the deprecated ones. A concrete subclass resolves the EditText and passes it to the
 * protected constructor.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tech.jalvilia.goodwork.app.R;

public abstract class LayoutPreviewTextBinding extends ViewDataBinding {
  @NonNull
  public final EditText etText;

  /**
   * The local field count tells the base class how many observed fields to track.
   */
  protected LayoutPreviewTextBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etText = etText;
  }

  /**
   * root may be null; the view is added to it only when attachToRoot is true.
   */
  @NonNull
  public static LayoutPreviewTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPreviewTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPreviewTextBinding>inflateInternal(inflater, R.layout.layout_preview_text, root, attachToRoot, component);
  }

  /**
   * No parent is used and nothing is attached, so the caller must place the root view.
   */
  @NonNull
  public static LayoutPreviewTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPreviewTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutPreviewTextBinding>inflateInternal(inflater, R.layout.layout_preview_text, null, false, component);
  }

  @NonNull
  public static LayoutPreviewTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPreviewTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from layout_preview_text.
    return (LayoutPreviewTextBinding)bind(component, view, R.layout.layout_preview_text);
  }
}
