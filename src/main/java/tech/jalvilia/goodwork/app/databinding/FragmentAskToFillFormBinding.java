/*
 * Binding type for the ask-to-fill-form layout. It holds public final references to two buttons, a
 * share-with container, six RecyclerViews for contacts, groups and teams and their selected
 * counterparts, a toolbar and two text views. It has no bindable variables. The constructor stores
 * the views a concrete subclass passes in, and the static inflate and bind methods build an
 * instance from the layout resource, using DataBindingUtil's default component unless one is
 * given.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import tech.jalvilia.goodwork.app.R;

public abstract class FragmentAskToFillFormBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnAskToFill;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final LinearLayout llShareWith;

  @NonNull
  public final RecyclerView rvContacts;

  @NonNull
  public final RecyclerView rvGroups;

  @NonNull
  public final RecyclerView rvSelectedContacts;

  @NonNull
  public final RecyclerView rvSelectedGroups;

  @NonNull
  public final RecyclerView rvSelectedTeams;

  @NonNull
  public final RecyclerView rvTeams;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  /**
   * _localFieldCount is handed to ViewDataBinding; every other argument is stored unchanged in the
   * field of the same name.
   */
  protected FragmentAskToFillFormBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnAskToFill, MaterialButton btnCancel, LinearLayout llShareWith, RecyclerView rvContacts, RecyclerView rvGroups, RecyclerView rvSelectedContacts, RecyclerView rvSelectedGroups, RecyclerView rvSelectedTeams, RecyclerView rvTeams, Toolbar toolbar, TextView tvTitle, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAskToFill = btnAskToFill;
    this.btnCancel = btnCancel;
    this.llShareWith = llShareWith;
    this.rvContacts = rvContacts;
    this.rvGroups = rvGroups;
    this.rvSelectedContacts = rvSelectedContacts;
    this.rvSelectedGroups = rvSelectedGroups;
    this.rvSelectedTeams = rvSelectedTeams;
    this.rvTeams = rvTeams;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  /**
   * Inflates under the given parent, attaching only if attachToRoot is true.
   */
  @NonNull
  public static FragmentAskToFillFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload with an explicit component; both inflate paths end in inflateInternal with
   * the ask-to-fill-form layout id.
   */
  @NonNull
  @Deprecated
  public static FragmentAskToFillFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAskToFillFormBinding>inflateInternal(inflater, R.layout.fragment_ask_to_fill_form, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the caller places the root view.
   */
  @NonNull
  public static FragmentAskToFillFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAskToFillFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAskToFillFormBinding>inflateInternal(inflater, R.layout.fragment_ask_to_fill_form, null, false, component);
  }

  /**
   * Binds a view that already holds this layout rather than inflating a new one.
   */
  @NonNull
  public static FragmentAskToFillFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The base bind call is given the layout id, and its result is cast to this type.
   */
  @NonNull
  @Deprecated
  public static FragmentAskToFillFormBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAskToFillFormBinding)bind(component, view, R.layout.fragment_ask_to_fill_form);
  }
}
