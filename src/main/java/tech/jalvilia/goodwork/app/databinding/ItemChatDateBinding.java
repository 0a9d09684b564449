/*
 * Typed binding for the item_chat_date layout that exposes its one TextView, tvDate. The static
 * inflate and bind methods resolve a component, either DataBindingUtil's default or one passed in.
 * They hand the layout id to the library, which returns the concrete subclass, and the protected
 * constructor leaves creation to those methods.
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

public abstract class ItemChatDateBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDate;

  protected ItemChatDateBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvDate) {
    super(_bindingComponent, _root, _localFieldCount);
    // tvDate is the TextView that ItemChatDateBindingImpl casts from bindings slot 1.
    this.tvDate = tvDate;
  }

  @NonNull
  public static ItemChatDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new root is added to root or only sized against it.
    return ViewDataBinding.<ItemChatDateBinding>inflateInternal(inflater, R.layout.item_chat_date, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is returned detached.
    return ViewDataBinding.<ItemChatDateBinding>inflateInternal(inflater, R.layout.item_chat_date, null, false, component);
  }

  @NonNull
  public static ItemChatDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatDateBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of item_chat_date, since the library chooses the binding by
    // that layout id before this cast.
    return (ItemChatDateBinding)bind(component, view, R.layout.item_chat_date);
  }
}
