/*
 * Gives typed access to the five views of the item_organisation_location layout: the root row, the
 * title text and icon, and the add and remove images. The class holds no data variable, so it
 * writes nothing into these views itself. The static inflate and bind methods pass the layout id
 * to the data binding library, which creates the concrete subclass. The view fields are set once
 * in the constructor.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tech.jalvilia.goodwork.app.R;

public abstract class ItemOrganisationLocationBinding extends ViewDataBinding {
  /**
   * Root LinearLayout of the row, found in slot 0 of the bindings array.
   */
  public final LinearLayout itemContactInvite;

  public final ImageView ivAdd;

  public final ImageView ivIcon;

  public final ImageView ivRemove;

  public final TextView tvTitle;

  /**
   * Views arrive already found in the inflated tree, and their order must match the casts in the
   * concrete constructor.
   */
  protected ItemOrganisationLocationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout itemContactInvite, ImageView ivAdd, ImageView ivIcon,
      ImageView ivRemove, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemContactInvite = itemContactInvite;
    this.ivAdd = ivAdd;
    this.ivIcon = ivIcon;
    this.ivRemove = ivRemove;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemOrganisationLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrganisationLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the root only lends layout parameters and the
    // view is returned unattached.
    return ViewDataBinding.<ItemOrganisationLocationBinding>inflateInternal(inflater, R.layout.item_organisation_location, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrganisationLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrganisationLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root: the returned view has no parent until the caller adds it to a container.
    return ViewDataBinding.<ItemOrganisationLocationBinding>inflateInternal(inflater, R.layout.item_organisation_location, null, false, component);
  }

  public static ItemOrganisationLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrganisationLocationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of an item_organisation_location layout, since the result is cast to
    // this type.
    return (ItemOrganisationLocationBinding)bind(component, view, R.layout.item_organisation_location);
  }
}
