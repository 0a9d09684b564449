/*
 * Binds layout_task_description, a LinearLayout root with nine required children. These are a
 * title row and title text, an expandable description text, an arrow image, a clear row, an edit
 * row, an EditText and back and save buttons. inflate builds the hierarchy and hands it to bind.
 * bind finds each child by id in the order it declares them, stops at the first that is missing,
 * and throws a NullPointerException naming that id.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.blogc.android.views.ExpandableTextView;

import com.google.android.material.button.MaterialButton;

import tech.jalvilia.goodwork.app.R;

public final class LayoutTaskDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnDescriptionBack;

  @NonNull
  public final MaterialButton btnDescriptionSave;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final ImageView ivArrowDescriptionMore;

  @NonNull
  public final LinearLayout llClearDescription;

  @NonNull
  public final LinearLayout llDescriptionEdit;

  @NonNull
  public final LinearLayout llDescriptionTitle;

  /**
   * Typed as the ExpandableTextView from the at.blogc library, so the layout must declare that
   * class for the lookup to cast.
   */
  @NonNull
  public final ExpandableTextView tvDescription;

  @NonNull
  public final TextView tvDescriptionTitle;

  private LayoutTaskDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnDescriptionBack, @NonNull MaterialButton btnDescriptionSave,
      @NonNull EditText etDescription, @NonNull ImageView ivArrowDescriptionMore,
      @NonNull LinearLayout llClearDescription, @NonNull LinearLayout llDescriptionEdit,
      @NonNull LinearLayout llDescriptionTitle, @NonNull ExpandableTextView tvDescription,
      @NonNull TextView tvDescriptionTitle) {
    this.rootView = rootView;
    this.btnDescriptionBack = btnDescriptionBack;
    this.btnDescriptionSave = btnDescriptionSave;
    this.etDescription = etDescription;
    this.ivArrowDescriptionMore = ivArrowDescriptionMore;
    this.llClearDescription = llClearDescription;
    this.llDescriptionEdit = llDescriptionEdit;
    this.llDescriptionTitle = llDescriptionTitle;
    this.tvDescription = tvDescription;
    this.tvDescriptionTitle = tvDescriptionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTaskDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTaskDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. It is added by hand below when attachToParent is
    // true, and then it must not be null.
    View root = inflater.inflate(R.layout.layout_task_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTaskDescriptionBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks here, and the shared throw after the block reports the id in id.
    missingId: {
      // The order of these checks decides which id is reported when several views are missing.
      id = R.id.btn_description_back;
      MaterialButton btnDescriptionBack = ViewBindings.findChildViewById(rootView, id);
      if (btnDescriptionBack == null) {
        break missingId;
      }

      id = R.id.btn_description_save;
      MaterialButton btnDescriptionSave = ViewBindings.findChildViewById(rootView, id);
      if (btnDescriptionSave == null) {
        break missingId;
      }

      id = R.id.et_description;
      EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.iv_arrow_description_more;
      ImageView ivArrowDescriptionMore = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowDescriptionMore == null) {
        break missingId;
      }

      id = R.id.ll_clear_description;
      LinearLayout llClearDescription = ViewBindings.findChildViewById(rootView, id);
      if (llClearDescription == null) {
        break missingId;
      }

      id = R.id.ll_description_edit;
      LinearLayout llDescriptionEdit = ViewBindings.findChildViewById(rootView, id);
      if (llDescriptionEdit == null) {
        break missingId;
      }

      id = R.id.ll_description_title;
      LinearLayout llDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (llDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.tv_description;
      // The generic return is cast to ExpandableTextView on assignment. A plain TextView with this
      // id would throw a ClassCastException rather than break.
      ExpandableTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_description_title;
      TextView tvDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The root must be a LinearLayout or the cast
      // throws.
      return new LayoutTaskDescriptionBinding((LinearLayout) rootView, btnDescriptionBack,
          btnDescriptionSave, etDescription, ivArrowDescriptionMore, llClearDescription,
          llDescriptionEdit, llDescriptionTitle, tvDescription, tvDescriptionTitle);
    }
    // For example, if et_description is missing, the two buttons were found first, and the message
    // names et_description.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
