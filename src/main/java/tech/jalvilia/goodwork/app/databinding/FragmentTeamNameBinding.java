/*
 * Holds typed references to the four views of the fragment_team_name layout: its root, a title, a
 * name field and a next button. It has no bindable variables. The static inflate and bind methods
 * build an instance through ViewDataBinding with that layout id, and callers read and wire the
 * views themselves.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import tech.jalvilia.goodwork.app.R;
import tech.jalvilia.goodwork.app.utils.custom_views.EditTextDark;

public abstract class FragmentTeamNameBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final EditTextDark etName;

  @NonNull
  public final LinearLayout rootTeamName;

  @NonNull
  public final TextView tvTitle;

  /**
   * The views arrive already located and cast by the subclass, in the same order as the fields.
   */
  protected FragmentTeamNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnNext, EditTextDark etName, LinearLayout rootTeamName, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.etName = etName;
    this.rootTeamName = rootTeamName;
    this.tvTitle = tvTitle;
  }

  /**
   * Default-component overload. root supplies layout parameters, and attachToRoot decides whether
   * the view is added to it.
   */
  @NonNull
  public static FragmentTeamNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTeamNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTeamNameBinding>inflateInternal(inflater, R.layout.fragment_team_name, root, attachToRoot, component);
  }

  /**
   * No parent and no attaching, so no container layout parameters apply.
   */
  @NonNull
  public static FragmentTeamNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTeamNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTeamNameBinding>inflateInternal(inflater, R.layout.fragment_team_name, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_team_name, without inflating again.
   */
  @NonNull
  public static FragmentTeamNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTeamNameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a general ViewDataBinding.
    return (FragmentTeamNameBinding)bind(component, view, R.layout.fragment_team_name);
  }
}
