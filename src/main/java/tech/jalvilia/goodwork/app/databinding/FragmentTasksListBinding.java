/*
 * Holds typed references to the seven views of the fragment_tasks_list layout: a refresh
 * container, a scroll view, a task list with a pagination progress bar, and an empty-state block
 * with its message. It declares no bindable variables. Its static inflate and bind methods only
 * create the instance through ViewDataBinding with that layout id, and the caller drives the views
 * directly.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import tech.jalvilia.goodwork.app.R;

public abstract class FragmentTasksListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llMyTasks;

  @NonNull
  public final LinearLayout llMyTasksEmpty;

  @NonNull
  public final ProgressBar progressBarPagination;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvNoResults;

  /**
   * Every view arrives already located and cast by the subclass. The order of the arguments must
   * match the fields they fill.
   */
  protected FragmentTasksListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llMyTasks, LinearLayout llMyTasksEmpty, ProgressBar progressBarPagination,
      RecyclerView rvData, NestedScrollView scrollView, SwipeRefreshLayout swipeRefresh,
      TextView tvNoResults) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llMyTasks = llMyTasks;
    this.llMyTasksEmpty = llMyTasksEmpty;
    this.progressBarPagination = progressBarPagination;
    this.rvData = rvData;
    this.scrollView = scrollView;
    this.swipeRefresh = swipeRefresh;
    this.tvNoResults = tvNoResults;
  }

  /**
   * Default-component overload. root gives layout parameters, and attachToRoot decides whether the
   * view is added to it.
   */
  @NonNull
  public static FragmentTasksListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTasksListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTasksListBinding>inflateInternal(inflater, R.layout.fragment_tasks_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so no container layout parameters apply.
   */
  @NonNull
  public static FragmentTasksListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTasksListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTasksListBinding>inflateInternal(inflater, R.layout.fragment_tasks_list, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_tasks_list. The cast below is needed because the
   * base bind returns a general ViewDataBinding.
   */
  @NonNull
  public static FragmentTasksListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTasksListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTasksListBinding)bind(component, view, R.layout.fragment_tasks_list);
  }
}
