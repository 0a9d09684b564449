/*
 * Gives typed access to the toolbar and two TextViews of fragment_edit_organization_select, plus
 * static factories that inflate or bind that layout. The default-component overloads pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones. Those call
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_edit_organization_select. The
 * subclass resolves the views and passes them to the protected constructor.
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

import tech.jalvilia.goodwork.app.R;

public abstract class FragmentEditOrganizationSelectBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvChangeOrgSettings;

  @NonNull
  public final TextView tvTransferOwnership;

  /**
   * The two TextView parameters sit side by side; tvChangeOrgSettings must come first, because the
   * subclass casts slot 2 and then slot 3.
   */
  protected FragmentEditOrganizationSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar toolbar, TextView tvChangeOrgSettings, TextView tvTransferOwnership) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.tvChangeOrgSettings = tvChangeOrgSettings;
    this.tvTransferOwnership = tvTransferOwnership;
  }

  @NonNull
  public static FragmentEditOrganizationSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component short form of the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditOrganizationSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditOrganizationSelectBinding>inflateInternal(inflater, R.layout.fragment_edit_organization_select, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditOrganizationSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditOrganizationSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller attaches the returned root.
    return ViewDataBinding.<FragmentEditOrganizationSelectBinding>inflateInternal(inflater, R.layout.fragment_edit_organization_select, null, false, component);
  }

  @NonNull
  public static FragmentEditOrganizationSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditOrganizationSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from fragment_edit_organization_select.
    return (FragmentEditOrganizationSelectBinding)bind(component, view, R.layout.fragment_edit_organization_select);
  }
}
