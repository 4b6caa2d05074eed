/*
 * Runs the third step of editing a microsite. It reads a microsite and a partly built update
 * request from the fragment arguments, then prefills the contact fields, social links and an
 * advisor photo. It fills four cascading dropdowns (country, department, province and district)
 * from the view model's LiveData. On its first delivery, each location list selects the entry that
 * matches the stored microsite and requests the next level, so the saved address rebuilds itself
 * level by level. Saving validates the fields, completes the request, hands it to the view model
 * and, after the result dialog, opens LDMicroSiteActivity.
 */
package com.galnolia.modules.microsite.ui

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.fragment.app.viewModels
import com.ixtevo.v1.mcore.core.config.camera.FilePathUtil
import com.ixtevo.v1.mcore.core.extensions.createFactory
import com.ixtevo.v1.mcore.data.MLocalRepository
import com.ixtevo.v1.mcore.ui.extensions.mIsValidEmail
import com.ixtevo.v1.mcore.ui.extensions.mOnLogout
import com.ixtevo.v1.mcore.ui.fragment.LFireflyFragment
import com.galnolia.common.data.enums.LDLocationEnum
import com.galnolia.common.data.microsite.LDMicroSite
import com.galnolia.common.data.microsite.LDMicroSiteNetwork
import com.galnolia.common.data.microsite.LDMicroSitePhoto
import com.galnolia.common.data.microsite.LDMicroSiteRepository
import com.galnolia.common.data.microsite.LDMicroSiteRequest
import com.galnolia.common.utils.mAdapterNotFilter
import com.galnolia.modules.microsite.databinding.FragmentLdMicroSiteUpdateStepThreeBinding
import com.galnolia.modules.microsite.viewmodel.LDMicroSiteViewModel
import java.io.File

class LDMicroSiteUpdateStepThreeFragment : LFireflyFragment() {

