/*
 * Describes the invitation row: the accept text view is a public field and an OrganizationUser
 * named account is the bindable variable. The subclass implements setAccount to write mAccount, so
 * getAccount and the rebind pass both see the same object. All static inflate and bind overloads
 * resolve to the item_invitation layout, and the overloads without a component argument use
 * DataBindingUtil's default component.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tech.jalvilia.goodwork.app.R;
import tech.jalvilia.goodwork.app.data.models.OrganizationUser;

public abstract class ItemInvitationBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAccept;

  /**
   * Protected so the subclass setter can write it directly. It stays null until setAccount is
   * called.
   */
  @Bindable
  protected OrganizationUser mAccount;

  /**
   * Only the accept view is passed up. The other views in the row stay private to the subclass.
   */
  protected ItemInvitationBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvAccept) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAccept = tvAccept;
  }

  /**
   * Implementations must store the value and schedule a rebind so the avatar and organization name
   * are refreshed.
   */
  public abstract void setAccount(@Nullable OrganizationUser account);

  @Nullable
  public OrganizationUser getAccount() {
    return mAccount;
  }

  @NonNull
  public static ItemInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated row to root. False uses root only for layout parameters.
    return ViewDataBinding.<ItemInvitationBinding>inflateInternal(inflater, R.layout.item_invitation, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the row is returned detached.
    return ViewDataBinding.<ItemInvitationBinding>inflateInternal(inflater, R.layout.item_invitation, null, false, component);
  }

  @NonNull
  public static ItemInvitationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInvitationBinding bind(@NonNull View view, @Nullable Object component) {
    // The item_invitation layout id chooses the binding class, and the cast assumes view comes
    // from that layout.
    return (ItemInvitationBinding)bind(component, view, R.layout.item_invitation);
  }
}
