/*
 * Gives typed access to the four id-bearing views of fragment_create_teams (two MaterialButtons, a
 * RecyclerView and a Toolbar) and offers static factories that inflate that layout or bind an
 * existing view. Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.fragment_create_teams. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). The concrete subclass looks the views up and passes them
 * to the protected constructor, so the public fields are final and set once.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import tech.jalvilia.goodwork.app.R;

public abstract class FragmentCreateTeamsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnCreateNewTeam;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final RecyclerView rvTeams;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Receives views the subclass has already resolved; _localFieldCount is the number of observed
   * local fields, which the subclass passes as 0.
   */
  protected FragmentCreateTeamsBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnCreateNewTeam, MaterialButton btnDone, RecyclerView rvTeams, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreateNewTeam = btnCreateNewTeam;
    this.btnDone = btnDone;
    this.rvTeams = rvTeams;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentCreateTeamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Short form of the four-argument overload using the default component; when attachToRoot is
    // true, the inflated root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateTeamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCreateTeamsBinding>inflateInternal(inflater, R.layout.fragment_create_teams, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCreateTeamsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateTeamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must attach the returned root
    // view itself.
    return ViewDataBinding.<FragmentCreateTeamsBinding>inflateInternal(inflater, R.layout.fragment_create_teams, null, false, component);
  }

  @NonNull
  public static FragmentCreateTeamsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateTeamsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast assumes the view came from
    // fragment_create_teams.
    return (FragmentCreateTeamsBinding)bind(component, view, R.layout.fragment_create_teams);
  }
}
