/*
 * Exposes six views of the select_image_layout layout, a FrameLayout, three ImageViews and two
 * TextViews, as public final fields. Static inflate and bind methods create or attach the binding;
 * each plain overload supplies DataBindingUtil's default component and defers to a deprecated
 * overload that names R.layout.select_image_layout.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tech.jalvilia.goodwork.app.R;

public abstract class SelectImageLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flSelectImage;

  @NonNull
  public final ImageView ivAvatarCompany;

  @NonNull
  public final ImageView ivAvatarUser;

  @NonNull
  public final ImageView ivRemoveAvatar;

  @NonNull
  public final TextView tvImageError;

  @NonNull
  public final TextView tvSelectImage;

  /**
   * The six views arrive in the order the subclass's lookup table assigns them, slots 1 to 6;
   * swapping two ImageView arguments would still compile but store the wrong view in each field.
   */
  protected SelectImageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flSelectImage, ImageView ivAvatarCompany, ImageView ivAvatarUser, ImageView ivRemoveAvatar, TextView tvImageError, TextView tvSelectImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flSelectImage = flSelectImage;
    this.ivAvatarCompany = ivAvatarCompany;
    this.ivAvatarUser = ivAvatarUser;
    this.ivRemoveAvatar = ivRemoveAvatar;
    this.tvImageError = tvImageError;
    this.tvSelectImage = tvSelectImage;
  }

  @NonNull
  public static SelectImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Hands the layout id to inflateInternal, which inflates it and returns the binding typed as
    // this class.
    return ViewDataBinding.<SelectImageLayoutBinding>inflateInternal(inflater, R.layout.select_image_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SelectImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<SelectImageLayoutBinding>inflateInternal(inflater, R.layout.select_image_layout, null, false, component);
  }

  @NonNull
  public static SelectImageLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectImageLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from select_image_layout rather than inflating a new one.
    return (SelectImageLayoutBinding)bind(component, view, R.layout.select_image_layout);
  }
}
