/*
 * Describes the main-screen invitation row: it exposes a linear layout named itemAccount and an
 * accept text view, and binds an OrganizationUser named account. The subclass implements
 * setAccount and must store the value in mAccount, which getAccount returns. Every static inflate
 * and bind overload targets the item_invitation_main layout through
 * ViewDataBinding.inflateInternal or bind. The overloads without a component argument use
 * DataBindingUtil's default component.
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
import tech.jalvilia.goodwork.app.data.models.OrganizationUser;

public abstract class ItemInvitationMainBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemAccount;

  @NonNull
  public final TextView tvAccept;

  /**
   * Null until setAccount runs. It is protected so the concrete binding can write it and read it
   * during rebinds.
   */
  @Bindable
  protected OrganizationUser mAccount;

  /**
   * Both views are found by the subclass and handed over once, then kept as final fields.
   */
  protected ItemInvitationMainBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout itemAccount, TextView tvAccept) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemAccount = itemAccount;
    this.tvAccept = tvAccept;
  }

  /**
   * Abstract here; the concrete binding decides which views the account feeds.
   */
  public abstract void setAccount(@Nullable OrganizationUser account);

  @Nullable
  public OrganizationUser getAccount() {
    return mAccount;
  }

  @NonNull
  public static ItemInvitationMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the row to root. With false, root supplies only layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInvitationMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemInvitationMainBinding>inflateInternal(inflater, R.layout.item_invitation_main, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInvitationMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInvitationMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row comes back detached and attachment is left to the caller.
    return ViewDataBinding.<ItemInvitationMainBinding>inflateInternal(inflater, R.layout.item_invitation_main, null, false, component);
  }

  @NonNull
  public static ItemInvitationMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInvitationMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an item_invitation_main layout, because that
    // layout id selects the binding class.
    return (ItemInvitationMainBinding)bind(component, view, R.layout.item_invitation_main);
  }
}
