/*
 * Declares the typed handle for the fragment_people layout: thirteen final view references plus
 * two bindable variables, a PeopleViewModel and an OrganizationResponse. The subclass constructor
 * hands in the views once, and they never change. The variables are written only through the
 * abstract setters, so the subclass can mark its dirty flags and schedule a rebind. The static
 * inflate and bind overloads all resolve to ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_people, using DataBindingUtil.getDefaultComponent() when no component is
 * given.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;

import tech.jalvilia.goodwork.app.R;
import tech.jalvilia.goodwork.app.data.models.OrganizationResponse;
import tech.jalvilia.goodwork.app.features.home.people.PeopleViewModel;

public abstract class FragmentPeopleBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnInviteMore;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout flSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Filled from slot 0 of the mapped views, which holds the layout root.
   */
  @NonNull
  public final LinearLayout rootPeople;

  @NonNull
  public final RecyclerView rvJoined;

  @NonNull
  public final RecyclerView rvOutstanding;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvJoined;

  @NonNull
  public final TextView tvOutstanding;

  /**
   * This is the only view driven by an expression: the concrete binding writes the organization
   * name into it.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Returned by getVm and assigned only inside the subclass's setVm, which also raises BR.vm.
   */
  @Bindable
  protected PeopleViewModel mVm;

  /**
   * May be null; in that case the title receives null text on the next rebind.
   */
  @Bindable
  protected OrganizationResponse mOrganization;

  /**
   * Arguments arrive in the order the subclass casts them from its mapped-view array. Swapping two
   * arguments of the same type would still compile but would bind the wrong view.
   */
  protected FragmentPeopleBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnInviteMore, EditText etSearch, FrameLayout flSearch, ImageView ivBack, ImageView ivClose, ImageView ivSearch, LinearLayout rootPeople, RecyclerView rvJoined, RecyclerView rvOutstanding, SwipeRefreshLayout swipeRefresh, TextView tvJoined, TextView tvOutstanding, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnInviteMore = btnInviteMore;
    this.etSearch = etSearch;
    this.flSearch = flSearch;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivSearch = ivSearch;
    this.rootPeople = rootPeople;
    this.rvJoined = rvJoined;
    this.rvOutstanding = rvOutstanding;
    this.swipeRefresh = swipeRefresh;
    this.tvJoined = tvJoined;
    this.tvOutstanding = tvOutstanding;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the value, flag it dirty and request a rebind; assigning mVm directly
   * would skip the rebind.
   */
  public abstract void setVm(@Nullable PeopleViewModel vm);

  @Nullable
  public PeopleViewModel getVm() {
    return mVm;
  }

  /**
   * Setting this is what refreshes the title; a null organization clears it.
   */
  public abstract void setOrganization(@Nullable OrganizationResponse organization);

  @Nullable
  public OrganizationResponse getOrganization() {
    return mOrganization;
  }

  @NonNull
  public static FragmentPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, LayoutInflater adds the inflated tree to root.
    return ViewDataBinding.<FragmentPeopleBinding>inflateInternal(inflater, R.layout.fragment_people, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Has no parent and does not attach, so the caller places the returned root itself.
    return ViewDataBinding.<FragmentPeopleBinding>inflateInternal(inflater, R.layout.fragment_people, null, false, component);
  }

  @NonNull
  public static FragmentPeopleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPeopleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_people layout.
    return (FragmentPeopleBinding)bind(component, view, R.layout.fragment_people);
  }
}
