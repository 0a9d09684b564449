/*
 * Abstract binding for the invite row layout. It holds the row LinearLayout, the remove icon and
 * the name text as public final fields, plus the bound Contact. Every inflate and bind overload
 * funnels into ViewDataBinding.inflateInternal or bind with R.layout.item_invite.
 * ItemInviteBindingImpl supplies setContact and the actual view writes.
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

import tech.jalvilia.goodwork.app.R;
import tech.jalvilia.goodwork.app.data.models.Contact;

public abstract class ItemInviteBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addedContact;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final TextView tvName;

  /**
   * Only the subclass setter writes this field; getContact returns the same reference.
   */
  @Bindable
  protected Contact mContact;

  /**
   * The views arrive already resolved from the bindings array; this constructor only stores them.
   */
  protected ItemInviteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addedContact, ImageView ivRemove, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addedContact = addedContact;
    this.ivRemove = ivRemove;
    this.tvName = tvName;
  }

  public abstract void setContact(@Nullable Contact contact);

  @Nullable
  public Contact getContact() {
    return mContact;
  }

  @NonNull
  public static ItemInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads supply the default DataBindingComponent and delegate to the
    // deprecated ones.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root; a null root with false gives
    // a detached row.
    return ViewDataBinding.<ItemInviteBinding>inflateInternal(inflater, R.layout.item_invite, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false inflates the row without attaching it to any parent.
    return ViewDataBinding.<ItemInviteBinding>inflateInternal(inflater, R.layout.item_invite, null, false, component);
  }

  @NonNull
  public static ItemInviteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInviteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an item_invite layout.
    return (ItemInviteBinding)bind(component, view, R.layout.item_invite);
  }
}
