/*
 * Holds typed references to the text input layout and its edit text from the edittext layout, and
 * offers static factories that inflate that layout or bind an existing view. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() to the deprecated ones. Those hand
 * R.layout.edittext to ViewDataBinding, which creates the concrete subclass.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import tech.jalvilia.goodwork.app.R;
import tech.jalvilia.goodwork.app.utils.custom_views.CustomTextInputLayout;

public abstract class EdittextBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText etEditText;

  @NonNull
  public final CustomTextInputLayout textInputLayout;

  /**
   * Only subclasses call this, passing views already found in the layout; both fields are final.
   */
  protected EdittextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText etEditText, CustomTextInputLayout textInputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etEditText = etEditText;
    this.textInputLayout = textInputLayout;
  }

  @NonNull
  public static EdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EdittextBinding>inflateInternal(inflater, R.layout.edittext, root, attachToRoot, component);
  }

  @NonNull
  public static EdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the view comes back detached and the caller
    // attaches it.
    return ViewDataBinding.<EdittextBinding>inflateInternal(inflater, R.layout.edittext, null, false, component);
  }

  public static EdittextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EdittextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from R.layout.edittext.
    return (EdittextBinding)bind(component, view, R.layout.edittext);
  }
}
