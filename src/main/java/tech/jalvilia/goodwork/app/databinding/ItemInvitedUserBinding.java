/*
 * Abstract binding for the invited-user row. It exposes the row container, the ImageFilterButton
 * ivSelected and the name text, and holds the bound OrganizationUser under the name contact. Every
 * static inflate and bind overload resolves to R.layout.item_invited_user through ViewDataBinding.
 * ItemInvitedUserBindingImpl provides setContact and the writes to the views.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tech.jalvilia.goodwork.app.R;
import tech.jalvilia.goodwork.app.data.models.OrganizationUser;

public abstract class ItemInvitedUserBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemContactInvite;

  @NonNull
  public final ImageFilterButton ivSelected;

  @NonNull
  public final TextView tvName;

  /**
   * Despite its name, this field holds an OrganizationUser rather than a Contact; getContact
   * returns this same reference.
   */
  @Bindable
  protected OrganizationUser mContact;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; ItemInvitedUserBindingImpl passes 0.
   */
  protected ItemInvitedUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemContactInvite, ImageFilterButton ivSelected, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemContactInvite = itemContactInvite;
    this.ivSelected = ivSelected;
    this.tvName = tvName;
  }

  public abstract void setContact(@Nullable OrganizationUser contact);

  @Nullable
  public OrganizationUser getContact() {
    return mContact;
  }

  @NonNull
  public static ItemInvitedUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, then delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInvitedUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; attachToRoot decides whether
    // root becomes the parent.
    return ViewDataBinding.<ItemInvitedUserBinding>inflateInternal(inflater, R.layout.item_invited_user, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInvitedUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default component and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInvitedUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and leaves the row unattached.
    return ViewDataBinding.<ItemInvitedUserBinding>inflateInternal(inflater, R.layout.item_invited_user, null, false, component);
  }

  @NonNull
  public static ItemInvitedUserBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInvitedUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of item_invited_user.
    return (ItemInvitedUserBinding)bind(component, view, R.layout.item_invited_user);
  }
}
