/*
 * Holds the two views of the upgrade prompt layout and offers static ways to inflate or bind it.
 * The layout has no bindable variables, so the class adds no setters or getters. The overloads
 * without a component pass the default component to the deprecated ones, which call the library
 * with fragment_need_upgrade.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import tech.jalvilia.goodwork.app.R;

public abstract class FragmentNeedUpgradeBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.button.MaterialButton btnUpdate;

  @NonNull
  public final android.widget.ImageView ivLogo;

  /**
   * Only stores the views; the subclass passes 0 local fields, since nothing here is observed.
   */
  protected FragmentNeedUpgradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnUpdate, ImageView ivLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpdate = btnUpdate;
    this.ivLogo = ivLogo;
  }

  @NonNull
  public static FragmentNeedUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNeedUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNeedUpgradeBinding>inflateInternal(inflater, R.layout.fragment_need_upgrade, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNeedUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNeedUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNeedUpgradeBinding>inflateInternal(inflater, R.layout.fragment_need_upgrade, null, false, component);
  }

  @NonNull
  public static FragmentNeedUpgradeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNeedUpgradeBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from fragment_need_upgrade instead of inflating a new one.
    return (FragmentNeedUpgradeBinding)bind(component, view, R.layout.fragment_need_upgrade);
  }
}
