/*
 * Shows the user's profile (avatar or initial, full name, a three-row info list and a settings
 * list) and lets the user replace the avatar. Replacing the avatar runs as a chain: the edit
 * button checks permissions, startPicker offers camera or gallery, each picker's result goes to
 * the crop screen, and the cropped image is reduced and sent to the view model. LiveData observers
 * then re-enable the button, redraw the avatar or show an error. The camera step shares photoFile
 * and mCurrentPhotoPath between the launch and its result callback. Choosing logout asks the view
 * model to log out, and the logoutCompleted observer clears the session and opens login.
 */
package com.galnolia.modules.profile.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel

import com.ixtevo.v1.mcore.core.config.media.MAppImageLoader
import com.ixtevo.v1.mcore.data.MLocalRepository
import com.ixtevo.v1.mcore.data.di.MDataInjector
import com.ixtevo.v1.mcore.ui.extensions.mOnLogout
import com.ixtevo.v1.mcore.ui.fragment.LFireflyVMFragment
import com.ixtevo.v1.mcore.ui.recyclerview.MRecyclerViewAdapter
import com.ixtevo.v1.mmedia.crop.CropImage
import com.ixtevo.v1.mmedia.crop.CropImageView
import com.ixtevo.v1.mmedia.utils.MediaHelper
import com.galnolia.common.data.MInfoUser
import com.galnolia.common.data.profile.LDProfileRepository
import com.galnolia.modules.profile.R
import com.galnolia.modules.profile.databinding.FragmentLdProfileBinding
import com.galnolia.modules.profile.ui.adapters.LDInfoAdapter
import com.galnolia.modules.profile.ui.adapters.LDSettingsAdapter
import com.galnolia.modules.profile.viewmodel.LDProfileModelFactory
import com.galnolia.modules.profile.viewmodel.LDProfileViewModel

import java.io.File
import java.io.IOException

/**
 * The base class gets the plain ViewModel type; the screen's own LDProfileViewModel comes from the
 * viewModels delegate below.
 */
class LDProfileFragment : LFireflyVMFragment<ViewModel>() {

    private var _binding: FragmentLdProfileBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because of the non-null assertion.
     */
    private val binding get() = _binding!!

    companion object {
        /**
         * Request code sent with every permission request in mRequestPermissions.
         */
        const val RQ_PERMISSIONS_REQUEST = 25
    }

    private lateinit var adapterInfo: MRecyclerViewAdapter<MInfoUser>
    private lateinit var adapterSettings: MRecyclerViewAdapter<LDSettingsAdapter.MSettings>
    /**
     * Assigned before the camera launches and again in the camera and crop callbacks; it is
     * lateinit, so reading it before any assignment throws.
     */
    private lateinit var mCurrentPhotoPath: String
    /**
     * Holds the camera's target file between launch and result, and after cropping holds the
     * reduced file sent for upload; it is not kept in saved state.
     */
    private var photoFile: File? = null

    /**
     * The factory builds the view model with fresh repository instances; viewModels keeps one
     * instance per fragment, so the factory only runs when none is stored yet.
     */
    private val viewModel: LDProfileViewModel by viewModels {
        LDProfileModelFactory(
            LDProfileRepository(),
            MLocalRepository()
        )
    }

    private val galleryPickerForActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                try {
                    // If the picker returned no data or no URI, the result is dropped without
                    // cropping.
                    val uri: Uri = result?.data?.data ?: return@registerForActivityResult
                    initCropImageActivity(uri)

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }


    private val photoPickerForActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->

