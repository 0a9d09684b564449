/*
 * Holds typed references to the views of the fragment_add_form_fields layout and the static ways
 * to obtain them. The inflate overloads and bind each end in ViewDataBinding.inflateInternal or
 * bind with R.layout.fragment_add_form_fields, and the overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). The public fields are final and set once, by the
 * protected constructor, which the concrete subclass calls after locating each view.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import tech.jalvilia.goodwork.app.R;

public abstract class FragmentAddFormFieldsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnAddFiled;

  @NonNull
  public final MaterialButton btnNext;

  /**
   * A nested binding for an included layout, not a view, so the views inside it are reached
   * through its own fields.
   */
  @NonNull
  public final LayoutAddFieldBinding llAddField;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvNoItems;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount is the number of observable slots the base class tracks for this layout.
   */
  protected FragmentAddFormFieldsBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnAddFiled, MaterialButton btnNext, LayoutAddFieldBinding llAddField, RecyclerView rvData, TextView tvNoItems, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddFiled = btnAddFiled;
    this.btnNext = btnNext;
    this.llAddField = llAddField;
    this.rvData = rvData;
    this.tvNoItems = tvNoItems;
    this.tvTitle = tvTitle;
  }

  /**
   * With attachToRoot false, root is used only to build layout parameters and the caller adds the
   * returned root view itself.
   */
  @NonNull
  public static FragmentAddFormFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddFormFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddFormFieldsBinding>inflateInternal(inflater, R.layout.fragment_add_form_fields, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddFormFieldsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddFormFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddFormFieldsBinding>inflateInternal(inflater, R.layout.fragment_add_form_fields, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_add_form_fields instead of inflating a new one.
   */
  @NonNull
  public static FragmentAddFormFieldsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddFormFieldsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAddFormFieldsBinding)bind(component, view, R.layout.fragment_add_form_fields);
  }
}
