/*
 * Collects the first step of a microsite edit: name, occupation, three adviser photo slots,
 * phrase, description, abilities and specialties. The site and the catalog of abilities and
 * specialties arrive as fragment arguments in onCreate. setUpUI fills the form from them once, and
 * setUpEvents wires the photo slots to a document picker whose result lands back in the chosen
 * slot. On Next, validateFields checks the form and goToNextView packs it into an
 * LDMicroSiteRequest that goes with the original site to the step-two destination. Each checkbox
 * carries its catalog object as a tag, and the selected ids are read back from those tags.
 */
package com.galnolia.modules.microsite.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.ixtevo.v1.mcore.core.config.camera.FilePathUtil
import com.ixtevo.v1.mcore.data.di.MDataInjector
import com.ixtevo.v1.mcore.data.local.MLocalPreferences
import com.ixtevo.v1.mcore.ui.fragment.FireflyFragment
import com.galnolia.common.data.microsite.LDMicroSite
import com.galnolia.common.data.microsite.LDMicroSiteAbility
import com.galnolia.common.data.microsite.LDMicroSitePhoto
import com.galnolia.common.data.microsite.LDMicroSiteRequest
import com.galnolia.common.data.microsite.LDMicroSiteSpecialty
import com.galnolia.common.data.microsite.LDMicroSiteUtil
import com.galnolia.modules.microsite.R
import com.galnolia.modules.microsite.databinding.FragmentLdMicroSiteUpdateStepOneBinding
import java.io.File

class LDMicroSiteUpdateStepOneFragment: FireflyFragment() {

    /**
     * Kept after the first inflate and reused by onCreateView, so the same views, with what the
     * user typed, come back when this fragment returns from the back stack.
     */
    private var _binding: FragmentLdMicroSiteUpdateStepOneBinding? = null
    /**
     * Throws if used before onCreateView has inflated the binding.
     */
    private val binding get() = _binding!!

    private val preferences = MDataInjector.providePreferences() as MLocalPreferences
    private var mMicroSite: LDMicroSite? = null
    var mUtilsMicroSite: LDMicroSiteUtil? = null

