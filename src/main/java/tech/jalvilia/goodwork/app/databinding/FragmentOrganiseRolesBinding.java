/*
 * Base binding for the organise-roles layout. It holds final references to a done button and a
 * RecyclerView. The static inflate and bind factories resolve R.layout.fragment_organise_roles.
 * The four-argument inflate and the two-argument bind do the work, and the shorter overloads
 * supply DataBindingUtil's default component.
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

public abstract class FragmentOrganiseRolesBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final RecyclerView rvData;

  /**
   * The two views arrive by position, button first; FragmentOrganiseRolesBindingImpl passes slots
   * 1 and 2 with 0 observed fields.
   */
  protected FragmentOrganiseRolesBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnDone, RecyclerView rvData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDone = btnDone;
    this.rvData = rvData;
  }

  @NonNull
  public static FragmentOrganiseRolesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component-taking overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrganiseRolesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and, with attachToRoot true, becomes the parent; a null root
    // leaves the view unattached.
    return ViewDataBinding.<FragmentOrganiseRolesBinding>inflateInternal(inflater, R.layout.fragment_organise_roles, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrganiseRolesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrganiseRolesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and no parent layout parameters.
    return ViewDataBinding.<FragmentOrganiseRolesBinding>inflateInternal(inflater, R.layout.fragment_organise_roles, null, false, component);
  }

  @NonNull
  public static FragmentOrganiseRolesBinding bind(@NonNull View view) {
    // Wraps a view tree that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrganiseRolesBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is built for the view, which is why the cast to
    // this type holds.
    return (FragmentOrganiseRolesBinding)bind(component, view, R.layout.fragment_organise_roles);
  }
}
