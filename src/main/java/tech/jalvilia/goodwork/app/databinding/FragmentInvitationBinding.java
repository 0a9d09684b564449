/*
 * Exposes the views of the fragment_invitation layout: a join button, three input fields, a back
 * image and an info text. It also exposes the binding of an included select_image_layout rather
 * than that layout's root view. The static factories go through the data binding library's
 * inflateInternal or bind with this layout id, which builds FragmentInvitationBindingImpl and
 * passes the located views and the nested binding to the protected constructor. The overloads
 * without a component use the default component, and the deprecated ones take the caller's.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import tech.jalvilia.goodwork.app.R;
import tech.jalvilia.goodwork.app.utils.custom_views.EditTextDark;

public abstract class FragmentInvitationBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnJoin;

  @NonNull
  public final EditTextDark etEmail;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivBack;

  /**
   * A nested binding object, not a view. The included layout's own root and fields are reached
   * through it.
   */
  @NonNull
  public final SelectImageLayoutBinding layoutSelectImage;

  @NonNull
  public final TextView tvInfo;

  /**
   * _localFieldCount counts observed objects. The subclass passes 1 here because it watches
   * layoutSelectImage.
   */
  protected FragmentInvitationBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnJoin, EditTextDark etEmail, EditText etName, EditText etPhone, ImageView ivBack, SelectImageLayoutBinding layoutSelectImage, TextView tvInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnJoin = btnJoin;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etPhone = etPhone;
    this.ivBack = ivBack;
    this.layoutSelectImage = layoutSelectImage;
    this.tvInfo = tvInfo;
  }

  @NonNull
  public static FragmentInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. attachToRoot chooses between adding the view to root
    // and only using root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInvitationBinding>inflateInternal(inflater, R.layout.fragment_invitation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving the caller to attach the returned root.
    return ViewDataBinding.<FragmentInvitationBinding>inflateInternal(inflater, R.layout.fragment_invitation, null, false, component);
  }

  @NonNull
  public static FragmentInvitationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInvitationBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated fragment_invitation root, including its included layout, instead
    // of inflating again.
    return (FragmentInvitationBinding)bind(component, view, R.layout.fragment_invitation);
  }
}
