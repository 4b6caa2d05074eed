/*
 * Shows one client's detail screen. It takes the client from the fragment arguments, asks the view
 * model for the full detail, and fills the header, info rows, upcoming appointments and estimate
 * and request counters from the result. The contact buttons first record an action through the
 * view model, then open a call, WhatsApp or email. The menu offers edit, which navigates, and
 * delete, which confirms, deletes through the view model and goes back once the view model reports
 * completion. mClient is the state shared by all of these, and loading the detail replaces it with
 * the loaded customer.
 */
package com.galnolia.modules.client.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.ixtevo.v1.mcore.core.extensions.createFactory
import com.ixtevo.v1.mcore.ui.extensions.mOnLogout
import com.ixtevo.v1.mcore.ui.extensions.mOpenEmail
import com.ixtevo.v1.mcore.ui.extensions.mOpenWhatsApp
import com.ixtevo.v1.mcore.ui.extensions.mOpenCall
import com.ixtevo.v1.mcore.ui.extensions.mFormatNumber
import com.ixtevo.v1.mcore.ui.fragment.LFireflyFragment
import com.ixtevo.v1.mcore.ui.recyclerview.MRecyclerViewAdapter
import com.galnolia.common.data.MInfoUser
import com.galnolia.common.data.client.FClient
import com.galnolia.common.data.client.FClientDetail
import com.galnolia.common.data.client.FMAppointments
import com.galnolia.common.data.client.LDClientRepository
import com.galnolia.common.data.common.LDActionRepository
import com.galnolia.common.data.enums.LDActionEnum
import com.galnolia.common.enums.KeyBundleEnum
import com.galnolia.modules.client.R
import com.galnolia.modules.client.databinding.FragmentLdClientDetailBinding
import com.galnolia.modules.client.ui.adapters.LDInfoClientAdapter
import com.galnolia.modules.client.ui.adapters.LDMeetingDiaryAdapter
import com.galnolia.modules.client.viewmodel.LDClientViewModel

class LDClientDetailFragment : LFireflyFragment() {

    private var _binding: FragmentLdClientDetailBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException from the !! operator.
     */
    private val binding get() = _binding!!

    private lateinit var adapter: MRecyclerViewAdapter<FMAppointments>
    private lateinit var adapterInfo: MRecyclerViewAdapter<MInfoUser>
    /**
     * The lambda builds the view model with new repositories, and viewModels keeps one instance
     * for the fragment, so it survives view recreation.
     */
    private val viewModel: LDClientViewModel by viewModels {
        LDClientViewModel(LDClientRepository(), LDActionRepository()).createFactory()
    }

