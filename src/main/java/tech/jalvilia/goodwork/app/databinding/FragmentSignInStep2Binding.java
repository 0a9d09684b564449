/*
 * Holds the five views of the fragment_sign_in_step_2 layout: the sign-in and use-another-number
 * buttons, the code field, and the error and send-again texts. It also holds the factories that
 * produce the binding. The inflate overloads end in ViewDataBinding.inflateInternal, and the bind
 * overloads end in ViewDataBinding.bind, each using this layout id. The object returned there
 * finds the views and gives them to the protected constructor.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import tech.jalvilia.goodwork.app.R;

public abstract class FragmentSignInStep2Binding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnSignIn;

  @NonNull
  public final MaterialButton btnUseAnotherNumber;

  @NonNull
  public final EditText codeView;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvSendAgain;

  /**
   * Assigns each view once; the fields are final and never reassigned. The local field count comes
   * from the subclass, which passes 0.
   */
  protected FragmentSignInStep2Binding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnSignIn, MaterialButton btnUseAnotherNumber, EditText codeView, TextView tvError, TextView tvSendAgain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSignIn = btnSignIn;
    this.btnUseAnotherNumber = btnUseAnotherNumber;
    this.codeView = codeView;
    this.tvError = tvError;
    this.tvSendAgain = tvSendAgain;
  }

  /**
   * Defaults the component to DataBindingUtil.getDefaultComponent, which may be null, and keeps
   * the caller's parent and attach flag.
   */
  @NonNull
  public static FragmentSignInStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the caller's component straight through; a null component is allowed by the annotation.
   */
  @NonNull
  @Deprecated
  public static FragmentSignInStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSignInStep2Binding>inflateInternal(inflater, R.layout.fragment_sign_in_step_2, root, attachToRoot, component);
  }

  /**
   * Uses a null parent and attachToRoot false, so the root comes back unattached.
   */
  @NonNull
  public static FragmentSignInStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignInStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSignInStep2Binding>inflateInternal(inflater, R.layout.fragment_sign_in_step_2, null, false, component);
  }

  /**
   * Looks up or creates the binding for an existing root view of fragment_sign_in_step_2; the
   * result is cast, so any other layout's root cannot be used here.
   */
  @NonNull
  public static FragmentSignInStep2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignInStep2Binding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSignInStep2Binding)bind(component, view, R.layout.fragment_sign_in_step_2);
  }
}
