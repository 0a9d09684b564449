/*
 * View binding for the created-date layout: a root LinearLayout holding back and save buttons and
 * a radio group with newest and oldest options. inflate never lets the inflater attach; it adds
 * the root to the parent itself when asked, then passes that root to bind. bind looks up the five
 * views in a fixed order and stops at the first id it cannot find, throwing NullPointerException
 * with that id's resource name. A binding therefore exists only when all five views are present.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import tech.jalvilia.goodwork.app.R;

public final class LayoutCreatedDateBinding implements ViewBinding {
  /**
   * The root is private and exposed only through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final RadioButton rbNewest;

  @NonNull
  public final RadioButton rbOldest;

  @NonNull
  public final RadioGroup rgDate;

  private LayoutCreatedDateBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnBack,
      @NonNull MaterialButton btnSave,
      @NonNull RadioButton rbNewest,
      @NonNull RadioButton rbOldest,
      @NonNull RadioGroup rgDate) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.rbNewest = rbNewest;
    this.rbOldest = rbOldest;
    this.rgDate = rgDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreatedDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCreatedDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so inflate returns the layout's own root
    // rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.layout_created_date, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null despite @Nullable, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreatedDateBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before checking the result, so a break leaves id holding the one
    // that failed.
    missingId: {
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

      id = R.id.rb_newest;
      RadioButton rbNewest = ViewBindings.findChildViewById(rootView, id);
      if (rbNewest == null) {
        break missingId;
      }

      id = R.id.rb_oldest;
      RadioButton rbOldest = ViewBindings.findChildViewById(rootView, id);
      if (rbOldest == null) {
        break missingId;
      }

      id = R.id.rg_date;
      RadioGroup rgDate = ViewBindings.findChildViewById(rootView, id);
      if (rgDate == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new LayoutCreatedDateBinding((LinearLayout) rootView, btnBack, btnSave, rbNewest, rbOldest, rgDate);
    }
    // For example, if rb_oldest is absent, id holds R.id.rb_oldest and the message ends with that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
