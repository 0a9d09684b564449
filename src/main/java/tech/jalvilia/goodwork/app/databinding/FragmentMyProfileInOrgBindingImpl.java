/*
 * Connects the in-organization profile layout to an OrganizationUser. Name, email and phone go to
 * three edit fields and three text views, and the account type's name goes to tvPermission. As in
 * the Goodwork profile binding, the static tables map ids and the included image-picker layout to
 * slots, and setUser marks bit 0x4 and schedules a rebind. executeBindings takes and clears the
 * flags under the lock before writing the views. The included layout is invalidated, checked and
 * executed along with this one.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tech.jalvilia.goodwork.app.R;

public class FragmentMyProfileInOrgBindingImpl extends FragmentMyProfileInOrgBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // 19 slots: the root and inner layout at 0 and 1, bound views at 2 to 8, the include at 9, and
    // id-only views at 10 to 18.
    sIncludes = new ViewDataBinding.IncludedLayouts(19);
    sIncludes.setIncludes(1, 
            new String[] {"select_image_layout"},
            new int[] {9},
            new int[] {R.layout.select_image_layout});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.root_edit_profile_in_org, 10);
    sViewsWithIds.put(R.id.toolbar, 11);
    sViewsWithIds.put(R.id.tv_edit, 12);
    sViewsWithIds.put(R.id.tv_title, 13);
    sViewsWithIds.put(R.id.tv_goodwork_profile, 14);
    sViewsWithIds.put(R.id.ll_info, 15);
    sViewsWithIds.put(R.id.ll_edit, 16);
    sViewsWithIds.put(R.id.btn_save, 17);
    sViewsWithIds.put(R.id.tv_change_profile_info, 18);
  }
  @NonNull
  private final android.widget.ScrollView mboundView0;
  @NonNull
  private final android.widget.LinearLayout mboundView1;

  public FragmentMyProfileInOrgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private FragmentMyProfileInOrgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots differ from argument order: tvName is 2, tvPermission 3, tvEmail 4 and tvPhone 5.
    super(bindingComponent, root, 1
      , (com.google.android.material.button.MaterialButton) bindings[17]
      , (tech.jalvilia.goodwork.app.utils.custom_views.EditTextDark) bindings[7]
      , (tech.jalvilia.goodwork.app.utils.custom_views.EditTextDark) bindings[6]
      , (tech.jalvilia.goodwork.app.utils.custom_views.EditTextDark) bindings[8]
      , (tech.jalvilia.goodwork.app.databinding.SelectImageLayoutBinding) bindings[9]
      , (android.widget.LinearLayout) bindings[16]
      , (android.widget.LinearLayout) bindings[15]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
      , (androidx.appcompat.widget.Toolbar) bindings[11]
      , (android.widget.TextView) bindings[18]
      , (android.widget.TextView) bindings[12]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[14]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[13]
      );
    this.etEmail.setTag(null);
    this.etName.setTag(null);
    this.etPhone.setTag(null);
    setContainedBinding(this.layoutSelectImage);
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    // These four text views carry bound expressions, so their lookup tags are cleared like the
    // edit fields' tags.
    this.tvEmail.setTag(null);
    this.tvName.setTag(null);
    this.tvPermission.setTag(null);
    this.tvPhone.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 falls inside the 0xc mask, so the first pass fills every view even with no user set,
        // leaving them empty.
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
    if (layoutSelectImage.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Organization id 4 and user id 7 are routed to their setters; any other id returns false.
    if (4 == variableId) {
      setOrganization((tech.jalvilia.goodwork.app.data.models.OrganizationResponse) variable);
    }
    else if (7 == variableId) {
      setUser((tech.jalvilia.goodwork.app.data.models.OrganizationUser) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setOrganization(@Nullable tech.jalvilia.goodwork.app.data.models.OrganizationResponse Organization) {
    // Stores the organization only: no flag changes, and executeBindings does not read it.
    this.mOrganization = Organization;
  }
  public void setUser(@Nullable tech.jalvilia.goodwork.app.data.models.OrganizationUser User) {
    this.mUser = User;
    synchronized(this) {
      // This layout uses 0x4 for the user, where the Goodwork profile binding uses 0x2; the mask
      // in executeBindings must match this bit.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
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
    // Field id 0 stands for any change in the included binding. Bit 0x1 is outside 0xc, so such a
    // change runs only the included bindings.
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
    // Taking and zeroing the flags together lets a setUser during the pass set a bit for the next
    // pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    tech.jalvilia.goodwork.app.data.models.OrganizationUser user = mUser;
    tech.jalvilia.goodwork.app.data.models.AccountType userAccountType = null;
    java.lang.String userName = null;
    java.lang.String userEmail = null;
    java.lang.String userPhone = null;
    java.lang.String userAccountTypeGetName = null;

    // 0xc is 0x8 | 0x4. Example: after setUser only, flags 0x4 & 0xc = 0x4, so all seven views are
    // rewritten; after a change in the included layout only, 0x1 & 0xc = 0.
    if ((dirtyFlags & 0xcL) != 0) {
        if (user != null) {
            // read user.name
            userName = user.getName();
            // read user.email
            userEmail = user.getEmail();
            // read user.accountType
            userAccountType = user.getAccountType();
            // read user.phone
            userPhone = user.getPhone();
        }

        // Checked outside the user test: with a null user, userAccountType stays null, so
        // tvPermission is cleared instead of dereferencing null.
        if (userAccountType != null) {
            // read user.accountType.getName()
            userAccountTypeGetName = userAccountType.getName();
        }
    }
    if ((dirtyFlags & 0xcL) != 0) {
        this.etEmail.setText(userEmail);
        this.etName.setText(userName);
        this.etPhone.setText(userPhone);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmail, userEmail);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, userName);
        // The adapter leaves the text alone when it has not changed.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPermission, userAccountTypeGetName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, userPhone);
    }
    // Included bindings run last, after this layout's views are written.
    executeBindingsOn(layoutSelectImage);
  }
  // 0x1L: layoutSelectImage, 0x4L: user, 0x8L: full rebind
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
