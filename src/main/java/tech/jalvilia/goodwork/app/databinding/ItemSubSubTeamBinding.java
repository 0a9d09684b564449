/*
 * Holds typed references to the more-icon and the two text views of item_sub_sub_team, and offers
 * inflate and bind factories for that layout. The convenience overloads add
 * DataBindingUtil.getDefaultComponent() and delegate. The component-taking overloads call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the item_sub_sub_team layout id, so
 * every path yields the same binding type.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tech.jalvilia.goodwork.app.R;

public abstract class ItemSubSubTeamBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvMembers;

  @NonNull
  public final TextView tvName;

  /**
   * The three views arrive already located by the subclass. The order of the parameters must match
   * the order in which the subclass casts its bindings array.
   */
  protected ItemSubSubTeamBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivMore, TextView tvMembers, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMore = ivMore;
    this.tvMembers = tvMembers;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemSubSubTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubSubTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSubSubTeamBinding>inflateInternal(inflater, R.layout.item_sub_sub_team, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSubSubTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubSubTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attachToRoot false returns a detached root, which the caller must
    // add to a view group.
    return ViewDataBinding.<ItemSubSubTeamBinding>inflateInternal(inflater, R.layout.item_sub_sub_team, null, false, component);
  }

  @NonNull
  public static ItemSubSubTeamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubSubTeamBinding bind(@NonNull View view, @Nullable Object component) {
    // A view inflated from any layout other than item_sub_sub_team makes this cast fail whenever
    // bind returns a different binding class.
    return (ItemSubSubTeamBinding)bind(component, view, R.layout.item_sub_sub_team);
  }
}
