/*
 * Typed binding for the item_chat_member layout, exposing a divider View and one bindable
 * OrganizationUser in mContact. setContact is left abstract for a subclass, while getContact
 * returns the stored field. The static inflate and bind methods resolve a component and defer
 * creation of the subclass to the library through the layout id.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tech.jalvilia.goodwork.app.R;
import tech.jalvilia.goodwork.app.data.models.OrganizationUser;

public abstract class ItemChatMemberBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @Bindable
  protected OrganizationUser mContact;

  protected ItemChatMemberBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
  }

  /**
   * A subclass decides how storing the user updates the views.
   */
  public abstract void setContact(@Nullable OrganizationUser contact);

  @Nullable
  public OrganizationUser getContact() {
    // Null until a subclass stores a contact.
    return mContact;
  }

  @NonNull
  public static ItemChatMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_chat_member with the given component; root is the parent only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemChatMemberBinding>inflateInternal(inflater, R.layout.item_chat_member, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attach, so the result is not attached to any view.
    return ViewDataBinding.<ItemChatMemberBinding>inflateInternal(inflater, R.layout.item_chat_member, null, false, component);
  }

  @NonNull
  public static ItemChatMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of item_chat_member, because the library selects the binding by that
    // layout id before the cast.
    return (ItemChatMemberBinding)bind(component, view, R.layout.item_chat_member);
  }
}
