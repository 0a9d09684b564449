package tech.jalvilia.goodwork.app.features.home.more.roles

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.recyclical.datasource.DataSource
import com.afollestad.recyclical.datasource.dataSourceTypedOf
import com.afollestad.recyclical.itemdefinition.onChildViewClick
import com.afollestad.recyclical.setup
import com.afollestad.recyclical.withItem
import tech.jalvilia.goodwork.app.R
import tech.jalvilia.goodwork.app.base.BaseFragment
import tech.jalvilia.goodwork.app.data.models.OrganisationRole
import tech.jalvilia.goodwork.app.databinding.FragmentAddRolesBinding
import tech.jalvilia.goodwork.app.features.home.more.roles.parts.AddRolesItemViewHolder
import timber.log.Timber

class AddRolesFragment : BaseFragment<RolesViewModel, FragmentAddRolesBinding>
    (RolesViewModel::class) {

    var onClickNext: (() -> Unit)? = null

    var dataSourceItems: DataSource<OrganisationRole> = dataSourceTypedOf()

    companion object {
        fun newInstance(): AddRolesFragment {
            return AddRolesFragment()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_add_roles
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initItems()

        binding.btnNext.setOnClickListener {
            onClickNext?.invoke()
            hideKeyboard()
        }

        /**Llamada para obtener los roles de la organización*/
        viewModel.getOrganisationRoles()
        viewModel.appSession.organisationRolesController.onRolesObtained.observe(viewLifecycleOwner){
                roles: ArrayList<OrganisationRole> ->

            dataSourceItems.clear()
            dataSourceItems.addAll(roles)

            // This blank role is appended after every fetch and serves as the entry row for typing
            // a new role name.
            val role = OrganisationRole()
            /**Agregar role vacío al final de la lista*/
            dataSourceItems.add(role)

            /**Verificar el botón continuar si hay por lo menos un dato*/
            validateSendBtn()
        }
    }

    private fun initItems(){
        // This list is the one handed to withDataSource below, so the observer must fill this same
        // instance.
        dataSourceItems = dataSourceTypedOf(arrayListOf())

        binding.rvItems.setup {
            withLayoutManager(LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false))
            withDataSource(dataSourceItems)

            withItem<OrganisationRole, AddRolesItemViewHolder>(R.layout.item_add_roles) {

                onBind(::AddRolesItemViewHolder) { index, item ->

                    bind(item, {
                        if (item.isEditMode){
                            item.isEditMode = false
                            dataSourceItems.invalidateAt(index)
                        }
                    },
                        {
                            // Only one row can be in edit mode at a time. Every row is cleared and
                            // redrawn before the tapped row is switched on.
                            dataSourceItems.forEach { it.isEditMode = false }
                            item.isEditMode = true
                            dataSourceItems.invalidateAll()

                        },
                        {
                            onClickDone(index)
                        }
                        )
                }

                onChildViewClick(AddRolesItemViewHolder::ivDone) { index, _ ->
                    onClickDone(index)
                }

                onChildViewClick(AddRolesItemViewHolder::ivCancel) { index, _ ->
                    if (item.isEditMode){
                        item.isEditMode = false
                        dataSourceItems.invalidateAt(index)

                    } else {
                        // Cancelling a row that is not being edited removes it from the local list
                        // only.
                        dataSourceItems.remove(item)
                    }
                }

                onChildViewClick(AddRolesItemViewHolder::ivRemove) { _, _ ->
                    /**Borrar rol seleccionado de la organización*/
                    viewModel.deleteOrganisationRole(item.id)
                }
            }
        }
    }

    fun onClickDone(index: Int){
        val role = dataSourceItems[index]
        Timber.d("item.newName ${role?.newName}")
        Timber.d("item.name ${role?.name}")

        /**Verificación de nombre a actualizar sólo si el nuevo nombre es diferente al anterior y
         * si ya existe no se puede actualizar, además se valida si esta vacío*/
        if (role?.newName != role?.name) {
            /**Validar vacío*/
            if (role?.newName?.isEmpty() == true) {
                viewModel.showFailToast(context, getString(R.string.name_is_required))
                return

            } else {
                /**Si no está vacío se procede a validar que el nuevo nombre exists
                 * dentro del arreglo de cargos (roles)*/
                if (role?.newName?.isEmpty() == true) {
                    viewModel.showFailToast(context, getString(R.string.name_is_required))

                } else {
                    /**Buscar nombre dentro de los cargos*/
                    val rolesInternal = (viewModel.appSession.organisationRolesController.onRolesObtained.value)

                    // Duplicates are checked by exact name against the last fetched roles, not
                    // against the adapter rows. If nothing has been fetched yet, no match is
                    // found.
                    val roleExists = rolesInternal?.any { it.name == role?.newName } ?: false

                    if (roleExists && role?.newName != role?.name) {
                        if (role?.newName?.isNotEmpty() == true) {
                            viewModel.showFailToast(context, getString(R.string.organization_already_has_role))
                            return
                        }
                    }

                    // A row in edit mode is an existing role and gets updated. Any other row is
                    // the blank entry row and creates a new role.
                    if (role?.isEditMode == true){
                        viewModel.updateOrganisationRole(role.newName, role.id)

                    } else {
                        /**Enviar peticion al enviar el nuevo rol a la organización*/
                        viewModel.createOrganisationRole(role?.newName)
                    }
                }
            }

        } else {
            /**Sí no cambia el nombre, solamente se cierra la edición del cargo*/
            role?.isEditMode = false
            dataSourceItems.invalidateAll()
        }
    }

    private fun validateSendBtn() {
        // The list always ends with one blank placeholder role, so "more than one" means at least
        // one real role. For example, two fetched roles plus the blank row give 3, which enables
        // the button, while the blank row alone gives 1, which disables it.
        binding.btnNext.isEnabled = dataSourceItems.size() > 1
    }
}
