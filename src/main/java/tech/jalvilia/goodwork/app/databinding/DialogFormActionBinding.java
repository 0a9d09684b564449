/*
 * Wraps the dialog_form_action layout in a data binding object that exposes two LinearLayout rows,
 * llAddForm and llAddTemplate, as final fields. Callers either inflate the layout through an
 * inflate overload or bind an already inflated root. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which pass the layout
 * id to the base class.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tech.jalvilia.goodwork.app.R;

public abstract class DialogFormActionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llAddForm;

  @NonNull
  public final LinearLayout llAddTemplate;

  /**
   * Both rows share a type, so the subclass must pass the add-form row before the add-template
   * row; swapping them would still compile.
   */
  protected DialogFormActionBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llAddForm, LinearLayout llAddTemplate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAddForm = llAddForm;
    this.llAddTemplate = llAddTemplate;
  }

  @NonNull
  public static DialogFormActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFormActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the base class adds the inflated layout to root; otherwise root
    // only shapes its layout params.
    return ViewDataBinding.<DialogFormActionBinding>inflateInternal(inflater, R.layout.dialog_form_action, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFormActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFormActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the result is detached and has no parent layout params.
    return ViewDataBinding.<DialogFormActionBinding>inflateInternal(inflater, R.layout.dialog_form_action, null, false, component);
  }

  @NonNull
  public static DialogFormActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFormActionBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of a dialog_form_action layout and casts the base result to this type.
    return (DialogFormActionBinding)bind(component, view, R.layout.dialog_form_action);
  }
}
