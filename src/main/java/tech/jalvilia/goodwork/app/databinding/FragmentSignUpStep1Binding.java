/*
 * Gives typed access to the fragment_sign_up_step_1 layout and provides the factories that create
 * it. The layout has a sign-in button, email and name fields, a back image, an info text and an
 * included select-image layout. layoutSelectImage is a nested SelectImageLayoutBinding rather than
 * a view, so its own views are reached through it. The inflate and bind overloads all reach
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id, and the returned
 * binding supplies the fields.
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

import com.google.android.material.button.MaterialButton;

import tech.jalvilia.goodwork.app.R;
import tech.jalvilia.goodwork.app.utils.custom_views.EditTextDark;

public abstract class FragmentSignUpStep1Binding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnSignIn;

  @NonNull
  public final EditTextDark etEmail;

  @NonNull
  public final EditTextDark etName;

  @NonNull
  public final ImageView ivBack;

  /**
   * A child binding for the included layout. The concrete subclass forwards invalidation, the
   * lifecycle owner and rebinding to it.
   */
  @NonNull
  public final SelectImageLayoutBinding layoutSelectImage;

  @NonNull
  public final TextView tvInfo;

  /**
   * Stores the views and the child binding exactly once. _localFieldCount is 1 in the concrete
   * subclass, because it observes the child binding as local field 0.
   */
  protected FragmentSignUpStep1Binding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnSignIn, EditTextDark etEmail, EditTextDark etName, ImageView ivBack, SelectImageLayoutBinding layoutSelectImage, TextView tvInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSignIn = btnSignIn;
    this.etEmail = etEmail;
    this.etName = etName;
    this.ivBack = ivBack;
    this.layoutSelectImage = layoutSelectImage;
    this.tvInfo = tvInfo;
  }

  /**
   * Resolves the component with DataBindingUtil.getDefaultComponent and keeps the caller's parent
   * and attach choice.
   */
  @NonNull
  public static FragmentSignUpStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSignUpStep1Binding>inflateInternal(inflater, R.layout.fragment_sign_up_step_1, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, so the caller adds the root itself.
   */
  @NonNull
  public static FragmentSignUpStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSignUpStep1Binding>inflateInternal(inflater, R.layout.fragment_sign_up_step_1, null, false, component);
  }

  /**
   * Binds an existing root of fragment_sign_up_step_1. The cast means roots from other layouts are
   * not accepted.
   */
  @NonNull
  public static FragmentSignUpStep1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpStep1Binding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSignUpStep1Binding)bind(component, view, R.layout.fragment_sign_up_step_1);
  }
}
