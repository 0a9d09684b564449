/*
 * Holds typed references to five views of the layout R.layout.fragment_edit_teams and two bindable
 * variables, mUser and mVm, plus static factories that create or attach the binding. Each inflate
 * overload ends in ViewDataBinding.inflateInternal, and each bind overload ends in
 * ViewDataBinding.bind, always with the same layout id. The instance returned is the concrete
 * subclass the binding framework maps to that layout, such as FragmentEditTeamsBindingImpl below.
 * That subclass implements the abstract setters, so it alone decides whether a new variable value
 * reaches the views.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import tech.jalvilia.goodwork.app.R;
import tech.jalvilia.goodwork.app.data.models.OrganizationUser;
import tech.jalvilia.goodwork.app.features.home.more.edit_teams.EditTeamsViewModel;

public abstract class FragmentEditTeamsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootEditTeams;

  @NonNull
  public final RecyclerView rvTeams;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialButton tvCreateTopLevelTeam;

  @NonNull
  public final TextView tvTitle;

  /**
   * Read by getUser, and written only by the subclass's setUser.
   */
  @Bindable
  protected OrganizationUser mUser;

  /**
   * Read by getVm, and written by the subclass's setVm, which also marks the binding dirty.
   */
  @Bindable
  protected EditTeamsViewModel mVm;

  /**
   * The views come in already found in the inflated hierarchy, so every field is final and
   * non-null. _localFieldCount tells the base class how many observable slots to reserve; the
   * subclass passes 1.
   */
  protected FragmentEditTeamsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootEditTeams, RecyclerView rvTeams, Toolbar toolbar,
      MaterialButton tvCreateTopLevelTeam, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootEditTeams = rootEditTeams;
    this.rvTeams = rvTeams;
    this.toolbar = toolbar;
    this.tvCreateTopLevelTeam = tvCreateTopLevelTeam;
    this.tvTitle = tvTitle;
  }

  /**
   * Left abstract so the subclass controls whether setting the user triggers a rebind.
   */
  public abstract void setUser(@Nullable OrganizationUser user);

  @Nullable
  public OrganizationUser getUser() {
    return mUser;
  }

  public abstract void setVm(@Nullable EditTeamsViewModel vm);

  @Nullable
  public EditTeamsViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentEditTeamsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, no attachment and the process-wide default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEditTeamsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditTeamsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns the inflated layout root unattached, and the
    // caller adds it to a container.
    return ViewDataBinding.<FragmentEditTeamsBinding>inflateInternal(inflater, R.layout.fragment_edit_teams, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentEditTeamsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditTeamsBinding>inflateInternal(inflater, R.layout.fragment_edit_teams, root, attachToRoot, component);
  }

  public static FragmentEditTeamsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditTeamsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_edit_teams hierarchy.
    return (FragmentEditTeamsBinding) ViewDataBinding.bind(component, view, R.layout.fragment_edit_teams);
  }
}
