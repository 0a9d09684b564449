/*
 * Holds the views of the new-chat screen and offers static factories that inflate or bind its
 * layout. These views include a search field, two recycler lists for contacts and selected
 * contacts, and a no-results label. Unlike the profile bindings, it declares no bindable
 * variables, so there are no setters or getters. Each factory without a component passes the
 * default component to its deprecated counterpart, which calls the library with fragment_new_chat.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tech.jalvilia.goodwork.app.R;

public abstract class FragmentNewChatBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText etSearch;

  @NonNull
  public final android.widget.ImageView ivForward;

  @NonNull
  public final android.widget.ImageView ivMore;

  @NonNull
  public final android.widget.ImageView ivSearch;

  @NonNull
  public final android.widget.LinearLayout llTitle;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootNewChat;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvContacts;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvSelectedContacts;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final android.widget.TextView tvInfo;

  @NonNull
  public final android.widget.TextView tvNoResults;

  /**
   * Assigns each view passed in by the subclass; the local field count goes straight to the base
   * class.
   */
  protected FragmentNewChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etSearch, ImageView ivForward, ImageView ivMore, ImageView ivSearch,
      LinearLayout llTitle, ConstraintLayout rootNewChat, RecyclerView rvContacts,
      RecyclerView rvSelectedContacts, Toolbar toolbar, TextView tvInfo, TextView tvNoResults) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivForward = ivForward;
    this.ivMore = ivMore;
    this.ivSearch = ivSearch;
    this.llTitle = llTitle;
    this.rootNewChat = rootNewChat;
    this.rvContacts = rvContacts;
    this.rvSelectedContacts = rvSelectedContacts;
    this.toolbar = toolbar;
    this.tvInfo = tvInfo;
    this.tvNoResults = tvNoResults;
  }

  @NonNull
  public static FragmentNewChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaches the inflated root to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewChatBinding>inflateInternal(inflater, R.layout.fragment_new_chat, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root is left unattached and is inflated without a
    // parent's layout params.
    return ViewDataBinding.<FragmentNewChatBinding>inflateInternal(inflater, R.layout.fragment_new_chat, null, false, component);
  }

  @NonNull
  public static FragmentNewChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewChatBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_new_chat instead of inflating a new one.
    return (FragmentNewChatBinding)bind(component, view, R.layout.fragment_new_chat);
  }
}
