/*
 * Gives typed access to the fragment_transfer_ownership layout: eleven id-bearing views are public
 * final fields, and one bindable OrganizationResponse variable is kept in mOrganization. The
 * subclass fills the fields in its constructor and implements setOrganization, while
 * getOrganization reads the field back. The static inflate and bind factories all resolve to
 * ViewDataBinding internals with R.layout.fragment_transfer_ownership. The overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import tech.jalvilia.goodwork.app.R;
import tech.jalvilia.goodwork.app.data.models.OrganizationResponse;

public abstract class FragmentTransferOwnershipBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnTransfer;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivRemoveOwnership;

  @NonNull
  public final LinearLayout llState1;

  @NonNull
  public final LinearLayout llState2;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvInfo1;

  @NonNull
  public final TextView tvInfo2;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoResults;

  @Bindable
  protected OrganizationResponse mOrganization;

  /**
   * Argument order matches the slot order the subclass casts from its mapped array, btnTransfer
   * from slot 1 through tvNoResults from slot 11; reordering either side swaps views or fails the
   * casts.
   */
  protected FragmentTransferOwnershipBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnTransfer, ImageView ivAvatar, ImageView ivRemoveOwnership, LinearLayout llState1, LinearLayout llState2, RecyclerView rvData, Toolbar toolbar, TextView tvInfo1, TextView tvInfo2, TextView tvName, TextView tvNoResults) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTransfer = btnTransfer;
    this.ivAvatar = ivAvatar;
    this.ivRemoveOwnership = ivRemoveOwnership;
    this.llState1 = llState1;
    this.llState2 = llState2;
    this.rvData = rvData;
    this.toolbar = toolbar;
    this.tvInfo1 = tvInfo1;
    this.tvInfo2 = tvInfo2;
    this.tvName = tvName;
    this.tvNoResults = tvNoResults;
  }

  /**
   * Implementations store the value, mark it dirty, notify BR.organization listeners and schedule
   * a rebind; null is accepted.
   */
  public abstract void setOrganization(@Nullable OrganizationResponse organization);

  @Nullable
  public OrganizationResponse getOrganization() {
    // Returns whatever setOrganization last stored, or null before any call.
    return mOrganization;
  }

  @NonNull
  public static FragmentTransferOwnershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params; attachToRoot true also adds the inflated view under root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransferOwnershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTransferOwnershipBinding>inflateInternal(inflater, R.layout.fragment_transfer_ownership, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTransferOwnershipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransferOwnershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attaches nothing, so the caller must add the view itself.
    return ViewDataBinding.<FragmentTransferOwnershipBinding>inflateInternal(inflater, R.layout.fragment_transfer_ownership, null, false, component);
  }

  @NonNull
  public static FragmentTransferOwnershipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransferOwnershipBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from this layout; the layout id selects the subclass, which is
    // what lets the cast succeed.
    return (FragmentTransferOwnershipBinding)bind(component, view, R.layout.fragment_transfer_ownership);
  }
}
