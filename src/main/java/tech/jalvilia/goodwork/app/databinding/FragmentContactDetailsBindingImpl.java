/*
 * Fills the contact details views from an OrganizationUser. Construction locates fifteen views
 * with mapBindings, clears their lookup tags and calls invalidateAll, which marks the binding
 * dirty and requests a rebind. setUser and invalidateAll each set a bit in mDirtyFlags while
 * holding the object lock. executeBindings then reads and clears those bits in one locked step,
 * reads the user's fields once and writes them to the text fields, the avatar, the invitation date
 * and the title. Every read or write of mDirtyFlags is synchronized on this, so a bit set while a
 * refresh runs is not lost.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tech.jalvilia.goodwork.app.R;

public class FragmentContactDetailsBindingImpl extends FragmentContactDetailsBinding {

    /**
     * No layout here is included with its own binding support, so the include table is null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 8 to 14 of the bindings array; slots 0 to 7 are found through
        // their layout tags instead, which is why the constructor clears those tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_permission, 8);
        sViewsWithIds.put(R.id.ll_cancel_invitation, 9);
        sViewsWithIds.put(R.id.iv_alert, 10);
        sViewsWithIds.put(R.id.tv_actions, 11);
        sViewsWithIds.put(R.id.rv_teams, 12);
        sViewsWithIds.put(R.id.btn_save, 13);
        sViewsWithIds.put(R.id.tv_remove_member, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * The constructor replaces this all-ones value through invalidateAll. Bit 0x1 means the user
     * changed, and bit 0x2 means a full refresh was requested.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentContactDetailsBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the size of the bindings array, one slot for each index from 0 to 14 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentContactDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing here is observed; the permission layout is wrapped
        // with LayoutPermissionBinding.bind only when its slot was found.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (tech.jalvilia.goodwork.app.utils.custom_views.EditTextDark) bindings[6]
            , (tech.jalvilia.goodwork.app.utils.custom_views.EditTextDark) bindings[5]
            , (tech.jalvilia.goodwork.app.utils.custom_views.EditTextDark) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (bindings[8] != null) ? tech.jalvilia.goodwork.app.databinding.LayoutPermissionBinding.bind((android.view.View) bindings[8]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags mapBindings used to find these views, so those tags do not stay on the
        // views after binding.
        this.etEmail.setTag(null);
        this.etName.setTag(null);
        this.etPhone.setTag(null);
        this.ivAvatar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvInvitationData.setTag(null);
        this.tvTitle.setTag(null);
        // Tags the root view with this binding so DataBindingUtil can find the binding from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped; 0x2 alone already makes
                // executeBindings rewrite every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so this is true from construction until the first
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the id of the "user" variable
        if (7 == variableId) {
            // The cast is unchecked, so a value of another type throws ClassCastException.
            setUser((tech.jalvilia.goodwork.app.data.models.OrganizationUser) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUser(@Nullable tech.jalvilia.goodwork.app.data.models.OrganizationUser User) {
        this.mUser = User;
        synchronized(this) {
            // Example: with flags at 0 this gives 0x1, and 0x1 & 0x3 is nonzero, so the next
            // executeBindings refreshes the views.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that property 7, the user, changed; the views themselves
        // are only updated when the requested rebind runs.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so a setUser call that arrives during the
        // refresh sets a new bit that the next pass handles.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userEmail = null;
        java.lang.String userCreatedAt = null;
        // Reads mUser once, so every view below shows the same user even if setUser replaces it
        // during the refresh.
        tech.jalvilia.goodwork.app.data.models.OrganizationUser user = mUser;
        java.lang.String userPhone = null;
        java.lang.String userName = null;
        java.lang.String userAvatarPath = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null user leaves all five strings null, so the views below are cleared rather
                // than skipped.
                if (user != null) {
                    // read user.phone
                    userPhone = user.getPhone();
                    // read user.name
                    userName = user.getName();
                    // read user.email
                    userEmail = user.getEmail();
                    // read user.createdAt
                    userCreatedAt = user.getCreatedAt();
                    // read user.avatarPath
                    userAvatarPath = user.getAvatarPath();
                }
        }
        // Both a user change (0x1) and a full refresh (0x2) write every view; for example, 0x2 &
        // 0x3 = 0x2, which is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {

            this.etEmail.setText(userEmail);
            this.etName.setText(userName);
            this.etPhone.setText(userPhone);
            // The helper receives the user name together with the avatar path.
            tech.jalvilia.goodwork.app.utils.BindingExtKt.setUserAvatar(this.ivAvatar, userAvatarPath, userName);
            tech.jalvilia.goodwork.app.utils.BindingExtKt.setInvitedAt(this.tvInvitationData, userCreatedAt);
            // The title shows the same name as etName but is set through TextViewBindingAdapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, userName);
        }
    }
}
