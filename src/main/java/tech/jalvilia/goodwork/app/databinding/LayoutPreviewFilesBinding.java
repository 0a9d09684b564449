/*
 * Declares the data-binding holder for layout_preview_files, exposing four views: the iv_asterisk
 * image, the ll_attachment_title row, the rv_attachments list and the tv_title text. The short
 * inflate and bind forms supply DataBindingUtil's default component and delegate to deprecated
 * forms, which pass this layout's ID to ViewDataBinding's helpers.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tech.jalvilia.goodwork.app.R;

public abstract class LayoutPreviewFilesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAsterisk;

  @NonNull
  public final LinearLayout llAttachmentTitle;

  @NonNull
  public final RecyclerView rvAttachments;

  @NonNull
  public final TextView tvTitle;

  /**
   * The four views arrive in the order the subclass reads them from slots 1 to 4 of its mapped
   * array.
   */
  protected LayoutPreviewFilesBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAsterisk, LinearLayout llAttachmentTitle, RecyclerView rvAttachments, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAsterisk = ivAsterisk;
    this.llAttachmentTitle = llAttachmentTitle;
    this.rvAttachments = rvAttachments;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutPreviewFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPreviewFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the view is inflated using root's layout parameters but is not
    // added to root.
    return ViewDataBinding.<LayoutPreviewFilesBinding>inflateInternal(inflater, R.layout.layout_preview_files, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPreviewFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPreviewFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, attaching getRoot() is left to the caller.
    return ViewDataBinding.<LayoutPreviewFilesBinding>inflateInternal(inflater, R.layout.layout_preview_files, null, false, component);
  }

  @NonNull
  public static LayoutPreviewFilesBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPreviewFilesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from layout_preview_files.
    return (LayoutPreviewFilesBinding)bind(component, view, R.layout.layout_preview_files);
  }
}
