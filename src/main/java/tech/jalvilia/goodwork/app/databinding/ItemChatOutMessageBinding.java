/*
 * Declares the binding type for the item_chat_out_message layout. It exposes no view fields, so
 * callers reach views through the root. Each static factory calls ViewDataBinding's
 * inflateInternal or bind with that layout id. Overloads without a component argument pass
 * DataBindingUtil's default component.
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

public abstract class ItemChatOutMessageBinding extends ViewDataBinding {

  /**
   * There are no view arguments, because the layout has no views found by id.
   */
  protected ItemChatOutMessageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the view is not added to
   * it.
   */
  @NonNull
  public static ItemChatOutMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatOutMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChatOutMessageBinding>inflateInternal(inflater, R.layout.item_chat_out_message, root, attachToRoot, component);
  }

  /**
   * Creates a detached view with no parent to supply layout parameters.
   */
  @NonNull
  public static ItemChatOutMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatOutMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChatOutMessageBinding>inflateInternal(inflater, R.layout.item_chat_out_message, null, false, component);
  }

  /**
   * Wraps a view that already exists. The view must come from item_chat_out_message for the cast
   * below to hold.
   */
  @NonNull
  public static ItemChatOutMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatOutMessageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemChatOutMessageBinding)bind(component, view, R.layout.item_chat_out_message);
  }
}
