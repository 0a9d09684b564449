/*
 * Abstract data-binding base for the participant-info layout, which is also included inside the
 * chat navigation view. It exposes ten views as public final fields: two buttons, an avatar
 * ImageView, three LinearLayouts and four TextViews, all assigned once by the protected
 * constructor. The static inflate and bind overloads that take no component add DataBindingUtil's
 * default component. The deprecated forms pass layout_info_participant to ViewDataBinding, which
 * returns the concrete subclass typed as this base.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import tech.jalvilia.goodwork.app.R;

public abstract class LayoutInfoParticipantBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnMessage;

  @NonNull
  public final MaterialButton btnViewTasks;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final LinearLayout llBackToList;

  @NonNull
  public final LinearLayout llEmail;

  /**
   * A LinearLayout inside this layout with the id ll_info_participant; the layout's root is held
   * by the subclass, not by this field.
   */
  @NonNull
  public final LinearLayout llInfoParticipant;

  @NonNull
  public final TextView tvEditProfile;

  @NonNull
  public final TextView tvUserEmail;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserPhone;

  /**
   * Subclasses pass the views in this argument order; the concrete subclass takes them from slots
   * 1 to 10 and passes 0 observed local fields.
   */
  protected LayoutInfoParticipantBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnMessage, MaterialButton btnViewTasks, ImageView ivUserAvatar, LinearLayout llBackToList, LinearLayout llEmail, LinearLayout llInfoParticipant, TextView tvEditProfile, TextView tvUserEmail, TextView tvUserName, TextView tvUserPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMessage = btnMessage;
    this.btnViewTasks = btnViewTasks;
    this.ivUserAvatar = ivUserAvatar;
    this.llBackToList = llBackToList;
    this.llEmail = llEmail;
    this.llInfoParticipant = llInfoParticipant;
    this.tvEditProfile = tvEditProfile;
    this.tvUserEmail = tvUserEmail;
    this.tvUserName = tvUserName;
    this.tvUserPhone = tvUserPhone;
  }

  @NonNull
  public static LayoutInfoParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards to the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutInfoParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and the caller adds the view
    // itself.
    return ViewDataBinding.<LayoutInfoParticipantBinding>inflateInternal(inflater, R.layout.layout_info_participant, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutInfoParticipantBinding inflate(@NonNull LayoutInflater inflater) {
    // Adds the default component and forwards to the two-argument inflate.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutInfoParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates a parentless tree and does not attach it.
    return ViewDataBinding.<LayoutInfoParticipantBinding>inflateInternal(inflater, R.layout.layout_info_participant, null, false, component);
  }

  @NonNull
  public static LayoutInfoParticipantBinding bind(@NonNull View view) {
    // Adds the default component and forwards to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutInfoParticipantBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from layout_info_participant, such as the one the
    // chat navigation binding includes.
    return (LayoutInfoParticipantBinding)bind(component, view, R.layout.layout_info_participant);
  }
}
