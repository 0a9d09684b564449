/*
 * Gives typed access to the views of the layout_preview_signature layout: three MaterialButtons,
 * three images, three LinearLayout containers, a ProgressBar, a SignaturePad drawing view and two
 * titles. Instances come from the inflate overloads, which inflate the layout, or from bind, which
 * wraps a view that is already inflated. The overloads without a component pass DataBindingUtil's
 * default component to the deprecated ones. A concrete subclass resolves every view and passes it
 * to the protected constructor, which fills the final fields in the same order.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.android.material.button.MaterialButton;

import tech.jalvilia.goodwork.app.R;

public abstract class LayoutPreviewSignatureBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnChange;

  @NonNull
  public final MaterialButton btnClear;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final ImageView ivAsterisk;

  @NonNull
  public final ImageView ivClose;

  /**
   * Image view shown beside the drawing pad; the shown code only stores the reference.
   */
  @NonNull
  public final ImageView ivSignature;

  @NonNull
  public final LinearLayout llAddSignature;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LinearLayout llSignature;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Drawing surface from the gcacace signature-pad library; it is stored here like any other view.
   */
  @NonNull
  public final SignaturePad signaturePad;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleSignature;

  /**
   * The view parameters follow the field order, which is alphabetical by field name and not the
   * order of slots in the layout.
   */
  protected LayoutPreviewSignatureBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnChange, MaterialButton btnClear, MaterialButton btnSave, ImageView ivAsterisk, ImageView ivClose, ImageView ivSignature, LinearLayout llAddSignature, LinearLayout llButtons, LinearLayout llSignature, ProgressBar progressBar, SignaturePad signaturePad, TextView tvTitle, TextView tvTitleSignature) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChange = btnChange;
    this.btnClear = btnClear;
    this.btnSave = btnSave;
    this.ivAsterisk = ivAsterisk;
    this.ivClose = ivClose;
    this.ivSignature = ivSignature;
    this.llAddSignature = llAddSignature;
    this.llButtons = llButtons;
    this.llSignature = llSignature;
    this.progressBar = progressBar;
    this.signaturePad = signaturePad;
    this.tvTitle = tvTitle;
    this.tvTitleSignature = tvTitleSignature;
  }

  /**
   * root may be null; the view is added to it only when attachToRoot is true.
   */
  @NonNull
  public static LayoutPreviewSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPreviewSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPreviewSignatureBinding>inflateInternal(inflater, R.layout.layout_preview_signature, root, attachToRoot, component);
  }

  /**
   * No parent is used and nothing is attached, so the caller adds the root view itself.
   */
  @NonNull
  public static LayoutPreviewSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPreviewSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutPreviewSignatureBinding>inflateInternal(inflater, R.layout.layout_preview_signature, null, false, component);
  }

  /**
   * Uses the default component; the view must come from layout_preview_signature for the cast in
   * the overload below to hold.
   */
  @NonNull
  public static LayoutPreviewSignatureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPreviewSignatureBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutPreviewSignatureBinding)bind(component, view, R.layout.layout_preview_signature);
  }
}
