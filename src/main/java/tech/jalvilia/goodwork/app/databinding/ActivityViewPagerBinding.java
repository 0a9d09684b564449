/*
 * View binding for the view-pager layout that holds the root LinearLayout and three child views
 * found by id. inflate creates the tree without attaching it, optionally adds it to the parent,
 * and then hands it to bind. bind looks up each required child in turn and builds the binding only
 * when all three are found; otherwise it throws a NullPointerException naming the first id that
 * was not found. The fields are final and set only by the private constructor, so an instance
 * always has every view.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import tech.jalvilia.goodwork.app.R;

public final class ActivityViewPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager galleryDetailViewPager;

  @NonNull
  public final TabLayout intoTabLayout;

  @NonNull
  public final ImageView ivClose;

  private ActivityViewPagerBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager galleryDetailViewPager,
      @NonNull TabLayout intoTabLayout,
      @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.galleryDetailViewPager = galleryDetailViewPager;
    this.intoTabLayout = intoTabLayout;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root passed at bind time; this binding tracks no data and has nothing to rebind.
    return rootView;
  }

  @NonNull
  public static ActivityViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which bind
    // needs for its cast.
    View root = inflater.inflate(R.layout.activity_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewPagerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that
    // failed; reaching the return skips the error code below.
    missingId: {
      id = R.id.gallery_detail_view_pager;
      // findChildViewById searches the root's children, so the root's own id is never the match.
      ViewPager galleryDetailViewPager = ViewBindings.findChildViewById(rootView, id);
      if (galleryDetailViewPager == null) {
        break missingId;
      }

      id = R.id.into_tab_layout;
      TabLayout intoTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (intoTabLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The cast expects the layout's top element to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityViewPagerBinding((LinearLayout) rootView, galleryDetailViewPager, intoTabLayout, ivClose);
    }
    // getResourceName turns the int into a full name such as
    // tech.jalvilia.goodwork.app:id/iv_close, so the message shows which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
