/*
 * Declares the typed binding for the item_chat_admin_message layout, exposing its one TextView,
 * and offers static inflate and bind entry points. Each entry point without a component argument
 * forwards to its deprecated twin, passing DataBindingUtil's default component. Those twins hand
 * the layout id to the library, which builds the concrete subclass. The constructor is protected,
 * so callers get instances only through these methods.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tech.jalvilia.goodwork.app.R;

public abstract class ItemChatAdminMessageBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCreatedInfo;

  protected ItemChatAdminMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvCreatedInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    // tvCreatedInfo comes from the subclass, which casts bindings slot 1 to a TextView.
    this.tvCreatedInfo = tvCreatedInfo;
  }

  @NonNull
  public static ItemChatAdminMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; the four-argument overload does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatAdminMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChatAdminMessageBinding>inflateInternal(inflater, R.layout.item_chat_admin_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatAdminMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatAdminMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attach, so the inflated root stands alone until the
    // caller adds it to a parent.
    return ViewDataBinding.<ItemChatAdminMessageBinding>inflateInternal(inflater, R.layout.item_chat_admin_message, null, false, component);
  }

  @NonNull
  public static ItemChatAdminMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatAdminMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding from the layout id, so view is expected to be the root of
    // item_chat_admin_message; the result is cast to this type.
    return (ItemChatAdminMessageBinding)bind(component, view, R.layout.item_chat_admin_message);
  }
}
