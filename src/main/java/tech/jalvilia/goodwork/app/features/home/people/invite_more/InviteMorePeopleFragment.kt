/*
 * Lets the user build a list of people to invite to the current organization, picking them from
 * the device's phone contacts or entering them by hand, and then sends that list. Device contacts
 * are read once into userList after the READ_CONTACTS permission is granted. Typing in the name
 * field filters userList into dataSourceContacts. Tapping a result moves it into dataSourceInvites
 * and out of userList, and removing an invite puts it back. After each change, checkIfInvitesEmpty
 * copies the invite count into the view model. Sending posts the invites with the email-required
 * flag; failed contacts are matched back to invites by phone and shown in
 * FailedInvitationMembersFragment.
 */
package tech.jalvilia.goodwork.app.features.home.people.invite_more

import android.Manifest
import android.content.pm.PackageManager
import android.database.Cursor
import android.os.Bundle
import android.provider.ContactsContract
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.recyclical.datasource.DataSource
import com.afollestad.recyclical.datasource.dataSourceTypedOf
import com.afollestad.recyclical.itemdefinition.onChildViewClick
import com.afollestad.recyclical.setup
import com.afollestad.recyclical.withItem
import java.util.ArrayList
import java.util.Timer
import kotlin.concurrent.schedule
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.base.BaseFragment
import tech.jalvilia.goodwork.app.data.models.Contact
import tech.jalvilia.goodwork.app.data.models.requests.CreateOrganizationInvitationRequest
import tech.jalvilia.goodwork.app.databinding.FragmentInviteMorePeopleBinding
import tech.jalvilia.goodwork.app.features.auth.failed_invitation_members.FailedInvitationMembersFragment
import tech.jalvilia.goodwork.app.features.auth.sign_up.create_organization.invite_people.getPhone
import tech.jalvilia.goodwork.app.features.auth.sign_up.create_organization.invite_people.parts.ContactItemViewHolder
import tech.jalvilia.goodwork.app.features.auth.sign_up.create_organization.invite_people.parts.InviteTeamMateDialog
import tech.jalvilia.goodwork.app.features.auth.sign_up.create_organization.invite_people.parts.InvitesViewHolder
import tech.jalvilia.goodwork.app.features.auth.sign_up.create_organization.invite_people.preparePhone
import tech.jalvilia.goodwork.app.features.auth.sign_up.create_organization.invite_people.sanitizePhone
import tech.jalvilia.goodwork.app.utils.EventObserver
import tech.jalvilia.goodwork.app.utils.toPx
import tech.jalvilia.goodwork.app.utils.handle
import tech.jalvilia.goodwork.app.utils.hideKeyboard
import tech.jalvilia.goodwork.app.utils.setHeightLinearLayout
import tech.jalvilia.goodwork.app.utils.toJson
import timber.log.Timber

