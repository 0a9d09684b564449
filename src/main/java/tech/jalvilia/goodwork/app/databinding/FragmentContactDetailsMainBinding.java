/*
 * Declares the handles for the contact details container layout, fragment_contact_details_main: a
 * toolbar, a tab strip and a NonShippableViewPager. It also offers factories that inflate the
 * layout or bind a tree that already exists. No data variables are declared, so the binding only
 * gives typed access to these three views. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), and every overload ends in the ViewDataBinding helpers
 * with this layout id.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import tech.jalvilia.goodwork.app.R;
import tech.jalvilia.goodwork.app.utils.custom_views.NonShippableViewPager;

public abstract class FragmentContactDetailsMainBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final NonShippableViewPager vpData;

  /**
   * Receives the three views located by the subclass and passes the observed field count to the
   * base class.
   */
  protected FragmentContactDetailsMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabLayout tabLayout, Toolbar toolbar, NonShippableViewPager vpData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.vpData = vpData;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the returned view is not
   * added to it.
   */
  @NonNull
  public static FragmentContactDetailsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContactDetailsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentContactDetailsMainBinding>inflateInternal(inflater, R.layout.fragment_contact_details_main, root, attachToRoot, component);
  }

  /**
   * Uses no parent, so the caller adds the returned root view to a container itself.
   */
  @NonNull
  public static FragmentContactDetailsMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContactDetailsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentContactDetailsMainBinding>inflateInternal(inflater, R.layout.fragment_contact_details_main, null, false, component);
  }

  /**
   * Expects a view inflated from fragment_contact_details_main, and the result is cast to this
   * type.
   */
  @NonNull
  public static FragmentContactDetailsMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContactDetailsMainBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentContactDetailsMainBinding)bind(component, view, R.layout.fragment_contact_details_main);
  }
}
