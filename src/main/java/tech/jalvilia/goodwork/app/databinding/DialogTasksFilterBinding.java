/*
 * Wraps the tasks filter dialog, whose root LinearLayout holds a title, clear and save buttons,
 * and eight included sub-layouts that each get their own binding. inflate inflates without
 * attaching, adds the root to the parent when asked, and passes it to bind. bind looks up views in
 * a fixed order and binds each included layout through its own bind as soon as it is found. It
 * stops at the first missing id with a NullPointerException naming that id, and builds the binding
 * only when every lookup succeeds.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import tech.jalvilia.goodwork.app.R;

public final class DialogTasksFilterBinding implements ViewBinding {
  /**
   * The layout's root view, returned by getRoot; bind fills it by casting the incoming view to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnClear;

  @NonNull
  public final MaterialButton btnSave;

  /**
   * Included sub-layouts are held as their own binding objects, so their inner views are reached
   * through these bindings rather than through this class.
   */
  @NonNull
  public final LayoutAssignToBinding layoutAssign;

  @NonNull
  public final LayoutAssignToButtonBinding layoutAssignToButton;

  @NonNull
  public final LayoutCreatedDateBinding layoutCreatedDate;

  @NonNull
  public final LayoutCreatedDateTitleBinding layoutCreatedDateTitle;

  /**
   * The created-date and due-date sections share the LayoutCreatedDateBinding type, so both expose
   * the same fields but point at different view trees.
   */
  @NonNull
  public final LayoutCreatedDateBinding layoutDueDate;

  @NonNull
  public final LayoutDueDateTitleBinding layoutDueDateTitle;

  @NonNull
  public final LayoutTaskStatusBinding layoutTaskStatus;

  @NonNull
  public final LayoutTaskStatusTitleBinding layoutTaskStatusTitle;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so the only way to build one is bind, which passes views it has
   * already checked are non-null.
   */
  private DialogTasksFilterBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnClear, @NonNull MaterialButton btnSave,
      @NonNull LayoutAssignToBinding layoutAssign,
      @NonNull LayoutAssignToButtonBinding layoutAssignToButton,
      @NonNull LayoutCreatedDateBinding layoutCreatedDate,
      @NonNull LayoutCreatedDateTitleBinding layoutCreatedDateTitle,
      @NonNull LayoutCreatedDateBinding layoutDueDate,
      @NonNull LayoutDueDateTitleBinding layoutDueDateTitle,
      @NonNull LayoutTaskStatusBinding layoutTaskStatus,
      @NonNull LayoutTaskStatusTitleBinding layoutTaskStatusTitle,
      @NonNull LinearLayout llMain, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnSave = btnSave;
    this.layoutAssign = layoutAssign;
    this.layoutAssignToButton = layoutAssignToButton;
    this.layoutCreatedDate = layoutCreatedDate;
    this.layoutCreatedDateTitle = layoutCreatedDateTitle;
    this.layoutDueDate = layoutDueDate;
    this.layoutDueDateTitle = layoutDueDateTitle;
    this.layoutTaskStatus = layoutTaskStatus;
    this.layoutTaskStatusTitle = layoutTaskStatusTitle;
    this.llMain = llMain;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTasksFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTasksFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return this layout's root rather than the
    // parent; attaching happens next, and a null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.dialog_tasks_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTasksFilterBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_clear;
      MaterialButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.layout_assign;
      View layoutAssign = ViewBindings.findChildViewById(rootView, id);
      if (layoutAssign == null) {
        break missingId;
      }
      // Each included layout is bound as soon as its root view is found, before the next id is
      // looked up.
      LayoutAssignToBinding binding_layoutAssign = LayoutAssignToBinding.bind(layoutAssign);

      id = R.id.layout_assign_to_button;
      View layoutAssignToButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutAssignToButton == null) {
        break missingId;
      }
      LayoutAssignToButtonBinding binding_layoutAssignToButton = LayoutAssignToButtonBinding.bind(layoutAssignToButton);

      id = R.id.layout_created_date;
      View layoutCreatedDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutCreatedDate == null) {
        break missingId;
      }
      LayoutCreatedDateBinding binding_layoutCreatedDate = LayoutCreatedDateBinding.bind(layoutCreatedDate);

      id = R.id.layout_created_date_title;
      View layoutCreatedDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutCreatedDateTitle == null) {
        break missingId;
      }
      LayoutCreatedDateTitleBinding binding_layoutCreatedDateTitle = LayoutCreatedDateTitleBinding.bind(layoutCreatedDateTitle);

      id = R.id.layout_due_date;
      View layoutDueDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDueDate == null) {
        break missingId;
      }
      // Bound with LayoutCreatedDateBinding, the same type as the created-date section, to match
      // the type of the layoutDueDate field.
      LayoutCreatedDateBinding binding_layoutDueDate = LayoutCreatedDateBinding.bind(layoutDueDate);

      id = R.id.layout_due_date_title;
      View layoutDueDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutDueDateTitle == null) {
        break missingId;
      }
      LayoutDueDateTitleBinding binding_layoutDueDateTitle = LayoutDueDateTitleBinding.bind(layoutDueDateTitle);

      id = R.id.layout_task_status;
      View layoutTaskStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutTaskStatus == null) {
        break missingId;
      }
      LayoutTaskStatusBinding binding_layoutTaskStatus = LayoutTaskStatusBinding.bind(layoutTaskStatus);

      id = R.id.layout_task_status_title;
      View layoutTaskStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTaskStatusTitle == null) {
        break missingId;
      }
      LayoutTaskStatusTitleBinding binding_layoutTaskStatusTitle = LayoutTaskStatusTitleBinding.bind(layoutTaskStatusTitle);

      // Plain views such as llMain are stored directly, unlike the included sections above.
      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups have succeeded; rootView must be a LinearLayout, or
      // the cast throws ClassCastException.
      return new DialogTasksFilterBinding((LinearLayout) rootView, btnClear, btnSave,
          binding_layoutAssign, binding_layoutAssignToButton, binding_layoutCreatedDate,
          binding_layoutCreatedDateTitle, binding_layoutDueDate, binding_layoutDueDateTitle,
          binding_layoutTaskStatus, binding_layoutTaskStatusTitle, llMain, tvTitle);
    }
    // id holds the first lookup that failed. For example, if layout_due_date is absent, the
    // earlier sections have already been bound and the message ends with
    // "tech.jalvilia.goodwork.app:id/layout_due_date".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
