/*
 * Describes a contact row: a warning image is exposed as a public field and an OrganizationUser
 * named contact is the bindable variable. The subclass implements setContact to store the value in
 * mContact, which getContact returns and the rebind reads. All static inflate and bind overloads
 * resolve to the item_people layout, and the overloads without a component argument use
 * DataBindingUtil's default component.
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

public abstract class ItemPeopleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivWarning;

  /**
   * Protected so the subclass setter can assign it. It remains null until setContact runs.
   */
  @Bindable
  protected OrganizationUser mContact;

  /**
   * Only the warning image is passed up. The avatar, name and phone views stay private to the
   * concrete binding.
   */
  protected ItemPeopleBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivWarning) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivWarning = ivWarning;
  }

  /**
   * Implementations must store the contact and request a rebind so the avatar, name and phone
   * update together.
   */
  public abstract void setContact(@Nullable OrganizationUser contact);

  @Nullable
  public OrganizationUser getContact() {
    return mContact;
  }

  @NonNull
  public static ItemPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the row to root. Otherwise root gives only layout parameters.
    return ViewDataBinding.<ItemPeopleBinding>inflateInternal(inflater, R.layout.item_people, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the row is returned detached.
    return ViewDataBinding.<ItemPeopleBinding>inflateInternal(inflater, R.layout.item_people, null, false, component);
  }

  @NonNull
  public static ItemPeopleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPeopleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view roots an item_people layout, since that layout id decides which
    // binding is built.
    return (ItemPeopleBinding)bind(component, view, R.layout.item_people);
  }
}