            if (result.resultCode == Activity.RESULT_OK) {
                try {
                    // The camera writes into the file given as EXTRA_OUTPUT, so the result intent
                    // carries no URI and the path comes from photoFile; if photoFile is null the
                    // result is ignored.
                    mCurrentPhotoPath = photoFile?.absolutePath ?: return@registerForActivityResult
                    val uri = Uri.fromFile(File(mCurrentPhotoPath))
                    initCropImageActivity(uri)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }


    private val cropImageForActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                try {
                    // The crop result gives the URI of the cropped image, which MediaHelper turns
                    // into a reduced file before upload.
                    val resultUri = CropImage.getActivityResult(result.data).uri
                    mCurrentPhotoPath = resultUri.path.toString()
                    photoFile = MediaHelper.getReducedBitmapFile(resultUri)


                    // Nothing is uploaded when the reduced file is null.
                    photoFile?.let { updateAvatar(it) }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLdProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpUI()
        setUpEvents()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no reference to a destroyed view.
        _binding = null
    }

    private fun setUpUI() {
        adapterInfo = LDInfoAdapter().adapter
        adapterSettings = LDSettingsAdapter().getAdapter { goToSettings(it) }

        // Every observer uses viewLifecycleOwner, so callbacks stop with the view and never touch
        // a null binding.
        viewModel.logoutCompleted.observe(viewLifecycleOwner) {
            it ?: return@observe
            // Only a true value logs out; false and null are ignored.
            if (it) onLogout()
        }

        // A non-null result means the upload finished: the edit button comes back, the avatar is
        // reloaded from the view model's current userData, and res is always passed to
        // mShowBaseError as well.
        viewModel.updatePhoto.observe(viewLifecycleOwner) { res ->
            res ?: return@observe
            binding.ivEditPhoto.isEnabled = true
            viewModel.userData?.let {
                if (it.photo?.isNotEmpty() == true) {
                    binding.tvInitialName.visibility = View.GONE

                    MAppImageLoader.load(
                        binding.ivAvatar,
                        binding.pbAvatar,
                        it.photo,
                        isCircleCrop = true,
                        isClean = true
                    )
                }
            }

            mShowBaseError(res, binding.nsContainer)
        }

        viewModel.isLoadingPhoto.observe(viewLifecycleOwner) {
            it ?: return@observe
            binding.pbAvatar.visibility = if (it) View.VISIBLE else View.GONE
        }

        // The error path also re-enables the edit button, which updateAvatar disabled.
        viewModel.errorPhoto.observe(viewLifecycleOwner) {
            it ?: return@observe
            binding.ivEditPhoto.isEnabled = true
            mShowBaseError(it, binding.nsContainer)
        }

        // Any non-null value logs the user out through the base extension, apart from the settings
        // logout flow.
        viewModel.mUnAuthorized.observe(viewLifecycleOwner) {
            it ?: return@observe
            mOnLogout()
        }



        binding.rvInfo.adapter = adapterInfo
        binding.rvSettings.adapter = adapterSettings

        // When userData is null the avatar, name and info list stay empty; the settings list is
        // filled either way.
        viewModel.userData?.let {

            if (it.photo.isNotEmpty()) {
                binding.tvInitialName.visibility = View.GONE

                MAppImageLoader.load(
                    binding.ivAvatar,
                    binding.pbAvatar,
                    it.photo,
                    isCircleCrop = true,
                    isClean = true
                )
            } else {
                // With no photo the first letter of the name is shown capitalized, e.g. "ana"
                // gives "A"; an empty name gives an empty label.
                binding.tvInitialName.text = it.name.firstOrNull()?.toString().orEmpty()
                    .capitalize()

                binding.tvInitialName.visibility = View.VISIBLE
            }

            binding.tvName.text = it.name + " " + it.lastName

            // Three fixed rows in this order, using the Spanish labels as given.
            val listInfo = mutableListOf<MInfoUser>()
            listInfo.add(MInfoUser("Correo", it.email))
            listInfo.add(MInfoUser("Teléfono", it.phone))
            listInfo.add(MInfoUser("Empresa", it.business))
            adapterInfo.update(listInfo)
        }

        adapterSettings.update(getSettings())

        // The permission request runs each time the view is created while any of the five
        // permissions is missing.
        if (!hasPermission()) {
            mRequestPermissions()
        }
    }

    /**
     * The ids 0, 1 and 2 are the values goToSettings switches on, so they must stay in step with
     * that method.
     */
    private fun getSettings(): MutableList<LDSettingsAdapter.MSettings> {
        val list = mutableListOf<LDSettingsAdapter.MSettings>()

        list.add(
            LDSettingsAdapter.MSettings(
                0,
                R.drawable.ic_f_fill_lock,
                "Cambiar contraseña"
            )
        )
        list.add(
            LDSettingsAdapter.MSettings(
                1,
                R.drawable.ic_f_fill_document,
                "Términos y Condiciones"
            )
        )
        list.add(
            LDSettingsAdapter.MSettings(
                2,
                R.drawable.ic_f_logout,
                "Cerrar Sesión"
            )
        )

        return list
    }

    private fun setUpEvents() {
        binding.ivEditPhoto.setOnClickListener {
            if (hasPermission()) {
                startPicker()
            } else {
                mRequestPermissions()
            }
        }

        binding.btMicroWeb.setOnClickListener {
            goToMicroSide()
        }
    }

    /**
     * The annotation class serves only as a namespace for the five permission constants.
     */
    private annotation class mPermissions {
        companion object {
            const val CAMERA = Manifest.permission.CAMERA
            const val WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE
            const val READ = Manifest.permission.READ_EXTERNAL_STORAGE
            const val COARSE_LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION
            const val FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION
        }
    }

    /**
     * Returns false at the first permission not granted, so the picker needs all five, location
     * included.
     */
    private fun hasPermission(): Boolean {
        listOf(
            mPermissions.CAMERA,
            mPermissions.WRITE,
            mPermissions.READ,
            mPermissions.COARSE_LOCATION,
            mPermissions.FINE_LOCATION
        ).forEach {
            if (
                ActivityCompat.checkSelfPermission(
                    requireContext(),
                    it
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }
        return true
    }

    /**
     * Asks for all five permissions at once, even if only some are missing.
     */
    private fun mRequestPermissions() {
        ActivityCompat.requestPermissions(
            requireActivity(),
            listOf(
                mPermissions.CAMERA,
                mPermissions.WRITE,
                mPermissions.READ,
                mPermissions.COARSE_LOCATION,
                mPermissions.FINE_LOCATION
            ).toTypedArray(),
            RQ_PERMISSIONS_REQUEST
        )
    }

    /**
     * The tapped row is matched by comparing its label, ignoring case, with the two option
     * strings; any other row does nothing.
     */
    private fun startPicker() {
        val choiceList = listOf(
            getString(R.string.photo_option),
            getString(R.string.gallery_option)
        )
        val choiceAdapter = ArrayAdapter<String>(
            requireContext(), android.R.layout.simple_list_item_1, choiceList
        )
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(R.string.select_photo_title)
        builder.setAdapter(choiceAdapter) { dialog, item ->
            when {
                choiceList[item].equals(getString(R.string.photo_option), true) -> {
                    showPhotoPicker()
                }
                choiceList[item].equals(getString(R.string.gallery_option), true) -> {
                    showGalleryPicker()
                }
                else -> {}
            }
        }
        val dialog = builder.create()
        dialog.show()
    }

    private fun showGalleryPicker() {
        // Opens the document picker for local images only, and the result goes to the gallery
        // callback.
        val gIntent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        gIntent.putExtra(Intent.EXTRA_LOCAL_ONLY, true)
        gIntent.addCategory(Intent.CATEGORY_OPENABLE)
        gIntent.type = "image/*"
        gIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        gIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        galleryPickerForActivityResult.launch(gIntent)
    }

    private fun showPhotoPicker() {
        val cIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        // If no app can handle the capture intent, nothing happens and the user gets no feedback.
        if (cIntent.resolveActivity(requireContext().packageManager) != null) {
            try {
                // The target file goes in the app's cache directory; an IOException here is logged
                // and the camera is not opened.
                photoFile = MediaHelper.createLocalProfilePicture(requireContext().cacheDir)
                photoFile?.let {
                    // The authority is the app id plus ".provider" and must match the FileProvider
                    // declared for the app.
                    val photoURI =
                        FileProvider.getUriForFile(
                            requireContext(),
                            "${appInfo.appId}.provider",
                            it
                        )

                    cIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)

                    // Below API 23 the URI is granted by hand to every package that can handle the
                    // capture intent, so whichever camera app opens can write to it.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        val resInfoList =
                            requireContext().packageManager?.queryIntentActivities(
                                cIntent,
                                PackageManager.MATCH_DEFAULT_ONLY
                            )
                        resInfoList?.map { res -> res.activityInfo.packageName }?.toList()
                            ?.forEach { packageName ->
                                requireContext().grantUriPermission(
                                    packageName,
                                    photoURI,
                                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                                            Intent.FLAG_GRANT_READ_URI_PERMISSION
                                )
                            }
                    }

                    mCurrentPhotoPath = it.absolutePath
                    photoPickerForActivityResult.launch(cIntent)
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Asks for a square crop, because the aspect ratio is fixed, of at least 500 by 500 pixels,
     * with guidelines shown; the result goes to the crop callback.
     */
    private fun initCropImageActivity(imageUri: Uri) {
        val intent =
            CropImage.activity(imageUri)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setMinCropResultSize(500, 500)
                .setCropShape(CropImageView.CropShape.RECTANGLE)
                .setFixAspectRatio(true)
                .getIntent(requireContext())

        cropImageForActivityResult.launch(intent)
    }

    private fun updateAvatar(file: File) {
        // mLocation goes along with the file; the button stays disabled until the updatePhoto or
        // errorPhoto observer fires.
        viewModel.updatePhoto(file, mLocation)
        binding.ivEditPhoto.isEnabled = false
    }

    /**
     * Only ids 0 and 2 lead anywhere; logout runs through the view model and finishes in the
     * logoutCompleted observer.
     */
    private fun goToSettings(item: LDSettingsAdapter.MSettings) {
        when (item.id) {
            0 -> goToChangePassword()
            2 -> viewModel.logout()
        }
    }

    /**
     * The session is cleared before navigating to the "firefly.login" route; a failure in either
     * step is only logged.
     */
    private fun onLogout() {
        try {
            MDataInjector.providePreferences().clearSession()
            navigation.goToActivity(requireContext(), "firefly.login", true)
        } catch (e: Exception) {
            mLog.e(e)
        }
    }

    /**
     * Opens LDUpdatePasswordActivity by class; any exception is logged and the user stays on the
     * profile.
     */
    private fun goToChangePassword() {
        try {
            navigation.goToActivity(
                requireContext(),
                null,
                LDUpdatePasswordActivity::class.java,
                false
            )
        } catch (e: Exception) {
            mLog.e(e)
        }
    }

    /**
     * Navigates by the "galnolia.microsite" route string; exceptions are logged rather than
     * thrown.
     */
    private fun goToMicroSide() {
        try {
            navigation.goToActivity(
                requireContext(), null,
                "galnolia.microsite", false
            )
        } catch (e: Exception) {
            mLog.e(e)
        }
    }
}
