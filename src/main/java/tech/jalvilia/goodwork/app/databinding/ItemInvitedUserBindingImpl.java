/*
 * Shows an OrganizationUser in an invited-user row: an avatar built from its avatar path and name,
 * plus its phone and name texts. setContact and invalidateAll set bits in mDirtyFlags and request
 * a rebind. executeBindings takes and clears those bits under the lock, reads the three properties
 * when the contact is non-null, and writes them to the views. ivSelected is exposed to callers but
 * never written in this class.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tech.jalvilia.goodwork.app.R;
import tech.jalvilia.goodwork.app.data.models.OrganizationUser;

public class ItemInvitedUserBindingImpl extends ItemInvitedUserBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // ivSelected is the only view found by id and lands in slot 4; slots 0 to 3 hold the row, the
    // avatar, the name and the phone.
    sViewsWithIds.put(R.id.iv_selected, 4);
  }

  @NonNull
  private final ImageView ivAvatar;

  @NonNull
  private final TextView tvPhone;

  public ItemInvitedUserBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemInvitedUserBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass parameter order: the row from slot 0, the selection button
    // from slot 4, and the name from slot 2.
    super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[0], (androidx.constraintlayout.utils.widget.ImageFilterButton) bindings[4], (android.widget.TextView) bindings[2]);
    this.itemContactInvite.setTag(null);
    this.ivAvatar = (android.widget.ImageView) bindings[1];
    this.ivAvatar.setTag(null);
    this.tvPhone = (android.widget.TextView) bindings[3];
    this.tvPhone.setTag(null);
    this.tvName.setTag(null);
    setRootTag(root);
    // Runs after every view field is assigned, since the requested pass writes to them.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so a pending 0x1 is replaced by 0x2; both bits fall inside the
      // 0x3 mask, so a full pass still runs.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero bit means a pass is still due.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 3 is cast to OrganizationUser here; a value of another type throws ClassCastException.
    if (3 == variableId) {
      setContact((OrganizationUser) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setContact(@Nullable OrganizationUser Contact) {
    this.mContact = Contact;
    synchronized(this) {
      // mContact is assigned before the flag, so the pass that clears the flag reads the new
      // value.
      mDirtyFlags |= 0x1L;
    }
    // Listeners for property id 3 are notified before the rebind is requested.
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so this never requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot-and-clear under the lock keeps concurrent setter bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    OrganizationUser contact = mContact;
    java.lang.String contactPhone = null;
    java.lang.String contactAvatarPath = null;
    java.lang.String contactName = null;

    // For example, after invalidateAll dirtyFlags is 0x2, and 0x2 & 0x3 = 0x2 is nonzero, so the
    // values are re-read even if the contact did not change.
    if ((dirtyFlags & 0x3L) != 0) {



      // With a null contact, all three strings stay null and are still written below, which clears
      // the views.
      if (contact != null) {
        // read Contact.avatarPath
        contactAvatarPath = contact.getAvatarPath();
        // read Contact.name
        contactName = contact.getName();
        // read Contact.phone
        contactPhone = contact.getPhone();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // contactName is read once and used for both the avatar helper and tvName.
      tech.jalvilia.goodwork.app.utils.BindingExtKt.setUserAvatar(this.ivAvatar, contactAvatarPath, contactName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, contactPhone);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, contactName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

}
