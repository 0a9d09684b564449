/*
 * Gives callers typed access to the selected-group row: an avatar image, a remove image and a name
 * text view, all final public fields set in the constructor. The static inflate and bind overloads
 * all resolve to the item_group_selected layout through ViewDataBinding.inflateInternal or bind.
 * The overloads without a component argument substitute DataBindingUtil's default component. The
 * concrete subclass finds the views in the inflated tree and runs the dirty-flag rebind cycle.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tech.jalvilia.goodwork.app.R;

public abstract class ItemGroupSelectedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final TextView tvName;

  /**
   * The subclass passes 0 for _localFieldCount, so no observable fields are tracked.
   */
  protected ItemGroupSelectedBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAvatar, ImageView ivRemove, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivRemove = ivRemove;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemGroupSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the row to root. False uses root only for layout parameters and
    // leaves adding the row to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGroupSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGroupSelectedBinding>inflateInternal(inflater, R.layout.item_group_selected, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGroupSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGroupSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is built detached, like the one-argument inflate above.
    return ViewDataBinding.<ItemGroupSelectedBinding>inflateInternal(inflater, R.layout.item_group_selected, null, false, component);
  }

  @NonNull
  public static ItemGroupSelectedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGroupSelectedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an item_group_selected layout, since that layout
    // id picks the binding class.
    return (ItemGroupSelectedBinding)bind(component, view, R.layout.item_group_selected);
  }
}
