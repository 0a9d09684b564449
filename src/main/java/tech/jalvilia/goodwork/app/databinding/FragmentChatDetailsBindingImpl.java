/*
 * Concrete binding for the chat details layout. It maps 26 view ids into a 29-slot array and finds
 * slots 0 to 2 (drawer, llMessage, rootChatDetails) by their tags. Included layouts are turned
 * into nested bindings from their root views, and two ViewStubs are wrapped in proxies linked to
 * this binding. setOrganization only stores its value, so a binding pass does nothing except clear
 * the single 0x2 flag. That pass also runs the pending bindings of any stub that has already
 * inflated.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tech.jalvilia.goodwork.app.R;
import tech.jalvilia.goodwork.app.data.models.OrganizationResponse;

public class FragmentChatDetailsBindingImpl extends FragmentChatDetailsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 0 to 2 are left out here; the constructor clears the tags of those three views after
    // mapping.
    sViewsWithIds.put(R.id.ll_attach_actions, 3);
    sViewsWithIds.put(R.id.layout_tag_user, 4);
    sViewsWithIds.put(R.id.layout_send_message, 5);
    sViewsWithIds.put(R.id.layout_voice_message, 6);
    sViewsWithIds.put(R.id.layout_voice_message_micro, 7);
    sViewsWithIds.put(R.id.layout_latest, 8);
    sViewsWithIds.put(R.id.layout_new_messges, 9);
    sViewsWithIds.put(R.id.toolbar, 10);
    sViewsWithIds.put(R.id.ll_toolbar_info, 11);
    sViewsWithIds.put(R.id.iv_avatar, 12);
    sViewsWithIds.put(R.id.ll_title, 13);
    sViewsWithIds.put(R.id.tv_tile, 14);
    sViewsWithIds.put(R.id.tv_last_seen, 15);
    sViewsWithIds.put(R.id.iv_search_down, 16);
    sViewsWithIds.put(R.id.iv_search_up, 17);
    sViewsWithIds.put(R.id.iv_more, 18);
    sViewsWithIds.put(R.id.et_search, 19);
    sViewsWithIds.put(R.id.iv_search, 20);
    sViewsWithIds.put(R.id.pb_load_messages, 21);
    sViewsWithIds.put(R.id.rv_data, 22);
    sViewsWithIds.put(R.id.ll_alert, 23);
    sViewsWithIds.put(R.id.tv_alert, 24);
    sViewsWithIds.put(R.id.tv_no_access, 25);
    sViewsWithIds.put(R.id.layout_reply, 26);
    sViewsWithIds.put(R.id.nav_view, 27);
    sViewsWithIds.put(R.id.layout_chat_nav_view, 28);
  }

  public FragmentChatDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 29 is the slot count: the highest index, 28, plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
  }

  private FragmentChatDetailsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each included layout's binding is built only when its slot holds a view; an empty slot
    // yields null for that argument. Positions must match the parent constructor's order.
    super(bindingComponent, root, 0
        , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[19]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.ImageView) bindings[20]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.ImageView) bindings[17]
        , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[28])
        , bindings[8] != null ? LayoutLatestBinding.bind((android.view.View) bindings[8]) : null
        , bindings[9] != null ? LayoutNewMessgesBinding.bind((android.view.View) bindings[9]) : null
        , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[26])
        , bindings[5] != null ? LayoutSendMessageBinding.bind((android.view.View) bindings[5]) : null
        , bindings[4] != null ? LayoutTagUserBinding.bind((android.view.View) bindings[4]) : null
        , bindings[6] != null ? LayoutVoiceMessageBaseBinding.bind((android.view.View) bindings[6]) : null
        , bindings[7] != null ? LayoutVoiceMessageMicroBinding.bind((android.view.View) bindings[7]) : null
        , (android.widget.LinearLayout) bindings[23]
        , bindings[3] != null ? AttachActionsMessagesBinding.bind((android.view.View) bindings[3]) : null
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.LinearLayout) bindings[11]
        , (com.google.android.material.navigation.NavigationView) bindings[27]
        , (android.widget.ProgressBar) bindings[21]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[22]
        , (androidx.appcompat.widget.Toolbar) bindings[10]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[14]
        );
    this.drawer.setTag(null);
    // Links both stub proxies to this binding before either stub can inflate.
    this.layoutChatNavView.setContainingBinding(this);
    this.layoutReply.setContainingBinding(this);
    // Clears the tags of the three views found by tag, then tags the root with this binding.
    this.llMessage.setTag(null);
    this.rootChatDetails.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the only flag this binding uses.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
    // 4 is the id for the organization variable; any other id returns false.
    if (4 == variableId) {
      setOrganization((tech.jalvilia.goodwork.app.data.models.OrganizationResponse) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setOrganization(@Nullable OrganizationResponse Organization) {
    // Only stores the value. No dirty bit, notification or rebind follows, so nothing in the view
    // tree changes because of this call.
    this.mOrganization = Organization;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Flags are cleared first, so hasPendingBindings is false once this pass starts.
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // view stubs only have a binding once inflated
    if (layoutChatNavView.getBinding() != null) {
      executeBindingsOn(layoutChatNavView.getBinding());
    }
    if (layoutReply.getBinding() != null) {
      executeBindingsOn(layoutReply.getBinding());
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 1 (0x2L): null
  flag mapping end*/
}
