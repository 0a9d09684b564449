/*
 * Gives typed access to the dialog_chat_filter layout through plain view binding, with no data
 * binding expressions: two buttons and six text views are looked up once and held in final fields
 * next to the root LinearLayout. The inflate overloads inflate the layout and then call bind. bind
 * finds each child by id and either builds the object or throws an exception naming the first id
 * it could not find.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import tech.jalvilia.goodwork.app.R;

public final class DialogChatFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnClear;

  @NonNull
  public final TextView tvAllChats;

  @NonNull
  public final TextView tvCompanyChat;

  @NonNull
  public final TextView tvDirect;

  @NonNull
  public final TextView tvGroups;

  @NonNull
  public final TextView tvPersonal;

  @NonNull
  public final TextView tvTeams;

  /**
   * Private, so instances come only from bind, which has already checked that every view was
   * found.
   */
  private DialogChatFilterBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnClear,
      @NonNull TextView tvAllChats,
      @NonNull TextView tvCompanyChat,
      @NonNull TextView tvDirect,
      @NonNull TextView tvGroups,
      @NonNull TextView tvPersonal,
      @NonNull TextView tvTeams) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClear = btnClear;
    this.tvAllChats = tvAllChats;
    this.tvCompanyChat = tvCompanyChat;
    this.tvDirect = tvDirect;
    this.tvGroups = tvGroups;
    this.tvPersonal = tvPersonal;
    this.tvTeams = tvTeams;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view separately afterwards, so the root still
    // takes layout params from parent. parent must be non-null when attachToParent is true, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_chat_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatFilterBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before it searches. When a lookup returns null, the break leaves id
    // holding that view's id, and because lookups run in field order, the first missing view
    // decides the message.
    missingId: {
      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      MaterialButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.tv_all_chats;
      TextView tvAllChats = ViewBindings.findChildViewById(rootView, id);
      if (tvAllChats == null) {
        break missingId;
      }

      id = R.id.tv_company_chat;
      TextView tvCompanyChat = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyChat == null) {
        break missingId;
      }

      id = R.id.tv_direct;
      TextView tvDirect = ViewBindings.findChildViewById(rootView, id);
      if (tvDirect == null) {
        break missingId;
      }

      id = R.id.tv_groups;
      TextView tvGroups = ViewBindings.findChildViewById(rootView, id);
      if (tvGroups == null) {
        break missingId;
      }

      id = R.id.tv_personal;
      TextView tvPersonal = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonal == null) {
        break missingId;
      }

      id = R.id.tv_teams;
      TextView tvTeams = ViewBindings.findChildViewById(rootView, id);
      if (tvTeams == null) {
        break missingId;
      }

      // Reached only when all eight views were found; the root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new DialogChatFilterBinding((LinearLayout) rootView, btnCancel, btnClear, tvAllChats, tvCompanyChat, tvDirect, tvGroups, tvPersonal, tvTeams);
    }
    // Turns the numeric id into its full resource name, such as package:id/tv_teams, for the
    // exception text. The local variable may share the label's name because Java keeps labels in a
    // separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
