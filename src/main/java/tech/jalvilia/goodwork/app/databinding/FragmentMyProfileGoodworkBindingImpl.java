/*
 * Connects the profile layout to an AppUser, copying the user's name, email and phone into three
 * edit fields and three plain text views. The static tables give each view and the included
 * image-picker layout a slot in the array that mapBindings fills. The constructor casts those
 * slots into fields and schedules the first pass. setUser marks bit 0x2 in mDirtyFlags and
 * requests a rebind, and executeBindings later reads and clears the flags under the same lock. The
 * included layout is invalidated, checked for pending work and executed together with this
 * binding.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tech.jalvilia.goodwork.app.R;

public class FragmentMyProfileGoodworkBindingImpl extends FragmentMyProfileGoodworkBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Sized to the 16 slots passed to mapBindings. The include sits under slot 1 (mboundView1),
    // and its binding goes into slot 8.
    sIncludes = new ViewDataBinding.IncludedLayouts(16);
    sIncludes.setIncludes(1, 
            new String[] {"select_image_layout"},
            new int[] {8},
            new int[] {R.layout.select_image_layout});
    // Views that have ids but no bound expressions get slots 9 to 15, so the constructor can hand
    // them to the parent class.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.root_my_goodwork_profile, 9);
    sViewsWithIds.put(R.id.toolbar, 10);
    sViewsWithIds.put(R.id.tv_edit, 11);
    sViewsWithIds.put(R.id.tv_title, 12);
    sViewsWithIds.put(R.id.ll_info, 13);
    sViewsWithIds.put(R.id.ll_edit, 14);
    sViewsWithIds.put(R.id.btn_save, 15);
  }
  @NonNull
  private final android.widget.ScrollView mboundView0;
  @NonNull
  private final android.widget.LinearLayout mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;
  @NonNull
  private final android.widget.TextView mboundView4;

  public FragmentMyProfileGoodworkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private FragmentMyProfileGoodworkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the count of observed local fields: only layoutSelectImage, under local id 0, which
    // onFieldChange handles. Slot order differs from field order: for example, etName is slot 5
    // while etEmail is slot 7.
    super(bindingComponent, root, 1
      , (com.google.android.material.button.MaterialButton) bindings[15]
      , (tech.jalvilia.goodwork.app.utils.custom_views.EditTextDark) bindings[7]
      , (tech.jalvilia.goodwork.app.utils.custom_views.EditTextDark) bindings[5]
      , (tech.jalvilia.goodwork.app.utils.custom_views.EditTextDark) bindings[6]
      , (tech.jalvilia.goodwork.app.databinding.SelectImageLayoutBinding) bindings[8]
      , (android.widget.LinearLayout) bindings[14]
      , (android.widget.LinearLayout) bindings[13]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
      , (androidx.appcompat.widget.Toolbar) bindings[10]
      , (android.widget.TextView) bindings[11]
      , (android.widget.TextView) bindings[12]
      );
    this.etEmail.setTag(null);
    this.etName.setTag(null);
    this.etPhone.setTag(null);
    // Makes this binding the container of the included one, so a rebind the included binding
    // requests is routed through this one.
    setContainedBinding(this.layoutSelectImage);
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x8 marks a full rebind. It lies inside the 0xa mask in executeBindings, so the
        // first pass copies all user fields even before setUser is called.
        mDirtyFlags = 0x8L;
    }
    layoutSelectImage.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included layout counts too, so callers waiting on this binding also wait
    // on it.
    if (layoutSelectImage.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any id other than 7 or 4 returns false, so the caller can tell the variable does not belong
    // to this layout.
    if (7 == variableId) {
      setUser((tech.jalvilia.goodwork.app.data.models.AppUser) variable);
    }
    else if (4 == variableId) {
      setOrganization((tech.jalvilia.goodwork.app.data.models.OrganizationResponse) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setUser(@Nullable tech.jalvilia.goodwork.app.data.models.AppUser User) {
    this.mUser = User;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Listeners watching property 7 on this binding hear of the new user before the rebind is
    // scheduled.
    notifyPropertyChanged(7);
    super.requestRebind();
  }
  public void setOrganization(@Nullable tech.jalvilia.goodwork.app.data.models.OrganizationResponse Organization) {
    // Only stores the value: no dirty bit is set, no rebind is requested, and executeBindings
    // never reads it.
    this.mOrganization = Organization;
  }

  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    layoutSelectImage.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeLayoutSelectImage((tech.jalvilia.goodwork.app.databinding.SelectImageLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLayoutSelectImage(tech.jalvilia.goodwork.app.databinding.SelectImageLayoutBinding LayoutSelectImage, int fieldId) {
    // Field id 0 means any property of the included binding changed. Bit 0x1 lies outside the 0xa
    // mask, so on its own it triggers a pass that leaves the user text untouched and only runs the
    // included bindings. Returning true asks for that rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing the flags in one locked step means a setUser call that lands during
    // this pass sets a fresh bit for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    tech.jalvilia.goodwork.app.data.models.AppUser user = mUser;
    java.lang.String userEmail = null;
    java.lang.String userName = null;
    java.lang.String userPhone = null;

    // 0xa is 0x8 | 0x2: a full rebind or a new user. For example, flags 0x1 give 0x1 & 0xa = 0, so
    // no view text is touched.
    if ((dirtyFlags & 0xaL) != 0) {
        // With a null user all three strings stay null, which clears the text in every view below.
        if (user != null) {
            // read user.phone
            userPhone = user.getPhone();
            // read user.name
            userName = user.getName();
            // read user.email
            userEmail = user.getEmail();
        }
    }
    if ((dirtyFlags & 0xaL) != 0) {
        this.etEmail.setText(userEmail);
        this.etName.setText(userName);
        this.etPhone.setText(userPhone);
        // The adapter skips setText when the content is unchanged, unlike the direct calls on the
        // edit fields above.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, userName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, userEmail);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, userPhone);
    }
    // Runs the included layout's pending bindings after this one's, in the same pass.
    executeBindingsOn(layoutSelectImage);
  }
  // 0x1L: layoutSelectImage, 0x2L: user, 0x8L: full rebind
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
