/*
 * Holds typed references to five id-bearing views of fragment_edit_chat (a TabLayout, a Toolbar,
 * two TextViews and a ViewPager) and offers static factories that inflate or bind that layout. The
 * three-argument inflate, the one-argument inflate and the one-argument bind fill in
 * DataBindingUtil.getDefaultComponent(). They forward to the deprecated overloads that take a
 * component, and those call inflateInternal or bind with R.layout.fragment_edit_chat.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import tech.jalvilia.goodwork.app.R;

public abstract class FragmentEditChatBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCrated;

  @NonNull
  public final TextView tvTile;

  @NonNull
  public final ViewPager vpData;

  /**
   * Parameter order must match the casts in the subclass constructor: tabLayout, toolbar,
   * tvCrated, tvTile, vpData.
   */
  protected FragmentEditChatBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout tabLayout, Toolbar toolbar, TextView tvCrated, TextView tvTile, ViewPager vpData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvCrated = tvCrated;
    this.tvTile = tvTile;
    this.vpData = vpData;
  }

  @NonNull
  public static FragmentEditChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the result's root is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<FragmentEditChatBinding>inflateInternal(inflater, R.layout.fragment_edit_chat, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view comes back detached.
    return ViewDataBinding.<FragmentEditChatBinding>inflateInternal(inflater, R.layout.fragment_edit_chat, null, false, component);
  }

  @NonNull
  public static FragmentEditChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditChatBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result; view must come from fragment_edit_chat.
    return (FragmentEditChatBinding)bind(component, view, R.layout.fragment_edit_chat);
  }
}
