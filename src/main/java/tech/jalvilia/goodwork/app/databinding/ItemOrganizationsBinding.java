/*
 * Declares the single text view tvText of the item_organizations layout and the static factories
 * that return a binding for it. The inflate overloads without a component pass DataBindingUtil's
 * default component to the deprecated ones, which inflate R.layout.item_organizations through
 * inflateInternal. The bind overloads wrap a view that was already inflated from that layout, and
 * a subclass passes the found view into the protected constructor.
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

import tech.jalvilia.goodwork.app.R;

public abstract class ItemOrganizationsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvText;

  protected ItemOrganizationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvText = tvText;
  }

  @NonNull
  public static ItemOrganizationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For a RecyclerView row, pass attachToRoot as false, because the list adds the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrganizationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOrganizationsBinding>inflateInternal(inflater, R.layout.item_organizations, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrganizationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrganizationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's layout_ attributes are not applied until the caller adds it
    // somewhere.
    return ViewDataBinding.<ItemOrganizationsBinding>inflateInternal(inflater, R.layout.item_organizations, null, false, component);
  }

  public static ItemOrganizationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrganizationsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an item_organizations layout.
    return (ItemOrganizationsBinding)bind(component, view, R.layout.item_organizations);
  }
}
