/*
 * Provides typed fields for the more-icon, the nested subteam list, and the name and member-count
 * text views of item_subteam_team. It also builds an instance by inflating that layout or by
 * binding a view already inflated from it. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), then reach ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the item_subteam_team layout id. Nothing here sets an adapter or
 * layout manager on rvSubteams, so callers must configure the nested list themselves.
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

public abstract class ItemSubteamTeamBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final RecyclerView rvSubteams;

  @NonNull
  public final TextView tvMembers;

  @NonNull
  public final TextView tvName;

  /**
   * All four views are found by the subclass before this runs and then fixed in final fields.
   * Parameter order must match the subclass's casts.
   */
  protected ItemSubteamTeamBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivMore, RecyclerView rvSubteams, TextView tvMembers, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMore = ivMore;
    this.rvSubteams = rvSubteams;
    this.tvMembers = tvMembers;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemSubteamTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubteamTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSubteamTeamBinding>inflateInternal(inflater, R.layout.item_subteam_team, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSubteamTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubteamTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The new root is neither parented nor attached, so the caller decides where it goes.
    return ViewDataBinding.<ItemSubteamTeamBinding>inflateInternal(inflater, R.layout.item_subteam_team, null, false, component);
  }

  @NonNull
  public static ItemSubteamTeamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubteamTeamBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires bind to return an ItemSubteamTeamBinding, so the view must belong to
    // item_subteam_team.
    return (ItemSubteamTeamBinding)bind(component, view, R.layout.item_subteam_team);
  }
}
