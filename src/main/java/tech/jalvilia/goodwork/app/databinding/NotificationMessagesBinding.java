/*
 * Binds the notification messages layout, which is inflated straight into a caller-supplied
 * parent, making that parent the binding's root. inflate adds the layout to the parent and then
 * binds the parent. bind looks up the child with id notificationsBadge as a TextView. An absent
 * child throws a NullPointerException that names the id.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.jalvilia.goodwork.app.R;

public final class NotificationMessagesBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Same id name as in NotificationBadgeBinding but typed as TextView here, so this binding
   * expects a text view under that id.
   */
  @NonNull
  public final TextView notificationsBadge;

  private NotificationMessagesBinding(@NonNull View rootView,
      @NonNull TextView notificationsBadge) {
    this.rootView = rootView;
    this.notificationsBadge = notificationsBadge;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check gives a named failure before inflating, since both attaching and binding
    // depend on parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches to parent during inflation; no addView follows.
    inflater.inflate(R.layout.notification_messages, parent);
    return bind(parent);
  }

  @NonNull
  public static NotificationMessagesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.notificationsBadge;
      // A view with this id that is not a TextView fails on assignment with ClassCastException
      // rather than being reported as missing.
      TextView notificationsBadge = ViewBindings.findChildViewById(rootView, id);
      if (notificationsBadge == null) {
        break missingId;
      }

      return new NotificationMessagesBinding(rootView, notificationsBadge);
    }
    // Reached only after a break, with id still naming notificationsBadge.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
