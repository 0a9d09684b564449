/*
 * Pushes CreateOrganizationViewModel's empty-list flag and invite count into the invite-people
 * views, using the bit set mDirtyFlags to redo only the affected work. setVm and the two LiveData
 * change callbacks OR bits into mDirtyFlags and request a rebind. executeBindings then takes and
 * clears the bits under the object's lock, re-registers the LiveData observers, and applies
 * visibility to five views and the count text. The vm and invalidate-all bits are folded into both
 * section masks, so either one reruns every section.
 */
package tech.jalvilia.goodwork.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tech.jalvilia.goodwork.app.BR;
import tech.jalvilia.goodwork.app.R;
import tech.jalvilia.goodwork.app.features.auth.sign_up.create_organization.CreateOrganizationViewModel;

public class FragmentInvitePeopleBindingImpl extends FragmentInvitePeopleBinding {

  /**
   * Null because this layout includes no other binding layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps view ids to slots for views that carry no binding expression and are found by id.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots 0 to 6 come from the views' binding tags, and slots 7 to 17 come from these ids.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.root_invite_people, 7);
    sViewsWithIds.put(R.id.main_container, 8);
    sViewsWithIds.put(R.id.iv_logo, 9);
    sViewsWithIds.put(R.id.iv_back, 10);
    sViewsWithIds.put(R.id.tv_title, 11);
    sViewsWithIds.put(R.id.et_name, 12);
    sViewsWithIds.put(R.id.iv_add_contact, 13);
    sViewsWithIds.put(R.id.rv_contacts, 14);
    sViewsWithIds.put(R.id.ll_buttons, 15);
    sViewsWithIds.put(R.id.cb_email_required, 16);
    sViewsWithIds.put(R.id.tv_skip, 17);
  }

  /**
   * These views are touched only by executeBindings, so they are not exposed on the base class.
   */
  @NonNull
  private final NestedScrollView svRoot;
  @NonNull
  private final LinearLayout llInvitesSection;
  @NonNull
  private final TextView tvInvitesCount;
  @NonNull
  private final TextView tvEmptyHint;
  @NonNull
  private final LinearLayout llInvitesHeader;

