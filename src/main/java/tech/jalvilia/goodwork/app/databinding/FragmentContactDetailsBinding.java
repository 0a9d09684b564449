/*
 * Declares the view handles and the user variable for the contact details layout, with factories
 * that build them from fragment_contact_details. The inflate overloads create a new view tree and
 * bind it, while bind attaches to a tree that already exists; every overload ends in the
 * ViewDataBinding helpers with this layout id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The concrete subclass supplies setUser and the code that
 * fills the views, so callers set a user with setUser and read it back with getUser.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import tech.jalvilia.goodwork.app.R;
import tech.jalvilia.goodwork.app.data.models.OrganizationUser;
import tech.jalvilia.goodwork.app.utils.custom_views.EditTextDark;

public abstract class FragmentContactDetailsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final EditTextDark etEmail;

  @NonNull
  public final EditTextDark etName;

  @NonNull
  public final EditTextDark etPhone;

  @NonNull
  public final ImageView ivAlert;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout llCancelInvitation;

  /**
   * The included permission layout is exposed as its own binding object rather than as a view, so
   * its inner views are reached through that object.
   */
  @NonNull
  public final LayoutPermissionBinding llPermission;

  @NonNull
  public final RecyclerView rvTeams;

  @NonNull
  public final TextView tvActions;

  @NonNull
  public final TextView tvInvitationData;

  @NonNull
  public final TextView tvRemoveMember;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the user last passed to setUser and stays null until one is set; the subclass reads it
   * when it refreshes the views.
   */
  @Bindable
  protected OrganizationUser mUser;

  /**
   * Takes each view already located by the subclass; _localFieldCount tells the base class how
   * many observable fields it will track.
   */
  protected FragmentContactDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnSave, EditTextDark etEmail, EditTextDark etName, EditTextDark etPhone,
      ImageView ivAlert, ImageView ivAvatar, LinearLayout llCancelInvitation,
      LayoutPermissionBinding llPermission, RecyclerView rvTeams, TextView tvActions,
      TextView tvInvitationData, TextView tvRemoveMember, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etPhone = etPhone;
    this.ivAlert = ivAlert;
    this.ivAvatar = ivAvatar;
    this.llCancelInvitation = llCancelInvitation;
    this.llPermission = llPermission;
    this.rvTeams = rvTeams;
    this.tvActions = tvActions;
    this.tvInvitationData = tvInvitationData;
    this.tvRemoveMember = tvRemoveMember;
    this.tvTitle = tvTitle;
  }

  /**
   * Implemented by the subclass, which stores the user, marks the binding dirty and schedules a
   * refresh; null is accepted and clears the bound texts on the next refresh.
   */
  public abstract void setUser(@Nullable OrganizationUser user);

  @Nullable
  public OrganizationUser getUser() {
    return mUser;
  }

  @NonNull
  public static FragmentContactDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component explicitly instead of the default one; root supplies layout
   * parameters and receives the view only when attachToRoot is true.
   */
  @NonNull
  @Deprecated
  public static FragmentContactDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentContactDetailsBinding>inflateInternal(inflater, R.layout.fragment_contact_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add the returned root view to
   * a container itself.
   */
  @NonNull
  public static FragmentContactDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContactDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentContactDetailsBinding>inflateInternal(inflater, R.layout.fragment_contact_details, null, false, component);
  }

  /**
   * Works only on a view inflated from fragment_contact_details, and the result is cast to this
   * type.
   */
  @NonNull
  public static FragmentContactDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContactDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentContactDetailsBinding)bind(component, view, R.layout.fragment_contact_details);
  }
}
