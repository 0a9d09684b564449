/*
 * Typed binding for the item_chat_contact_selected layout that exposes ivRemove and holds one
 * bindable OrganizationUser in mContact. ItemChatContactSelectedBindingImpl implements setContact
 * to store the user and schedule a rebind, and getContact returns the stored field. The static
 * inflate and bind methods use either DataBindingUtil's default component or one passed in. They
 * let the library build the subclass from the layout id.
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

public abstract class ItemChatContactSelectedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRemove;

  @Bindable
  protected OrganizationUser mContact;

  protected ItemChatContactSelectedBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivRemove) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRemove = ivRemove;
  }

  /**
   * The implementation stores the user, marks it dirty and requests a rebind; null clears the
   * row's avatar and name on the next bind.
   */
  public abstract void setContact(@Nullable OrganizationUser contact);

  @Nullable
  public OrganizationUser getContact() {
    // Null until setContact is first called.
    return mContact;
  }

  @NonNull
  public static ItemChatContactSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatContactSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the new root is added to root; if false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemChatContactSelectedBinding>inflateInternal(inflater, R.layout.item_chat_contact_selected, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatContactSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatContactSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving the caller to attach the view.
    return ViewDataBinding.<ItemChatContactSelectedBinding>inflateInternal(inflater, R.layout.item_chat_contact_selected, null, false, component);
  }

  @NonNull
  public static ItemChatContactSelectedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatContactSelectedBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the binding from the item_chat_contact_selected layout id, and the result
    // is cast to this type.
    return (ItemChatContactSelectedBinding)bind(component, view, R.layout.item_chat_contact_selected);
  }
}
