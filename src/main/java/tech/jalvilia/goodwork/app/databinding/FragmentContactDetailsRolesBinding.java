/*
 * Declares the handles for the fragment_contact_details_roles layout and offers factories that
 * build them. The fields cover a name label, lists of roles and locations with their empty-state
 * texts, a role selector row, an assign button, and an included two-item selector exposed as
 * Selector2ItemsBinding. No data variables are declared, so calling code fills these views itself.
 * The overloads without a component pass DataBindingUtil.getDefaultComponent(), and every overload
 * ends in the ViewDataBinding helpers with this layout id.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import tech.jalvilia.goodwork.app.R;

public abstract class FragmentContactDetailsRolesBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnAssign;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llSelectRole;

  /**
   * The included selector is reached through its own binding, so its views are read from that
   * binding rather than from this class.
   */
  @NonNull
  public final Selector2ItemsBinding llSelectorLocation;

  @NonNull
  public final RecyclerView rvLocations;

  @NonNull
  public final RecyclerView rvRoles;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoLocations;

  @NonNull
  public final TextView tvNoRoles;

  @NonNull
  public final TextView tvSelectRole;

  /**
   * Stores the views the subclass located; _localFieldCount lets the base class track the included
   * selector binding as an observed field.
   */
  protected FragmentContactDetailsRolesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnAssign, LinearLayout llMain, LinearLayout llSelectRole,
      Selector2ItemsBinding llSelectorLocation, RecyclerView rvLocations, RecyclerView rvRoles,
      TextView tvName, TextView tvNoLocations, TextView tvNoRoles, TextView tvSelectRole) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAssign = btnAssign;
    this.llMain = llMain;
    this.llSelectRole = llSelectRole;
    this.llSelectorLocation = llSelectorLocation;
    this.rvLocations = rvLocations;
    this.rvRoles = rvRoles;
    this.tvName = tvName;
    this.tvNoLocations = tvNoLocations;
    this.tvNoRoles = tvNoRoles;
    this.tvSelectRole = tvSelectRole;
  }

  /**
   * root supplies layout parameters and receives the view only when attachToRoot is true.
   */
  @NonNull
  public static FragmentContactDetailsRolesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component explicitly instead of the default one.
   */
  @NonNull
  @Deprecated
  public static FragmentContactDetailsRolesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentContactDetailsRolesBinding>inflateInternal(inflater, R.layout.fragment_contact_details_roles, root, attachToRoot, component);
  }

  /**
   * No parent is used, so the caller attaches the returned root view itself.
   */
  @NonNull
  public static FragmentContactDetailsRolesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContactDetailsRolesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentContactDetailsRolesBinding>inflateInternal(inflater, R.layout.fragment_contact_details_roles, null, false, component);
  }

  /**
   * Expects a view inflated from fragment_contact_details_roles, and the result is cast to this
   * type.
   */
  @NonNull
  public static FragmentContactDetailsRolesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContactDetailsRolesBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentContactDetailsRolesBinding)bind(component, view, R.layout.fragment_contact_details_roles);
  }
}
