/*
 * Gives typed access to the preview image, remove icon and name text of the item_task_attachment
 * layout, and supplies the standard inflate and bind factories for it. The overloads that take no
 * component add DataBindingUtil.getDefaultComponent(). The others pass the item_task_attachment
 * layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind. This class registers no
 * click listener on ivRemove, so callers must wire it.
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

public abstract class ItemTaskAttachmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final TextView tvName;

  /**
   * The subclass looks up the three views and passes them here in this exact order, after which
   * the final fields cannot change.
   */
  protected ItemTaskAttachmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivImage, ImageView ivRemove, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.ivRemove = ivRemove;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemTaskAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTaskAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTaskAttachmentBinding>inflateInternal(inflater, R.layout.item_task_attachment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTaskAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTaskAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false give a root with no parent, which a list adapter or
    // other caller must attach.
    return ViewDataBinding.<ItemTaskAttachmentBinding>inflateInternal(inflater, R.layout.item_task_attachment, null, false, component);
  }

  @NonNull
  public static ItemTaskAttachmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTaskAttachmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when bind produces an ItemTaskAttachmentBinding, which is why the view
    // is expected to come from item_task_attachment.
    return (ItemTaskAttachmentBinding)bind(component, view, R.layout.item_task_attachment);
  }
}
