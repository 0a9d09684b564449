/*
 * Declares the handles for the fragment_contact_edit_account_role layout and the factories that
 * build them. The fields cover a toolbar and a title, two option rows each with a label and a
 * check image, a locations list and a save button. No data variables are declared, so the code
 * that uses the binding sets texts, images and list adapters directly. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent(), and every overload ends in the
 * ViewDataBinding helpers with this layout id.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import tech.jalvilia.goodwork.app.R;

public abstract class FragmentContactEditAccountRoleBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final ImageView ivAllCheck;

  @NonNull
  public final ImageView ivSpecificCheck;

  @NonNull
  public final LinearLayout llAllLocation;

  @NonNull
  public final LinearLayout llSpecificLocation;

  @NonNull
  public final RecyclerView rvLocations;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAllLocation;

  @NonNull
  public final TextView tvSpecificLocation;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives the views located by the subclass; _localFieldCount is the number of observable
   * fields the base class tracks.
   */
  protected FragmentContactEditAccountRoleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnSave, ImageView ivAllCheck, ImageView ivSpecificCheck,
      LinearLayout llAllLocation, LinearLayout llSpecificLocation, RecyclerView rvLocations,
      Toolbar toolbar, TextView tvAllLocation, TextView tvSpecificLocation, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.ivAllCheck = ivAllCheck;
    this.ivSpecificCheck = ivSpecificCheck;
    this.llAllLocation = llAllLocation;
    this.llSpecificLocation = llSpecificLocation;
    this.rvLocations = rvLocations;
    this.toolbar = toolbar;
    this.tvAllLocation = tvAllLocation;
    this.tvSpecificLocation = tvSpecificLocation;
    this.tvTitle = tvTitle;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the returned view is not
   * added to it.
   */
  @NonNull
  public static FragmentContactEditAccountRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component explicitly instead of the default one.
   */
  @NonNull
  @Deprecated
  public static FragmentContactEditAccountRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentContactEditAccountRoleBinding>inflateInternal(inflater, R.layout.fragment_contact_edit_account_role, root, attachToRoot, component);
  }

  /**
   * Uses no parent and does not attach, so the caller adds the returned root view to a container
   * itself.
   */
  @NonNull
  public static FragmentContactEditAccountRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the single-argument form, but with an explicit binding component.
   */
  @NonNull
  @Deprecated
  public static FragmentContactEditAccountRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentContactEditAccountRoleBinding>inflateInternal(inflater, R.layout.fragment_contact_edit_account_role, null, false, component);
  }

  /**
   * Expects a view inflated from fragment_contact_edit_account_role, and the result is cast to
   * this type.
   */
  @NonNull
  public static FragmentContactEditAccountRoleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContactEditAccountRoleBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentContactEditAccountRoleBinding)bind(component, view, R.layout.fragment_contact_edit_account_role);
  }
}
