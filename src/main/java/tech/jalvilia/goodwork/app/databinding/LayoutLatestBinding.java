/*
 * View binding for the latest layout: a root LinearLayout holding one MaterialCardView. inflate
 * inflates without attaching, adds the root to the parent when asked, and calls bind. bind finds
 * the card by id or throws NullPointerException naming the missing id.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import tech.jalvilia.goodwork.app.R;

public final class LayoutLatestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cvLatest;

  private LayoutLatestBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cvLatest) {
    this.rootView = rootView;
    this.cvLatest = cvLatest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLatestBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLatestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned view is this layout's root.
    View root = inflater.inflate(R.layout.layout_latest, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLatestBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break here always means cv_latest is missing.
    missingId: {
      id = R.id.cv_latest;
      MaterialCardView cvLatest = ViewBindings.findChildViewById(rootView, id);
      if (cvLatest == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException.
      return new LayoutLatestBinding((LinearLayout) rootView, cvLatest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
