/*
 * Typed handle for the fragment_photo layout, exposing a single ImageView for one gallery page.
 * The subclass constructor hands in the view, and it stays fixed. The static inflate and bind
 * overloads all call ViewDataBinding.inflateInternal or bind with R.layout.fragment_photo,
 * defaulting to DataBindingUtil.getDefaultComponent().
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tech.jalvilia.goodwork.app.R;

public abstract class FragmentPhotoBinding extends ViewDataBinding {
  /**
   * Taken from slot 1 of the concrete binding's mapped views.
   */
  @NonNull
  public final ImageView pvGalleryPage;

  protected FragmentPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView pvGalleryPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pvGalleryPage = pvGalleryPage;
  }

  @NonNull
  public static FragmentPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, LayoutInflater adds the inflated tree to root.
    return ViewDataBinding.<FragmentPhotoBinding>inflateInternal(inflater, R.layout.fragment_photo, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent and left unattached, so the caller adds the root itself.
    return ViewDataBinding.<FragmentPhotoBinding>inflateInternal(inflater, R.layout.fragment_photo, null, false, component);
  }

  @NonNull
  public static FragmentPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_photo layout; the result is cast to this
    // type.
    return (FragmentPhotoBinding)bind(component, view, R.layout.fragment_photo);
  }
}
