/*
 * Gives typed access to the nineteen views of the fragment_chats layout, among them a
 * DrawerLayout, an AppBarLayout, a search EditText, a SwipeRefreshLayout and a RecyclerView.
 * Static factories either inflate the layout or bind to a view already inflated from it. Overloads
 * without a component use DataBindingUtil's default component and forward to the overloads that
 * take one, and those pass the fragment_chats layout id to ViewDataBinding. All fields are final,
 * set once in the constructor by the concrete subclass. No binding variables are declared, so the
 * class only exposes views for the fragment code to drive.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import tech.jalvilia.goodwork.app.R;

public abstract class FragmentChatsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final FrameLayout flFilter;

  @NonNull
  public final FrameLayout flSearch;

  @NonNull
  public final ImageView ivAddChat;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as a plain View rather than ImageView, so calling ImageView methods on it needs a cast.
   * The subclass supplies the view from slot 5 with this same type.
   */
  @NonNull
  public final View ivFilter;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ProgressBar pbLoadMore;

  @NonNull
  public final ConstraintLayout rootChats;

  @NonNull
  public final LinearLayout rootChatsList;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvNoOlder;

  @NonNull
  public final TextView tvNoResults;

  @NonNull
  public final TextView tvNoSbToken;

  @NonNull
  public final TextView tvTitle;

  /**
   * Fields are assigned in parameter order. Many neighbouring parameters share a type (two
   * FrameLayouts, four ImageViews, four TextViews in a row), so a subclass that passes them in the
   * wrong order still compiles but points fields at the wrong views.
   */
  protected FragmentChatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, DrawerLayout drawer, AppCompatEditText etSearch, FrameLayout flFilter,
      FrameLayout flSearch, ImageView ivAddChat, ImageView ivBack, ImageView ivClose, View ivFilter,
      ImageView ivSearch, ProgressBar pbLoadMore, ConstraintLayout rootChats,
      LinearLayout rootChatsList, RecyclerView rvData, SwipeRefreshLayout swipeRefresh,
      TextView tvNoOlder, TextView tvNoResults, TextView tvNoSbToken, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.drawer = drawer;
    this.etSearch = etSearch;
    this.flFilter = flFilter;
    this.flSearch = flSearch;
    this.ivAddChat = ivAddChat;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivFilter = ivFilter;
    this.ivSearch = ivSearch;
    this.pbLoadMore = pbLoadMore;
    this.rootChats = rootChats;
    this.rootChatsList = rootChatsList;
    this.rvData = rvData;
    this.swipeRefresh = swipeRefresh;
    this.tvNoOlder = tvNoOlder;
    this.tvNoResults = tvNoResults;
    this.tvNoSbToken = tvNoSbToken;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentChatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root and attachToRoot arguments follow LayoutInflater: with a non-null root and false,
    // root only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, tech.jalvilia.goodwork.app.R.layout.fragment_chats, root, attachToRoot, component)
   * instead.
   */
  @Deprecated
  @NonNull
  public static FragmentChatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the fragment_chats layout id. Inflating any other layout through this method would not
    // yield this class.
    return ViewDataBinding.<FragmentChatsBinding>inflateInternal(inflater, R.layout.fragment_chats, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChatsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root view is detached and must be added to a
    // container by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, tech.jalvilia.goodwork.app.R.layout.fragment_chats, null, false, component)
   * instead.
   */
  @Deprecated
  @NonNull
  public static FragmentChatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so no parent layout parameters are applied to the root view.
    return ViewDataBinding.<FragmentChatsBinding>inflateInternal(inflater, R.layout.fragment_chats, null, false, component);
  }

  @NonNull
  public static FragmentChatsBinding bind(@NonNull View view) {
    // Use for a view already inflated from fragment_chats, such as a fragment's view created
    // elsewhere.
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
  public static FragmentChatsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id selecting the fragment_chats binding class.
    return (FragmentChatsBinding)bind(component, view, R.layout.fragment_chats);
  }
}
