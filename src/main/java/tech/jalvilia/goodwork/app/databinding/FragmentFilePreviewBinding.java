/*
 * Holds typed references to nine views of the layout R.layout.fragment_file_preview: a camera
 * PreviewView, a ViewPager, a RecyclerView, two action containers, an edit field, a send icon, a
 * toolbar and the root ConstraintLayout. It declares no bindable variables. Every inflate overload
 * ends in ViewDataBinding.inflateInternal, and every bind overload ends in ViewDataBinding.bind,
 * both with that layout id. The concrete subclass returned by the framework only fills these
 * fields, and callers drive every view directly.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import tech.jalvilia.goodwork.app.R;

/**
 * Abstract so the binding framework can return its concrete subclass from inflate and bind.
 */
public abstract class FragmentFilePreviewBinding extends ViewDataBinding {
  @NonNull
  public final PreviewView cameraView;

  @NonNull
  public final AppCompatEditText etMassage;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final FrameLayout llActions;

  @NonNull
  public final LinearLayout llActions2;

  @NonNull
  public final ConstraintLayout rootChatCamera;

  @NonNull
  public final RecyclerView rvPreview;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager vpData;

  /**
   * The constructor keeps the views in the parameter order, which the subclass must match when it
   * casts its bindings array. Swapping two parameters of the same type, such as llActions and
   * llActions2, would still compile but would point the fields at the wrong views.
   */
  protected FragmentFilePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PreviewView cameraView, AppCompatEditText etMassage, ImageView ivSend, FrameLayout llActions,
      LinearLayout llActions2, ConstraintLayout rootChatCamera, RecyclerView rvPreview,
      Toolbar toolbar, ViewPager vpData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraView = cameraView;
    this.etMassage = etMassage;
    this.ivSend = ivSend;
    this.llActions = llActions;
    this.llActions2 = llActions2;
    this.rootChatCamera = rootChatCamera;
    this.rvPreview = rvPreview;
    this.toolbar = toolbar;
    this.vpData = vpData;
  }

  @NonNull
  public static FragmentFilePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, no attachment and the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFilePreviewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the inflated hierarchy is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the root itself.
    return ViewDataBinding.<FragmentFilePreviewBinding>inflateInternal(inflater, R.layout.fragment_file_preview, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentFilePreviewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFilePreviewBinding>inflateInternal(inflater, R.layout.fragment_file_preview, root, attachToRoot, component);
  }

  public static FragmentFilePreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFilePreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_file_preview hierarchy.
    return (FragmentFilePreviewBinding) ViewDataBinding.bind(component, view, R.layout.fragment_file_preview);
  }
}
