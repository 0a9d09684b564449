/*
 * Exposes the views of the fragment_edit_team layout as final fields, and offers static factories
 * that either inflate that layout or wrap a root view that is already inflated. Every factory ends
 * in the data binding library's inflateInternal or bind, called with this layout id. The library
 * then builds the concrete FragmentEditTeamBindingImpl, which finds the views and passes them into
 * the protected constructor. The forms without a component argument pass DataBindingUtil's default
 * component, and the deprecated forms let the caller supply one.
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

import com.google.android.material.button.MaterialButton;

import tech.jalvilia.goodwork.app.R;

public abstract class FragmentEditTeamBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final RecyclerView rvContacts;

  @NonNull
  public final RecyclerView rvSelected;

  @NonNull
  public final TextView tvTapToSelected;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives views that the subclass has already located. _localFieldCount is the number of
   * observable objects the subclass watches, and for this layout that is 0.
   */
  protected FragmentEditTeamBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnSave, RecyclerView rvContacts, RecyclerView rvSelected, TextView tvTapToSelected, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.rvContacts = rvContacts;
    this.rvSelected = rvSelected;
    this.tvTapToSelected = tvTapToSelected;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentEditTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new hierarchy is added to root. With false, root only supplies
    // layout parameters, and a null root supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditTeamBinding>inflateInternal(inflater, R.layout.fragment_edit_team, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must place the returned root view
    // itself.
    return ViewDataBinding.<FragmentEditTeamBinding>inflateInternal(inflater, R.layout.fragment_edit_team, null, false, component);
  }

  @NonNull
  public static FragmentEditTeamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditTeamBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that already exists instead of inflating. The layout id tells the library which
    // binding class to build around it.
    return (FragmentEditTeamBinding)bind(component, view, R.layout.fragment_edit_team);
  }
}
