/*
 * Shows a read-only microsite profile. On the first view creation it titles the photo pickers and
 * asks the view model for the microsite, and LiveData observers then fill the form as results
 * arrive. Loading a valid microsite requests the country list, and each location observer matches
 * the saved id and requests the next level, chaining country, department, province and district.
 * The utils observer turns stored ability and specialty ids into names. The edit menu item opens
 * the update flow only when the view model holds both the microsite and the utils.
 */
package com.galnolia.modules.microsite.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.ixtevo.v1.mcore.core.extensions.createFactory
import com.ixtevo.v1.mcore.data.MLocalRepository
import com.ixtevo.v1.mcore.ui.extensions.getMPx
import com.ixtevo.v1.mcore.ui.extensions.mOnLogout
import com.ixtevo.v1.mcore.ui.fragment.LFireflyFragment
import com.galnolia.common.data.enums.LDLocationEnum
import com.galnolia.common.data.microsite.LDMicroSite
import com.galnolia.common.data.microsite.LDMicroSiteAbility
import com.galnolia.common.data.microsite.LDMicroSiteRepository
import com.galnolia.common.data.microsite.LDMicroSiteSpecialty
import com.galnolia.common.data.microsite.LDMicroSiteUtil
import com.galnolia.modules.microsite.R
import com.galnolia.modules.microsite.databinding.FragmentLdMicroSiteBinding
import com.galnolia.modules.microsite.utils.LDMicroSiteClientView
import com.galnolia.modules.microsite.viewmodel.LDMicroSiteViewModel

class LDMicroSiteFragment : LFireflyFragment() {

    /**
     * Survives view destruction because onCreateView inflates only when this is null; the binding
     * getter throws if read while it is null.
     */
    private var _binding: FragmentLdMicroSiteBinding? = null
    private val binding get() = _binding!!

    /**
     * The viewModels delegate scopes the model to the fragment, so its data and the isReloadView
     * flag outlive view recreation.
     */
    private val viewModel: LDMicroSiteViewModel by viewModels {
        LDMicroSiteViewModel(
                LDMicroSiteRepository(),
                MLocalRepository()
            ).createFactory()
    }

    companion object {
        /**
         * ARG_MY_INFO_SITE and ARG_UTILS_SITE are the bundle keys goToEditView uses to pass the
         * microsite and utils to the edit screen.
         */
        const val ARG_MY_INFO_SITE = "my_info_site_arg"
        const val ARG_REQUEST_SITE = "request_site_arg"
        const val ARG_UTILS_SITE = "utils_site_arg"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        // Inflated once per fragment instance, so a view rebuilt after navigating back returns the
        // same already-filled views.
        if (_binding == null) _binding = FragmentLdMicroSiteBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCustomTitle("Microsite")
        setUpObservers()
        setHasOptionsMenu(true)
        // Fetches only on the first creation. Later recreations depend on the re-registered
        // observers receiving the last LiveData values again.
        if (viewModel.isReloadView) {
            setUpUI()
            viewModel.isReloadView = false
        }
    }

    private fun setUpObservers(){

        viewModel.retrieveMicroSite.observe(viewLifecycleOwner, Observer {
            it?.let {
                loadData(it)
            }
        })

        viewModel.retrieveUtils.observe(viewLifecycleOwner, Observer {
            it?.let {
                loadDataUtils(it)
            }
        })

        viewModel.retrieveCountry.observe(viewLifecycleOwner, Observer {
            it?.let {
                // The inner it is each location item. If no item matches the saved countryId, the
                // chain stops and the lower location fields stay blank.
                val location = it.find { it.idLocation == viewModel.mMicroSite?.info?.countryId }
                if (location != null) {
                    // For example, a matched country with idLocation 51 requests the department
                    // list with 51 as parent.
                    viewModel.getLocation(LDLocationEnum.DEPARTMENT.type, location.idLocation)
                    binding.acCountry.setText(location.location)
                }
            }
        })

        viewModel.retrieveDepartment.observe(viewLifecycleOwner, Observer {
            it?.let {
                val location = it.find { it.idLocation == viewModel.mMicroSite?.info?.departmentId }
                if (location != null) {
                    viewModel.getLocation(LDLocationEnum.PROVINCE.type, location.idLocation)
                    binding.acDepartment.setText(location.location)
                }
            }
        })

        viewModel.retrieveProvince.observe(viewLifecycleOwner, Observer {
            it?.let {
                val location = it.find { it.idLocation == viewModel.mMicroSite?.info?.provinceId }
                if (location != null) {
                    viewModel.getLocation(LDLocationEnum.DISTRICT.type, location.idLocation)
                    binding.acProvince.setText(location.location)
                }
            }
        })

        viewModel.retrieveDistrict.observe(viewLifecycleOwner, Observer {
            it?.let {
                val location = it.find { it.idLocation == viewModel.mMicroSite?.info?.districtId }
                if (location != null) {
                    binding.acDistrict.setText(location.location)
                }
            }
        })

        viewModel.mOnMessageError.observe(viewLifecycleOwner, Observer {
            it?.let {
                mShowBaseError(it)
            }
        })

        viewModel.mIsViewLoading.observe(viewLifecycleOwner, Observer {
            // A null value is treated as not loading.
            binding.pb.visibility = if (it == true) View.VISIBLE else View.GONE
        })

        // Any non-null value logs the user out.
        viewModel.mUnAuthorized.observe(viewLifecycleOwner, Observer {
            it?.let {
                mOnLogout()
            }
        })

    }

