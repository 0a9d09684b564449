/*
 * Abstract data-binding class for the new group chat layout that exposes its single TextView, with
 * the binding logic supplied by a concrete subclass. Each inflate and bind overload passes the
 * layout id to ViewDataBinding's inflateInternal or bind. It passes either a caller-given
 * component or DataBindingUtil's default one, and ViewDataBinding creates the concrete binding for
 * that layout.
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

@SuppressWarnings("unchecked")
public abstract class NewGroupChatBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * NewGroupChatBindingImpl passes 0.
   */
  protected NewGroupChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  @NonNull
  public static NewGroupChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers without a custom component never touch the
    // deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewGroupChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through unchanged, so attaching is left to the inflater
    // rather than a separate addView.
    return ViewDataBinding.<NewGroupChatBinding>inflateInternal(inflater, R.layout.new_group_chat, root, attachToRoot, component);
  }

  @NonNull
  public static NewGroupChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewGroupChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root has no layout params from a container and is not
    // attached.
    return ViewDataBinding.<NewGroupChatBinding>inflateInternal(inflater, R.layout.new_group_chat, null, false, component);
  }

  public static NewGroupChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewGroupChatBinding bind(@NonNull View view, @Nullable Object component) {
    // bind returns the base ViewDataBinding type, hence the cast to this layout's binding class.
    return (NewGroupChatBinding)bind(component, view, R.layout.new_group_chat);
  }
}
