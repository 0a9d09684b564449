/*
 * Typed binding for the item_chat_contact layout that exposes the ivSelected ImageView and holds
 * one bindable OrganizationUser in mContact. Subclasses implement setContact to store the user and
 * schedule a rebind, while getContact reads the field directly. The static inflate and bind
 * methods pass the layout id and a component to the library, which builds the concrete subclass.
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

public abstract class ItemChatContactBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSelected;

  @Bindable
  protected OrganizationUser mContact;

  protected ItemChatContactBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivSelected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelected = ivSelected;
  }

  /**
   * ItemChatContactBindingImpl stores the user, sets dirty bit 0x1 and requests a rebind; passing
   * null clears the avatar and name on the next bind.
   */
  public abstract void setContact(@Nullable OrganizationUser contact);

  @Nullable
  public OrganizationUser getContact() {
    // Returns whatever was last set, which is null before any setContact; nothing is read back
    // from the views.
    return mContact;
  }

  @NonNull
  public static ItemChatContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Builds the binding for item_chat_contact through the library with the given component.
    return ViewDataBinding.<ItemChatContactBinding>inflateInternal(inflater, R.layout.item_chat_contact, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false for attach, so the returned root has no parent yet.
    return ViewDataBinding.<ItemChatContactBinding>inflateInternal(inflater, R.layout.item_chat_contact, null, false, component);
  }

  @NonNull
  public static ItemChatContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatContactBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of item_chat_contact; the library's result is cast to this type.
    return (ItemChatContactBinding)bind(component, view, R.layout.item_chat_contact);
  }
}
