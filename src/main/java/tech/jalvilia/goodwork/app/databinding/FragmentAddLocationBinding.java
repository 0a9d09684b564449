/*
 * Declares the binding for the fragment_add_location layout: a save button, seven EditTextDark
 * inputs for name, phone and address parts, a toolbar and a title. The protected constructor,
 * called by the concrete subclass with views already found, is the only place the final fields are
 * assigned. Each inflate and bind overload ends in ViewDataBinding with
 * R.layout.fragment_add_location, those without a component using
 * DataBindingUtil.getDefaultComponent().
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import tech.jalvilia.goodwork.app.R;
import tech.jalvilia.goodwork.app.utils.custom_views.EditTextDark;

public abstract class FragmentAddLocationBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final EditTextDark etAddress;

  @NonNull
  public final EditTextDark etAddress2;

  @NonNull
  public final EditTextDark etCity;

  @NonNull
  public final EditTextDark etCountry;

  @NonNull
  public final EditTextDark etName;

  @NonNull
  public final EditTextDark etPhone;

  @NonNull
  public final EditTextDark etState;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments must come in this order; the subclass casts slots 1 to 10 into it, so the names and
   * types here must match that list.
   */
  protected FragmentAddLocationBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnSave, EditTextDark etAddress, EditTextDark etAddress2, EditTextDark etCity, EditTextDark etCountry, EditTextDark etName, EditTextDark etPhone, EditTextDark etState, Toolbar toolbar, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.etAddress = etAddress;
    this.etAddress2 = etAddress2;
    this.etCity = etCity;
    this.etCountry = etCountry;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etState = etState;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentAddLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root is the parent whose layout parameters the inflated root receives; attachToRoot true also
   * adds the tree to root.
   */
  @NonNull
  @Deprecated
  public static FragmentAddLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddLocationBinding>inflateInternal(inflater, R.layout.fragment_add_location, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the returned root is detached and gets no parent layout parameters.
   */
  @NonNull
  @Deprecated
  public static FragmentAddLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddLocationBinding>inflateInternal(inflater, R.layout.fragment_add_location, null, false, component);
  }

  @NonNull
  public static FragmentAddLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from fragment_add_location; the base bind result is cast to this class.
   */
  @NonNull
  @Deprecated
  public static FragmentAddLocationBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAddLocationBinding)bind(component, view, R.layout.fragment_add_location);
  }
}
