/*
 * Exposes the dialog_invitations layout's three action rows (cancel, copy, resend) and four text
 * views (invitation, send to, sent on, sent status) as typed final fields on the data binding base
 * class. Callers inflate the layout with an inflate overload or bind an already inflated root. The
 * overloads without a component supply DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated overloads, which pass this layout's id to the base class.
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

import tech.jalvilia.goodwork.app.R;

public abstract class DialogInvitationsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCancelInvitation;

  @NonNull
  public final LinearLayout llCopyInvitation;

  @NonNull
  public final LinearLayout llResendInvitation;

  @NonNull
  public final TextView tvInvitation;

  @NonNull
  public final TextView tvSendTo;

  @NonNull
  public final TextView tvSentOn;

  @NonNull
  public final TextView tvSentStatus;

  /**
   * Takes three LinearLayouts and then four TextViews in alphabetical field order. Neighbours
   * share a type, so a subclass passing them out of order would compile but assign the wrong
   * views.
   */
  protected DialogInvitationsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llCancelInvitation, LinearLayout llCopyInvitation, LinearLayout llResendInvitation, TextView tvInvitation, TextView tvSendTo, TextView tvSentOn, TextView tvSentStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCancelInvitation = llCancelInvitation;
    this.llCopyInvitation = llCopyInvitation;
    this.llResendInvitation = llResendInvitation;
    this.tvInvitation = tvInvitation;
    this.tvSendTo = tvSendTo;
    this.tvSentOn = tvSentOn;
    this.tvSentStatus = tvSentStatus;
  }

  @NonNull
  public static DialogInvitationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInvitationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The base class inflates this layout id and attaches it to root only when attachToRoot is
    // true.
    return ViewDataBinding.<DialogInvitationsBinding>inflateInternal(inflater, R.layout.dialog_invitations, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInvitationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInvitationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, leaving placement to the caller.
    return ViewDataBinding.<DialogInvitationsBinding>inflateInternal(inflater, R.layout.dialog_invitations, null, false, component);
  }

  @NonNull
  public static DialogInvitationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInvitationsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_invitations layout; the base result is cast to this
    // type.
    return (DialogInvitationsBinding)bind(component, view, R.layout.dialog_invitations);
  }
}
