/*
 * Builds the sign-up screen's invite list from the device's phone contacts, gated by the
 * READ_CONTACTS permission. Contacts are read into the session-wide userList. Text typed into
 * etName filters them into dataSourceContacts, which rvContacts shows. Tapping a contact that
 * passes validation moves it into dataSourceInvites, which rvInvites shows. Removing an invite
 * puts the contact back into userList and strips it from every team member list. All of these
 * lists live on viewModel.appSession, so other sign-up screens see the same data. The Invite
 * button copies the invites into signUpTempData before navigating on.
 */
package tech.jalvilia.goodwork.app.features.auth.sign_up.create_organization.invite_people

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.database.Cursor
import android.os.Bundle
import android.provider.ContactsContract
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.recyclical.itemdefinition.onChildViewClick
import com.afollestad.recyclical.setup
import com.afollestad.recyclical.withItem
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.base.BaseFragment
import tech.jalvilia.goodwork.app.data.models.Contact
import tech.jalvilia.goodwork.app.databinding.FragmentInvitePeopleBinding
import tech.jalvilia.goodwork.app.features.auth.sign_up.create_organization.CreateOrganizationViewModel
import tech.jalvilia.goodwork.app.features.auth.sign_up.create_organization.invite_people.parts.ContactItemViewHolder
import tech.jalvilia.goodwork.app.features.auth.sign_up.create_organization.invite_people.parts.InviteTeamMateDialog
import tech.jalvilia.goodwork.app.features.auth.sign_up.create_organization.invite_people.parts.InvitesViewHolder
import tech.jalvilia.goodwork.app.features.auth.sign_up.create_organization.invite_people.parts.TeamUI
import tech.jalvilia.goodwork.app.utils.getToPx
import tech.jalvilia.goodwork.app.utils.handle
import tech.jalvilia.goodwork.app.utils.hideKeyboard
import tech.jalvilia.goodwork.app.utils.setHeightLinearLayout
import timber.log.Timber

