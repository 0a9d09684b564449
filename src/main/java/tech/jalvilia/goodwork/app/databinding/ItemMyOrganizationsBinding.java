/*
 * Gives typed access to the four views of the item_my_organizations layout and to the
 * OrganizationResponse shown in it. The static inflate and bind methods pass the layout id to the
 * data binding library, which builds the concrete subclass. setOrganization is left to that
 * subclass so it can mark the views stale and request a rebind. The view fields are set once in
 * the constructor and never change afterwards.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tech.jalvilia.goodwork.app.R;
import tech.jalvilia.goodwork.app.data.models.OrganizationResponse;

public abstract class ItemMyOrganizationsBinding extends ViewDataBinding {
  /**
   * Last organization passed to setOrganization, read back by getOrganization; null until one is
   * set.
   */
  @Bindable
  protected OrganizationResponse mOrganization;

  public final LinearLayout itemOrganization;

  public final TextView tvCurrent;

  public final TextView tvName;

  public final TextView tvSwitch;

  /**
   * Receives views already found in the inflated tree, so each final field refers to one view for
   * the life of the binding.
   */
  protected ItemMyOrganizationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemOrganization, TextView tvCurrent, TextView tvName, TextView tvSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemOrganization = itemOrganization;
    this.tvCurrent = tvCurrent;
    this.tvName = tvName;
    this.tvSwitch = tvSwitch;
  }

  /**
   * Implementations must store the value in mOrganization, or getOrganization will not return it.
   */
  public abstract void setOrganization(@Nullable OrganizationResponse organization);

  @Nullable
  public OrganizationResponse getOrganization() {
    return mOrganization;
  }

  @NonNull
  public static ItemMyOrganizationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyOrganizationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the root only supplies layout parameters and
    // the returned view is not added to it.
    return ViewDataBinding.<ItemMyOrganizationsBinding>inflateInternal(inflater, R.layout.item_my_organizations, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyOrganizationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyOrganizationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated view has no parent until the caller adds it to
    // a container.
    return ViewDataBinding.<ItemMyOrganizationsBinding>inflateInternal(inflater, R.layout.item_my_organizations, null, false, component);
  }

  public static ItemMyOrganizationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyOrganizationsBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_my_organizations layout, since the result is cast to this
    // type.
    return (ItemMyOrganizationsBinding)bind(component, view, R.layout.item_my_organizations);
  }
}