    /**
     * Starts as the argument client and is swapped for the loaded customer, so clicks after
     * loading use the fresher data.
     */
    private var mClient: FClient? = null
    private var mListAdapterMeeting: List<FMAppointments> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentLdClientDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy; the observers are tied to viewLifecycleOwner and stop at
        // the same time.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // verifyExtras must run first because setUpUI reads mClient to decide whether to request
        // the detail.
        verifyExtras()
        setUpUI()
        setUpEvents()
    }

    private fun verifyExtras() {
        // The safe cast yields null for a missing or differently typed argument; then no detail is
        // requested and the click handlers fall back to -1 and empty strings.
        mClient = arguments?.getSerializable(KeyBundleEnum.ARG_CLIENT.key) as? FClient
    }

    private fun setUpUI() {
        // Without this, onCreateOptionsMenu is never called for this fragment.
        this.setHasOptionsMenu(true)

        // Registered before getClientDetail is called below, so the loaded detail reaches
        // loadDataClient.
        viewModel.retrieveClientDetail.observe(viewLifecycleOwner) { item -> item?.let {
            loadDataClient(it)
        } }
        viewModel.deleteClientComplete.observe(viewLifecycleOwner) { msg -> msg?.let {
            mShowBaseError(error = it, snackContainer = binding.rlContainer)
            requireActivity().onBackPressed()
        } }
        viewModel.mOnMessageError.observe(viewLifecycleOwner) { msg -> msg?.let {
            mShowBaseError(error = it, snackContainer = binding.rlContainer)
        } }
        // A null value changes nothing; only true or false toggles the progress bar.
        viewModel.mIsViewLoading.observe(viewLifecycleOwner) { isLoading -> isLoading?.let {
            if (isLoading) {
                binding.pb.visibility = View.VISIBLE
            } else {
                binding.pb.visibility = View.GONE
            }
        } }
        viewModel.mUnAuthorized.observe(viewLifecycleOwner) { msg -> msg?.let {
            mOnLogout()
        } }

        this.adapter = LDMeetingDiaryAdapter().getAdapter({

        }, {_, _ ->

        })
        binding.rvNextInterview.adapter = adapter

        this.adapterInfo = LDInfoClientAdapter().getAdapter()
        binding.rvInfo.adapter = adapterInfo

        // The request is made only when a client came in the arguments.
        mClient?.let { viewModel.getClientDetail(it.id, mLocation)  }
    }

    private fun setUpEvents() {
        binding.lyAlert.visibility = View.GONE

        binding.ibPhone.setOnClickListener {
            // An id of -1 is sent when there is no client; the action is recorded before the
            // dialer opens.
            viewModel.sendAction(LDActionEnum.PHONE.type, mClient?.id ?: -1, mLocation)
            requireContext().mOpenCall(mClient?.phone ?: "")
        }
        binding.ibWhatsApp.setOnClickListener {
            // Any exception from recording the action or opening WhatsApp is printed and
            // swallowed, so the screen stays open.
            try {
                viewModel.sendAction(LDActionEnum.WHATSAPP.type, mClient?.id ?: -1, mLocation)
                mClient?.phone?.let { mOpenWhatsApp(phone = it) }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        binding.ibEmail.setOnClickListener {
            viewModel.sendAction(LDActionEnum.EMAIL.type, mClient?.id ?: -1, mLocation)
            mOpenEmail(arrayOf(mClient?.email ?: ""), "")
        }
        binding.lyQuotes.setOnClickListener {
            // When mClient is null, bundleOf stores a null value under the key.
            goToActivity("galnolia.quotation", bundleOf(KeyBundleEnum.ARG_CLIENT.key to mClient))
        }
        binding.lyRequests.setOnClickListener {
            goToActivity("galnolia.request", bundleOf(KeyBundleEnum.ARG_CLIENT.key to mClient))
        }
        binding.btSchedule.setOnClickListener {
            goToActivity("galnolia.diary.addmeet", bundleOf(KeyBundleEnum.ARG_CLIENT.key to mClient))
        }
    }

    private fun loadDataClient(item: FClientDetail) {
        mListAdapterMeeting = item.nextappointments
        adapter.update(item.nextappointments)
        // The customer is marked with state true before it becomes mClient, so later navigation
        // bundles carry that flag.
        item.customer.state = true
        mClient = item.customer

        binding.tvName.text = mClient?.fullName
        binding.tvPhone.text = mClient?.phone
        binding.tvInitialName.text = mClient?.initialName

        val infoLst = arrayListOf<MInfoUser>()
        infoLst.add(MInfoUser("Fuente", mClient?.sourceName ?: ""))
        infoLst.add(MInfoUser("Sexo", mClient?.genderFormat ?: ""))
        infoLst.add(MInfoUser("Fecha de Nacimiento", mClient?.dateBirthFormat ?: ""))

        adapterInfo.update(infoLst)
        // An empty list shows "Sin Entrevistas"; otherwise the label is hidden, and only the list
        // remains visible.
        if (mListAdapterMeeting.isEmpty()) {
            binding.tvNextInterview.text = "Sin Entrevistas"
        } else {
            binding.tvNextInterview.visibility = View.GONE
        }
        binding.tvNextInterview.gravity = Gravity.CENTER
        // For example, 3 estimates take the plural text, while 1 or 0 take the singular one.
        binding.tvCountQuotes.text = getTextEstimatesFormat(item.estimates.size)
        binding.tvCountRequests.text = getTextRequestFormat(item.requests.size)
        // The layout is only ever disabled here, never re-enabled, so an empty result keeps its
        // tap from opening the quotation screen.
        if (item.estimates.isEmpty()) binding.lyQuotes.isEnabled = false
        if (item.requests.isEmpty()) binding.lyRequests.isEnabled = false
    }

    /**
     * Only sizes above 1 are plural, so 0 reads as the singular "Cotizacion guardada".
     */
    private fun getTextEstimatesFormat(size: Int) : String {
        return if (size > 1) {
            "${size.mFormatNumber()} Cotizaciones guardadas"
        } else {
            "${size.mFormatNumber()} Cotizacion guardada"
        }
    }

    private fun getTextRequestFormat(size: Int) : String {
        return if (size > 1) {
            "${size.mFormatNumber()} Solicitudes"
        } else {
            "${size.mFormatNumber()} Solicitud"
        }
    }

    /*** MENU **/

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.client_option_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returns true for edit and delete; any other item is passed to the superclass result.
        when (item.itemId) {
            R.id.menu_edit -> {
                goToUpdateClient()
            }
            R.id.menu_delete -> {
                showAlertDelete()
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
        return true
    }

    private fun showAlertDelete() {
        // Nothing happens on cancel; on accept, the delete runs only if mClient has an id, and
        // completion comes back through deleteClientComplete.
        mShowBaseDialog(
            title = "¿Eliminar prospecto?",
            message = "El prospecto será eliminado permanentemente.",
            positiveName = "Aceptar",
            okListener = { _, _ ->
                mClient?.id?.let { viewModel.deleteClient(it, mLocation) }
            },
            negativeName = "Cancelar",
            cancelListener = null
        )
    }

    private fun goToUpdateClient() {
        // Any navigation exception is logged and ignored, leaving the user on this screen.
        try {
            navigation.goToView(findNavController(),
                R.id.action_LDClientDetailFragment_to_LDUpdateClientFragment, bundleOf(KeyBundleEnum.ARG_CLIENT.key to mClient))
        } catch (ex: Exception) {
            mLog.e(ex.toString())
        }
    }

    /**
     * idView is the string target handed to the navigation helper together with the optional
     * bundle; failures are printed and swallowed.
     */
    private fun goToActivity(idView: String, bundle: Bundle? = null) {
        try {
            navigation.goToActivity(requireContext(), bundle, idView, false)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
