/*
 * Gives typed access to the views of the item_create_team_selected_contact_invite layout and holds
 * the Contact shown in it. Callers get an instance through inflate, which builds the view tree
 * from the layout, or through bind, which wraps a view that was already inflated. In both cases
 * the data binding library creates the concrete subclass and passes it the views. The remove icon
 * and the lead text are exposed as fields. The contact name view stays inside the subclass and is
 * filled from the stored contact during the library's rebind pass.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tech.jalvilia.goodwork.app.R;
import tech.jalvilia.goodwork.app.data.models.Contact;

public abstract class ItemCreateTeamSelectedContactInviteBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final TextView tvLead;

  /**
   * Only setContact in the subclass writes this, and getContact reads it back; it is marked
   * bindable so property change notifications can refer to it by id.
   */
  @Bindable
  protected Contact mContact;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the subclass passes
   * zero.
   */
  protected ItemCreateTeamSelectedContactInviteBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivRemove, TextView tvLead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRemove = ivRemove;
    this.tvLead = tvLead;
  }

  public abstract void setContact(@Nullable Contact contact);

  @Nullable
  public Contact getContact() {
    return mContact;
  }

  @NonNull
  public static ItemCreateTeamSelectedContactInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Calls the four-argument overload with the default binding component registered in
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCreateTeamSelectedContactInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCreateTeamSelectedContactInviteBinding>inflateInternal(inflater, R.layout.item_create_team_selected_contact_invite, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCreateTeamSelectedContactInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and gets no layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCreateTeamSelectedContactInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCreateTeamSelectedContactInviteBinding>inflateInternal(inflater, R.layout.item_create_team_selected_contact_invite, null, false, component);
  }

  @NonNull
  public static ItemCreateTeamSelectedContactInviteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCreateTeamSelectedContactInviteBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build, and the cast assumes the view
    // was inflated from item_create_team_selected_contact_invite.
    return (ItemCreateTeamSelectedContactInviteBinding)bind(component, view, R.layout.item_create_team_selected_contact_invite);
  }
}
