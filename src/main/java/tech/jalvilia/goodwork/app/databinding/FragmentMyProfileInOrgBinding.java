/*
 * Declares the view fields and the two bindable model slots for the in-organization profile
 * screen, and offers static factories that inflate or bind its layout. The subclass fills the
 * fields through the protected constructor and supplies the setters; the getters here read what
 * those setters stored. The inflate and bind overloads without a component each pass the default
 * component to their deprecated counterparts. Those counterparts call the library with
 * fragment_my_profile_in_org.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import tech.jalvilia.goodwork.app.R;
import tech.jalvilia.goodwork.app.data.models.OrganizationResponse;
import tech.jalvilia.goodwork.app.data.models.OrganizationUser;
import tech.jalvilia.goodwork.app.utils.custom_views.EditTextDark;

public abstract class FragmentMyProfileInOrgBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.button.MaterialButton btnSave;

  @NonNull
  public final tech.jalvilia.goodwork.app.utils.custom_views.EditTextDark etEmail;

  @NonNull
  public final tech.jalvilia.goodwork.app.utils.custom_views.EditTextDark etName;

  @NonNull
  public final tech.jalvilia.goodwork.app.utils.custom_views.EditTextDark etPhone;

  /**
   * The binding of the included image-picker layout rather than a view.
   */
  @NonNull
  public final tech.jalvilia.goodwork.app.databinding.SelectImageLayoutBinding layoutSelectImage;

  @NonNull
  public final android.widget.LinearLayout llEdit;

  @NonNull
  public final android.widget.LinearLayout llInfo;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootEditProfileInOrg;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final android.widget.TextView tvChangeProfileInfo;

  @NonNull
  public final android.widget.TextView tvEdit;

  @NonNull
  public final android.widget.TextView tvEmail;

  @NonNull
  public final android.widget.TextView tvGoodworkProfile;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvPermission;

  @NonNull
  public final android.widget.TextView tvPhone;

  @NonNull
  public final android.widget.TextView tvTitle;

  @Bindable
  protected OrganizationResponse mOrganization;

  /**
   * Set through setUser, which in the subclass also marks the user dirty bit and schedules a
   * rebind.
   */
  @Bindable
  protected OrganizationUser mUser;

  protected FragmentMyProfileInOrgBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnSave,
      EditTextDark etEmail, EditTextDark etName, EditTextDark etPhone,
      SelectImageLayoutBinding layoutSelectImage, LinearLayout llEdit, LinearLayout llInfo,
      ConstraintLayout rootEditProfileInOrg, Toolbar toolbar, TextView tvChangeProfileInfo,
      TextView tvEdit, TextView tvEmail, TextView tvGoodworkProfile, TextView tvName,
      TextView tvPermission, TextView tvPhone, TextView tvTitle) {
    // The local field count tells the base class how many observable fields to track; the subclass
    // passes 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etPhone = etPhone;
    this.layoutSelectImage = layoutSelectImage;
    this.llEdit = llEdit;
    this.llInfo = llInfo;
    this.rootEditProfileInOrg = rootEditProfileInOrg;
    this.toolbar = toolbar;
    this.tvChangeProfileInfo = tvChangeProfileInfo;
    this.tvEdit = tvEdit;
    this.tvEmail = tvEmail;
    this.tvGoodworkProfile = tvGoodworkProfile;
    this.tvName = tvName;
    this.tvPermission = tvPermission;
    this.tvPhone = tvPhone;
    this.tvTitle = tvTitle;
  }

  public abstract void setOrganization(@Nullable OrganizationResponse Organization);

  @Nullable
  public OrganizationResponse getOrganization() {
    return mOrganization;
  }

  public abstract void setUser(@Nullable OrganizationUser User);

  /**
   * Returns whatever setUser last stored, or null before any call.
   */
  @Nullable
  public OrganizationUser getUser() {
    return mUser;
  }

  @NonNull
  public static FragmentMyProfileInOrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaches the inflated root to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyProfileInOrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyProfileInOrgBinding>inflateInternal(inflater, R.layout.fragment_my_profile_in_org, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyProfileInOrgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add the root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyProfileInOrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMyProfileInOrgBinding>inflateInternal(inflater, R.layout.fragment_my_profile_in_org, null, false, component);
  }

  @NonNull
  public static FragmentMyProfileInOrgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyProfileInOrgBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds the binding for a view already inflated from fragment_my_profile_in_org rather than
    // inflating a new one.
    return (FragmentMyProfileInOrgBinding)bind(component, view, R.layout.fragment_my_profile_in_org);
  }
}
