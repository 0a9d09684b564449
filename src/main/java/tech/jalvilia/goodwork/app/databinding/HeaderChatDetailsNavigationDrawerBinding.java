/*
 * Gives typed access to the header_chat_details_navigation_drawer layout. It exposes no view
 * fields and no variables, so callers reach the content only through getRoot(). Its inflate and
 * bind factories all pass R.layout.header_chat_details_navigation_drawer to ViewDataBinding, and
 * the overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tech.jalvilia.goodwork.app.R;

public abstract class HeaderChatDetailsNavigationDrawerBinding extends ViewDataBinding {

  /**
   * Takes no view arguments because the subclass maps only the root; _localFieldCount is 0.
   */
  protected HeaderChatDetailsNavigationDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HeaderChatDetailsNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root provides layout params; attachToRoot true also adds the inflated view under root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderChatDetailsNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeaderChatDetailsNavigationDrawerBinding>inflateInternal(inflater, R.layout.header_chat_details_navigation_drawer, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderChatDetailsNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderChatDetailsNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent and left unattached; the caller adds it wherever the header
    // belongs.
    return ViewDataBinding.<HeaderChatDetailsNavigationDrawerBinding>inflateInternal(inflater, R.layout.header_chat_details_navigation_drawer, null, false, component);
  }

  @NonNull
  public static HeaderChatDetailsNavigationDrawerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderChatDetailsNavigationDrawerBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from this layout; the cast relies on the layout id choosing the
    // subclass.
    return (HeaderChatDetailsNavigationDrawerBinding)bind(component, view, R.layout.header_chat_details_navigation_drawer);
  }
}
