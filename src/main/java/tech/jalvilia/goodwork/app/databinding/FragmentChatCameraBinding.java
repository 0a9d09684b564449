/*
 * Holds typed, final references to the views of the chat camera layout and provides static
 * factories that inflate or bind that layout. The protected constructor sets every field once,
 * taking views that the concrete subclass has found in the inflated tree. Each factory overload
 * ends in ViewDataBinding.inflateInternal or bind with R.layout.fragment_chat_camera, and uses
 * DataBindingUtil's default component when none is passed. The layout declares no bindable
 * variables, so callers use only the view fields.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import tech.jalvilia.goodwork.app.R;

public abstract class FragmentChatCameraBinding extends ViewDataBinding {
  @NonNull
  public final PreviewView cameraView;

  @NonNull
  public final AppCompatEditText etMassage;

  @NonNull
  public final ImageView ivCameraChange;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivFlash;

  @NonNull
  public final ImageView ivMakePhoto;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final LinearLayout llActions;

  @NonNull
  public final LinearLayout llActions1;

  @NonNull
  public final LinearLayout llActions2;

  @NonNull
  public final ConstraintLayout rootChatCamera;

  @NonNull
  public final Toolbar toolbar;

  /**
   * _localFieldCount is the number of observable fields the binding tracks. The view parameters
   * must arrive in exactly this order, because the subclass passes them by position.
   */
  protected FragmentChatCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PreviewView cameraView, AppCompatEditText etMassage, ImageView ivCameraChange,
      ImageView ivCancel, ImageView ivFlash, ImageView ivMakePhoto, ImageView ivPreview,
      ImageView ivRefresh, ImageView ivSend, LinearLayout llActions, LinearLayout llActions1,
      LinearLayout llActions2, ConstraintLayout rootChatCamera, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraView = cameraView;
    this.etMassage = etMassage;
    this.ivCameraChange = ivCameraChange;
    this.ivCancel = ivCancel;
    this.ivFlash = ivFlash;
    this.ivMakePhoto = ivMakePhoto;
    this.ivPreview = ivPreview;
    this.ivRefresh = ivRefresh;
    this.ivSend = ivSend;
    this.llActions = llActions;
    this.llActions1 = llActions1;
    this.llActions2 = llActions2;
    this.rootChatCamera = rootChatCamera;
    this.toolbar = toolbar;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the inflated view is not
   * added to it. With true, the view is added to root.
   */
  @NonNull
  public static FragmentChatCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentChatCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns the binding created for it. The generic result is inferred
    // as FragmentChatCameraBinding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_chat_camera, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so no parent layout parameters are applied to the root view.
   */
  @NonNull
  public static FragmentChatCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentChatCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attach flag mean the caller must add the returned root view to a
    // parent.
    return ViewDataBinding.<FragmentChatCameraBinding>inflateInternal(inflater, R.layout.fragment_chat_camera, null, false, component);
  }

  /**
   * For a view already inflated from fragment_chat_camera; it uses the default component.
   */
  public static FragmentChatCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentChatCameraBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id naming this layout, so the returned binding has this type.
    return (FragmentChatCameraBinding)bind(component, view, R.layout.fragment_chat_camera);
  }
}
