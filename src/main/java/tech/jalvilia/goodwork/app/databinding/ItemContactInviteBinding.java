/*
 * Exposes the contact invite item layout as a binding with one bindable variable, the Contact
 * shown in the row. The concrete subclass implements setContact, which stores the value in
 * mContact and schedules a rebind; getContact returns whatever was last set. All static inflate
 * and bind overloads resolve to R.layout.item_contact_invite, using the default component when
 * none is passed.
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
import tech.jalvilia.goodwork.app.data.models.Contact;

public abstract class ItemContactInviteBinding extends ViewDataBinding {
  /**
   * Protected so the subclass can write it in setContact and read it in executeBindings. Null is
   * allowed.
   */
  @Bindable
  protected Contact mContact;

  protected ItemContactInviteBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract because the dirty-bit and rebind bookkeeping live in the subclass. Writing mContact
   * directly skips that bookkeeping.
   */
  public abstract void setContact(@Nullable Contact contact);

  @Nullable
  public Contact getContact() {
    return mContact;
  }

  @NonNull
  public static ItemContactInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemContactInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemContactInviteBinding>inflateInternal(inflater, R.layout.item_contact_invite, root, attachToRoot, component);
  }

  @NonNull
  public static ItemContactInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemContactInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller places the returned root view.
    return ViewDataBinding.<ItemContactInviteBinding>inflateInternal(inflater, R.layout.item_contact_invite, null, false, component);
  }

  @NonNull
  public static ItemContactInviteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemContactInviteBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemContactInviteBinding)bind(component, view, R.layout.item_contact_invite);
  }
}
