/*
 * Holds typed handles to the chat details layout and provides static factories that inflate or
 * bind it. Besides plain views, it holds two ViewStubProxy wrappers for parts that inflate later,
 * plus nested bindings for included layouts such as LayoutLatestBinding and
 * LayoutSendMessageBinding. One bindable variable, the organization, is stored in mOrganization.
 * The subclass writes it through the abstract setOrganization, and getOrganization reads it back.
 * Every factory overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_chat_details, and uses DataBindingUtil's default component when none is given.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import tech.jalvilia.goodwork.app.R;
import tech.jalvilia.goodwork.app.data.models.OrganizationResponse;

public abstract class FragmentChatDetailsBinding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSearchDown;

  @NonNull
  public final ImageView ivSearchUp;

  /**
   * A stub proxy's view and binding exist only after the stub inflates, so callers must check them
   * before use.
   */
  @NonNull
  public final ViewStubProxy layoutChatNavView;

  /**
   * Binding of an included layout, created by that layout's own bind from the included root view.
   */
  @NonNull
  public final LayoutLatestBinding layoutLatest;

  @NonNull
  public final LayoutNewMessgesBinding layoutNewMessges;

  /**
   * Second stub proxy; the same rule applies: its binding is available only after inflation.
   */
  @NonNull
  public final ViewStubProxy layoutReply;

  @NonNull
  public final LayoutSendMessageBinding layoutSendMessage;

  @NonNull
  public final LayoutTagUserBinding layoutTagUser;

  @NonNull
  public final LayoutVoiceMessageBaseBinding layoutVoiceMessage;

  @NonNull
  public final LayoutVoiceMessageMicroBinding layoutVoiceMessageMicro;

  @NonNull
  public final LinearLayout llAlert;

  /**
   * Holds an AttachActionsMessagesBinding for an included layout, not a view.
   */
  @NonNull
  public final AttachActionsMessagesBinding llAttachActions;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llToolbarInfo;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final ProgressBar pbLoadMessages;

  @NonNull
  public final ConstraintLayout rootChatDetails;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAlert;

  @NonNull
  public final TextView tvLastSeen;

  @NonNull
  public final TextView tvNoAccess;

  @NonNull
  public final TextView tvTile;

  /**
   * Protected so the subclass's setOrganization can write it; getOrganization returns whatever was
   * stored last.
   */
  @Bindable
  protected OrganizationResponse mOrganization;

  /**
   * Parameters are positional: the subclass must pass views, proxies and nested bindings in
   * exactly this order, or a field receives the wrong object.
   */
  protected FragmentChatDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawer, AppCompatEditText etSearch, ImageView ivAvatar, ImageView ivMore,
      ImageView ivSearch, ImageView ivSearchDown, ImageView ivSearchUp,
      ViewStubProxy layoutChatNavView, LayoutLatestBinding layoutLatest,
      LayoutNewMessgesBinding layoutNewMessges, ViewStubProxy layoutReply,
      LayoutSendMessageBinding layoutSendMessage, LayoutTagUserBinding layoutTagUser,
      LayoutVoiceMessageBaseBinding layoutVoiceMessage,
      LayoutVoiceMessageMicroBinding layoutVoiceMessageMicro, LinearLayout llAlert,
      AttachActionsMessagesBinding llAttachActions, LinearLayout llMessage, LinearLayout llTitle,
      LinearLayout llToolbarInfo, NavigationView navView, ProgressBar pbLoadMessages,
      ConstraintLayout rootChatDetails, RecyclerView rvData, Toolbar toolbar, TextView tvAlert,
      TextView tvLastSeen, TextView tvNoAccess, TextView tvTile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawer = drawer;
    this.etSearch = etSearch;
    this.ivAvatar = ivAvatar;
    this.ivMore = ivMore;
    this.ivSearch = ivSearch;
    this.ivSearchDown = ivSearchDown;
    this.ivSearchUp = ivSearchUp;
    this.layoutChatNavView = layoutChatNavView;
    this.layoutLatest = layoutLatest;
    this.layoutNewMessges = layoutNewMessges;
    this.layoutReply = layoutReply;
    this.layoutSendMessage = layoutSendMessage;
    this.layoutTagUser = layoutTagUser;
    this.layoutVoiceMessage = layoutVoiceMessage;
    this.layoutVoiceMessageMicro = layoutVoiceMessageMicro;
    this.llAlert = llAlert;
    this.llAttachActions = llAttachActions;
    this.llMessage = llMessage;
    this.llTitle = llTitle;
    this.llToolbarInfo = llToolbarInfo;
    this.navView = navView;
    this.pbLoadMessages = pbLoadMessages;
    this.rootChatDetails = rootChatDetails;
    this.rvData = rvData;
    this.toolbar = toolbar;
    this.tvAlert = tvAlert;
    this.tvLastSeen = tvLastSeen;
    this.tvNoAccess = tvNoAccess;
    this.tvTile = tvTile;
  }

  /**
   * Implemented by the concrete binding; setVariable with the organization id routes here.
   */
  public abstract void setOrganization(@Nullable OrganizationResponse organization);

  @Nullable
  public OrganizationResponse getOrganization() {
    return mOrganization;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the view is not added to it.
   */
  @NonNull
  public static FragmentChatDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentChatDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns the binding created for it, typed by inference.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_chat_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no parent layout parameters are applied.
   */
  @NonNull
  public static FragmentChatDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentChatDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attach flag leave adding the root view to a parent to the caller.
    return ViewDataBinding.<FragmentChatDetailsBinding>inflateInternal(inflater, R.layout.fragment_chat_details, null, false, component);
  }

  /**
   * For a view already inflated from fragment_chat_details; it uses the default component.
   */
  public static FragmentChatDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentChatDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id names this layout.
    return (FragmentChatDetailsBinding)bind(component, view, R.layout.fragment_chat_details);
  }
}