class InviteMorePeopleFragment :
    BaseFragment<InviteMorePeopleViewModel, FragmentInviteMorePeopleBinding>(InviteMorePeopleViewModel::class) {

    /**
     * The launcher is registered in a property initializer, which makes sure registration happens
     * before the fragment starts. Only a grant reads the contacts. A denial leaves userList empty,
     * so search never shows results.
     */
    private val mPermissionResult: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { result ->
            if (result) {
                getContacts()
            }
        }

    companion object {
        fun newInstance(): Fragment {
            val args = Bundle()
            val fragment = InviteMorePeopleFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Holds every device contact that is not currently in the invite list, and it is the only
     * source the search filter reads.
     */
    val userList : MutableList<Contact> = ArrayList()

    override fun getLayoutId() = R.layout.fragment_invite_more_people

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }

        binding.setOrganization(viewModel.appSession.currentOrganization)
        binding.setVm(viewModel)
        binding.btnInvite.setOnClickListener {
            // Copies the live invite data source into a plain list so the request carries its own
            // contacts.
            val list = ArrayList<Contact>()
            dataSourceInvites.forEach {
                list.add(it)
            }
            viewModel.createOrganizationInvitations(viewModel.appSession.currentOrganization?.id,
            CreateOrganizationInvitationRequest().also {
                it.contacts = list
                it.emailRequired = binding.cbEmailRequired.isChecked
            } ){
                viewModel.showSuccessToast(context?.getString(R.string.invitation_scheduled))
                activity?.onBackPressed()
            }
        }
        initListContacts()
        initListInvites()

        // If the permission is already held, loadData reads contacts only when userList is still
        // empty. Otherwise the permission callback reads them. When context is null, neither
        // happens.
        context?.let {
            if (ActivityCompat.checkSelfPermission(it, Manifest.permission.READ_CONTACTS)
                == PackageManager.PERMISSION_GRANTED
            ) {
                loadData()
            } else {
                mPermissionResult.launch(
                        Manifest.permission.READ_CONTACTS
                )
            }
        }

        binding.ivAddContact.setOnClickListener {
            val name = binding.etName.text.toString()
            activity?.let {
                // The callback builds a Contact from the dialog's name, account type and phone. A
                // null phone becomes an empty string before it is passed to preparePhone.
                InviteTeamMateDialog.showDialog(it, viewModel.appSession, name, null) { newName, phone, type ->
                    val contact = Contact()
                    contact.accountTypeId = type
                    contact.name = newName
                    contact.phone = preparePhone(phone ?: "")
                    addNewUserToInvitationList(contact)
                    // Hide the keyboard shortly after the contact is added
                    val timer = Timer()
                    timer.schedule(200) {
                        it.runOnUiThread {
                            it.hideKeyboard()
                        }
                        timer.cancel()
                    }
                }
            }
        }

        // Every text change clears the results first. Names match as case-insensitive substrings,
        // so "an" finds "Ana". Phones match as plain substrings.
        binding.etName.handle(onTextChange = { s->
            dataSourceContacts.clear()
            Timber.d("s $s")
            if (s.isNotEmpty()){
                val list = userList.filter {
                    (it.name != null && it.name!!.lowercase().contains(s.lowercase()))
                            ||
                            (it.phone != null && it.phone!!.contains(s))
                }
                Timber.d("list ${list.size}")
                dataSourceContacts.addAll(list)
                setContactsListHeight()
            } else {
                // 72.toPx * 0 is zero, so the list collapses while the search is empty.
                binding.rvContacts.setHeightLinearLayout(72.toPx * 0)
            }
            checkIfInvitesEmpty()
        })

        viewModel.onContactsFailed.observe(viewLifecycleOwner, EventObserver {
            val bundle = Bundle()
            val list = ArrayList<String>()
            // Each failed contact returned by the server is matched by phone to the first invite
            // with that number. Unmatched entries are dropped, and matched ones are passed on as
            // JSON strings.
            it?.errors?.contacts?.forEach { contact ->
                val id = dataSourceInvites.indexOfFirst {
                    it.phone == contact.phone
                }
                if (id != -1){
                    list.add(dataSourceInvites[id].toJson())
                }
            }
            addFragment(FailedInvitationMembersFragment.newInstance(list))
        })

        checkIfInvitesEmpty()
        viewModel.getInfoForAddContactCountries{
        }
    }

    /**
     * The height is the result count capped at five rows of 72 dp each. For example, 3 results
     * give 216 dp, while 8 results give 360 dp and the list scrolls for the rest.
     */
    internal fun setContactsListHeight(){
        if (dataSourceContacts.isNotEmpty()){
            val max = if (dataSourceContacts.size <= 5) dataSourceContacts.size else 5
            binding.rvContacts.setHeightLinearLayout(max * 72.toPx)
        } else {
            binding.rvContacts.setHeightLinearLayout(72.toPx * 0)
        }
    }

    internal fun checkIfInvitesEmpty(){
        // These view-model values are what the bound layout reads for the empty state and the
        // count.
        viewModel.isInvitesListEmpty.value = dataSourceInvites.isEmpty()
        viewModel.invitesCount.value = dataSourceInvites.size
    }

    /**
     * This initializer is replaced by initListContacts before the search handler is attached.
     */
    var dataSourceContacts: DataSource<Contact> = dataSourceTypedOf()
    private fun initListContacts(){
        dataSourceContacts = dataSourceTypedOf(ArrayList<Contact>())

        binding.rvContacts.setup {
            withLayoutManager(LinearLayoutManager(this@InviteMorePeopleFragment.context,
                RecyclerView.VERTICAL, false))
            withDataSource(dataSourceContacts)
            withItem<Contact, ContactItemViewHolder>(R.layout.item_contact_invite) {
                onBind(::ContactItemViewHolder) { _, item ->
                    bind(item)
                }
                // The tapped contact goes through the duplicate checks, is then dropped from both
                // the results and userList, and the search text is cleared.
                onClick {
                    val item = dataSourceContacts[it]
                    addNewUserToInvitationList(item)
                    if (dataSourceContacts.isNotEmpty()){
                        dataSourceContacts.removeAt(it)
                        userList.remove(item)
                    }
                    binding.etName.setText("")
                    setContactsListHeight()
                }

            }
        }
    }

    var dataSourceInvites: DataSource<Contact> = dataSourceTypedOf()
    /**
     * A contact is rejected with a toast when its phone equals one already in the invite list or
     * among the organization's invited employees. A separate message covers joined employees.
     * Because phones compare with ==, two contacts with null phones count as duplicates.
     */
    internal fun addNewUserToInvitationList(item: Contact) {
        hideKeyboard()
        if (dataSourceInvites.toList().any { it.phone == item.phone }
        || viewModel.appSession.currentOrganization?.employees?.invited?.any { employee -> employee.phone == item.phone } == true) {
            viewModel.showFailToast(
                context,
                getString(R.string.invites_list_already_have_contact_whith_this_number)
            )
            return
        }
        if(viewModel.appSession.currentOrganization?.employees?.joined?.any { employee -> employee.phone == item.phone } == true){
            viewModel.showFailToast(
                context,
                getString(R.string.joined_list_already_have_contact_whith_this_number)
            )
            return
        }
        // New invites go to index 0, so the most recent one is shown first.
        dataSourceInvites.insert(0, item)
        checkIfInvitesEmpty()

    }


    /**
     * The list is set up only while the invite data source is empty.
     */
    private fun initListInvites(){
        if (dataSourceInvites.isEmpty()){
            binding.rvInvites.setNestedScrollingEnabled(false)
            binding.rvInvites.setup {
                withLayoutManager(LinearLayoutManager(this@InviteMorePeopleFragment.context, RecyclerView.VERTICAL, false))
                withDataSource(dataSourceInvites)
                withItem<Contact, InvitesViewHolder>(R.layout.item_invite) {
                    onBind(::InvitesViewHolder) { _, item ->
                        bind(item)
                    }
                    onClick {

                    }
                    // A removed invite is appended to the end of userList rather than put back in
                    // name order, so it can be found by search again.
                    onChildViewClick(InvitesViewHolder::ivRemove) { index, _ ->
                        val item = dataSourceInvites[index]
                        userList.add(item)
                        dataSourceInvites.removeAt(index)
                        checkIfInvitesEmpty()
                    }
                }
            }
        }
    }

    /**
     * The empty check stops a second read from filling userList with duplicates.
     */
    private fun loadData() {
        if (userList.isEmpty()) {
            getContacts()
        }
    }

    private fun getContacts() {
        Timber.d("getContacts ")
        val projection = arrayOf(
            ContactsContract.CommonDataKinds.Phone._ID,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.CommonDataKinds.Phone.PHOTO_URI
        )
        // The rows come sorted by display name, with one row per phone number, so a person with
        // two numbers gives two rows.
        val cursor: Cursor? =
            activity?.contentResolver?.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC")
        // With a null or empty cursor, the method closes the cursor if there is one and returns,
        // leaving userList unchanged.
        if (cursor == null || cursor.count <= 0) {
            cursor?.close()
            return
        }
        while (cursor.moveToNext()) {
            // If the column is missing, getColumnIndex returns -1 and getString throws. The
            // exception is caught, so the name or avatar becomes null.
            val name = try { cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)) } catch (e: Exception) { null }
            val phone = sanitizePhone(getPhone(cursor))
            val avatar = try { cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_URI))  } catch (e: Exception) { null }
            // Rows with the same name and the same sanitized phone are skipped. This covers one
            // number stored in two formats that sanitize to the same value.
            if (userList.any { it.name == name && it.phone == phone }) {
                continue
            }
            val contact = Contact()
            contact.name = name
            contact.phone = phone
            contact.avatar = avatar
            userList.add(contact)

        }
        cursor.close()
    }
}