    /**
     * True only until the first onViewCreated, so later view creations keep the reused binding's
     * contents instead of refilling them from the arguments.
     */
    private var isReloadView: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        verifyExtras()
    }

    private fun verifyExtras() {
        // Safe casts leave the fields null when an argument is missing or has another type;
        // setUpUI then prefills nothing and both checkbox lists stay empty.
        mMicroSite = arguments?.getSerializable("my_info_site_arg") as? LDMicroSite
        mUtilsMicroSite = arguments?.getSerializable("utils_site_arg") as? LDMicroSiteUtil
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if(_binding == null)
            _binding = FragmentLdMicroSiteUpdateStepOneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCustomTitle("Microsite")
        // setUpUI runs only on the first view creation, while setUpEvents below runs on every one.
        if(isReloadView) {
            setUpUI()
            isReloadView = false
        }
        setUpEvents()

        // Asks again on every view creation while any of the three checked permissions is missing.
        if (!hasPermission())
            mRequestPermissions()
    }

    private fun setUpUI() {
        binding.fiAssessor1.setTitle("Foto asesor 1:")
        binding.fiAssessor3.setTitle("Foto asesor 2:")
        binding.fiAssessor4.setTitle("Foto asesor 3:")

        // When mMicroSite is null nothing is prefilled, not even the session name.
        mMicroSite?.let { site ->
            if(site.isValidate()) {
                val info = site.info
                binding.etName.setText(info.name)
                binding.etOccupation.setText(info.occupation)
                // Photo sections 1, 3 and 4 map to the three slots; a photo with any other section
                // is ignored.
                for(photo in info.photos) when(photo.section) {
                    1 -> binding.fiAssessor1.setPathURL(photo.image)
                    3 -> binding.fiAssessor3.setPathURL(photo.image)
                    4 -> binding.fiAssessor4.setPathURL(photo.image)
                }
                binding.etPhrase.setText(info.phrase)
                binding.etDescription.setText(info.description)
            }else{
                preferences.session()?.let { session->
                    binding.etName.setText("${session.name} ${session.lastName}")
                }
            }
        }
        loadDataAbilities()
        loadDataSpecialties()
    }

    private fun setUpEvents() {

        binding.fiAssessor1.actionAdjunct {
            adjunctFile(1)
        }
        binding.fiAssessor3.actionAdjunct {
            adjunctFile(3)
        }
        binding.fiAssessor4.actionAdjunct {
            adjunctFile(4)
        }
        binding.btNext.setOnClickListener {
            if(validateFields()) {
                goToNextView()
            }
        }

    }

    private fun loadDataAbilities() {
        // Clearing first stops repeat calls from adding the checkboxes twice.
        binding.lyAbilities.removeAllViews()
        mUtilsMicroSite?.abilities?.let { abilities ->
            val listAbilitiesSelected = mMicroSite?.info?.abilities ?: listOf()
            for(item in abilities) {
                val chkItem = CheckBox(requireContext())
                chkItem.text = item.name
                // The tag holds the whole catalog item, which getListAbilities casts back to read
                // its id.
                chkItem.tag = item
                // For example, if the site's abilities are ids [2, 5] and the catalog holds ids 1
                // to 6, only the boxes for 2 and 5 start checked.
                chkItem.isChecked = listAbilitiesSelected.contains(item.id)
                binding.lyAbilities.addView(chkItem)
            }
        }
    }

    private fun loadDataSpecialties() {
        binding.lySpecialties.removeAllViews()
        mUtilsMicroSite?.specialties?.let { specialties ->
            val listSpecialtiesSelected = mMicroSite?.info?.specialties ?: listOf()
            for(item in specialties) {
                val chkItem = CheckBox(requireContext())
                chkItem.text = item.name
                chkItem.tag = item
                chkItem.isChecked = listSpecialtiesSelected.contains(item.id)
                binding.lySpecialties.addView(chkItem)
            }
        }
    }

    /**
     * The slot picked by the last adjunctFile call, read back when the picker returns; it stays -1
     * until a slot is tapped.
     */
    private var mFileImageCode: Int = -1
    private fun adjunctFile(code: Int) {
        mFileImageCode = code
        // Without permission this only asks for it, so the user must tap the slot again after
        // granting, although the slot code is already recorded.
        if (hasPermission())
            mGoToDocuments()
        else
            mRequestPermissions()
    }

    // Puts the picked image into the slot selected in adjunctFile
    private val registerForActivityResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Any failure while resolving the picked file is only printed, and the slot keeps its
            // previous image.
            try {
                result.data?.data?.let { uri ->
                    val realPath = FilePathUtil.getRealPath(requireContext(), uri)
                    // A URI whose real path cannot be resolved ends the callback without touching
                    // any slot.
                    val fileReal = File(realPath ?: return@registerForActivityResult)
                    when(mFileImageCode) {
                        1 -> binding.fiAssessor1.setFile(fileReal)
                        2 -> binding.fiAssessor2.setFile(fileReal)
                        3 -> binding.fiAssessor3.setFile(fileReal)
                        4 -> binding.fiAssessor4.setFile(fileReal)
                    }
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
    }

    /**
     * Checks run in this order and stop at the first failure, which shows its own message.
     */
    private fun validateFields(): Boolean {
        if (getName().isEmpty()) {
            showMessageBar("Ingrese nombre")
            return false
        }
        if (getOccupation().isEmpty()) {
            showMessageBar("Ingrese Ocupación")
            return false
        }
        // Photo 1 is required only when contentPathFile() is false and no file has been picked;
        // photos 3 and 4 are optional.
        if (!binding.fiAssessor1.contentPathFile()) if (binding.fiAssessor1.getFile() == null) {
            mShowBaseError("Ingrese foto asesor 1")
            return false
        }
        if (getPhrase().isEmpty()) {
            mShowBaseError("Ingrese frase que lo identifica")
            return false
        }
        if (getDescription().isEmpty()) {
            mShowBaseError("Ingrese breve descripción")
            return false
        }
        if(getListAbilities().isEmpty()) {
            mShowBaseError("Seleccione habilidades")
            return false
        }
        // For example, four checked abilities pass the empty check but fail here; specialties have
        // no upper limit.
        if(getListAbilities().size > 3) {
            mShowBaseError("Solo puede seleccionar hasta 3 habilidades")
            return false
        }
        if(getListSpecialties().isEmpty()) {
            mShowBaseError("Seleccione especialidades")
            return false
        }
        return true
    }

    private fun getName(): String {
        // Trimmed, so a field with only spaces counts as empty; null text becomes "".
        return (binding.etName.text?.toString()?.trim() ?: "")
    }

    private fun getOccupation(): String {
        return (binding.etOccupation.text?.toString()?.trim() ?: "")
    }

    private fun getPhrase(): String {
        return (binding.etPhrase.text?.toString()?.trim() ?: "")
    }

    private fun getDescription(): String {
        return (binding.etDescription.text?.toString()?.trim() ?: "")
    }

    private fun getListAbilities(): List<LDMicroSiteAbility> {
        val items = arrayListOf<LDMicroSiteAbility>()
        // Walks the children in layout order, so the result follows catalog order; children that
        // are not checkboxes are skipped.
        for(i in 0 until binding.lyAbilities.childCount) {
            binding.lyAbilities.getChildAt(i)?.let{ view->
                if(view is CheckBox) if(view.isChecked) {
                    // The cast relies on loadDataAbilities having tagged each box with its
                    // LDMicroSiteAbility.
                    items.add(view.tag as LDMicroSiteAbility)
                }
            }
        }
        return items
    }

    private fun getListSpecialties(): List<LDMicroSiteSpecialty> {
        val items = arrayListOf<LDMicroSiteSpecialty>()
        for(i in 0 until binding.lySpecialties.childCount) {
            binding.lySpecialties.getChildAt(i)?.let{ view->
                if(view is CheckBox) if(view.isChecked) {
                    // The cast relies on loadDataSpecialties having tagged each box with its
                    // LDMicroSiteSpecialty.
                    items.add(view.tag as LDMicroSiteSpecialty)
                }
            }
        }
        return items
    }

    private fun showMessageBar(mMessage: String) {
        // Anchors the message to rlContainer, used for the name and occupation checks, while the
        // other checks use mShowBaseError's default placement.
        mShowBaseError(mMessage, binding.rlContainer)
    }

    private fun mRequestPermissions() {
        // Asks through the hosting activity with request code 107, so the outcome goes to the
        // activity's permission callback, not this fragment's.
        ActivityCompat.requestPermissions(requireActivity(),
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            ),
            107)
    }

    private fun hasPermission(): Boolean {
        val permissions = listOf(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        // Returns false at the first permission not granted, and true only when camera and both
        // storage permissions are granted.
        for (permission in permissions) {
            if(ActivityCompat.checkSelfPermission (requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    private fun mGoToDocuments() {
        val mimeTypes = arrayOf("image/*")
        // Opens the system document picker limited to local, openable images and grants read and
        // write access to the returned URI.
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            putExtra(Intent.EXTRA_LOCAL_ONLY, true)
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "image/*"
            putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        }
        // The launcher was registered when the fragment was constructed, and its callback places
        // the result by mFileImageCode.
        registerForActivityResult.launch(intent)
    }

    private fun goToNextView() {
        try {
            val files = arrayListOf<LDMicroSitePhoto>()
            // Each slot yields one LDMicroSitePhoto with its section, its existing path and any
            // newly picked file, so the list always holds three entries, for sections 1, 3 and 4.
            files.add(LDMicroSitePhoto(1, binding.fiAssessor1.getPathFile(), binding.fiAssessor1.getFile()))
            files.add(LDMicroSitePhoto(3, binding.fiAssessor3.getPathFile(), binding.fiAssessor3.getFile()))
            files.add(LDMicroSitePhoto(4, binding.fiAssessor4.getPathFile(), binding.fiAssessor4.getFile()))

            val request = LDMicroSiteRequest()
            request.name = getName()
            request.occupation = getOccupation()
            request.photos = files
            request.phrase = getPhrase()
            request.description = getDescription()
            // Only ids of checked items are sent; for example, checked abilities with ids 2 and 5
            // become [2, 5].
            request.abilities = getListAbilities().map { it.id }
            request.specialties = getListSpecialties().map { it.id }
            // The original site travels under my_info_site_arg beside the built request; if
            // anything here throws, the exception is printed and no navigation happens.
            navigation.goToView(
                findNavController(),
                R.id.action_LDMicroSiteUpdateStepOneFragment_to_LDMicroSiteUpdateStepTwoFragment,
                bundleOf(
                    Pair("my_info_site_arg", mMicroSite),
                    Pair("request_site_arg", request),
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
