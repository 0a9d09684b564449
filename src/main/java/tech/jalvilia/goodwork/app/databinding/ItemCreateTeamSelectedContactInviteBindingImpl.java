/*
 * Fills the contact invite row from its Contact. setContact stores the contact, marks a dirty bit
 * and asks for a rebind; executeBindings later copies the contact's name into the row's name text
 * view. The constructor maps the inflated views into a four-slot array, hands the views that carry
 * ids to the parent, keeps the root and the name view, and then marks everything dirty so the
 * first rebind runs. These methods share the dirty flag word under the object's lock: bit 0x1
 * means a new contact and bit 0x2 means a full invalidation.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import tech.jalvilia.goodwork.app.BR;
import tech.jalvilia.goodwork.app.R;

public class ItemCreateTeamSelectedContactInviteBindingImpl extends ItemCreateTeamSelectedContactInviteBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout view ids to slots in the bindings array: the remove icon goes to slot 2 and
        // the lead text to slot 3. Slots 0 and 1, the root and the name view, are found without an
        // id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_remove, 2);
        sViewsWithIds.put(R.id.tv_lead, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView tvName;

    public ItemCreateTeamSelectedContactInviteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the length of the array that mapBindings fills, covering slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemCreateTeamSelectedContactInviteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.tvName = (android.widget.TextView) bindings[1];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set every flag bit and narrows the flags to 0x2, so
        // the first executeBindings writes the name even if setContact is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.contact == variableId) {
            // The cast throws ClassCastException if the value is not a Contact; ids other than
            // contact are ignored and reported as not set.
            setContact((tech.jalvilia.goodwork.app.data.models.Contact) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContact(@Nullable tech.jalvilia.goodwork.app.data.models.Contact Contact) {
        this.mContact = Contact;
        synchronized(this) {
            // ORing keeps a pending 0x2 from invalidateAll, so both causes can be recorded at
            // once: 0x2 | 0x1 = 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.contact);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and cleared under the lock, so a setContact that arrives during the
            // bind sets a fresh bit and leads to another pass.
            mDirtyFlags = 0;
        }
        tech.jalvilia.goodwork.app.data.models.Contact contact = mContact;
        java.lang.String tvNameValue0 = null;
        // The mask 0x3 matches either cause: after invalidateAll alone the flags are 0x2, after
        // setContact alone they are 0x1, and both 0x2 & 0x3 and 0x1 & 0x3 are nonzero. A null
        // contact leaves the value null, and null is still passed to the text view.
        if ((dirtyFlags & 0x3L) != 0) {
            if (contact != null) {
                tvNameValue0 = contact.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, tvNameValue0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
