/*
 * Holds typed references to six views of the layout R.layout.fragment_file_preview_item: three
 * ImageViews, a VideoView, a LinearLayout and a TextView. It declares no bindable variables. Every
 * inflate overload ends in ViewDataBinding.inflateInternal, and every bind overload ends in
 * ViewDataBinding.bind, both with that layout id. The root view is not among the public fields;
 * callers get it from the binding's root view accessor.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tech.jalvilia.goodwork.app.R;

/**
 * Abstract so the binding framework can return its concrete subclass from inflate and bind.
 */
public abstract class FragmentFilePreviewItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDocument;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout llDocument;

  @NonNull
  public final TextView tvDocumentInfo;

  @NonNull
  public final VideoView videoView;

  /**
   * The views come in already found and cast, so the fields are final and non-null. The subclass
   * passes a local field count of 0.
   */
  protected FragmentFilePreviewItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivDocument, ImageView ivPreview, ImageView ivVideo,
      LinearLayout llDocument, TextView tvDocumentInfo, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDocument = ivDocument;
    this.ivPreview = ivPreview;
    this.ivVideo = ivVideo;
    this.llDocument = llDocument;
    this.tvDocumentInfo = tvDocumentInfo;
    this.videoView = videoView;
  }

  @NonNull
  public static FragmentFilePreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, no attachment and the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFilePreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated hierarchy is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilePreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFilePreviewItemBinding>inflateInternal(inflater, R.layout.fragment_file_preview_item, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentFilePreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths pass the same layout id, so they differ only in parent handling and in
    // the component used.
    return ViewDataBinding.<FragmentFilePreviewItemBinding>inflateInternal(inflater, R.layout.fragment_file_preview_item, root, attachToRoot, component);
  }

  public static FragmentFilePreviewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFilePreviewItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_file_preview_item hierarchy.
    return (FragmentFilePreviewItemBinding) ViewDataBinding.bind(component, view, R.layout.fragment_file_preview_item);
  }
}
