/*
 * Binds the item_assign_item layout, which has one name label and a bindable Contact variable. Its
 * static factories inflate the layout or wrap an existing view, routing the component-less
 * overloads through DataBindingUtil.getDefaultComponent(). The contact is written through the
 * abstract setContact, which the concrete class implements by storing the value and scheduling a
 * rebind. getContact reads back the last stored value.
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
import tech.jalvilia.goodwork.app.data.models.Contact;

public abstract class ItemAssignItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  @Bindable
  protected Contact mContact;

  protected ItemAssignItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    // The contact is not passed in here. It stays null until a caller sets it.
    this.tvName = tvName;
  }

  /**
   * Implementations store the value in mContact, mark the binding dirty and notify listeners. Null
   * is accepted.
   */
  public abstract void setContact(@Nullable Contact contact);

  @Nullable
  public Contact getContact() {
    // This returns whatever was last passed to setContact or setVariable, or null if neither was
    // ever called.
    return mContact;
  }

  @NonNull
  public static ItemAssignItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, attachToRoot true adds the view to root. Otherwise root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAssignItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects item_assign_item. The type argument makes the result this abstract
    // type without a cast.
    return ViewDataBinding.<ItemAssignItemBinding>inflateInternal(inflater, R.layout.item_assign_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAssignItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAssignItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the view is returned detached and its layout params are not
    // resolved against any container.
    return ViewDataBinding.<ItemAssignItemBinding>inflateInternal(inflater, R.layout.item_assign_item, null, false, component);
  }

  @NonNull
  public static ItemAssignItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAssignItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_assign_item.
    return (ItemAssignItemBinding)bind(component, view, R.layout.item_assign_item);
  }
}
