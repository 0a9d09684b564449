/*
 * Gives typed access to the three views of the item_organisation_user layout and to the
 * OrganizationUser shown in it. The three views are the row, the name text and a selection button.
 * The static inflate and bind methods pass the layout id to the data binding library, which builds
 * the concrete subclass. That subclass implements setUser. The view fields are set once in the
 * constructor and never change afterwards.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tech.jalvilia.goodwork.app.R;
import tech.jalvilia.goodwork.app.data.models.OrganizationUser;

public abstract class ItemOrganisationUserBinding extends ViewDataBinding {
  /**
   * Last user passed to setUser, returned by getUser; null until one is set.
   */
  @Bindable
  protected OrganizationUser mUser;

  public final LinearLayout itemContactInvite;

  /**
   * Held as ImageFilterButton rather than a plain image view, so its own properties are reachable
   * without a cast.
   */
  public final ImageFilterButton ivSelected;

  public final TextView tvName;

  /**
   * Views arrive already found in the inflated tree, and their order must match the casts in the
   * concrete constructor.
   */
  protected ItemOrganisationUserBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout itemContactInvite, ImageFilterButton ivSelected,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemContactInvite = itemContactInvite;
    this.ivSelected = ivSelected;
    this.tvName = tvName;
  }

  /**
   * Implementations must store the value in mUser for getUser to return it.
   */
  public abstract void setUser(@Nullable OrganizationUser user);

  @Nullable
  public OrganizationUser getUser() {
    return mUser;
  }

  @NonNull
  public static ItemOrganisationUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrganisationUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the root only lends layout parameters and the
    // view is returned unattached.
    return ViewDataBinding.<ItemOrganisationUserBinding>inflateInternal(inflater, R.layout.item_organisation_user, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrganisationUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrganisationUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root: the inflated view has no parent until the caller adds it to a container.
    return ViewDataBinding.<ItemOrganisationUserBinding>inflateInternal(inflater, R.layout.item_organisation_user, null, false, component);
  }

  public static ItemOrganisationUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrganisationUserBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_organisation_user layout, since the result is cast to this
    // type.
    return (ItemOrganisationUserBinding)bind(component, view, R.layout.item_organisation_user);
  }
}
