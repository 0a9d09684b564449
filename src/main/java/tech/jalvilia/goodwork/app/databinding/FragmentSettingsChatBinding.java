/*
 * Gives typed access to the save button, name field and privacy status text of the
 * fragment_settings_chat layout, and creates that access object. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and each bind overload ends in
 * ViewDataBinding.bind. The concrete binding created there finds the views and passes them to the
 * protected constructor, so the public fields are set once and never change.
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

import com.google.android.material.button.MaterialButton;

import tech.jalvilia.goodwork.app.R;
import tech.jalvilia.goodwork.app.utils.custom_views.EditTextDark;

public abstract class FragmentSettingsChatBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final EditTextDark etName;

  @NonNull
  public final TextView tvPrivacyStatus;

  /**
   * Only stores the views it is given. _localFieldCount tells the base class how many observed
   * fields to track, and the concrete subclass passes 0.
   */
  protected FragmentSettingsChatBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnSave, EditTextDark etName, TextView tvPrivacyStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.etName = etName;
    this.tvPrivacyStatus = tvPrivacyStatus;
  }

  /**
   * Uses the default binding component from DataBindingUtil, which can be null. The caller decides
   * the parent and whether the new root is attached to it.
   */
  @NonNull
  public static FragmentSettingsChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingsChatBinding>inflateInternal(inflater, R.layout.fragment_settings_chat, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and attachToRoot false, so the returned root is detached and the caller
   * must add it to a container.
   */
  @NonNull
  public static FragmentSettingsChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingsChatBinding>inflateInternal(inflater, R.layout.fragment_settings_chat, null, false, component);
  }

  /**
   * Wraps a view that has already been inflated. The result is cast to this type, so the view must
   * be the root of fragment_settings_chat.
   */
  @NonNull
  public static FragmentSettingsChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsChatBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSettingsChatBinding)bind(component, view, R.layout.fragment_settings_chat);
  }
}
