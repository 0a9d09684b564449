/*
 * Fills an invitation row from an OrganizationUser. setAccount stores the account, raises dirty
 * bit 0x1 and calls requestRebind. executeBindings then reads the organization logo and name from
 * the account's invitation data and writes them into the private avatar image and name text view.
 * Bit 0x1 means the account changed and bit 0x2 means rebind everything. Both bits are read and
 * cleared under the instance lock, so setters and rebinds can interleave without losing a change.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import tech.jalvilia.goodwork.app.BR;
import tech.jalvilia.goodwork.app.R;

public class ItemInvitationBindingImpl extends ItemInvitationBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only tv_accept is looked up by id. The avatar and name views take slots 1 and 2 without
        // an entry here, and slot 0 is the root.
        sViewsWithIds.put(R.id.tv_accept, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView ivAvatar;
    @NonNull
    private final android.widget.TextView tvOrganizationName;

    public ItemInvitationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 4 covers the root, the avatar, the name and the accept view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemInvitationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.ivAvatar = (android.widget.ImageView) bindings[1];
        this.tvOrganizationName = (android.widget.TextView) bindings[2];
        this.mboundView0.setTag(null);
        this.ivAvatar.setTag(null);
        // Removing the inflation tags before setRootTag means the binding is recorded only on the
        // root view.
        this.tvOrganizationName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, kept separate from the account bit 0x1, so
                // executeBindings can tell the two apart under one mask.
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
        // Only BR.account is accepted, and any other id returns false with nothing changed. A
        // value that is not an OrganizationUser fails the cast with ClassCastException.
        if (BR.account == variableId) {
            setAccount((tech.jalvilia.goodwork.app.data.models.OrganizationUser) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAccount(@Nullable tech.jalvilia.goodwork.app.data.models.OrganizationUser Account) {
        // The field is written before the flag is raised, so the rebind pass reads the new
        // account.
        this.mAccount = Account;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the account property are told first; requestRebind then schedules
        // executeBindings instead of updating views immediately.
        notifyPropertyChanged(BR.account);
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
            mDirtyFlags = 0;
        }
        tech.jalvilia.goodwork.app.data.models.OrganizationUser account = mAccount;
        java.lang.String ivAvatarValue0 = null;
        java.lang.String ivAvatarValue1 = null;
        java.lang.String tvOrganizationNameValue0 = null;
        // Mask 0x3 accepts either bit. After setAccount the flags hold 0x1, and after
        // invalidateAll they hold 0x2, so both recompute. With 0, nothing below runs.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null account, or an account whose invitation data is null, leaves all three values
            // null. They are still applied below, which clears the name text and passes null logo
            // and name to setUserAvatar.
            if (account != null) {
                ivAvatarValue0 = account.getInvitationData() != null ? account.getInvitationData().getOrganizationLogo() : null;
                // The organization name is read twice: once as the second setUserAvatar argument,
                // next to the logo, and once for the text view.
                ivAvatarValue1 = account.getInvitationData() != null ? account.getInvitationData().getOrganizationName() : null;
                tvOrganizationNameValue0 = account.getInvitationData() != null ? account.getInvitationData().getOrganizationName() : null;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: after setAccount with logo L and name N, dirtyFlags is 0x1. The mask check
            // passes, setUserAvatar receives (L, N) and the name view shows N.
            tech.jalvilia.goodwork.app.utils.BindingExtKt.setUserAvatar(this.ivAvatar, ivAvatarValue0, ivAvatarValue1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrganizationName, tvOrganizationNameValue0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
