/*
 * Gives typed access to the item_account layout. tvEnter is the only exposed view, and an
 * OrganizationResponse variable sits in mOrganization for the subclass to render. The subclass
 * implements setOrganization and fills tvEnter from its mapped array. The static inflate and bind
 * factories all pass R.layout.item_account to ViewDataBinding, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tech.jalvilia.goodwork.app.R;
import tech.jalvilia.goodwork.app.data.models.OrganizationResponse;

public abstract class ItemAccountBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvEnter;

  /**
   * Null until setOrganization; the subclass reads it in executeBindings to fill its private
   * avatar and name views.
   */
  @Bindable
  protected OrganizationResponse mOrganization;

  protected ItemAccountBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvEnter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvEnter = tvEnter;
  }

  /**
   * Implementations store the value, raise a dirty bit and schedule a rebind; a null value makes
   * the next pass push nulls to the avatar and name setters.
   */
  public abstract void setOrganization(@Nullable OrganizationResponse organization);

  @Nullable
  public OrganizationResponse getOrganization() {
    return mOrganization;
  }

  @NonNull
  public static ItemAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root provides layout params; attachToRoot true also adds the view under root, which a list
    // adapter usually leaves false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAccountBinding>inflateInternal(inflater, R.layout.item_account, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row is returned detached.
    return ViewDataBinding.<ItemAccountBinding>inflateInternal(inflater, R.layout.item_account, null, false, component);
  }

  @NonNull
  public static ItemAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from item_account; the layout id chooses the subclass the cast
    // needs.
    return (ItemAccountBinding)bind(component, view, R.layout.item_account);
  }
}
