/*
 * Gives typed access to the fragment_tasks layout and creates it. The layout holds an app bar, a
 * filter container, add and back images, a tab layout, a view pager and an attach-actions section.
 * llAttachActions is a separate AttachActionsMessagesBinding wrapped around a view, not an include
 * tracked by this binding. Each inflate and bind overload reaches ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with this layout id, and the returned binding provides the values.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import tech.jalvilia.goodwork.app.R;

public abstract class FragmentTasksBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout flFilter;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  /**
   * Wraps the view with id ll_attach_actions using AttachActionsMessagesBinding.bind. This binding
   * does not invalidate or rebind it.
   */
  @NonNull
  public final AttachActionsMessagesBinding llAttachActions;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager vpData;

  /**
   * Assigns every field once. The concrete subclass passes 0 local fields, so nothing is observed.
   */
  protected FragmentTasksBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, FrameLayout flFilter, ImageView ivAdd, ImageView ivBack, AttachActionsMessagesBinding llAttachActions, TabLayout tabLayout, ViewPager vpData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.flFilter = flFilter;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.llAttachActions = llAttachActions;
    this.tabLayout = tabLayout;
    this.vpData = vpData;
  }

  /**
   * Uses DataBindingUtil.getDefaultComponent, which may be null, plus the caller's parent and
   * attach choice.
   */
  @NonNull
  public static FragmentTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTasksBinding>inflateInternal(inflater, R.layout.fragment_tasks, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the caller has to attach the root.
   */
  @NonNull
  public static FragmentTasksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTasksBinding>inflateInternal(inflater, R.layout.fragment_tasks, null, false, component);
  }

  /**
   * The view must be the root of fragment_tasks, because the result of bind is cast to this class.
   */
  @NonNull
  public static FragmentTasksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTasksBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTasksBinding)bind(component, view, R.layout.fragment_tasks);
  }
}
