/*
 * Holds the edit and remove icons, the all-locations text and the title of the organisation role
 * item layout. The concrete subclass hands these in, and they are kept in final public fields.
 * Each static factory resolves to R.layout.item_contact_organisation_role. The inflate overloads
 * go through inflateInternal with either the given or the default component, and bind wraps a view
 * of that layout that is already inflated.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tech.jalvilia.goodwork.app.R;

public abstract class ItemContactOrganisationRoleBinding extends ViewDataBinding {
  /**
   * The four view fields are set once in the constructor and marked non-null, so listeners can be
   * attached right after inflate or bind.
   */
  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final TextView tvAllLocations;

  @NonNull
  public final TextView tvTitle;

  /**
   * The view arguments must arrive in the order ivEdit, ivRemove, tvAllLocations, tvTitle,
   * matching slots 1 to 4 of the subclass's mapped array.
   */
  protected ItemContactOrganisationRoleBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivEdit, ImageView ivRemove, TextView tvAllLocations, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEdit = ivEdit;
    this.ivRemove = ivRemove;
    this.tvAllLocations = tvAllLocations;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemContactOrganisationRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemContactOrganisationRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemContactOrganisationRoleBinding>inflateInternal(inflater, R.layout.item_contact_organisation_role, root, attachToRoot, component);
  }

  /**
   * Inflates detached with no parent, so the caller decides where the root view goes.
   */
  @NonNull
  public static ItemContactOrganisationRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemContactOrganisationRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemContactOrganisationRoleBinding>inflateInternal(inflater, R.layout.item_contact_organisation_role, null, false, component);
  }

  @NonNull
  public static ItemContactOrganisationRoleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemContactOrganisationRoleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_contact_organisation_role.
    return (ItemContactOrganisationRoleBinding)bind(component, view, R.layout.item_contact_organisation_role);
  }
}
