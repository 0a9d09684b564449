/*
 * Pushes data from InviteMorePeopleViewModel's two LiveData fields, and from an
 * OrganizationResponse, into the invite-more-people views. It keeps a bit set, mDirtyFlags, so
 * that each pass redoes only the work a change affects. The setters and the LiveData change
 * callbacks OR bits into mDirtyFlags and ask for a rebind. executeBindings later takes and clears
 * those bits under the object's lock, reads the current values, re-registers the LiveData
 * observers, and applies visibility, count text, toolbar title and heading. The bits for vm,
 * organization and invalidate-all are folded into the section masks, so any of them triggers the
 * sections that depend on it.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tech.jalvilia.goodwork.app.BR;
import tech.jalvilia.goodwork.app.R;
import tech.jalvilia.goodwork.app.data.models.OrganizationResponse;
import tech.jalvilia.goodwork.app.features.home.people.invite_more.InviteMorePeopleViewModel;

public class FragmentInviteMorePeopleBindingImpl extends FragmentInviteMorePeopleBinding {

  /**
   * Null because this layout includes no other binding layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps a view id to its slot in the bindings array for views found by id rather than through a
   * binding expression.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 0 to 7 are left out of this map; mapBindings fills them from the views' binding tags,
    // which the constructor then clears. Slots 8 to 14 are found by id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.root_invite_people, 8);
    sViewsWithIds.put(R.id.main_container, 9);
    sViewsWithIds.put(R.id.et_name, 10);
    sViewsWithIds.put(R.id.iv_add_contact, 11);
    sViewsWithIds.put(R.id.rv_contacts, 12);
    sViewsWithIds.put(R.id.ll_buttons, 13);
    sViewsWithIds.put(R.id.cb_email_required, 14);
  }

  /**
   * Views used only by executeBindings, so they stay private rather than being exposed on the base
   * class.
   */
  @NonNull
  private final TextView tvInvitesCount;
  @NonNull
  private final TextView tvEmptyHint;
  @NonNull
  private final LinearLayout llInvitesSection;

  public FragmentInviteMorePeopleBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 15 is the bindings array size and must exceed the highest slot used, 14.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private FragmentInviteMorePeopleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 2 matches the two LiveData slots, 0 and 1, used in onFieldChange and
    // updateLiveDataRegistration. Each cast index must match the slot assigned to that view.
    super(bindingComponent, root, 2
        , (com.google.android.material.button.MaterialButton) bindings[7]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[14]
        , (android.widget.EditText) bindings[10]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.ScrollView) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    // Clears the binding tags once the views are captured, so a later tag lookup no longer sees
    // them.
    this.btnInvite.setTag(null);
    this.tvInvitesCount = (android.widget.TextView) bindings[3];
    this.tvInvitesCount.setTag(null);
    this.tvEmptyHint = (android.widget.TextView) bindings[4];
    this.tvEmptyHint.setTag(null);
    this.llInvitesSection = (android.widget.LinearLayout) bindings[6];
    this.llInvitesSection.setTag(null);
    this.rootInviteMorePeople.setTag(null);
    this.rvInvites.setTag(null);
    this.toolbar.setTag(null);
    this.tvTitle.setTag(null);
    // Tags the root with this binding so it can later be looked up from the root view.
    setRootTag(root);
    // Forces the first executeBindings to run every section, since no setter has been called yet.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Assigned rather than OR-ed, because 0x10 alone is inside every section mask (0x17,
            // 0x15, 0x16, 0x18), so it already covers all other bits.
            mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending work, including the invalidate-all bit left by the
      // constructor.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for any variable id this layout does not declare. A value of the wrong type
    // for vm or organization fails at the cast.
    boolean variableSet = true;
    if (BR.vm == variableId) {
      setVm((tech.jalvilia.goodwork.app.features.home.people.invite_more.InviteMorePeopleViewModel) variable);
    }
    else if (BR.organization == variableId) {
      setOrganization((tech.jalvilia.goodwork.app.data.models.OrganizationResponse) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable InviteMorePeopleViewModel Vm) {
    // Bit 0x4 falls in masks 0x15 and 0x16, so a new view model recomputes both LiveData sections
    // but leaves the title alone.
    this.mVm = Vm;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }
  @Override
  public void setOrganization(@Nullable OrganizationResponse Organization) {
    // Bit 0x8 falls only in mask 0x18, so a new organization refreshes just the toolbar title and
    // heading.
    this.mOrganization = Organization;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.organization);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot used in updateLiveDataRegistration: 0 for the empty-list flag and 1
    // for the count. Any other id is ignored.
    switch (localFieldId) {
      case 0 :
        return onChangeVmIsInvitesListEmpty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeVmInvitesCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmIsInvitesListEmpty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsInvitesListEmpty, int fieldId) {
    // Only a whole-value change, BR._all, marks the flag. Returning true tells the base class that
    // a rebind is needed.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmInvitesCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmInvitesCount, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Taking and clearing the flags under the lock means any change flagged during this pass lands
    // in mDirtyFlags for the next pass rather than being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    tech.jalvilia.goodwork.app.features.home.people.invite_more.InviteMorePeopleViewModel vm = mVm;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsInvitesListEmpty = null;
    tech.jalvilia.goodwork.app.data.models.OrganizationResponse organization = mOrganization;
    java.lang.Boolean vmIsInvitesListEmptyGetValue = null;
    boolean vmIsInvitesListEmptyGet = false;
    int vmIsInvitesListEmptyViewGONEViewVISIBLE = 0;
    int vmIsInvitesListEmptyViewVISIBLEViewGONE = 0;
    java.lang.Integer vmInvitesCountGet = null;
    androidx.lifecycle.MutableLiveData<java.lang.Integer> vmInvitesCount = null;
    java.lang.String vmInvitesCountText = null;
    java.lang.String organizationName = null;
    java.lang.String tvTitleText = null;

    // 0x17 covers either LiveData bit, the vm bit or invalidate-all, which is every reason to
    // touch the view-model data.
    if ((dirtyFlags & 0x17L) != 0) {

        if ((dirtyFlags & 0x15L) != 0) {

            if (vm != null) {
                // read vm.isInvitesListEmpty()
                vmIsInvitesListEmpty = vm.isInvitesListEmpty();
            }
            // Moves the slot-0 observer onto the current LiveData, or drops it when vm is null, so
            // later value changes arrive through onFieldChange(0, ...).
            updateLiveDataRegistration(0, vmIsInvitesListEmpty);

            if (vmIsInvitesListEmpty != null) {
                // read vm.isInvitesListEmpty().getValue()
                vmIsInvitesListEmptyGetValue = vmIsInvitesListEmpty.getValue();
            }

            // a missing value counts as false
            vmIsInvitesListEmptyGet = androidx.databinding.ViewDataBinding.safeUnbox(vmIsInvitesListEmptyGetValue);
            // Branch bits are set only on the local copy: 0x40 and 0x100 when the flag is true,
            // 0x20 and 0x80 when it is false. They are never written back to mDirtyFlags.
            if ((dirtyFlags & 0x15L) != 0) {
                // Example: a value of true hides the invite button, invites section and invites
                // list, and shows the empty hint. A value of false, or no value at all, does the
                // reverse.
                if(vmIsInvitesListEmptyGet) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }

            // read vmIsInvitesListEmpty ? View.GONE : View.VISIBLE
            vmIsInvitesListEmptyViewGONEViewVISIBLE = ((vmIsInvitesListEmptyGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read vmIsInvitesListEmpty ? View.VISIBLE : View.GONE
            vmIsInvitesListEmptyViewVISIBLEViewGONE = ((vmIsInvitesListEmptyGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // 0x16 covers the count LiveData, the vm bit or invalidate-all.
        if ((dirtyFlags & 0x16L) != 0) {

            if (vm != null) {
                // read vm.getInvitesCount()
                vmInvitesCount = vm.getInvitesCount();
            }
            // Slot 1 observes the count LiveData the same way slot 0 observes the empty-list flag.
            updateLiveDataRegistration(1, vmInvitesCount);

            // Example: a count of 3 gives "(3)". With no vm or no value, String.valueOf receives a
            // null Integer and the text becomes "(null)".
            if (vmInvitesCount != null) {
                // read vm.getInvitesCount().getValue()
                vmInvitesCountGet = vmInvitesCount.getValue();
            }

            // read "(" + String.valueOf(vm.getInvitesCount().getValue()) + ")"
            vmInvitesCountText = ("(") + (java.lang.String.valueOf(vmInvitesCountGet)) + (")");
        }
    }
    // 0x18 covers the organization bit or invalidate-all. With no organization, the name passed to
    // the string resource is null.
    if ((dirtyFlags & 0x18L) != 0) {

        if (organization != null) {
            // read organization.getName()
            organizationName = organization.getName();
        }

        // read @string/invite_people_to_join_on_goodwork(organization.getName())
        tvTitleText = tvTitle.getResources().getString(R.string.invite_people_to_join_on_goodwork, organizationName);
    }
    // Visibility is written only when the empty-list values were recomputed above, so the computed
    // ints are never applied at their defaults of 0.
    if ((dirtyFlags & 0x15L) != 0) {

        this.btnInvite.setVisibility(vmIsInvitesListEmptyViewGONEViewVISIBLE);
        this.tvEmptyHint.setVisibility(vmIsInvitesListEmptyViewVISIBLEViewGONE);
        this.llInvitesSection.setVisibility(vmIsInvitesListEmptyViewGONEViewVISIBLE);
        this.rvInvites.setVisibility(vmIsInvitesListEmptyViewGONEViewVISIBLE);
    }
    // The count text is set only when its section ran; otherwise vmInvitesCountText is still null.
    if ((dirtyFlags & 0x16L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInvitesCount, vmInvitesCountText);
    }
    if ((dirtyFlags & 0x18L) != 0) {

        // The toolbar shows the bare organization name, which is null when no organization is set,
        // while tvTitle shows it inside the formatted resource string.
        this.toolbar.setTitle(organizationName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, tvTitleText);
    }
  }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.isInvitesListEmpty()
        flag 1 (0x2L): vm.getInvitesCount()
        flag 2 (0x4L): vm
        flag 3 (0x8L): organization
        flag 4 (0x10L): invalidate all
        flags 5-8 (0x20L-0x100L): branches of vm.isInvitesListEmpty()
    flag mapping end*/
}
