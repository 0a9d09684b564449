/*
 * Gives typed access to the item_file_preview layout, whose only exposed view is the image view.
 * The static inflate methods create the views from that layout, with or without a parent, and bind
 * wraps a view that was already inflated. Both paths go through the data binding library, which
 * creates the concrete subclass. No data variable is declared, so the image is filled through
 * ivImage directly.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tech.jalvilia.goodwork.app.R;

public abstract class ItemFilePreviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  /**
   * The subclass passes zero for _localFieldCount because it watches no observable fields.
   */
  protected ItemFilePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
  }

  @NonNull
  public static ItemFilePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Calls the four-argument overload with the default component registered in DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new root becomes a child of root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<ItemFilePreviewBinding>inflateInternal(inflater, R.layout.item_file_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFilePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the new view detached.
    return ViewDataBinding.<ItemFilePreviewBinding>inflateInternal(inflater, R.layout.item_file_preview, null, false, component);
  }

  @NonNull
  public static ItemFilePreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilePreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class comes back before the cast.
    return (ItemFilePreviewBinding)bind(component, view, R.layout.item_file_preview);
  }
}
