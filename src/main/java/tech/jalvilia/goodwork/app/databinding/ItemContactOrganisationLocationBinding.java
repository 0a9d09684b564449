/*
 * Gives typed access to the check box and title of the organisation location item layout, plus the
 * static ways to create that binding. The protected constructor receives the two views from the
 * concrete subclass and stores them in final public fields. Every inflate overload ends in
 * inflateInternal with R.layout.item_contact_organisation_location, and bind wraps a view that
 * already holds this layout. Both default to DataBindingUtil.getDefaultComponent().
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tech.jalvilia.goodwork.app.R;

public abstract class ItemContactOrganisationLocationBinding extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor. Since the layout declares no variable, any state
   * this view shows is set through this handle or by the user.
   */
  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final TextView tvTitle;

  protected ItemContactOrganisationLocationBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cbCheck, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbCheck = cbCheck;
    this.tvTitle = tvTitle;
  }

  /**
   * With attachToRoot true, the inflated view is added to root. With false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ItemContactOrganisationLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemContactOrganisationLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemContactOrganisationLocationBinding>inflateInternal(inflater, R.layout.item_contact_organisation_location, root, attachToRoot, component);
  }

  @NonNull
  public static ItemContactOrganisationLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemContactOrganisationLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemContactOrganisationLocationBinding>inflateInternal(inflater, R.layout.item_contact_organisation_location, null, false, component);
  }

  @NonNull
  public static ItemContactOrganisationLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view is the root of the organisation location layout.
   */
  @NonNull
  @Deprecated
  public static ItemContactOrganisationLocationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemContactOrganisationLocationBinding)bind(component, view, R.layout.item_contact_organisation_location);
  }
}
