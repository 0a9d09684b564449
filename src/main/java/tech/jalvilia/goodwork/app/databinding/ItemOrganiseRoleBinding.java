/*
 * Declares the three views of the item_organise_role row, a tap-to-select LinearLayout and two
 * text views, plus the static ways to get a binding for that layout. The inflate overloads without
 * a component pass DataBindingUtil's default component on to the deprecated overloads, which call
 * inflateInternal with R.layout.item_organise_role. The bind overloads wrap a view already
 * inflated from that layout, and a subclass supplies the found views through the protected
 * constructor.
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

import tech.jalvilia.goodwork.app.R;

public abstract class ItemOrganiseRoleBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llTapToSelect;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReportsTo;

  protected ItemOrganiseRoleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llTapToSelect, TextView tvName, TextView tvReportsTo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTapToSelect = llTapToSelect;
    this.tvName = tvName;
    this.tvReportsTo = tvReportsTo;
  }

  @NonNull
  public static ItemOrganiseRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For a RecyclerView row, pass attachToRoot as false, because the list attaches the view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrganiseRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOrganiseRoleBinding>inflateInternal(inflater, R.layout.item_organise_role, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrganiseRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrganiseRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root's layout_ attributes have no parent to apply to until the caller
    // adds the view to one.
    return ViewDataBinding.<ItemOrganiseRoleBinding>inflateInternal(inflater, R.layout.item_organise_role, null, false, component);
  }

  public static ItemOrganiseRoleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrganiseRoleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an item_organise_role layout.
    return (ItemOrganiseRoleBinding)bind(component, view, R.layout.item_organise_role);
  }
}
