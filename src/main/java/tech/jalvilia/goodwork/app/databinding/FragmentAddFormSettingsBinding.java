/*
 * Declares the binding for the fragment_add_form_settings layout: a save button, five check boxes,
 * a location-restriction row, two included selector layouts, a three-button radio group, three
 * RecyclerViews and six text views. The fields are final and assigned only by the protected
 * constructor, which the concrete subclass calls with views already found in the inflated tree.
 * The static inflate and bind overloads go through ViewDataBinding with
 * R.layout.fragment_add_form_settings, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import tech.jalvilia.goodwork.app.R;

public abstract class FragmentAddFormSettingsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final CheckBox cbAcknowledge;

  @NonNull
  public final CheckBox cbApprove;

  @NonNull
  public final CheckBox cbAutoAcknowledge;

  @NonNull
  public final CheckBox cbDecline;

  @NonNull
  public final CheckBox cbRestrictLocation;

  @NonNull
  public final LinearLayout llRestrictLocation;

  /**
   * llSelectorReceive and llSelectorSend are bindings of included three-item and two-item selector
   * layouts rather than views; the subclass observes them, so a change inside either marks this
   * binding for rebinding.
   */
  @NonNull
  public final Selector3ItemsBinding llSelectorReceive;

  @NonNull
  public final Selector2ItemsBinding llSelectorSend;

  @NonNull
  public final RadioButton rbHierarchy1;

  @NonNull
  public final RadioButton rbHierarchy2;

  @NonNull
  public final RadioButton rbHierarchy3;

  @NonNull
  public final RadioGroup rgHierarchy;

  /**
   * The three RecyclerViews show nothing until the caller attaches an adapter and a layout manager
   * to each.
   */
  @NonNull
  public final RecyclerView rvFieldsSettings;

  @NonNull
  public final RecyclerView rvSpecificRolesReceive;

  @NonNull
  public final RecyclerView rvSpecificRolesSend;

  @NonNull
  public final TextView tvAutoAkDisabledInfo;

  @NonNull
  public final TextView tvAutoAkInfo;

  @NonNull
  public final TextView tvNoResultsFields;

  @NonNull
  public final TextView tvNoRoles;

  @NonNull
  public final TextView tvNoRoles2;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameter order, not the view order in the layout, fixes which argument lands in which
   * field; the subclass casts its array slots to match this order, so adding or reordering a
   * parameter means changing both.
   */
  protected FragmentAddFormSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnSave, CheckBox cbAcknowledge, CheckBox cbApprove, CheckBox cbAutoAcknowledge, CheckBox cbDecline, CheckBox cbRestrictLocation, LinearLayout llRestrictLocation, Selector3ItemsBinding llSelectorReceive, Selector2ItemsBinding llSelectorSend, RadioButton rbHierarchy1, RadioButton rbHierarchy2, RadioButton rbHierarchy3, RadioGroup rgHierarchy, RecyclerView rvFieldsSettings, RecyclerView rvSpecificRolesReceive, RecyclerView rvSpecificRolesSend, TextView tvAutoAkDisabledInfo, TextView tvAutoAkInfo, TextView tvNoResultsFields, TextView tvNoRoles, TextView tvNoRoles2, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.cbAcknowledge = cbAcknowledge;
    this.cbApprove = cbApprove;
    this.cbAutoAcknowledge = cbAutoAcknowledge;
    this.cbDecline = cbDecline;
    this.cbRestrictLocation = cbRestrictLocation;
    this.llRestrictLocation = llRestrictLocation;
    this.llSelectorReceive = llSelectorReceive;
    this.llSelectorSend = llSelectorSend;
    this.rbHierarchy1 = rbHierarchy1;
    this.rbHierarchy2 = rbHierarchy2;
    this.rbHierarchy3 = rbHierarchy3;
    this.rgHierarchy = rgHierarchy;
    this.rvFieldsSettings = rvFieldsSettings;
    this.rvSpecificRolesReceive = rvSpecificRolesReceive;
    this.rvSpecificRolesSend = rvSpecificRolesSend;
    this.tvAutoAkDisabledInfo = tvAutoAkDisabledInfo;
    this.tvAutoAkInfo = tvAutoAkInfo;
    this.tvNoResultsFields = tvNoResultsFields;
    this.tvNoRoles = tvNoRoles;
    this.tvNoRoles2 = tvNoRoles2;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentAddFormSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only provides
   * layout parameters.
   */
  @NonNull
  @Deprecated
  public static FragmentAddFormSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddFormSettingsBinding>inflateInternal(inflater, R.layout.fragment_add_form_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddFormSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddFormSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddFormSettingsBinding>inflateInternal(inflater, R.layout.fragment_add_form_settings, null, false, component);
  }

  @NonNull
  public static FragmentAddFormSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an already inflated view of fragment_add_form_settings; the base bind result is cast to
   * this class.
   */
  @NonNull
  @Deprecated
  public static FragmentAddFormSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAddFormSettingsBinding)bind(component, view, R.layout.fragment_add_form_settings);
  }
}
