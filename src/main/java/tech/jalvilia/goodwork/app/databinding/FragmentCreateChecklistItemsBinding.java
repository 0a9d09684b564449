/*
 * Abstract binding type for the checklist-items layout that exposes no view fields. Callers get an
 * instance either by inflating R.layout.fragment_create_checklist_items through inflateInternal or
 * by binding an existing view. The component-free overloads fill in DataBindingUtil's default
 * component.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tech.jalvilia.goodwork.app.R;

public abstract class FragmentCreateChecklistItemsBinding extends ViewDataBinding {

  protected FragmentCreateChecklistItemsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentCreateChecklistItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component overload with the default component, so both paths inflate the
    // same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateChecklistItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new tree becomes a child of root; otherwise root only shapes
    // its layout parameters.
    return ViewDataBinding.<FragmentCreateChecklistItemsBinding>inflateInternal(inflater, R.layout.fragment_create_checklist_items, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCreateChecklistItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateChecklistItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false inflates a detached tree, left for the caller to attach.
    return ViewDataBinding.<FragmentCreateChecklistItemsBinding>inflateInternal(inflater, R.layout.fragment_create_checklist_items, null, false, component);
  }

  @NonNull
  public static FragmentCreateChecklistItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateChecklistItemsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view of this layout rather than inflating a new one; the result is
    // cast to this type.
    return (FragmentCreateChecklistItemsBinding)bind(component, view, R.layout.fragment_create_checklist_items);
  }
}