class InvitePeopleFragment :
    BaseFragment<CreateOrganizationViewModel, FragmentInvitePeopleBinding>(CreateOrganizationViewModel::class) {


    override fun getLayoutId() = R.layout.fragment_invite_people

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated with lifecycleOwner set so that LiveData exposed through vm,
        // such as isInvitesListEmpty and invitesCount, refreshes the layout.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        binding.lifecycleOwner = this
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.vm = viewModel
        // The title puts the organization name stored in signUpTempData between the two string
        // resources.
        val titleString =
            getString(R.string.invite_people_to_join) + " " + viewModel.appSession.signUpTempData.organization?.name + " " + getString(
                R.string.on_good_work
            )
        binding.tvTitle.text = titleString

        binding.ivBack.setOnClickListener { navController?.popBackStack() }
        Timber.d("onViewCreated viewModel.appSession.dataSourceInvites ${viewModel.appSession.dataSourceInvites.size}")

        // Skip navigates without touching signUpTempData.invitesContacts, so that list keeps
        // whatever it held before.
        binding.tvSkip.setOnClickListener {
            onNext()
        }
        binding.btnInvite.setOnClickListener {
            viewModel.appSession.signUpTempData.organization?.emailRequired =
                binding.cbEmailRequired.isChecked
            // The list is cleared before copying so repeated taps do not duplicate entries. The
            // copy keeps the order of dataSourceInvites, which is newest first because additions
            // insert at index 0.
            viewModel.appSession.signUpTempData.invitesContacts.clear()
            viewModel.appSession.dataSourceInvites.forEach {
                viewModel.appSession.signUpTempData.invitesContacts?.add(it)
            }
            onNext()
        }



        // Both lists are bound to their session data sources before any contacts load. getContacts
        // fills userList only, so rvContacts stays empty until the user types.
        initListContacts()
        initListInvites()

        // With permission already granted, loadData reads contacts only when userList is empty.
        // Otherwise the permission prompt's callback reads them once access is granted.
        context?.let {
            if (ActivityCompat.checkSelfPermission(
                    it,
                    Manifest.permission.READ_CONTACTS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                loadData()
            } else {
                permissionResult.launch(Manifest.permission.READ_CONTACTS)
            }
        }

        binding.ivAddContact.setOnClickListener {
            // The typed search text is passed as the dialog's name, with no phone.
            showDialogTeamMate(binding.etName.text.toString(), null)
        }

        // Matches contacts by name or by phone number without dashes
        binding.etName.handle(onTextChange = { s ->
            viewModel.appSession.dataSourceContacts.clear()
            Timber.d("s $s")
            if (s.isNotEmpty()) {
                // Names are matched case-insensitively. Phones are matched with dashes removed but
                // the query used as typed. For example, "555" matches a stored phone "+1555-0100",
                // because it becomes "+15550100".
                val list = viewModel.appSession.userList.filter {
                    (it.name?.lowercase()?.contains(s.lowercase()) == true) || ((it.phone?.replace(
                        "-",
                        ""
                    )?.contains(s) == true))
                }
                Timber.d("list ${list.size}")
                viewModel.appSession.dataSourceContacts.addAll(list)
                setContactsListHeight()
            } else {
                // An empty query collapses the suggestion list to zero height.
                binding.rvContacts.setHeightLinearLayout(55.getToPx() * 0)

            }
            checkIfInvitesEmpty()

        })

        checkIfInvitesEmpty()
        // The completion callback does nothing here.
        viewModel.getInfoForAddContactCountries {

        }

    }

    /**
     * Registration happens in a property initializer, during fragment construction, because the
     * Activity Result API requires launchers to be registered before the fragment is started. A
     * denial leaves userList unchanged and loads nothing.
     */
    private val permissionResult =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) {
                getContacts()
            }
        }

    fun showDialogTeamMate(name: String?, phone: String?) {
        activity?.let {
            // On confirm, the search text is cleared and a new Contact is built from the dialog's
            // values. Its phone is stripped by preparePhone, and it is added through
            // addNewUserToInvitationList, which rejects a phone already invited.
            InviteTeamMateDialog.showDialog(
                it,
                viewModel.appSession,
                name,
                phone
            ) { mName, mPhone, accountTypeId ->
                binding.etName.setText("")
                val contact = Contact()
                contact.accountTypeId = accountTypeId
                contact.name = mName
                contact.phone = preparePhone(mPhone ?: "")
                addNewUserToInvitationList(contact)
                context?.let {
                    hideKeyboard(it, binding.root)
                }
            }
        }
    }

    private fun onNext() {
        // The next screen depends only on whether the session already holds teams.
        if (viewModel.appSession.dataSourceTeams.isEmpty()) {
            navController.navigate(R.id.action_invitePeopleFragment_to_createOrganizationStep3Fragment)
        } else {
            navController.navigate(R.id.action_invitePeopleFragment_to_createTeamsFragment)
        }
    }


    /**
     * The height is min(size, 5) rows of 55dp each. For example, 3 matches give 165dp and 8
     * matches give 275dp, so longer results scroll inside the list.
     */
    fun setContactsListHeight() {
        if (viewModel.appSession.dataSourceContacts.isNotEmpty()) {
            val count =
                if (viewModel.appSession.dataSourceContacts.size <= 5) viewModel.appSession.dataSourceContacts.size else 5
            binding.rvContacts.setHeightLinearLayout(count * 55.getToPx())
        } else {
            binding.rvContacts.setHeightLinearLayout(55.getToPx() * 0)
        }
    }

    fun checkIfInvitesEmpty() {
        // postValue delivers on the main thread later, so observers see both values after this
        // call returns, not during it.
        viewModel.isInvitesListEmpty.postValue(viewModel.appSession.dataSourceInvites.isEmpty())
        viewModel.invitesCount.postValue(viewModel.appSession.dataSourceInvites.size)
    }

    private fun initListContacts() {
        binding.rvContacts.setup {
            withLayoutManager(LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false))
            withDataSource(viewModel.appSession.dataSourceContacts)
            withItem<Contact, ContactItemViewHolder>(R.layout.item_contact_invite) {
                onBind(::ContactItemViewHolder) { _, item ->
                    bind(item)
                }
                // The index comes from the click and is read back from dataSourceContacts, the
                // same list the adapter shows.
                onClick { index ->
                    val contact = viewModel.appSession.dataSourceContacts[index]
                    if (validateUser(contact)) {
                        // The duplicate check runs before the add, because after the add the
                        // contact would always be found. A duplicate only shows the toast and
                        // stays in both lists.
                        val isDuplicate = viewModel.appSession.dataSourceInvites.toList()
                            .any { it.phone == contact.phone }
                        addNewUserToInvitationList(contact)
                        if (!isDuplicate && viewModel.appSession.dataSourceContacts.isNotEmpty()) {
                            // Removing the contact from userList keeps later searches from
                            // offering it again. Removing the invite restores it.
                            viewModel.appSession.dataSourceContacts.removeAt(index)
                            viewModel.appSession.userList.remove(contact)
                        }
                        binding.etName.setText("")
                        setContactsListHeight()
                    } else {
                        // A contact that fails validation opens the dialog prefilled for
                        // correction. The corrected entry is a new Contact, and the original stays
                        // in userList.
                        showDialogTeamMate(contact.name, contact.phone)
                    }
                }
            }
        }
    }

    fun validateUser(user: Contact?): Boolean {
        // A new PhoneNumberUtil is created on every call.
        val util = PhoneNumberUtil.createInstance(activity)
        var res: Boolean
        try {
            // With a null default region, libphonenumber only parses numbers that start with "+".
            // Any other number throws, and the catch turns that into false.
            val number = util.parse(user?.phone, null)

            val countryCode = number.countryCode
            val isValidPhone = util.isValidNumber(number)

            // Codes are compared as text with a "+" prefix, e.g. country code 44 must match "+44".
            // A null response (countries not loaded yet) counts as no allowed region.
            val isRegionAllowed =
                viewModel.appSession.getAllowedCountriesdResponse?.availableIn?.any { it.phoneNumbersCode == "+$countryCode" }
                    ?: false

            Timber.d("isValidPhone $isValidPhone")
            Timber.d("isRegionAllowed $isRegionAllowed")

            // The contact is accepted only when the name is not empty and is at most 255
            // characters, the number is valid, and its country code is in the allowed list.
            res = (user?.name?.isEmpty() != true) && (user?.name?.length ?: 0) <= 255 && isValidPhone && isRegionAllowed
        } catch (e: Exception) {
            res = false
        }
        Timber.d("res $res")
        return res
    }


    fun addNewUserToInvitationList(contact: Contact) {
        hideKeyboard()
        // The duplicate test compares phone strings exactly over a snapshot of the invites.
        if (viewModel.appSession.dataSourceInvites.toList()
                .any { it.phone == contact.phone }
        ) {
            viewModel.showFailToast(
                context,
                getString(R.string.invites_list_already_have_contact_whith_this_number)
            )
        } else {
            // Inserting at 0 shows the newest invite at the top of rvInvites.
            viewModel.appSession.dataSourceInvites.insert(0, contact)
            checkIfInvitesEmpty()
        }
    }

    private fun initListInvites() {

        // Nested scrolling is off so rvInvites scrolls with its parent instead of on its own.
        binding.rvInvites.isNestedScrollingEnabled = false

        binding.rvInvites.setup {
            withLayoutManager(LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false))
            withDataSource(viewModel.appSession.dataSourceInvites)
            withItem<Contact, InvitesViewHolder>(R.layout.item_invite) {
                onBind(::InvitesViewHolder) { _, item ->
                    bind(item)
                }
                // Row clicks are ignored; only the remove icon acts.
                onClick {
                }
                // The contact is returned to userList so searches find it again. It is then
                // dropped from the invites, the counters are refreshed, and it is stripped from
                // team member lists.
                onChildViewClick(InvitesViewHolder::ivRemove) { index, view ->
                    val contact = viewModel.appSession.dataSourceInvites[index]
                    viewModel.appSession.userList.add(contact)
                    viewModel.appSession.dataSourceInvites.removeAt(index)
                    checkIfInvitesEmpty()
                    removeMembersFromTeamsIfNeeded(contact)

                }
            }
        }
    }

    /**
     * Three levels are walked: each team, its subteams and their subteams. Members are matched by
     * phone.
     */
    fun removeMembersFromTeamsIfNeeded(contact: Contact) {
        Timber.d("removeMembersFromTeamsIfNeeded")
        viewModel.appSession.dataSourceTeams.forEach { team ->
            team.subteams.forEach {
                removeContact(it, contact)
                it.subteams.forEach {
                    removeContact(it, contact)
                }
            }
            removeContact(team, contact)
        }

    }

    /**
     * Only the first member with a matching phone is removed from this TeamUI.
     */
    fun removeContact(teamUI: TeamUI, contact: Contact) {
        val indexOfRemove = teamUI.members.indexOfFirst { it.phone == contact.phone }
        if(indexOfRemove != -1){
            teamUI.members.removeAt(indexOfRemove)
        }

    }

    private fun loadData() {
        // Contacts are read only once per session, while userList is still empty.
        if (viewModel.appSession.userList.isEmpty()) {
            getContacts()
        }
    }

    @Suppress("DEPRECATION")
    @SuppressLint("Range")
    private fun getContacts() {
        Timber.d("getContacts ")
        // The Phone table has one row per phone number, so a contact with two numbers yields two
        // Contact entries. Rows come sorted by display name.
        val projection = arrayOf(
            ContactsContract.CommonDataKinds.Phone._ID,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.CommonDataKinds.Phone.PHOTO_URI
        )
        val sortOrder = ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC"
        val cr = activity?.contentResolver
        val cursor = cr?.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            projection,
            null, null, sortOrder
        )

        // A null resolver, a null cursor or an empty result adds nothing.
        if (cursor != null && cursor.count > 0) {
            while (cursor.moveToNext()) {
                val name: String? =
                    try {
                        cursor.getString(cursor.getColumnIndex(projection[1]))
                    } catch (ex: Exception) {
                        null
                    }
                // getPhone strips formatting characters, and sanitizePhone then adds the
                // international prefix.
                val mobileNumber: String? = sanitizePhone(getPhone(cursor))
                val photo: String? =
                    try {
                        cursor.getString(cursor.getColumnIndex(projection[3]))
                    } catch (ex: Exception) {
                        null
                    }
                // Entries are deduplicated on the name and phone pair, so reading again after the
                // permission grant adds no copies.
                val isSave = viewModel.appSession.userList.any { it.name == name && it.phone == mobileNumber }
                if(!isSave){
                    val contact = Contact()
                    contact.name = name
                    contact.phone = mobileNumber
                    contact.avatar = photo
                    viewModel.appSession.userList.add(contact)
                }

            }
        }
        cursor?.close()
    }


}

