/*
 * Binds layout_task_status: a LinearLayout root with a RadioGroup, three radio buttons for
 * completed, overdue and pending, and back and save buttons. inflate builds the hierarchy,
 * optionally attaches it, and passes it to bind. bind finds the six children by id in a fixed
 * order. It throws a NullPointerException naming the first id whose lookup returns null, and
 * otherwise returns a binding holding them all.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import tech.jalvilia.goodwork.app.R;

public final class LayoutTaskStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final AppCompatRadioButton rbCompleted;

  @NonNull
  public final AppCompatRadioButton rbOverdue;

  @NonNull
  public final AppCompatRadioButton rbPending;

  /**
   * Looked up separately from the radio buttons. bind does not check that the buttons sit inside
   * this group.
   */
  @NonNull
  public final RadioGroup rg;

  private LayoutTaskStatusBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnBack,
      @NonNull MaterialButton btnSave, @NonNull AppCompatRadioButton rbCompleted,
      @NonNull AppCompatRadioButton rbOverdue, @NonNull AppCompatRadioButton rbPending,
      @NonNull RadioGroup rg) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.rbCompleted = rbCompleted;
    this.rbOverdue = rbOverdue;
    this.rbPending = rbPending;
    this.rg = rg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTaskStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTaskStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true the view is added below with
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_task_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTaskStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Buttons are checked before the radio buttons, so a missing btn_back is reported even when
      // other views are also missing.
      id = R.id.btn_back;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.rb_completed;
      AppCompatRadioButton rbCompleted = ViewBindings.findChildViewById(rootView, id);
      if (rbCompleted == null) {
        break missingId;
      }

      id = R.id.rb_overdue;
      AppCompatRadioButton rbOverdue = ViewBindings.findChildViewById(rootView, id);
      if (rbOverdue == null) {
        break missingId;
      }

      id = R.id.rb_pending;
      AppCompatRadioButton rbPending = ViewBindings.findChildViewById(rootView, id);
      if (rbPending == null) {
        break missingId;
      }

      // The last lookup. If it succeeds, control falls through to the constructor call.
      id = R.id.rg;
      RadioGroup rg = ViewBindings.findChildViewById(rootView, id);
      if (rg == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new LayoutTaskStatusBinding((LinearLayout) rootView, btnBack, btnSave, rbCompleted,
          rbOverdue, rbPending, rg);
    }
    // Runs only after a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
