/*
 * Wraps the progress dialog layout, a ConstraintLayout that holds a progress bar and a body text
 * view. inflate inflates without attaching and then adds the root to the parent itself. Both paths
 * end in bind, which finds each required child by id and throws NullPointerException naming the
 * first one it cannot find.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.jalvilia.goodwork.app.R;

public final class DialogProgressInfinityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbMain;

  @NonNull
  public final TextView tvBody;

  private DialogProgressInfinityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pbMain, @NonNull TextView tvBody) {
    this.rootView = rootView;
    this.pbMain = pbMain;
    this.tvBody = tvBody;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressInfinityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressInfinityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root rather than the parent, which bind needs;
    // if attachToParent is true with a null parent, addView throws.
    View root = inflater.inflate(R.layout.dialog_progress_infinity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressInfinityBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.pb_main;
      ProgressBar pbMain = ViewBindings.findChildViewById(rootView, id);
      if (pbMain == null) {
        break missingId;
      }

      id = R.id.tv_body;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new DialogProgressInfinityBinding((ConstraintLayout) rootView, pbMain, tvBody);
    }
    // id still holds the lookup that failed, because every break comes right after id is set.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name, for example
    // "tech.jalvilia.goodwork.app:id/tv_body".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
