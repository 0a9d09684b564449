/*
 * Typed handle for the fragment_select_account layout, exposing two RecyclerViews and two
 * TextViews. The subclass hands in the four views once. Every static inflate and bind overload
 * reaches ViewDataBinding.inflateInternal or bind with R.layout.fragment_select_account,
 * defaulting to DataBindingUtil.getDefaultComponent().
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tech.jalvilia.goodwork.app.R;

public abstract class FragmentSelectAccountBinding extends ViewDataBinding {
  /**
   * This binding sets no adapter on either list; they are only exposed as references.
   */
  @NonNull
  public final RecyclerView rvInvitations;

  @NonNull
  public final RecyclerView rvOrganisations;

  @NonNull
  public final TextView tvCreateAccount;

  @NonNull
  public final TextView tvOrContinue;

  /**
   * Argument order matches mapped slots 1 through 4 in the concrete binding. The two lists share a
   * type, as do the two text views, so swapping a pair would still compile but bind the wrong
   * view.
   */
  protected FragmentSelectAccountBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvInvitations, RecyclerView rvOrganisations, TextView tvCreateAccount, TextView tvOrContinue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvInvitations = rvInvitations;
    this.rvOrganisations = rvOrganisations;
    this.tvCreateAccount = tvCreateAccount;
    this.tvOrContinue = tvOrContinue;
  }

  @NonNull
  public static FragmentSelectAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, LayoutInflater adds the inflated tree to root.
    return ViewDataBinding.<FragmentSelectAccountBinding>inflateInternal(inflater, R.layout.fragment_select_account, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Has no parent and does not attach, so the caller adds the root view itself.
    return ViewDataBinding.<FragmentSelectAccountBinding>inflateInternal(inflater, R.layout.fragment_select_account, null, false, component);
  }

  @NonNull
  public static FragmentSelectAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_select_account layout.
    return (FragmentSelectAccountBinding)bind(component, view, R.layout.fragment_select_account);
  }
}
