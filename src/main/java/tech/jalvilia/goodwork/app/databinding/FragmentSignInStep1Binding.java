/*
 * Exposes the next button and phone field of the fragment_sign_in_step_1 layout as public final
 * fields. It also provides the ways to obtain them: inflating the layout, or wrapping an inflated
 * root. Every factory method reaches ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * this layout id, and the binding returned there supplies the two views.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import tech.jalvilia.goodwork.app.R;
import tech.jalvilia.goodwork.app.utils.custom_views.PhoneEditText;

public abstract class FragmentSignInStep1Binding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final PhoneEditText etPhone;

  /**
   * Fills the fields exactly once. The concrete subclass passes 0 local fields because nothing in
   * this layout is observed.
   */
  protected FragmentSignInStep1Binding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnNext, PhoneEditText etPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.etPhone = etPhone;
  }

  /**
   * Uses the default component from DataBindingUtil and leaves the choice of parent and attachment
   * to the caller.
   */
  @NonNull
  public static FragmentSignInStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignInStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSignInStep1Binding>inflateInternal(inflater, R.layout.fragment_sign_in_step_1, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller has to place the returned root
   * view.
   */
  @NonNull
  public static FragmentSignInStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignInStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSignInStep1Binding>inflateInternal(inflater, R.layout.fragment_sign_in_step_1, null, false, component);
  }

  /**
   * The view must be the root of fragment_sign_in_step_1, because the result of bind is cast to
   * this class.
   */
  @NonNull
  public static FragmentSignInStep1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignInStep1Binding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSignInStep1Binding)bind(component, view, R.layout.fragment_sign_in_step_1);
  }
}