    private fun setUpUI(){
        // Binding names 1, 3, 4 and 5 match the photo section numbers in loadData, while the
        // titles are numbered 1 to 4.
        binding.fiAssessor1.setTitle("Foto asesor 1:")
        binding.fiAssessor3.setTitle("Foto asesor 2:")
        binding.fiAssessor4.setTitle("Foto asesor 3:")
        binding.fiAssessor5.setTitle("Foto asesor 4:")
        viewModel.getMicroSite(mLocation)
    }

    // DATA
    private fun loadData(data: LDMicroSite) {
        // Invalid data leaves the form untouched and does not start the location chain.
        if (data.isValidate()) {
            val info = data.info
            // The listener captures this info, so it copies the subDomain from the most recent
            // valid load and reports the copy through the error message display.
            binding.btLink.setOnClickListener {
                val clipboardManager = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clipData = ClipData.newPlainText("Microsite", info.subDomain)
                clipboardManager.setPrimaryClip(clipData)
                mShowBaseError("Link copiado")
            }
            binding.etName.setText(info.name)
            binding.etOccupation.setText(info.occupation)
            info.photos.forEach {
                when (it.section) {
                    // Photos in any other section are ignored. A later photo with the same section
                    // overwrites an earlier one.
                    1 -> binding.fiAssessor1.setPathURL(it.image, false)
                    3 -> binding.fiAssessor3.setPathURL(it.image, false)
                    4 -> binding.fiAssessor4.setPathURL(it.image, false)
                    5 -> binding.fiAssessor5.setPathURL(it.image, false)
                }
            }
            binding.etPhrase.setText(info.phrase)
            binding.etDescription.setText(info.description)
            // Cleared first so that a repeated emission does not duplicate the client cards.
            binding.lyClients.removeAllViews()
            info.reviewClients.forEach {
                val view = LDMicroSiteClientView(requireContext())
                view.loadDataClient(it, false)
                view.hideDelete()
                // Spacer between client cards
                val ad = View(requireContext())
                // Each card is followed by a full-width spacer whose height is getMPx(20).
                ad.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getMPx(20).toInt())
                binding.lyClients.addView(view)
                binding.lyClients.addView(ad)
            }
            binding.etEmail.setText(info.email)
            // Joined with no separator, so code "+51" and number "987" display as "+51987".
            binding.etPhone.setText(info.phoneCode + info.whatsApp)
            info.networks.forEach{
                when (it.type) {
                    // Network types outside 0 to 3 are ignored. A later entry of the same type
                    // overwrites an earlier one.
                    0 -> binding.etFacebook.setText(it.url)
                    1 -> binding.etInstagram.setText(it.url)
                    2 -> binding.etTwitter.setText(it.url)
                    3 -> binding.etLinkedin.setText(it.url)
                }
            }
            // -1 is passed as the parent for the top country level. This request starts the
            // location chain handled by the observers.
            viewModel.getLocation(LDLocationEnum.COUNTRY.type, -1)
        }
    }

    private fun loadDataUtils(utils: LDMicroSiteUtil) {
        // Depends on mMicroSite already being set. If the utils arrive first, both fields stay
        // empty until the utils are emitted again.
        viewModel.mMicroSite?.info?.let{
            val abilitiesSelected: MutableList<LDMicroSiteAbility> = mutableListOf()
            it.abilities.forEach{item ->
                val array = utils.abilities.filter { it.id == item.toInt() }
                abilitiesSelected.addAll(array)
            }
            binding.etAbilities.setText(abilitiesSelected.joinToString(", ") { it.name })

            val specialtiesSelected: MutableList<LDMicroSiteSpecialty> = mutableListOf()
            it.specialties.forEach{item ->
                val array = utils.specialties.filter { it.id == item.toInt() }
                specialtiesSelected.addAll(array)
            }
            binding.etSpecialties.setText(specialtiesSelected.joinToString(", ") { it.name })
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The menu's edit item is handled in onOptionsItemSelected.
        inflater.inflate(R.menu.ld_micro_side_option_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_side_edit -> {
                goToEditView()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Evaluates to null without navigating if either the microsite or the utils is still missing.
     */
    private fun goToEditView() =
        viewModel.mMicroSite?.let { micro ->
            viewModel.mUtilsMicroSite?.let { utils ->
                try {
                    // Any exception during navigation, including bundleOf rejecting a value type,
                    // is caught and printed. The user then stays on this screen.
                    navigation.goToView(
                        findNavController(),
                        R.id.action_LDMicroSiteFragment_to_LDMicroSiteUpdateStepOneFragment,
                        bundleOf(ARG_MY_INFO_SITE to micro, ARG_UTILS_SITE to utils)
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

}
