/*
 * Binds layout_task_due_time: a LinearLayout root with a clear-due-date image, a deadline title
 * row and text, and a due date text. The inflate overloads create the views and call bind. bind
 * looks up the four ids in order and builds the binding if all four are found. Otherwise it throws
 * a NullPointerException naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.jalvilia.goodwork.app.R;

public final class LayoutTaskDueTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClearDueDate;

  @NonNull
  public final LinearLayout llDeadlineTitle;

  @NonNull
  public final TextView tvDeadlineTitle;

  @NonNull
  public final TextView tvDueDate;

  private LayoutTaskDueTimeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClearDueDate, @NonNull LinearLayout llDeadlineTitle,
      @NonNull TextView tvDeadlineTitle, @NonNull TextView tvDueDate) {
    this.rootView = rootView;
    this.ivClearDueDate = ivClearDueDate;
    this.llDeadlineTitle = llDeadlineTitle;
    this.tvDeadlineTitle = tvDeadlineTitle;
    this.tvDueDate = tvDueDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTaskDueTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTaskDueTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater. The addView call below does it, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_task_due_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTaskDueTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A null result at any of the four lookups skips the rest of the block and goes to the
      // throw.
      id = R.id.iv_clear_due_date;
      ImageView ivClearDueDate = ViewBindings.findChildViewById(rootView, id);
      if (ivClearDueDate == null) {
        break missingId;
      }

      id = R.id.ll_deadline_title;
      LinearLayout llDeadlineTitle = ViewBindings.findChildViewById(rootView, id);
      if (llDeadlineTitle == null) {
        break missingId;
      }

      id = R.id.tv_deadline_title;
      TextView tvDeadlineTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeadlineTitle == null) {
        break missingId;
      }

      id = R.id.tv_due_date;
      TextView tvDueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDueDate == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's root must be that type.
      return new LayoutTaskDueTimeBinding((LinearLayout) rootView, ivClearDueDate, llDeadlineTitle,
          tvDeadlineTitle, tvDueDate);
    }
    // getResourceName turns the integer id into its package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
