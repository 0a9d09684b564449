/*
 * Holds typed references to the eight views of the invite-teammate dialog layout, and offers
 * static factories that either inflate that layout or bind a view that is already inflated. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads. Those overloads hand R.layout.dialog_invite_teammate to ViewDataBinding,
 * so the library picks the concrete subclass rather than this class. All fields are final and only
 * the constructor sets them.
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

import com.google.android.material.button.MaterialButton;

import tech.jalvilia.goodwork.app.R;
import tech.jalvilia.goodwork.app.utils.custom_views.EditTextDark;

public abstract class DialogInviteTeammateBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnAdd;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final EditTextDark etName;

  @NonNull
  public final EditTextDark etPhone;

  @NonNull
  public final LinearLayout inviteTeammateDialog;

  @NonNull
  public final LinearLayout llPermission;

  @NonNull
  public final TextView tvPermission;

  @NonNull
  public final TextView tvPermissionHint;

  /**
   * Only subclasses call this, passing views already found in the inflated layout; each field is
   * stored once, so it keeps pointing at the same view instance for the binding's lifetime.
   */
  protected DialogInviteTeammateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnAdd, MaterialButton btnCancel, EditTextDark etName, EditTextDark etPhone,
      LinearLayout inviteTeammateDialog, LinearLayout llPermission, TextView tvPermission,
      TextView tvPermissionHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.btnCancel = btnCancel;
    this.etName = etName;
    this.etPhone = etPhone;
    this.inviteTeammateDialog = inviteTeammateDialog;
    this.llPermission = llPermission;
    this.tvPermission = tvPermission;
    this.tvPermissionHint = tvPermissionHint;
  }

  @NonNull
  public static DialogInviteTeammateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInviteTeammateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogInviteTeammateBinding>inflateInternal(inflater, R.layout.dialog_invite_teammate, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInviteTeammateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInviteTeammateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root with attachToRoot false, so the inflated view comes back detached and the
    // caller must add it to a parent.
    return ViewDataBinding.<DialogInviteTeammateBinding>inflateInternal(inflater, R.layout.dialog_invite_teammate, null, false, component);
  }

  public static DialogInviteTeammateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInviteTeammateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from R.layout.dialog_invite_teammate, whose
    // binding is a subclass of this type.
    return (DialogInviteTeammateBinding)bind(component, view, R.layout.dialog_invite_teammate);
  }
}
