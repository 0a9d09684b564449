/*
 * Wraps an inflated layout_new_messges tree so callers reach its root LinearLayout and the
 * tv_new_messages TextView through fields instead of repeated lookups. Both inflate overloads end
 * in bind, which finds the child by ID and either builds the wrapper or throws.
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

import tech.jalvilia.goodwork.app.R;

public final class LayoutNewMessgesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNewMessages;

  private LayoutNewMessgesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvNewMessages) {
    this.rootView = rootView;
    this.tvNewMessages = tvNewMessages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewMessgesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewMessgesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so bind always receives the layout's own root, not the
    // parent. Attaching happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_new_messges, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewMessgesBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives the lookup one exit to the failure path, which names the missing ID.
    missingId: {
      id = R.id.tv_new_messages;
      TextView tvNewMessages = ViewBindings.findChildViewById(rootView, id);
      if (tvNewMessages == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type makes this cast throw
      // ClassCastException.
      return new LayoutNewMessgesBinding((LinearLayout) rootView, tvNewMessages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
