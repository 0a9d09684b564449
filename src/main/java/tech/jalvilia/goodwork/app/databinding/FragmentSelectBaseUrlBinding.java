/*
 * Typed handle for the fragment_select_base_url layout: a save button, a radio group with two
 * radio buttons, and a toolbar. The five views are passed once through the constructor. All static
 * inflate and bind overloads end at ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_select_base_url, defaulting to DataBindingUtil.getDefaultComponent().
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import tech.jalvilia.goodwork.app.R;

public abstract class FragmentSelectBaseUrlBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnSave;

  /**
   * The binding holds no selection state; the caller reads or sets which of url1 and url2 is
   * checked through the views themselves.
   */
  @NonNull
  public final RadioGroup rgURL;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RadioButton url1;

  @NonNull
  public final RadioButton url2;

  /**
   * Argument order matches mapped slots 1 to 5. url1 and url2 share a type, so swapping them would
   * still compile but bind the wrong button.
   */
  protected FragmentSelectBaseUrlBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnSave, RadioGroup rgURL, Toolbar toolbar, RadioButton url1, RadioButton url2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.rgURL = rgURL;
    this.toolbar = toolbar;
    this.url1 = url1;
    this.url2 = url2;
  }

  @NonNull
  public static FragmentSelectBaseUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectBaseUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, LayoutInflater adds the inflated tree to root.
    return ViewDataBinding.<FragmentSelectBaseUrlBinding>inflateInternal(inflater, R.layout.fragment_select_base_url, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectBaseUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectBaseUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and left unattached.
    return ViewDataBinding.<FragmentSelectBaseUrlBinding>inflateInternal(inflater, R.layout.fragment_select_base_url, null, false, component);
  }

  @NonNull
  public static FragmentSelectBaseUrlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectBaseUrlBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_select_base_url layout.
    return (FragmentSelectBaseUrlBinding)bind(component, view, R.layout.fragment_select_base_url);
  }
}
