/*
 * Declares the binding for the fragment_add_form_name layout, which exposes a next button and an
 * EditTextDark name field. The inflate and bind overloads route to ViewDataBinding with
 * R.layout.fragment_add_form_name, and the shorter ones supply
 * DataBindingUtil.getDefaultComponent() as the component.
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
import tech.jalvilia.goodwork.app.utils.custom_views.EditTextDark;

public abstract class FragmentAddFormNameBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final EditTextDark etName;

  /**
   * Called by the concrete subclass once mapBindings has located both views; _localFieldCount is
   * the number of observable slots the base class tracks.
   */
  protected FragmentAddFormNameBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnNext, EditTextDark etName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.etName = etName;
  }

  @NonNull
  public static FragmentAddFormNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddFormNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddFormNameBinding>inflateInternal(inflater, R.layout.fragment_add_form_name, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddFormNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and with attachToRoot false, so the root view is returned unattached
   * and has no parent layout parameters.
   */
  @NonNull
  @Deprecated
  public static FragmentAddFormNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddFormNameBinding>inflateInternal(inflater, R.layout.fragment_add_form_name, null, false, component);
  }

  @NonNull
  public static FragmentAddFormNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view passed in must have been inflated from fragment_add_form_name; the result of the base
   * bind is cast to this type.
   */
  @NonNull
  @Deprecated
  public static FragmentAddFormNameBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAddFormNameBinding)bind(component, view, R.layout.fragment_add_form_name);
  }
}
