/*
 * Shows a bottom sheet where the user attaches a file to each parameter file of an LDDataParameter
 * passed in the arguments, then returns the updated parameter through RequestDetailCallback.
 * onViewCreated reads the argument, and setUpUI builds one FLayoutAdjunct per parameter file,
 * prefilled with any file it already has. Tapping an empty widget stores it in mFLayoutAdjunct and
 * opens the document picker. The picker result is turned into a File and set on that stored
 * widget. Confirming checks the required widgets, rebuilds the parameter's file list from the
 * widgets, notifies the listener and dismisses.
 */
package com.galnolia.modules.requests.ui.dialogs

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import com.ixtevo.v1.mcore.core.config.camera.FilePathUtil
import com.ixtevo.v1.mcore.ui.extensions.mToast
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galnolia.common.components.attached.FLayoutAdjunct
import com.galnolia.common.data.requests.LDDataParameter
import com.galnolia.common.data.requests.LDParameterFile
import com.galnolia.modules.requests.databinding.DialogBsDocumentsBinding
import java.io.File
import java.util.Objects

class DocumentBSDialog : BottomSheetDialogFragment() {

    /**
     * This is set in onCreateView. Reading binding while it is still null throws
     * NullPointerException.
     */
    private var _binding: DialogBsDocumentsBinding? = null
    private val binding: DialogBsDocumentsBinding
        get() = _binding!!

    /**
     * This is the widget waiting for a picker result. It is shared between the click handler in
     * setUpUI and the result callback, so only one pick is tracked at a time.
     */
    private var mFLayoutAdjunct: FLayoutAdjunct? = null
    private var onSelectedListener: RequestDetailCallback? = null
    private var mDataParameter: LDDataParameter = LDDataParameter()

    /**
     * The launcher is registered as a property initializer because the Activity Result API
     * requires registration before the fragment is started. If there is no Uri or no resolvable
     * path, the result is ignored, and any exception is printed and the pick dropped.
     */
    private val registerForActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                try {
                    val selectedImage = result?.data?.data ?: return@registerForActivityResult
                    val realPathFile =
                        FilePathUtil.getRealPath(requireContext(), selectedImage)
                    saveFileToLayoutAdjunct(File(realPathFile ?: return@registerForActivityResult))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    /**
     * Builds a separate dialog that carries the parameter as a Serializable argument. The instance
     * this is called on is not changed.
     */
    fun newInstance(parameter: LDDataParameter): DocumentBSDialog {
        val fragment = DocumentBSDialog()
        val args = Bundle()
        args.putSerializable(ARG_DOCUMENT, parameter)
        fragment.arguments = args
        return fragment
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogBsDocumentsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This throws NullPointerException with the given message if the argument is absent, so
        // the dialog must be created with ARG_DOCUMENT set.
        mDataParameter = Objects.requireNonNull(
            arguments?.getSerializable(ARG_DOCUMENT),
            "null cannot be cast to non-null type com.galnolia.common.data.requests.LDDataParameter"
        ) as LDDataParameter
        setUpUI()
        setUpEvents()

    }

    private fun setUpUI() {
        binding.lyAdjunct.removeAllViews()
        mDataParameter.parameterfile.forEach {
            val fLayoutAdjunct = FLayoutAdjunct(requireContext())
            // The handler acts only while the widget has no file. Without permission it requests
            // permissions instead of opening the picker.
            fLayoutAdjunct.loadWidget(parameterAdjunct = it.paramter) {
                if (fLayoutAdjunct.file == null) {
                    if (hasPermission()) {
                        mFLayoutAdjunct = fLayoutAdjunct
                        showGalleryPicker()
                    } else {
                        mRequestPermissions()
                    }
                }
            }
            // A file from an earlier selection is restored, so reopening the dialog keeps prior
            // attachments.
            it.file?.let {
                fLayoutAdjunct.file = it
            }
            binding.lyAdjunct.addView(fLayoutAdjunct)
        }

        if (!hasPermission()) {
            mRequestPermissions()
        }
    }

    private fun setUpEvents() {
        binding.btOk.setOnClickListener {
            if (validateFields()) {
                onSelectedListener?.onSetParameterFile(mDataParameter)
                dismissAllowingStateLoss()
            }
        }

        binding.ivDismiss.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Children are checked in order, and children that are not FLayoutAdjunct are skipped. With
     * three widgets where the second is required and empty, a toast names its label and false is
     * returned before any list is stored.
     */
    private fun validateFields(): Boolean {
        val dataParameterFiles = mutableListOf<LDParameterFile>()
        binding.lyAdjunct.childCount.let {
            for (i in 0 until it) {
                val v = binding.lyAdjunct.getChildAt(i)
                when (v) {
                    is FLayoutAdjunct -> {
                        if (v.parameters.isRequired() && v.file == null) {
                            requireContext().mToast("Se requiere ${v.parameters.label}")
                            return false
                        }
                        dataParameterFiles.add(LDParameterFile(v.parameters, v.file))
                    }
                }
            }
        }
        // The list is replaced only after every widget passes, and it keeps the widgets' order.
        mDataParameter.parameterfile = dataParameterFiles
        return true
    }

    fun hasPermission(): Boolean {
        // The picker needs only storage read access, and only before Android 13.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || ActivityCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * ActivityCompat delivers the result for request code 20 to the host activity's permission
     * callback, not to this fragment.
     */
    fun mRequestPermissions() {
        ActivityCompat.requestPermissions(
            requireActivity(),
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            ),
            RQ_PERMISSIONS_REQUEST
        )
    }

    /**
     * ACTION_OPEN_DOCUMENT with EXTRA_MIME_TYPES limits the choice to images and PDFs, and
     * EXTRA_LOCAL_ONLY limits it to content on the device.
     */
    fun showGalleryPicker() {
        val mimeTypes = arrayOf("image/*", "application/pdf")
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "image/*|application/pdf"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        registerForActivityResult.launch(intent)
    }

    /**
     * If no widget was stored, the file is dropped.
     */
    private fun saveFileToLayoutAdjunct(file: File) {
        mFLayoutAdjunct?.file = file
    }

    /**
     * A host activity that implements the callback becomes the listener here. This replaces any
     * listener that setListener set before the dialog was attached.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is RequestDetailCallback) {
            onSelectedListener = context
        }
    }

    fun setListener(listener: RequestDetailCallback) {
        onSelectedListener = listener
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the listener on detach stops a late confirm from reaching a host that is gone.
        onSelectedListener = null
    }

    companion object {
        /**
         * The class's simple name, for use as the fragment tag.
         */
        val TAG: String = DocumentBSDialog::class.java.simpleName
        private const val ARG_DOCUMENT = "document_dialog"
        private var RQ_PERMISSIONS_REQUEST = 20
    }

}
