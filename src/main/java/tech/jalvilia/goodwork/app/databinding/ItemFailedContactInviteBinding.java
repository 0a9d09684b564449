/*
 * Gives typed access to the item_failed_contact_invite layout and holds the OrganizationUser it
 * shows, stored under the variable name contact. inflate builds the view tree from that layout,
 * and bind wraps a view that was already inflated. In both cases the data binding library creates
 * the concrete subclass and passes it the views. Only the remove icon is exposed; the subclass
 * fills the name and phone views from the stored user.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tech.jalvilia.goodwork.app.R;
import tech.jalvilia.goodwork.app.data.models.OrganizationUser;

public abstract class ItemFailedContactInviteBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRemove;

  /**
   * Typed as OrganizationUser although the variable is named contact; setContact in the subclass
   * is the only writer.
   */
  @Bindable
  protected OrganizationUser mContact;

  /**
   * The subclass passes zero for _localFieldCount and hands over the remove icon from bindings
   * slot 3.
   */
  protected ItemFailedContactInviteBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivRemove) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRemove = ivRemove;
  }

  public abstract void setContact(@Nullable OrganizationUser contact);

  @Nullable
  public OrganizationUser getContact() {
    return mContact;
  }

  @NonNull
  public static ItemFailedContactInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFailedContactInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new root is added to root as a child; with false, root only
    // supplies layout params.
    return ViewDataBinding.<ItemFailedContactInviteBinding>inflateInternal(inflater, R.layout.item_failed_contact_invite, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFailedContactInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFailedContactInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned view is not attached anywhere.
    return ViewDataBinding.<ItemFailedContactInviteBinding>inflateInternal(inflater, R.layout.item_failed_contact_invite, null, false, component);
  }

  @NonNull
  public static ItemFailedContactInviteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFailedContactInviteBinding bind(@NonNull View view, @Nullable Object component) {
    // The library uses the layout id to pick the binding class before the cast.
    return (ItemFailedContactInviteBinding)bind(component, view, R.layout.item_failed_contact_invite);
  }
}
