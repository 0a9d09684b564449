/*
 * Declares the binding for the chat image layout. Its final fields hold three frame layouts for
 * media uploading, the image, retry and video image views, a progress bar and a photo recycler
 * view. The inflate and bind factories hand this layout's resource to ViewDataBinding, and the
 * overloads without a component pass DataBindingUtil's default one to the deprecated forms. A
 * subclass provides the eight views, already cast, through the protected constructor.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tech.jalvilia.goodwork.app.R;

public abstract class LayoutChatImageBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flCancelUploadingMedia;

  @NonNull
  public final FrameLayout flUploadingMedia;

  @NonNull
  public final FrameLayout flUploadingMediaProgress;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivRetryUploadMedia;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final ProgressBar pbVideoPhoto;

  @NonNull
  public final RecyclerView rvPhoto;

  /**
   * Fields are assigned in parameter order. ivImage, ivRetryUploadMedia and ivVideo are all
   * ImageView, so a caller that passes them out of order still compiles but binds the wrong views.
   */
  protected LayoutChatImageBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flCancelUploadingMedia, FrameLayout flUploadingMedia, FrameLayout flUploadingMediaProgress, ImageView ivImage, ImageView ivRetryUploadMedia, ImageView ivVideo, ProgressBar pbVideoPhoto, RecyclerView rvPhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flCancelUploadingMedia = flCancelUploadingMedia;
    this.flUploadingMedia = flUploadingMedia;
    this.flUploadingMediaProgress = flUploadingMediaProgress;
    this.ivImage = ivImage;
    this.ivRetryUploadMedia = ivRetryUploadMedia;
    this.ivVideo = ivVideo;
    this.pbVideoPhoto = pbVideoPhoto;
    this.rvPhoto = rvPhoto;
  }

  @NonNull
  public static LayoutChatImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutChatImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only lends
    // layout parameters.
    return ViewDataBinding.<LayoutChatImageBinding>inflateInternal(inflater, R.layout.layout_chat_image, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutChatImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutChatImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is returned detached and without container layout
    // parameters.
    return ViewDataBinding.<LayoutChatImageBinding>inflateInternal(inflater, R.layout.layout_chat_image, null, false, component);
  }

  @NonNull
  public static LayoutChatImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutChatImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view already inflated from the chat image layout.
    return (LayoutChatImageBinding)bind(component, view, R.layout.layout_chat_image);
  }
}