    /**
     * Backing field for the view binding; onCreateView inflates only while it is null, so a
     * recreated view reuses the same views and their typed text.
     */
    private var _binding: FragmentLdMicroSiteUpdateStepThreeBinding? = null
    /**
     * Throws if read while _binding is null, so use it only from onCreateView onward.
     */
    private val binding get() = _binding!!
    /**
     * The view model holds the location lists, the selected positions and the first-load flags, so
     * selections outlive a recreated view.
     */
    private val viewModel: LDMicroSiteViewModel by viewModels { LDMicroSiteViewModel(LDMicroSiteRepository(), MLocalRepository()).createFactory() }
    /**
     * Microsite being edited; null when the argument is missing or of another type, in which case
     * no fields are prefilled and no location is preselected.
     */
    private var mMicroSite: LDMicroSite? = null
    /**
     * Request from the earlier steps; when it is null, saveData builds nothing and sends nothing.
     */
    private var mrRequestUpdate: LDMicroSiteRequest? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are read here so that both fields are set before onViewCreated prefills the
        // form.
        verifyExtras()
    }

    private fun verifyExtras() {
        // The safe cast gives null instead of throwing when the value is absent or of a different
        // class.
        mMicroSite = arguments?.getSerializable("my_info_site_arg") as? LDMicroSite
        mrRequestUpdate = arguments?.getSerializable("request_site_arg") as? LDMicroSiteRequest
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (_binding == null) _binding = FragmentLdMicroSiteUpdateStepThreeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCustomTitle("Microsite")
        // Observers are registered before setUpUI starts the country-code and country requests
        // that they handle.
        setUpObservers()
        setUpUI()
        setUpEvents()
        // Asks for permissions on entry whenever camera or storage access is missing.
        if (!hasPermission()) mRequestPermissions()
    }

    private fun setUpObservers() {
        viewModel.saveMicroSite.observe(viewLifecycleOwner) { mrMessage ->
            mrMessage?.let {
                // A non-null save message is shown in a dialog, and confirming it navigates away
                // through goToView.
                mShowBaseDialog("Microsite", it, "Aceptar",
                    { _, _ ->
                        goToView()
                    },
                    null, null
                )
            }
        }
        viewModel.retrieveCountry.observe(viewLifecycleOwner) { listRetrieve ->
            listRetrieve?.let {
                // The flag lives in the view model, so preselection runs once per view model even
                // if the LiveData redelivers after the view is recreated. Example: countryId
                // matches the entry at index 2, so mCountryPosition becomes 2, its name is shown,
                // and departments are requested for that id, which repeats the same step one level
                // down.
                if (viewModel.isCountryFirst) {
                    viewModel.isCountryFirst = false
                    // Matching requires microsite info; when there is no match, the position stays
                    // unchanged and the cascade stops at this level.
                    val mrLocation = listRetrieve.firstOrNull { mResponse -> mMicroSite?.info != null && mResponse.idLocation == mMicroSite?.info?.countryId }
                    mrLocation?.let {
                        viewModel.mCountryPosition = listRetrieve.indexOf(mrLocation)
                        binding.acCountry.setText(mrLocation.location)
                        viewModel.getLocation(LDLocationEnum.DEPARTMENT.type, mrLocation.idLocation)
                    }
                }
                // The adapter is rebuilt on every delivery from the location names in list order,
                // so a clicked position refers to the same order.
                binding.acCountry.setAdapter(requireContext().mAdapterNotFilter(listRetrieve.map { mResponse -> mResponse.location }))
            }
        }
        viewModel.retrieveDepartment.observe(viewLifecycleOwner) { listRetrieve ->
            listRetrieve?.let {
                if (viewModel.isDepartmentFirst) {
                    viewModel.isDepartmentFirst = false
                    val mrLocation = listRetrieve.firstOrNull { mResponse -> mMicroSite?.info != null && mResponse.idLocation == mMicroSite?.info?.departmentId }
                    mrLocation?.let {
                        viewModel.mDepartmentPosition = listRetrieve.indexOf(mrLocation)
                        binding.acDepartment.setText(mrLocation.location)
                        viewModel.getLocation(LDLocationEnum.PROVINCE.type, mrLocation.idLocation)
                    }
                }
                binding.acDepartment.setAdapter(requireContext().mAdapterNotFilter(listRetrieve.map { mResponse -> mResponse.location }))
            }
        }
        viewModel.retrieveProvince.observe(viewLifecycleOwner) { listRetrieve ->
            listRetrieve?.let {
                if (viewModel.isProvinceFirst) {
                    viewModel.isProvinceFirst = false
                    val mrLocation = listRetrieve.firstOrNull { mResponse -> mMicroSite?.info != null && mResponse.idLocation == mMicroSite?.info?.provinceId }
                    mrLocation?.let {
                        viewModel.mProvincePosition = listRetrieve.indexOf(mrLocation)
                        binding.acProvince.setText(mrLocation.location)
                        viewModel.getLocation(LDLocationEnum.DISTRICT.type, mrLocation.idLocation)
                    }
                }
                binding.acProvince.setAdapter(requireContext().mAdapterNotFilter(listRetrieve.map { mResponse -> mResponse.location }))
            }
        }
        viewModel.retrieveDistrict.observe(viewLifecycleOwner) { listRetrieve ->
            listRetrieve?.let {
                if (viewModel.isDistrictFirst) {
                    viewModel.isDistrictFirst = false
                    // District is the last level, so a match requests nothing further.
                    val mrLocation = listRetrieve.firstOrNull { mResponse -> mMicroSite?.info != null && mResponse.idLocation == mMicroSite?.info?.districtId }
                    mrLocation?.let {
                        viewModel.mDistrictPosition = listRetrieve.indexOf(mrLocation)
                        binding.acDistrict.setText(mrLocation.location)
                    }
                }
                binding.acDistrict.setAdapter(requireContext().mAdapterNotFilter(listRetrieve.map { mResponse -> mResponse.location }))
            }
        }
        viewModel.retrieveCountryCode.observe(viewLifecycleOwner) { listRetrieve ->
            listRetrieve?.let { binding.acCountryCode.setAdapter(requireContext().mAdapterNotFilter(listRetrieve.map { mResponse -> mResponse.code })) }
        }
        viewModel.mOnMessageError.observe(viewLifecycleOwner) {
            it?.let {
                mShowBaseError(it)
            }
        }
        viewModel.mIsViewLoading.observe(viewLifecycleOwner) {
            // The progress bar shows only for true; null or false hides it.
            binding.pb.visibility = if (it == true) View.VISIBLE else View.GONE
        }
        viewModel.mUnAuthorized.observe(viewLifecycleOwner) {
            // Any non-null value logs the user out.
            it?.let { mOnLogout() }
        }
    }

    private fun setUpUI() {
        binding.fiAssessor5.setTitle("Foto asesor 4:")
        mMicroSite?.let {
            // A microsite that passes isValidate is prefilled from its stored info; otherwise only
            // email and phone come from the user data. A null microsite prefills nothing.
            if (it.isValidate()) {
                it.info.apply {
                    binding.etEmail.setText(email)
                    binding.etPhone.setText(whatsApp)
                    binding.acCountryCode.setText(phoneCode)
                    // Network types: 0 facebook, 1 instagram, 2 twitter, 3 linkedin
                    networks.forEach { mrNetwork ->
                        when (mrNetwork.type) {
                            0 -> binding.etFacebook.setText(mrNetwork.url)
                            1 -> binding.etInstagram.setText(mrNetwork.url)
                            2 -> binding.etTwitter.setText(mrNetwork.url)
                            3 -> binding.etLinkedin.setText(mrNetwork.url)
                        }
                    }
                    // Only the photo with section 5 belongs to this step's picker.
                    photos.forEach { mrPhoto ->
                        if (mrPhoto.section == 5) binding.fiAssessor5.setPathURL(mrPhoto.image)
                    }
                }
            } else {
                viewModel.getUserData()?.let { mrUser ->
                    binding.etEmail.setText(mrUser.email)
                    binding.etPhone.setText(mrUser.phone)
                }
            }
        }
        // Both loads start whether or not a microsite exists; the country level is requested with
        // -1 as its parent id.
        viewModel.getCountryCode()
        viewModel.getLocation(LDLocationEnum.COUNTRY.type, -1)
    }

    private fun setUpEvents() {
        binding.acCountry.setOnItemClickListener { _, _, position, _ ->
            if (viewModel.mCountryPosition != position) {
                binding.acDepartment.setText("")
                binding.acProvince.setText("")
                binding.acDistrict.setText("")
                viewModel.setCountryPosition(position)
            }
        }
        binding.acDepartment.setOnItemClickListener { _, _, position, _ ->
            if (viewModel.mDepartmentPosition != position) {
                binding.acProvince.setText("")
                binding.acDistrict.setText("")
                viewModel.setDepartmentPosition(position)
            }
        }
        binding.acProvince.setOnItemClickListener { _, _, position, _ ->
            if (viewModel.mProvincePosition != position) {
                binding.acDistrict.setText("")
                viewModel.setProvincePosition(position)
            }
        }
        // District is forwarded even when unchanged, since no level lies below it.
        binding.acDistrict.setOnItemClickListener { _, _, position, _ ->
            viewModel.setDistrictPosition(position)
        }
        // Attaching goes through adjunctFile, which checks permissions before opening the picker.
        binding.fiAssessor5.actionAdjunct { adjunctFile() }
        binding.btSave.setOnClickListener {
            if (validateFields()) saveData()
        }
    }

    private fun saveData() {
        val listNetwork = mutableListOf<LDMicroSiteNetwork>()
        // Only non-empty links are sent. Their type numbers match the prefill mapping in setUpUI,
        // so a reload puts each link back in its field. Example: with only Instagram filled, the
        // list holds one entry (1, 1, "instagram", url).
        if (getFacebook().isNotEmpty()) listNetwork.add(LDMicroSiteNetwork(0, 0, "facebook", getFacebook()))
        if (getInstagram().isNotEmpty()) listNetwork.add(LDMicroSiteNetwork(1, 1, "instagram", getInstagram()))
        if (getTwitter().isNotEmpty()) listNetwork.add(LDMicroSiteNetwork(2, 2, "twitter", getTwitter()))
        if (getLinkedin().isNotEmpty()) listNetwork.add(LDMicroSiteNetwork(3, 3, "linkeding", getLinkedin()))
        val listPhoto = mutableListOf<LDMicroSitePhoto>()
        // Photos from the earlier steps are kept, and the section-5 photo is appended on every
        // save with both the path and the file the widget holds.
        listPhoto.addAll(mrRequestUpdate?.photos ?: listOf())
        listPhoto.add(LDMicroSitePhoto(5, binding.fiAssessor5.getPathFile(), binding.fiAssessor5.getFile()))
        mrRequestUpdate?.let { mrRequest ->
            mrRequest.email = getEmail()
            mrRequest.whatsApp = getPhone()
            mrRequest.phoneCode = getPhoneCode()
            mrRequest.networks = listNetwork
            mrRequest.photos = listPhoto
            // validateFields has already rejected -1, so the index is a real selection; it assumes
            // mListDistrict has the same order as the list shown in the dropdown.
            mrRequest.locationId = viewModel.mListDistrict[viewModel.mDistrictPosition].idLocation
        }
        // The request goes out together with the original microsite and the mLocation value
        // inherited from the base fragment.
        mrRequestUpdate?.let { viewModel.saveDataMicroSide(mMicroSite, it, mLocation) }
    }

    private fun validateFields(): Boolean {
        // Checks run in order and only the first failure is shown. Example: all locations chosen
        // and the email empty gives "Ingrese correo electrónico" without checking the phone.
        when {
            viewModel.mCountryPosition == -1 -> {
                showMessageBar("Ingrese país")
                return false
            }
            viewModel.mDepartmentPosition == -1 -> {
                showMessageBar("Ingrese departamento")
                return false
            }
            viewModel.mProvincePosition == -1 -> {
                showMessageBar("Ingrese provincia")
                return false
            }
            viewModel.mDistrictPosition == -1 -> {
                showMessageBar("Ingrese distrito")
                return false
            }
            getEmail().isEmpty() -> {
                showMessageBar("Ingrese correo electrónico")
                return false
            }
            !getEmail().mIsValidEmail() -> {
                showMessageBar("Correo electrónico incorrecto")
                return false
            }
            getPhone().isEmpty() -> {
                showMessageBar("Ingrese Teléfono / Celular")
                return false
            }
            getPhoneCode().isEmpty() -> {
                showMessageBar("Ingrese prefijo")
                return false
            }
        }
        return true
    }

    /**
     * Null or empty text gives "", and text made only of spaces trims to "", so validation treats
     * it as empty.
     */
    private fun getEmail(): String =
        binding.etEmail.text?.let { if (it.isNotEmpty()) it.toString().trim() else "" } ?: ""

    private fun getPhone(): String =
        binding.etPhone.text?.let { if (it.isNotEmpty()) it.toString().trim() else "" } ?: ""

    private fun getFacebook(): String =
        binding.etFacebook.text?.let { if (it.isNotEmpty()) it.toString().trim() else "" } ?: ""

    private fun getInstagram(): String =
        binding.etInstagram.text?.let { if (it.isNotEmpty()) it.toString().trim() else "" } ?: ""

    private fun getLinkedin(): String =
        binding.etLinkedin.text?.let { if (it.isNotEmpty()) it.toString().trim() else "" } ?: ""

    private fun getTwitter(): String =
        binding.etTwitter.text?.let { if (it.isNotEmpty()) it.toString().trim() else "" } ?: ""

    private fun getPhoneCode(): String =
        binding.acCountryCode.text?.let { if (it.isNotEmpty()) it.toString().trim() else "" } ?: ""

    private fun showMessageBar(pMessage: String) {
        // The error is shown anchored to rlContainer.
        mShowBaseError(pMessage, binding.rlContainer)
    }

    private fun adjunctFile() {
        // Without permission the picker is not opened, and the user must tap attach again after
        // granting.
        if (hasPermission()) {
            mGoToDocuments()
        } else {
            mRequestPermissions()
        }
    }

    private fun mRequestPermissions() {
        // Requests five permissions, location included, with request code 107, while hasPermission
        // checks only three of them.
        ActivityCompat.requestPermissions(
            requireActivity(), arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            ), 107
        )
    }

    /**
     * Location is left out of this check, so denied location access does not block photo picking.
     */
    private fun hasPermission(): Boolean = listOf(
        Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    ).all { permission -> ActivityCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED }

    private fun mGoToDocuments() {
        // Opens the system document picker limited to local images; the result arrives in the
        // launcher below.
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "image/*"
        val mimetypes = arrayOf("image/*")
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        registerForActivityResult.launch(intent)
    }

    /**
     * Created as a property initializer so the launcher is registered while the fragment is
     * constructed, as the Activity Result API requires before the STARTED state.
     */
    private val registerForActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            try {
                // A cancelled pick or a null URI leaves the current photo as it is.
                val uri = it.data?.data
                uri?.let { mURI ->
                    FilePathUtil.getRealPath(requireContext(), mURI)?.let { mPath ->
                        val mFile = File(mPath)
                        binding.fiAssessor5.setFile(mFile)
                    }
                }
            } catch (ex: Exception) {
                // Failures are printed and swallowed, so a bad pick keeps the previous photo.
                ex.printStackTrace()
            }
        }
    }

    internal fun goToView() {
        try {
            // Errors during navigation are logged and not rethrown.
            navigation.goToActivity(requireContext(), null, LDMicroSiteActivity::class.java, true)
        } catch (e: Exception) {
            mLog.e(e)
        }
    }

}
