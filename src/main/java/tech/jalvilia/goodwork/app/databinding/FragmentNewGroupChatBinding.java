/*
 * Base binding for the new-group-chat layout. It holds final references to seven views: a create
 * button, a privacy checkbox, a name field of type EditTextDark, the privacy row, a list of
 * selected contacts, a toolbar and a participant label. The static inflate and bind factories
 * resolve R.layout.fragment_new_group_chat. The overloads without a component use
 * DataBindingUtil's default component, and the rest delegate to ViewDataBinding.inflateInternal or
 * the component-taking bind.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import tech.jalvilia.goodwork.app.R;
import tech.jalvilia.goodwork.app.utils.custom_views.EditTextDark;

public abstract class FragmentNewGroupChatBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnCreateGroup;

  @NonNull
  public final CheckBox cbIsPrivate;

  /**
   * Typed as EditTextDark, not as a plain EditText, so the layout's view with this id must be that
   * class or a subclass of it.
   */
  @NonNull
  public final EditTextDark etName;

  @NonNull
  public final LinearLayout llPrivate;

  @NonNull
  public final RecyclerView rvSelectedContacts;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvParticipant;

  /**
   * The views arrive by position; FragmentNewGroupChatBindingImpl passes them in the order of its
   * slot table, with 0 observed fields.
   */
  protected FragmentNewGroupChatBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnCreateGroup, CheckBox cbIsPrivate, EditTextDark etName, LinearLayout llPrivate, RecyclerView rvSelectedContacts, Toolbar toolbar, TextView tvParticipant) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreateGroup = btnCreateGroup;
    this.cbIsPrivate = cbIsPrivate;
    this.etName = etName;
    this.llPrivate = llPrivate;
    this.rvSelectedContacts = rvSelectedContacts;
    this.toolbar = toolbar;
    this.tvParticipant = tvParticipant;
  }

  @NonNull
  public static FragmentNewGroupChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Hands off to the component-taking overload, passing DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewGroupChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters; when it is true, the
    // inflated view is also added to root.
    return ViewDataBinding.<FragmentNewGroupChatBinding>inflateInternal(inflater, R.layout.fragment_new_group_chat, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewGroupChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewGroupChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached tree, so the caller is responsible for adding it to a parent.
    return ViewDataBinding.<FragmentNewGroupChatBinding>inflateInternal(inflater, R.layout.fragment_new_group_chat, null, false, component);
  }

  @NonNull
  public static FragmentNewGroupChatBinding bind(@NonNull View view) {
    // For a view that is already inflated, such as one created by a fragment, where only the
    // references are needed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewGroupChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the lookup which binding class to create for the view, and that is what
    // makes this cast hold.
    return (FragmentNewGroupChatBinding)bind(component, view, R.layout.fragment_new_group_chat);
  }
}
