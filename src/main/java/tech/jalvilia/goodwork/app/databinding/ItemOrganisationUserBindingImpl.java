/*
 * Binds one organisation user to a list row: the user's avatar path and name go to an image view,
 * the phone to one text view and the name to tvName. setUser or setVariable stores the user and
 * sets bit 0x1 of mDirtyFlags, and invalidateAll sets bit 0x2. requestRebind then schedules
 * executeBindings, which takes and clears the flags under the lock before writing the views.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tech.jalvilia.goodwork.app.R;

public class ItemOrganisationUserBindingImpl extends ItemOrganisationUserBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // iv_selected has no value bound to it, so it is only looked up by id into slot 4 of the
        // bindings array, which the private constructor casts to the ImageFilterButton it hands to
        // the base class.
        sViewsWithIds.put(R.id.iv_selected, 4);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemOrganisationUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemOrganisationUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.constraintlayout.utils.widget.ImageFilterButton) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.itemContactInvite.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass writes every view even if no user has been set yet.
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
        // 7 is the binding id of the "user" variable
        if (7 == variableId) {
            // A value of any other type fails this cast with ClassCastException; null passes and
            // clears the row.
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
            // The flag is set under the same lock that executeBindings uses to take and clear it,
            // so a user set during a pass is picked up by the next pass rather than lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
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
            mDirtyFlags = 0;
        }
        java.lang.String userName = null;
        // Reading mUser once keeps name, phone and avatar path from the same user even if setUser
        // swaps it mid-pass.
        tech.jalvilia.goodwork.app.data.models.OrganizationUser user = mUser;
        java.lang.String userPhone = null;
        java.lang.String userAvatarPath = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null user all three strings stay null and are still written, so a reused
                // row loses the previous user's text. Example: dirtyFlags 0x1 with user null gives
                // 0x1 & 0x3 = 1, so the views receive nulls.
                if (user != null) {
                    // read user.name
                    userName = user.getName();
                    // read user.phone
                    userPhone = user.getPhone();
                    // read user.avatarPath
                    userAvatarPath = user.getAvatarPath();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The same userName feeds both the avatar call and tvName, so both change in the same
            // pass.
            tech.jalvilia.goodwork.app.utils.BindingExtKt.setUserAvatar(this.mboundView1, userAvatarPath, userName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, userPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, userName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
