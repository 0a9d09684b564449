/*
 * Abstract data-binding type for the checklist_item_options_dialog layout, exposing a cancel
 * button, an image and four action rows (delete, replace from camera, replace from gallery, share)
 * as final fields. Every inflate and bind overload ends in a ViewDataBinding helper called with
 * R.layout.checklist_item_options_dialog, and the library builds the concrete class for that id
 * through the registered mapper. Overloads without a component use DataBindingUtil's default.
 * Fields are assigned once in the constructor and never change, so callers can keep references to
 * the views.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import tech.jalvilia.goodwork.app.R;

public abstract class ChecklistItemOptionsDialogBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llReplaceFromCamera;

  @NonNull
  public final LinearLayout llReplaceFromGallery;

  @NonNull
  public final LinearLayout llShare;

  /**
   * The Impl supplies slots 1 to 6 in exactly this parameter order; changing one list without the
   * other would pass the wrong views or fail a cast.
   */
  protected ChecklistItemOptionsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnCancel, ImageView ivImage, LinearLayout llDelete, LinearLayout llReplaceFromCamera, LinearLayout llReplaceFromGallery, LinearLayout llShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.ivImage = ivImage;
    this.llDelete = llDelete;
    this.llReplaceFromCamera = llReplaceFromCamera;
    this.llReplaceFromGallery = llReplaceFromGallery;
    this.llShare = llShare;
  }

  @NonNull
  public static ChecklistItemOptionsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChecklistItemOptionsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false uses root only for layout params, so root may
    // be null.
    return ViewDataBinding.<ChecklistItemOptionsDialogBinding>inflateInternal(inflater, R.layout.checklist_item_options_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ChecklistItemOptionsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChecklistItemOptionsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached tree whose root params are not set from a
    // container.
    return ViewDataBinding.<ChecklistItemOptionsDialogBinding>inflateInternal(inflater, R.layout.checklist_item_options_dialog, null, false, component);
  }

  @NonNull
  public static ChecklistItemOptionsDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChecklistItemOptionsDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the mapper returns this type for checklist_item_options_dialog, so
    // the view must come from that layout.
    return (ChecklistItemOptionsDialogBinding)bind(component, view, R.layout.checklist_item_options_dialog);
  }
}
