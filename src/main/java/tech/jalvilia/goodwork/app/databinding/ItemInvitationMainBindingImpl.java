/*
 * Binds an OrganizationUser that carries invitation data to an invitation row, showing an avatar
 * built from the organization logo and name, the organization name, and an "invited by" line built
 * from the owner name. Setting the account or calling invalidateAll raises bits in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the object lock,
 * reads the nested fields with null checks, and pushes the results into the views. The constructor
 * unpacks five view slots, clears their tags and invalidates everything, so the first pass fills
 * every bound view.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tech.jalvilia.goodwork.app.R;

public class ItemInvitationMainBindingImpl extends ItemInvitationMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the accept TextView is looked up by id, into slot 4 of the five-slot bindings
        // array; mapBindings fills the other slots from the layout.
        sViewsWithIds.put(R.id.tv_accept, 4);
    }

    @NonNull
    private final android.widget.ImageView ivAvatar;
    @NonNull
    private final android.widget.TextView tvOrganizationName;
    @NonNull
    private final android.widget.TextView tvInvitedBy;

    public ItemInvitationMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns an array of 5 views, which the private
        // constructor below unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemInvitationMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange always returning false; slot 0 is the root LinearLayout and slot 4 is the
        // accept text.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            );
        // Tags are cleared only after each view has been taken out of the bindings array.
        this.itemAccount.setTag(null);
        this.ivAvatar = (android.widget.ImageView) bindings[1];
        this.ivAvatar.setTag(null);
        this.tvOrganizationName = (android.widget.TextView) bindings[2];
        this.tvOrganizationName.setTag(null);
        this.tvInvitedBy = (android.widget.TextView) bindings[3];
        this.tvInvitedBy.setTag(null);
        setRootTag(root);
        // invalidateAll must run last, after every view field is assigned, because the rebind it
        // requests reads these fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 (flag 1) instead of OR-ing it in, so this replaces any pending bits;
                // the value is still nonzero under the 0x3 mask, so a full pass runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted, and it is cast and routed to setAccount; any other id
        // returns false and changes nothing. A value of the wrong type throws ClassCastException
        // at the cast.
        if (1 == variableId) {
            setAccount((tech.jalvilia.goodwork.app.data.models.OrganizationUser) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAccount(@Nullable tech.jalvilia.goodwork.app.data.models.OrganizationUser Account) {
        this.mAccount = Account;
        synchronized(this) {
            // Flag 0 (0x1) marks the account as changed; the field itself is written before the
            // lock is taken.
            mDirtyFlags |= 0x1L;
        }
        // Listeners for property id 1 are notified before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting under the lock means a setter that runs during this pass sets
            // a fresh bit for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tech.jalvilia.goodwork.app.data.models.OrganizationUser account = mAccount;
        java.lang.String tvInvitedByAndroidStringInvitedByInvitationDataGetOwnerName = null;
        java.lang.String itemAccountInvitationDataOrganizationName = null;
        java.lang.String itemAccountInvitationDataOrganizationLogo = null;
        java.lang.String itemAccountInvitationDataOwnerName = null;
        tech.jalvilia.goodwork.app.data.models.InvitationData itemAccountInvitationData = null;

        // The 0x3 mask covers both the account bit and the invalidate bit. For example, after
        // setAccount alone dirtyFlags is 0x1, and 0x1 & 0x3 = 0x1 is nonzero, so all values are
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {



                // If the account or its invitation data is null, every string stays null and is
                // still written below, which overwrites earlier view contents instead of skipping
                // them.
                if (account != null) {
                    // read account.invitationData
                    itemAccountInvitationData = account.getInvitationData();
                }


                // The invited-by text is formatted even when the owner name is null, in which case
                // null is passed as the format argument.
                if (itemAccountInvitationData != null) {
                    // read account.invitationData.organizationName
                    itemAccountInvitationDataOrganizationName = itemAccountInvitationData.getOrganizationName();
                    // read account.invitationData.organizationLogo
                    itemAccountInvitationDataOrganizationLogo = itemAccountInvitationData.getOrganizationLogo();
                    // read account.invitationData.ownerName
                    itemAccountInvitationDataOwnerName = itemAccountInvitationData.getOwnerName();
                }
                // read @string/invited_by
                tvInvitedByAndroidStringInvitedByInvitationDataGetOwnerName = tvInvitedBy.getResources().getString(R.string.invited_by, itemAccountInvitationDataOwnerName);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The avatar helper receives the logo path and the organization name together.
            tech.jalvilia.goodwork.app.utils.BindingExtKt.setUserAvatar(this.ivAvatar, itemAccountInvitationDataOrganizationLogo, itemAccountInvitationDataOrganizationName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrganizationName, itemAccountInvitationDataOrganizationName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInvitedBy, tvInvitedByAndroidStringInvitedByInvitationDataGetOwnerName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): account
        flag 1 (0x2L): null
    flag mapping end*/
}