  public FragmentInvitePeopleBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 18 is the bindings array size, one more than the highest slot, 17.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private FragmentInvitePeopleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 2 matches the LiveData slots 0 and 1. Each cast index must equal the slot mapBindings
    // assigned to that view.
    super(bindingComponent, root, 2
        , (com.google.android.material.button.MaterialButton) bindings[6]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[16]
        , (android.widget.EditText) bindings[12]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.LinearLayout) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[14]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[11]
        );
    // Clears the binding tags after capture so tag lookups no longer find these views.
    this.btnInvite.setTag(null);
    this.svRoot = (androidx.core.widget.NestedScrollView) bindings[0];
    this.svRoot.setTag(null);
    this.llInvitesSection = (android.widget.LinearLayout) bindings[1];
    this.llInvitesSection.setTag(null);
    this.tvInvitesCount = (android.widget.TextView) bindings[2];
    this.tvInvitesCount.setTag(null);
    this.tvEmptyHint = (android.widget.TextView) bindings[3];
    this.tvEmptyHint.setTag(null);
    this.llInvitesHeader = (android.widget.LinearLayout) bindings[5];
    this.llInvitesHeader.setTag(null);
    this.rvInvites.setTag(null);
    // Tags the root with this binding so it can later be found from the root view.
    setRootTag(root);
    // Forces the first pass to run every section before any view model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // 0x8 is the invalidate-all bit and sits inside both section masks, 0xd and 0xe, so a
            // plain assignment is enough.
            mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending, including the invalidate-all bit left by the constructor.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // vm is the only variable this layout accepts; every other id returns false.
    if (BR.vm == variableId) {
      setVm((tech.jalvilia.goodwork.app.features.auth.sign_up.create_organization.CreateOrganizationViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable CreateOrganizationViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
      // 0x4 is in both 0xd and 0xe, so a new view model recomputes visibility and count text.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the registration slot: 0 for the empty-list flag, 1 for the count, and
    // anything else is ignored.
    switch (localFieldId) {
      case 0 :
        return onChangeVmIsInvitesListEmpty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeVmInvitesCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmIsInvitesListEmpty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsInvitesListEmpty, int fieldId) {
    // Only a whole-value change marks the flag. Returning true makes the base class request a
    // rebind.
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
    long dirtyFlags = 0;
    // Take-and-clear under the lock, so bits set while this pass runs are kept for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    tech.jalvilia.goodwork.app.features.auth.sign_up.create_organization.CreateOrganizationViewModel vm = mVm;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsInvitesListEmpty = null;
    java.lang.Boolean vmIsInvitesListEmptyGetValue = null;
    java.lang.Integer vmInvitesCountGet = null;
    androidx.lifecycle.MutableLiveData<java.lang.Integer> vmInvitesCount = null;
    boolean vmIsInvitesListEmptyGet = false;
    int vmIsInvitesListEmptyViewVISIBLEVmIsInvitesListEmptyViewGONE = 0;
    java.lang.String vmInvitesCountText = null;
    int vmIsInvitesListEmptyViewGONEVmIsInvitesListEmptyViewVISIBLE = 0;

    // 0xf covers both LiveData bits, vm and invalidate-all.
    if ((dirtyFlags & 0xfL) != 0) {

        if ((dirtyFlags & 0xdL) != 0) {

            if (vm != null) {
                // read vm.isInvitesListEmpty()
                vmIsInvitesListEmpty = vm.isInvitesListEmpty();
            }
            // Rebinds the slot-0 observer to the current LiveData, or removes it when vm is null.
            updateLiveDataRegistration(0, vmIsInvitesListEmpty);

            if (vmIsInvitesListEmpty != null) {
                // read vm.isInvitesListEmpty().getValue()
                vmIsInvitesListEmptyGetValue = vmIsInvitesListEmpty.getValue();
            }

            // a missing value counts as false
            vmIsInvitesListEmptyGet = androidx.databinding.ViewDataBinding.safeUnbox(vmIsInvitesListEmptyGetValue);
            // Branch bits are set only on the local copy: 0x20 and 0x80 for true, 0x10 and 0x40
            // for false.
            if((dirtyFlags & 0xdL) != 0) {
                // Example: true hides the invite button, invites section, header and list, and
                // shows the empty hint. False, or a missing value, reverses all five.
                if(vmIsInvitesListEmptyGet) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }

            // read vmIsInvitesListEmpty ? View.VISIBLE : View.GONE
            vmIsInvitesListEmptyViewVISIBLEVmIsInvitesListEmptyViewGONE = ((vmIsInvitesListEmptyGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read vmIsInvitesListEmpty ? View.GONE : View.VISIBLE
            vmIsInvitesListEmptyViewGONEVmIsInvitesListEmptyViewVISIBLE = ((vmIsInvitesListEmptyGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        if ((dirtyFlags & 0xeL) != 0) {

            if (vm != null) {
                // read vm.getInvitesCount()
                vmInvitesCount = vm.getInvitesCount();
            }
            // Slot 1 observes the count LiveData so its changes arrive as onFieldChange(1, ...).
            updateLiveDataRegistration(1, vmInvitesCount);

            // Example: a count of 5 gives "(5)". A null Integer is concatenated as "null", giving
            // "(null)".
            if (vmInvitesCount != null) {
                // read vm.getInvitesCount().getValue()
                vmInvitesCountGet = vmInvitesCount.getValue();
            }

            // read "(" + vm.getInvitesCount().getValue() + ")"
            vmInvitesCountText = ("(") + (vmInvitesCountGet) + (")");
        }
    }
    // Applied only when the empty-list section ran, so the computed visibility values are never
    // used at their default of 0.
    if ((dirtyFlags & 0xdL) != 0) {

        this.btnInvite.setVisibility(vmIsInvitesListEmptyViewGONEVmIsInvitesListEmptyViewVISIBLE);
        this.llInvitesSection.setVisibility(vmIsInvitesListEmptyViewGONEVmIsInvitesListEmptyViewVISIBLE);
        this.tvEmptyHint.setVisibility(vmIsInvitesListEmptyViewVISIBLEVmIsInvitesListEmptyViewGONE);
        this.llInvitesHeader.setVisibility(vmIsInvitesListEmptyViewGONEVmIsInvitesListEmptyViewVISIBLE);
        this.rvInvites.setVisibility(vmIsInvitesListEmptyViewGONEVmIsInvitesListEmptyViewVISIBLE);
    }
    // Runs only with the count bit, vm bit or invalidate-all; otherwise the text is still null.
    if ((dirtyFlags & 0xeL) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInvitesCount, vmInvitesCountText);
    }
  }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.isInvitesListEmpty()
        flag 1 (0x2L): vm.getInvitesCount()
        flag 2 (0x4L): vm
        flag 3 (0x8L): invalidate all
        flags 4-7 (0x10L-0x80L): branches of vm.isInvitesListEmpty()
    flag mapping end*/
}
