/*
 * Holds typed references to the four views of the dark edit-text layout: the text input layout,
 * its edit text, an asterisk image and a custom error text view. The inflate overloads without a
 * component pass DataBindingUtil.getDefaultComponent() along. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.edittext_dark, and bind wraps a view already
 * inflated from that layout.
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

import com.google.android.material.textfield.TextInputEditText;

import tech.jalvilia.goodwork.app.R;
import tech.jalvilia.goodwork.app.utils.custom_views.CustomTextInputLayout;

public abstract class EdittextDarkBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText etEditText;

  @NonNull
  public final ImageView ivAsterisk;

  @NonNull
  public final CustomTextInputLayout textInputLayout;

  @NonNull
  public final TextView tvCustomError;

  /**
   * Only subclasses call this, passing views found in the layout; each final field is assigned
   * once.
   */
  protected EdittextDarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText etEditText, ImageView ivAsterisk, CustomTextInputLayout textInputLayout,
      TextView tvCustomError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etEditText = etEditText;
    this.ivAsterisk = ivAsterisk;
    this.textInputLayout = textInputLayout;
    this.tvCustomError = tvCustomError;
  }

  @NonNull
  public static EdittextDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EdittextDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is handed to ViewDataBinding unchanged, so the library decides the attaching.
    return ViewDataBinding.<EdittextDarkBinding>inflateInternal(inflater, R.layout.edittext_dark, root, attachToRoot, component);
  }

  @NonNull
  public static EdittextDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EdittextDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false return the view detached, for the caller to attach.
    return ViewDataBinding.<EdittextDarkBinding>inflateInternal(inflater, R.layout.edittext_dark, null, false, component);
  }

  public static EdittextDarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EdittextDarkBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from R.layout.edittext_dark.
    return (EdittextDarkBinding)bind(component, view, R.layout.edittext_dark);
  }
}
