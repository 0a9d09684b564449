/*
 * Gives typed access to the views of the fragment_chat_list layout and provides static factories
 * that either inflate that layout or attach to a view already inflated from it. Each overload
 * without a component argument passes DataBindingUtil's default component to the overload that
 * takes one. Those overloads hand the layout id to ViewDataBinding, which returns the concrete
 * binding. The six view fields are assigned once in the constructor and never reassigned, and no
 * binding variables are declared, so callers only read views from it.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tech.jalvilia.goodwork.app.R;

public abstract class FragmentChatListBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar pbLoadMore;

  @NonNull
  public final LinearLayout rootChatsList;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvLoadMore;

  @NonNull
  public final TextView tvNoOlder;

  @NonNull
  public final TextView tvNoSbToken;

  /**
   * Stores views that a subclass has already located. The local field count goes to
   * ViewDataBinding as the number of observable fields the binding watches.
   */
  protected FragmentChatListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar pbLoadMore, LinearLayout rootChatsList, RecyclerView rvData,
      TextView tvLoadMore, TextView tvNoOlder, TextView tvNoSbToken) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pbLoadMore = pbLoadMore;
    this.rootChatsList = rootChatsList;
    this.rvData = rvData;
    this.tvLoadMore = tvLoadMore;
    this.tvNoOlder = tvNoOlder;
    this.tvNoSbToken = tvNoSbToken;
  }

  @NonNull
  public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, root only supplies layout parameters. With
    // true, the inflated view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, tech.jalvilia.goodwork.app.R.layout.fragment_chat_list, root, attachToRoot, component)
   * instead.
   */
  @Deprecated
  @NonNull
  public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChatListBinding>inflateInternal(inflater, R.layout.fragment_chat_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, tech.jalvilia.goodwork.app.R.layout.fragment_chat_list, null, false, component)
   * instead.
   */
  @Deprecated
  @NonNull
  public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached view with no parent layout parameters, so the
    // caller must add it to a container itself.
    return ViewDataBinding.<FragmentChatListBinding>inflateInternal(inflater, R.layout.fragment_chat_list, null, false, component);
  }

  @NonNull
  public static FragmentChatListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   * instead.
   */
  @Deprecated
  @NonNull
  public static FragmentChatListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the lookup return this layout's concrete binding class, and the cast
    // relies on that.
    return (FragmentChatListBinding)bind(component, view, R.layout.fragment_chat_list);
  }
}
