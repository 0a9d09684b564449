/*
 * Declares the binding for the chat file attachment layout. Its final fields hold three frame
 * layouts for the uploading views, the file and retry images, the file container, a progress bar
 * and an attach info text. The static inflate and bind overloads delegate to ViewDataBinding with
 * this layout's resource; the short ones pass DataBindingUtil's default component to the
 * deprecated forms. A concrete subclass supplies all eight views, already cast, through the
 * protected constructor.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tech.jalvilia.goodwork.app.R;

public abstract class LayoutChatFileBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flCancelUploadingFile;

  @NonNull
  public final FrameLayout flUploadingFile;

  @NonNull
  public final FrameLayout flUploadingFileProgress;

  @NonNull
  public final ImageView ivFile;

  @NonNull
  public final ImageView ivRetryUploadFile;

  @NonNull
  public final LinearLayout llFile;

  @NonNull
  public final ProgressBar pbFile;

  @NonNull
  public final TextView tvAttachInfo;

  /**
   * Arguments are stored in declaration order. The three FrameLayout parameters share a type, so
   * swapping them compiles but leaves, for example, flUploadingFile pointing at the cancel frame.
   */
  protected LayoutChatFileBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flCancelUploadingFile, FrameLayout flUploadingFile, FrameLayout flUploadingFileProgress, ImageView ivFile, ImageView ivRetryUploadFile, LinearLayout llFile, ProgressBar pbFile, TextView tvAttachInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flCancelUploadingFile = flCancelUploadingFile;
    this.flUploadingFile = flUploadingFile;
    this.flUploadingFileProgress = flUploadingFileProgress;
    this.ivFile = ivFile;
    this.ivRetryUploadFile = ivRetryUploadFile;
    this.llFile = llFile;
    this.pbFile = pbFile;
    this.tvAttachInfo = tvAttachInfo;
  }

  @NonNull
  public static LayoutChatFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutChatFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the returned root is not yet in root and must be added by the
    // caller.
    return ViewDataBinding.<LayoutChatFileBinding>inflateInternal(inflater, R.layout.layout_chat_file, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutChatFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutChatFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent means no layout parameters are taken from a container when inflating.
    return ViewDataBinding.<LayoutChatFileBinding>inflateInternal(inflater, R.layout.layout_chat_file, null, false, component);
  }

  @NonNull
  public static LayoutChatFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutChatFileBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view inflated from the chat file layout without inflating again.
    return (LayoutChatFileBinding)bind(component, view, R.layout.layout_chat_file);
  }
}