/**
 * Reads the NUMBER column and strips its formatting. It returns the raw value if stripping fails,
 * or "" if the column cannot be read.
 */
fun getPhone(phones: Cursor): String {
    return try {
        val phone: String = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
        try {
            preparePhone(phone)
        } catch (e: Exception) {
            phone
        }
    } catch (e: Exception) {
        ""
    }
}

/**
 * Removes spaces, dashes and parentheses. For example, "(555) 123-4567" becomes "5551234567".
 */
fun preparePhone(phone: String): String =
    phone.replace(" ", "").replace("-", "").replace("(", "").replace(")", "")

// Brings a phone number to international form; numbers without a country code get +1.
fun sanitizePhone(phone_: String?): String? {
    // Every "+" is dropped first, so each branch below adds the prefix back itself; a number
    // written with "+" keeps its country code.
    var phone = phone_?.replace("+","")
    Timber.d("sanitizePhone phone $phone")
    Timber.d("sanitizePhone phone?.take(1) ${phone?.take(1)}")
    try {
        // The branches give, for example: "+447700900000" stays "+447700900000"; "00447700900000"
        // becomes "+447700900000"; "05551234567" becomes "+15551234567"; "5551234567" becomes
        // "+15551234567"; "15551234567" takes the last branch and becomes "+15551234567".
        phone = if(phone_?.startsWith("+") == true) "+$phone"
        else if(phone?.length ?: 0 >= 2 && phone?.take(2) == "00") "+${phone?.substring(2, phone?.length ?: 2)}"
        else if(phone?.length ?: 0 >= 1 && phone?.take(1) ?: "" == "0") "+1" +phone?.substring(1, phone?.length ?: 1)
        else if(phone?.length ?: 0 >= 1 && phone != null && TextUtils.isDigitsOnly(phone.take(1)) && phone.take(1) != "1") "+1" + phone
        else "+" + phone
    }  catch(e:Exception){
        // On failure the "+"-stripped value is kept, or "" if it is null.
        Timber.d("sanitizePhone Exception ${e.message}")
        phone = phone ?: ""
    }
    Timber.d("sanitizePhone res ${phone}")
    return phone
}
