/*
 * Base binding for the "more" menu screen. It keeps final references to an app bar, an
 * accept-ownership button, a set of LinearLayout rows and two text views. It also keeps two
 * bindable variables: a MoreViewModel and an OrganizationResponse. Their setters are abstract, so
 * a subclass decides how a new value is stored and the views refreshed, while the getters here
 * just return the stored field. The static inflate and bind factories for R.layout.fragment_more
 * mirror those of the other bindings: the overloads without a component pass DataBindingUtil's
 * default component.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import tech.jalvilia.goodwork.app.R;
import tech.jalvilia.goodwork.app.data.models.OrganizationResponse;
import tech.jalvilia.goodwork.app.features.home.more.MoreViewModel;

public abstract class FragmentMoreBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  /**
   * The button that sits in the accept-ownership row below; both are exposed separately, so a
   * caller can toggle the row and the button on their own.
   */
  @NonNull
  public final MaterialButton btnAcceptOwnership;

  @NonNull
  public final LinearLayout llAcceptOwnership;

  @NonNull
  public final LinearLayout llDeleteAccount;

  @NonNull
  public final LinearLayout llEditPeople;

  @NonNull
  public final LinearLayout llLocations;

  @NonNull
  public final LinearLayout llLogout;

  @NonNull
  public final LinearLayout llMyGoodworkProfile;

  @NonNull
  public final LinearLayout llMyOrganization;

  @NonNull
  public final LinearLayout llMyProfile;

  @NonNull
  public final LinearLayout llOrganizationSettings;

  @NonNull
  public final LinearLayout llRoles;

  @NonNull
  public final LinearLayout llTeams;

  /**
   * A LinearLayout like the rows, exposed as its own field; the fields do not say which one is the
   * tree's root.
   */
  @NonNull
  public final LinearLayout rootMore;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTransferOwnershipInfo;

  @Bindable
  protected MoreViewModel mVm;

  /**
   * Holds the value given to setOrganization, under the same rules as mVm; it stays null until the
   * subclass stores one.
   */
  @Bindable
  protected OrganizationResponse mOrganization;

  /**
   * Fifteen of the sixteen views arrive by position, and twelve of them are LinearLayouts. A
   * subclass that swaps two of them still compiles, but it wires rows to the wrong fields, so keep
   * this order in step with the subclass call.
   */
  protected FragmentMoreBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, MaterialButton btnAcceptOwnership, LinearLayout llAcceptOwnership, LinearLayout llDeleteAccount, LinearLayout llEditPeople, LinearLayout llLocations, LinearLayout llLogout, LinearLayout llMyGoodworkProfile, LinearLayout llMyOrganization, LinearLayout llMyProfile, LinearLayout llOrganizationSettings, LinearLayout llRoles, LinearLayout llTeams, LinearLayout rootMore, TextView tvTitle, TextView tvTransferOwnershipInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnAcceptOwnership = btnAcceptOwnership;
    this.llAcceptOwnership = llAcceptOwnership;
    this.llDeleteAccount = llDeleteAccount;
    this.llEditPeople = llEditPeople;
    this.llLocations = llLocations;
    this.llLogout = llLogout;
    this.llMyGoodworkProfile = llMyGoodworkProfile;
    this.llMyOrganization = llMyOrganization;
    this.llMyProfile = llMyProfile;
    this.llOrganizationSettings = llOrganizationSettings;
    this.llRoles = llRoles;
    this.llTeams = llTeams;
    this.rootMore = rootMore;
    this.tvTitle = tvTitle;
    this.tvTransferOwnershipInfo = tvTransferOwnershipInfo;
  }

  /**
   * Abstract, so each binding subclass stores the model and decides what a change triggers; null
   * is allowed.
   */
  public abstract void setVm(@Nullable MoreViewModel vm);

  @Nullable
  public MoreViewModel getVm() {
    // Returns whatever setVm last stored, or null if the model was never set.
    return mVm;
  }

  /**
   * Works the same way as setVm, for the organization data shown on the screen.
   */
  public abstract void setOrganization(@Nullable OrganizationResponse organization);

  @Nullable
  public OrganizationResponse getOrganization() {
    return mOrganization;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root becomes the parent; root may be null, and then the view is
    // returned unattached.
    return ViewDataBinding.<FragmentMoreBinding>inflateInternal(inflater, R.layout.fragment_more, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached, with no parent layout parameters, for callers that attach the view
    // themselves.
    return ViewDataBinding.<FragmentMoreBinding>inflateInternal(inflater, R.layout.fragment_more, null, false, component);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree; the layout id selects which binding class the lookup builds.
    return (FragmentMoreBinding)bind(component, view, R.layout.fragment_more);
  }
}
