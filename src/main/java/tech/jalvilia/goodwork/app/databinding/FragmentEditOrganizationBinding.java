/*
 * Gives typed access to fragment_edit_organization: a save button, a CheckBox, an EditTextDark, a
 * Toolbar and the binding of an included select_image_layout, plus the bindable organization
 * variable. setOrganization is abstract. The subclass stores the value in mOrganization and
 * schedules a rebind that writes the organization's name into etName. The static factories go
 * through inflateInternal or bind with R.layout.fragment_edit_organization, supplying
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import tech.jalvilia.goodwork.app.R;
import tech.jalvilia.goodwork.app.data.models.OrganizationResponse;
import tech.jalvilia.goodwork.app.utils.custom_views.EditTextDark;

public abstract class FragmentEditOrganizationBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final CheckBox cbEmailRequired;

  @NonNull
  public final EditTextDark etName;

  /**
   * Child binding of the included layout rather than a View; the subclass registers it as a
   * contained binding, so its invalidations and rebinds follow this one.
   */
  @NonNull
  public final SelectImageLayoutBinding layoutSelectImage;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Property for notifyPropertyChanged; in the subclass only setOrganization writes it, and it may
   * be null.
   */
  @Bindable
  protected OrganizationResponse mOrganization;

  /**
   * The subclass fills these arguments from slots 3, 4, 1, 2 and 5, so the slot numbers do not
   * follow the parameter order.
   */
  protected FragmentEditOrganizationBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnSave, CheckBox cbEmailRequired, EditTextDark etName, SelectImageLayoutBinding layoutSelectImage, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.cbEmailRequired = cbEmailRequired;
    this.etName = etName;
    this.layoutSelectImage = layoutSelectImage;
    this.toolbar = toolbar;
  }

  /**
   * Implementations store the value and request a rebind, so that etName picks up the new name.
   */
  public abstract void setOrganization(@Nullable OrganizationResponse organization);

  @Nullable
  public OrganizationResponse getOrganization() {
    // Returns the value last set, or null before any call.
    return mOrganization;
  }

  @NonNull
  public static FragmentEditOrganizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditOrganizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root.
    return ViewDataBinding.<FragmentEditOrganizationBinding>inflateInternal(inflater, R.layout.fragment_edit_organization, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditOrganizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditOrganizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflate with no parent.
    return ViewDataBinding.<FragmentEditOrganizationBinding>inflateInternal(inflater, R.layout.fragment_edit_organization, null, false, component);
  }

  @NonNull
  public static FragmentEditOrganizationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditOrganizationBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a fragment_edit_organization inflation.
    return (FragmentEditOrganizationBinding)bind(component, view, R.layout.fragment_edit_organization);
  }
}
