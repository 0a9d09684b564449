/*
 * Wraps the views of the fragment_invite_more_people layout together with two bindable variables,
 * an organization and an invite view model. The static inflate overloads build the view tree
 * through ViewDataBinding.inflateInternal, and the bind overloads attach to a tree that is already
 * inflated. Both return the concrete subclass, which fills the public view fields through the
 * protected constructor. Callers then hand in data with setVm and setOrganization. The abstract
 * setters leave it to that subclass to record the change and schedule a rebind, and the getters
 * simply return the last value stored.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import tech.jalvilia.goodwork.app.R;
import tech.jalvilia.goodwork.app.data.models.OrganizationResponse;
import tech.jalvilia.goodwork.app.features.home.people.invite_more.InviteMorePeopleViewModel;

/**
 * Each public view field is final and assigned exactly once in the constructor, so a reference
 * taken from an instance stays valid for that instance's lifetime.
 */
public abstract class FragmentInviteMorePeopleBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnInvite;

  @NonNull
  public final AppCompatCheckBox cbEmailRequired;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivAddContact;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final ScrollView rootInviteMorePeople;

  @NonNull
  public final ConstraintLayout rootInvitePeople;

  @NonNull
  public final RecyclerView rvContacts;

  @NonNull
  public final RecyclerView rvInvites;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Read by the subclass while rebinding to fill the toolbar and title, and returned as-is by
   * getOrganization, including null when nothing was set.
   */
  @Bindable
  protected OrganizationResponse mOrganization;

  /**
   * The view model whose LiveData fields drive the invite list's visibility and count text in the
   * subclass.
   */
  @Bindable
  protected InviteMorePeopleViewModel mVm;

  /**
   * The subclass passes the views in this exact parameter order from its binding array.
   * _localFieldCount is the number of observable fields it tracks, which is 2 in the
   * implementation.
   */
  protected FragmentInviteMorePeopleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnInvite, AppCompatCheckBox cbEmailRequired, EditText etName,
      ImageView ivAddContact, LinearLayout llButtons, LinearLayout mainContainer,
      ScrollView rootInviteMorePeople, ConstraintLayout rootInvitePeople, RecyclerView rvContacts,
      RecyclerView rvInvites, Toolbar toolbar, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnInvite = btnInvite;
    this.cbEmailRequired = cbEmailRequired;
    this.etName = etName;
    this.ivAddContact = ivAddContact;
    this.llButtons = llButtons;
    this.mainContainer = mainContainer;
    this.rootInviteMorePeople = rootInviteMorePeople;
    this.rootInvitePeople = rootInvitePeople;
    this.rvContacts = rvContacts;
    this.rvInvites = rvInvites;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind; null is accepted and
   * clears the organization-dependent texts on the next pass.
   */
  public abstract void setOrganization(@Nullable OrganizationResponse organization);

  @Nullable
  public OrganizationResponse getOrganization() {
    return mOrganization;
  }

  /**
   * Same contract as setOrganization, but for the view model; null leaves the LiveData-driven
   * views at their no-value defaults.
   */
  public abstract void setVm(@Nullable InviteMorePeopleViewModel vm);

  @Nullable
  public InviteMorePeopleViewModel getVm() {
    return mVm;
  }

  /**
   * With attachToRoot true the inflated tree is added to root, and with a null root nothing is
   * attached.
   */
  @NonNull
  public static FragmentInviteMorePeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInviteMorePeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with the fixed layout id, so the binding always matches
    // fragment_invite_more_people.
    return ViewDataBinding.<FragmentInviteMorePeopleBinding>inflateInternal(inflater, R.layout.fragment_invite_more_people, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, leaving the caller to place the returned root
   * view.
   */
  @NonNull
  public static FragmentInviteMorePeopleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInviteMorePeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentInviteMorePeopleBinding>inflateInternal(inflater, R.layout.fragment_invite_more_people, null, false, component);
  }

  /**
   * Meant for a view already inflated from this layout, and it resolves with the default binding
   * component.
   */
  public static FragmentInviteMorePeopleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInviteMorePeopleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view's layout resolves to this binding type; a view from another layout
    // would not produce an instance of this class.
    return (FragmentInviteMorePeopleBinding)bind(component, view, R.layout.fragment_invite_more_people);
  }
}
