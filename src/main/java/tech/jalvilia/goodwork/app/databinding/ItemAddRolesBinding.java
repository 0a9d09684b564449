/*
 * Holds direct references to the views of the item_add_roles layout: a title edit field, three
 * image views and a name label. Its static factories either inflate that layout or wrap a view
 * that is already inflated. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, and those hand the layout id
 * to ViewDataBinding, which returns the binding instance. Callers get instances through these
 * factories, because the constructor is protected.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tech.jalvilia.goodwork.app.R;

public abstract class ItemAddRolesBinding extends ViewDataBinding {
  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivDone;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final TextView tvName;

  /**
   * super registers the root view. _localFieldCount is the number of observable fields the binding
   * watches and is passed through unchanged. The concrete subclass passes 0.
   */
  protected ItemAddRolesBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etTitle, ImageView ivCancel, ImageView ivDone, ImageView ivRemove, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etTitle = etTitle;
    this.ivCancel = ivCancel;
    this.ivDone = ivDone;
    this.ivRemove = ivRemove;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemAddRolesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Per LayoutInflater rules, attachToRoot true adds the inflated view to root. False uses root
    // only to build layout params for the new view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddRolesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal which layout to inflate. The generic type argument fixes
    // the return type, so callers need no cast.
    return ViewDataBinding.<ItemAddRolesBinding>inflateInternal(inflater, R.layout.item_add_roles, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAddRolesBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated view is never attached and gets no parent-derived layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddRolesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means layout attributes that need a parent cannot be resolved until
    // the caller adds the view to a container.
    return ViewDataBinding.<ItemAddRolesBinding>inflateInternal(inflater, R.layout.item_add_roles, null, false, component);
  }

  @NonNull
  public static ItemAddRolesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddRolesBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind maps the view to a binding for item_add_roles. The cast
    // assumes the view came from that layout.
    return (ItemAddRolesBinding)bind(component, view, R.layout.item_add_roles);
  }
}
