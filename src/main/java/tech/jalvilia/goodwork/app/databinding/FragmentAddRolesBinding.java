/*
 * Declares the binding for the fragment_add_roles layout, exposing a next button and a
 * RecyclerView of items. The protected constructor stores both views, which a concrete subclass
 * supplies, and each static inflate or bind overload routes to ViewDataBinding with
 * R.layout.fragment_add_roles, the shorter forms supplying DataBindingUtil.getDefaultComponent().
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import tech.jalvilia.goodwork.app.R;

public abstract class FragmentAddRolesBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnNext;

  /**
   * rvItems shows nothing until the caller attaches an adapter and a layout manager.
   */
  @NonNull
  public final RecyclerView rvItems;

  protected FragmentAddRolesBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnNext, RecyclerView rvItems) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.rvItems = rvItems;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller must add the
   * view.
   */
  @NonNull
  public static FragmentAddRolesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddRolesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddRolesBinding>inflateInternal(inflater, R.layout.fragment_add_roles, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddRolesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddRolesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddRolesBinding>inflateInternal(inflater, R.layout.fragment_add_roles, null, false, component);
  }

  @NonNull
  public static FragmentAddRolesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from fragment_add_roles and casts the base bind result to this
   * type.
   */
  @NonNull
  @Deprecated
  public static FragmentAddRolesBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAddRolesBinding)bind(component, view, R.layout.fragment_add_roles);
  }
}
