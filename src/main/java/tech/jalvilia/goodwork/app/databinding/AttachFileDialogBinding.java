/*
 * Abstract data-binding type for the attach_file_dialog layout, exposing its camera, document and
 * gallery rows as final fields. Every inflate and bind overload ends in a ViewDataBinding helper
 * called with R.layout.attach_file_dialog, and the library builds this layout's concrete class
 * through the registered mapper. Overloads without a component pass DataBindingUtil's default
 * component. The returned binding has only requested its first pass; the views are wired, but no
 * binding work has run yet.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tech.jalvilia.goodwork.app.R;

public abstract class AttachFileDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCamera;

  @NonNull
  public final LinearLayout llDocument;

  @NonNull
  public final LinearLayout llGallery;

  /**
   * The Impl fills these from its slots 1, 2 and 3 in this parameter order, so reordering here
   * needs the same change there.
   */
  protected AttachFileDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llCamera, LinearLayout llDocument, LinearLayout llGallery) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCamera = llCamera;
    this.llDocument = llDocument;
    this.llGallery = llGallery;
  }

  @NonNull
  public static AttachFileDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AttachFileDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false uses root only for layout params and allows
    // null.
    return ViewDataBinding.<AttachFileDialogBinding>inflateInternal(inflater, R.layout.attach_file_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static AttachFileDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AttachFileDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the view comes back detached with no container layout params
    // applied.
    return ViewDataBinding.<AttachFileDialogBinding>inflateInternal(inflater, R.layout.attach_file_dialog, null, false, component);
  }

  @NonNull
  public static AttachFileDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AttachFileDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper returning this type for attach_file_dialog, so the view must
    // come from that layout.
    return (AttachFileDialogBinding)bind(component, view, R.layout.attach_file_dialog);
  }
}
