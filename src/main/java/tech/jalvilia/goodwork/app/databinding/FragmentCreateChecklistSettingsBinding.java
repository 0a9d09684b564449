/*
 * Abstract binding for the checklist-settings layout with no exposed views. Its static factories
 * either inflate R.layout.fragment_create_checklist_settings via inflateInternal or bind an
 * existing view, supplying DataBindingUtil's default component when the caller passes none.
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

public abstract class FragmentCreateChecklistSettingsBinding extends ViewDataBinding {

  protected FragmentCreateChecklistSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentCreateChecklistSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the deprecated overload below does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateChecklistSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new tree becomes a child of root; otherwise root only shapes
    // its layout parameters.
    return ViewDataBinding.<FragmentCreateChecklistSettingsBinding>inflateInternal(inflater, R.layout.fragment_create_checklist_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCreateChecklistSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateChecklistSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the tree comes back detached.
    return ViewDataBinding.<FragmentCreateChecklistSettingsBinding>inflateInternal(inflater, R.layout.fragment_create_checklist_settings, null, false, component);
  }

  @NonNull
  public static FragmentCreateChecklistSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateChecklistSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Runs the library's bind for this layout id on an inflated view and casts the result to this
    // type.
    return (FragmentCreateChecklistSettingsBinding)bind(component, view, R.layout.fragment_create_checklist_settings);
  }
}
