/*
 * Holds direct references to the twelve child views of the add-field layout and to its root
 * LinearLayout. The holder is built either by inflating that layout or by wrapping a view that is
 * already inflated. Both inflate overloads end in bind, which looks up each required id in turn
 * and only calls the constructor when all twelve are found. If an id is absent, bind fails with
 * that id's resource name. The holder keeps no dirty state and never rebinds.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import tech.jalvilia.goodwork.app.R;
import tech.jalvilia.goodwork.app.utils.custom_views.EditTextDark;

public final class LayoutAddFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final EditTextDark etTitle;

  @NonNull
  public final FrameLayout flAdvancedSettings;

  @NonNull
  public final FrameLayout flOptions;

  @NonNull
  public final FrameLayout flPreview;

  @NonNull
  public final LinearLayout llAdditionalSettings;

  @NonNull
  public final LinearLayout llOptions;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final TextView tvAdvancedSettings;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final TextView tvType;

  private LayoutAddFieldBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnSave,
      @NonNull EditTextDark etTitle,
      @NonNull FrameLayout flAdvancedSettings,
      @NonNull FrameLayout flOptions,
      @NonNull FrameLayout flPreview,
      @NonNull LinearLayout llAdditionalSettings,
      @NonNull LinearLayout llOptions,
      @NonNull LinearLayout llType,
      @NonNull TextView tvAdvancedSettings,
      @NonNull TextView tvPreview,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.etTitle = etTitle;
    this.flAdvancedSettings = flAdvancedSettings;
    this.flOptions = flOptions;
    this.flPreview = flPreview;
    this.llAdditionalSettings = llAdditionalSettings;
    this.llOptions = llOptions;
    this.llType = llType;
    this.tvAdvancedSettings = tvAdvancedSettings;
    this.tvPreview = tvPreview;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no layout params from a container until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params of the
    // parent's type, and the view is added by hand only when asked. So parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_add_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddFieldBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each lookup stores its id in id before searching, so a break leaves id
    // naming exactly the view that was not found.
    missingId: {
      id = R.id.btn_cancel;
      // findChildViewById searches the root's descendants; null here means the layout holds no
      // view with this id.
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditTextDark etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.fl_advanced_settings;
      FrameLayout flAdvancedSettings = ViewBindings.findChildViewById(rootView, id);
      if (flAdvancedSettings == null) {
        break missingId;
      }

      id = R.id.fl_options;
      FrameLayout flOptions = ViewBindings.findChildViewById(rootView, id);
      if (flOptions == null) {
        break missingId;
      }

      id = R.id.fl_preview;
      FrameLayout flPreview = ViewBindings.findChildViewById(rootView, id);
      if (flPreview == null) {
        break missingId;
      }

      id = R.id.ll_additional_settings;
      LinearLayout llAdditionalSettings = ViewBindings.findChildViewById(rootView, id);
      if (llAdditionalSettings == null) {
        break missingId;
      }

      id = R.id.ll_options;
      LinearLayout llOptions = ViewBindings.findChildViewById(rootView, id);
      if (llOptions == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.tv_advanced_settings;
      TextView tvAdvancedSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvancedSettings == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      TextView tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view.
      return new LayoutAddFieldBinding((LinearLayout) rootView, btnCancel, btnSave, etTitle, flAdvancedSettings, flOptions, flPreview, llAdditionalSettings, llOptions, llType, tvAdvancedSettings, tvPreview, tvType);
    }
    // getResourceName turns the numeric id into its full resource name for the message; for
    // example, a missing btn_save reports the package-qualified name of R.id.btn_save rather than
    // a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
