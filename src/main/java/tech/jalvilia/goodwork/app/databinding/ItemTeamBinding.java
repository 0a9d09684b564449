/*
 * Exposes the more-icon, the nested subteam RecyclerView and the name and member-count text views
 * of the item_team layout, and creates instances by inflating that layout or binding an existing
 * view. Each overload without a component fills in DataBindingUtil.getDefaultComponent(). The
 * others call ViewDataBinding.inflateInternal or ViewDataBinding.bind with the item_team layout
 * id. The field set matches ItemSubteamTeamBinding, but the two types are distinct, so one cannot
 * be cast to the other.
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
import androidx.recyclerview.widget.RecyclerView;

import tech.jalvilia.goodwork.app.R;

public abstract class ItemTeamBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final RecyclerView rvSubteams;

  @NonNull
  public final TextView tvMembers;

  @NonNull
  public final TextView tvName;

  /**
   * The subclass supplies the four views already found in the tree, in this parameter order, and
   * they stay fixed in final fields.
   */
  protected ItemTeamBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivMore, RecyclerView rvSubteams, TextView tvMembers, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMore = ivMore;
    this.rvSubteams = rvSubteams;
    this.tvMembers = tvMembers;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTeamBinding>inflateInternal(inflater, R.layout.item_team, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a binding whose root has not been attached to any parent, so the caller must add it.
    return ViewDataBinding.<ItemTeamBinding>inflateInternal(inflater, R.layout.item_team, null, false, component);
  }

  @NonNull
  public static ItemTeamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTeamBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes bind returns an ItemTeamBinding, so the view must have been inflated from
    // item_team.
    return (ItemTeamBinding)bind(component, view, R.layout.item_team);
  }
}
