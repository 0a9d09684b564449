/*
 * Gives typed access to one item_user_sub_sub_team row: a checkbox, a members text and a name
 * text. All static factories hand R.layout.item_user_sub_sub_team to the data binding library. The
 * library builds the concrete subclass, which locates these three views and passes them up to the
 * protected constructor. Forms without a component argument substitute DataBindingUtil's default
 * component before delegating.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tech.jalvilia.goodwork.app.R;

public abstract class ItemUserSubSubTeamBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbChecked;

  @NonNull
  public final TextView tvMembers;

  @NonNull
  public final TextView tvName;

  /**
   * Views come already located from the subclass. Since the fields are final, each one stays tied
   * to the same view for the life of the binding.
   */
  protected ItemUserSubSubTeamBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cbChecked, TextView tvMembers, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbChecked = cbChecked;
    this.tvMembers = tvMembers;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemUserSubSubTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards the call to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserSubSubTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, a non-null root only contributes layout params and the view is
    // returned detached.
    return ViewDataBinding.<ItemUserSubSubTeamBinding>inflateInternal(inflater, R.layout.item_user_sub_sub_team, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUserSubSubTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the view is unattached and gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserSubSubTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemUserSubSubTeamBinding>inflateInternal(inflater, R.layout.item_user_sub_sub_team, null, false, component);
  }

  @NonNull
  public static ItemUserSubSubTeamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserSubSubTeamBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view inflated from item_user_sub_sub_team, the layout id lets the library pick this
    // binding class.
    return (ItemUserSubSubTeamBinding)bind(component, view, R.layout.item_user_sub_sub_team);
  }
}
