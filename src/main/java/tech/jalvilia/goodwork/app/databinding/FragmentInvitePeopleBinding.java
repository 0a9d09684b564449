/*
 * Wraps the views of the fragment_invite_people layout and a single bindable
 * CreateOrganizationViewModel. The static inflate overloads build the tree through
 * ViewDataBinding.inflateInternal, and the bind overloads attach to an inflated view. Both return
 * the concrete subclass, which fills the public view fields through the protected constructor.
 * Callers then pass the view model to setVm, and the subclass records it and schedules a rebind.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import tech.jalvilia.goodwork.app.R;
import tech.jalvilia.goodwork.app.features.auth.sign_up.create_organization.CreateOrganizationViewModel;

/**
 * The public view fields are final and assigned once in the constructor, so references taken from
 * an instance stay fixed for its lifetime.
 */
public abstract class FragmentInvitePeopleBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnInvite;

  @NonNull
  public final AppCompatCheckBox cbEmailRequired;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivAddContact;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final ConstraintLayout rootInvitePeople;

  @NonNull
  public final RecyclerView rvContacts;

  @NonNull
  public final RecyclerView rvInvites;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Read by the subclass during rebinding for the invite list's visibility and count; getVm
   * returns it unchanged, including null.
   */
  @Bindable
  protected CreateOrganizationViewModel mVm;

  /**
   * The subclass supplies the views in this parameter order from its bindings array.
   * _localFieldCount is 2, one for each LiveData field it observes.
   */
  protected FragmentInvitePeopleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnInvite, AppCompatCheckBox cbEmailRequired, EditText etName,
      ImageView ivAddContact, ImageView ivBack, ImageView ivLogo, LinearLayout llButtons,
      LinearLayout mainContainer, ConstraintLayout rootInvitePeople, RecyclerView rvContacts,
      RecyclerView rvInvites, TextView tvSkip, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnInvite = btnInvite;
    this.cbEmailRequired = cbEmailRequired;
    this.etName = etName;
    this.ivAddContact = ivAddContact;
    this.ivBack = ivBack;
    this.ivLogo = ivLogo;
    this.llButtons = llButtons;
    this.mainContainer = mainContainer;
    this.rootInvitePeople = rootInvitePeople;
    this.rvContacts = rvContacts;
    this.rvInvites = rvInvites;
    this.tvSkip = tvSkip;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind; null leaves the
   * LiveData-driven views at their no-value defaults.
   */
  public abstract void setVm(@Nullable CreateOrganizationViewModel vm);

  @Nullable
  public CreateOrganizationViewModel getVm() {
    return mVm;
  }

  /**
   * With attachToRoot true the inflated tree is added to root, and with a null root it is returned
   * detached.
   */
  @NonNull
  public static FragmentInvitePeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInvitePeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with the fixed layout id, so the binding always matches
    // fragment_invite_people.
    return ViewDataBinding.<FragmentInvitePeopleBinding>inflateInternal(inflater, R.layout.fragment_invite_people, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, leaving placement to the caller.
   */
  @NonNull
  public static FragmentInvitePeopleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInvitePeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentInvitePeopleBinding>inflateInternal(inflater, R.layout.fragment_invite_people, null, false, component);
  }

  /**
   * For a view already inflated from this layout, and it uses the default binding component.
   */
  public static FragmentInvitePeopleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInvitePeopleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout resolves to this binding type.
    return (FragmentInvitePeopleBinding)bind(component, view, R.layout.fragment_invite_people);
  }
}
