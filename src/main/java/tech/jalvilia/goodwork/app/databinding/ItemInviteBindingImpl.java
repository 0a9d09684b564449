/*
 * Fills an invite row from a Contact: the name goes straight to tvName, and the phone goes through
 * a formatting helper into tvPhone. setContact and invalidateAll mark bits in mDirtyFlags and
 * request a rebind. executeBindings then snapshots and clears those bits under the lock and writes
 * both views.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tech.jalvilia.goodwork.app.R;
import tech.jalvilia.goodwork.app.data.models.Contact;

public class ItemInviteBindingImpl extends ItemInviteBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the remove icon is found by id, into slot 3 of four; the row, name and phone fill slots
    // 0, 1 and 2.
    sViewsWithIds.put(R.id.iv_remove, 3);
  }

  @NonNull
  private final TextView tvPhone;

  public ItemInviteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemInviteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    // Arguments follow the superclass parameter order: the row from slot 0, the remove icon from
    // slot 3, and the name from slot 1.
    super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[0], (android.widget.ImageView) bindings[3], (android.widget.TextView) bindings[1]);
    this.addedContact.setTag(null);
    this.tvPhone = (android.widget.TextView) bindings[2];
    this.tvPhone.setTag(null);
    this.tvName.setTag(null);
    setRootTag(root);
    // Invalidation comes last so the scheduled pass sees tvPhone already assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the invalidate-all bit; together with the contact bit 0x1 it forms the 0x3 mask
      // tested in executeBindings.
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
    // Variable id 3 maps to the contact; any other id is rejected with false.
    if (3 == variableId) {
      setContact((Contact) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setContact(@Nullable Contact Contact) {
    this.mContact = Contact;
    synchronized(this) {
      // mContact is assigned before the flag is set, so the pass that clears the flag reads the
      // new contact.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Snapshot-and-clear keeps any change that arrives during the pass for a later pass.
      mDirtyFlags = 0;
    }
    Contact contact = mContact;
    java.lang.String tvNameTextContactName = null;
    java.lang.String tvPhoneTextContactPhone = null;

    // A null contact leaves both strings null, and the setters below still write them, which
    // overwrites earlier values.
    if ((dirtyFlags & 0x3L) != 0) {



      if (contact != null) {
        // read Contact.name
        tvNameTextContactName = contact.getName();
        // read Contact.phone
        tvPhoneTextContactPhone = contact.getPhone();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Phone formatting is delegated to setPhoneFormatted, which also receives null when there is
      // no contact.
      tech.jalvilia.goodwork.app.utils.BindingExtKt.setPhoneFormatted(this.tvPhone, tvPhoneTextContactPhone);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, tvNameTextContactName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

}
