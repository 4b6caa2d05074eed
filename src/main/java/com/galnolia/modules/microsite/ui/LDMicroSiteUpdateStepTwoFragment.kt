/*
 * Runs the second step of a microsite update, where the user edits client reviews shown as
 * LDMicroSiteClientView rows inside lyContentClient. The site and a pending request come in as
 * fragment arguments. The rows are built once from the site's reviewClients, or as one blank row
 * when that list is empty. Each row's attach action stores that row and opens the document picker,
 * and the chosen image file is handed back to the stored row. On Next, every row must pass
 * validation; the collected clients are then written into the request, which is passed with the
 * site to step three.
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
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.ixtevo.v1.mcore.core.config.camera.FilePathUtil
import com.ixtevo.v1.mcore.ui.fragment.FireflyFragment
import com.galnolia.common.data.microsite.LDMicroSite
import com.galnolia.common.data.microsite.LDMicroSiteClient
import com.galnolia.common.data.microsite.LDMicroSiteRequest
import com.galnolia.modules.microsite.R
import com.galnolia.modules.microsite.databinding.FragmentLDMicroSiteUpdateStepTwoBinding
import com.galnolia.modules.microsite.utils.LDMicroSiteClientView
import java.io.File

class LDMicroSiteUpdateStepTwoFragment : FireflyFragment()   {

    private var _binding: FragmentLDMicroSiteUpdateStepTwoBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    private var mMicroSite: LDMicroSite? = null
    private var mrRequestUpdate: LDMicroSiteRequest? = null

    /**
     * Lets setUpUI run only on the first onViewCreated. _binding is only inflated while null, so
     * later view creations reuse the same layout and keep the rows already in it.
     */
    private var isReloadView = true
    /**
     * Holds the row whose attach action ran last, so the picker result is delivered to that row.
     */
    private var mFileLClientView: LDMicroSiteClientView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        verifyExtras()
    }

    private fun verifyExtras() {
        // The safe casts turn a missing or mistyped argument into null instead of throwing.
        mMicroSite = arguments?.getSerializable("my_info_site_arg") as? LDMicroSite
        mrRequestUpdate = arguments?.getSerializable("request_site_arg") as? LDMicroSiteRequest
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if(_binding==null) {
            _binding = FragmentLDMicroSiteUpdateStepTwoBinding.inflate(inflater, container, false)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCustomTitle("Microsite")
        if(isReloadView){
            setUpUI()
            isReloadView = false
        }
        // This runs on every view creation, and each call replaces the earlier click listeners on
        // the same buttons.
        setUpEvents()
        // Only the three camera and storage permissions are checked here, but the request also
        // asks for both location permissions.
        if(!hasPermission()){
            mRequestPermissions()
        }
    }

    private fun setUpUI() {
        // With an empty reviewClients this adds one blank row with id 0. With three clients it
        // adds three filled rows. A null site or info adds no rows, and the user has to tap Add.
        if(mMicroSite!=null && mMicroSite?.info?.reviewClients?.isEmpty() == true){
            addClient()
        }else{
            mMicroSite?.info?.let {
                loadDataClient(it.reviewClients)
            }
        }
    }

    private fun setUpEvents() {
        binding.apply {
            btNext.setOnClickListener {
                if (validateClients()) goToNextView()
            }

            btAdd.setOnClickListener {
                addClient()
            }
        }
    }

    private fun loadDataClient(clients: List<LDMicroSiteClient>){
        // Clears the container first so existing rows are not duplicated.
        binding.lyContentClient.removeAllViews()
        clients.forEach {
            addClient(it)
        }
    }

    private fun addClient(clientData: LDMicroSiteClient? = null) {
        with(LDMicroSiteClientView(requireContext())){
            if(clientData != null){
                loadDataClient(clientData)
            }else{
                // A new blank row gets an id one higher than the last row's id.
                setIdLocation(getRelativeId())
            }
            actionAdjunct {
                // Inside with, this is the row view, so the row itself is stored for the picker
                // callback.
                mFileLClientView = this
                if(hasPermission()){
                    mGoToDocuments()
                }else{
                    mRequestPermissions()
                }
            }
            actionDelete {
                binding.lyContentClient.removeView(this)
            }
            binding.lyContentClient.addView(this)
        }
    }

    /**
     * If the last row has id 4, the result is 5. An empty container or a last child of another
     * type gives 0. Only the last row is read, so deleting it and then adding a row reuses its id.
     */
    private fun getRelativeId(): Int {
        return if(binding.lyContentClient.childCount > 0){
            val childAt = binding.lyContentClient.getChildAt(binding.lyContentClient.childCount - 1)
            if(childAt is LDMicroSiteClientView) {
                val dataClem = childAt.getDataClient()
                dataClem.id + 1
            }else {
                0
            }
        }else{
            0
        }
    }

    private fun validateClients(): Boolean{
        if(binding.lyContentClient.childCount  == 0 ){
            showMessageBar("Ingrese un cliente")
            return false
        }
        // Checks rows in order and stops at the first failing field, showing a single message.
        // Children of other types are skipped.
        for(x in 0 until binding.lyContentClient.childCount) {
            val childAt = binding.lyContentClient.getChildAt(x)
            if(childAt is LDMicroSiteClientView) {
                childAt.apply {
                    if(getNameClient().isEmpty()){
                        showMessageBar("Ingrese nombre")
                        return false
                    }else if(getNumDoc().isEmpty()){
                        showMessageBar("Ingrese DNI")
                        return false
                    }else if(getTestimony().isEmpty()){
                        showMessageBar("Ingrese testimonio")
                        return false
                    }else if(!isValidatePhoto()){
                        showMessageBar("Adjuntar imagen")
                        return false
                    }
                }
            }
        }
        return true
    }

    private fun getDataListClients(): List<LDMicroSiteClient> {
        val clients: MutableList<LDMicroSiteClient> = mutableListOf()

        for(x in 0 until binding.lyContentClient.childCount) {
            val childAt = binding.lyContentClient.getChildAt(x)
            if(childAt is LDMicroSiteClientView) {
                childAt.apply {
                    // Rows that isNoEmptyClient rejects are left out of the list.
                    if(isNoEmptyClient()){
                        clients.add(getDataClient())
                    }
                }
            }
        }

        return clients
    }

    private fun showMessageBar(message: String){
        mShowBaseError(message, binding.rlContainer)
    }

    /**
     * Uses request code 107. Because the request goes through the activity, its result is
     * delivered to the activity and not handled in this fragment.
     */
    private fun mRequestPermissions() {
        ActivityCompat.requestPermissions(
            requireActivity(),
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            ),
            107
        )
    }

    private fun hasPermission(): Boolean = listOf(
        Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    ).all { permission ->
        ActivityCompat.checkSelfPermission(
            requireContext(),
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * The launcher is created as a property so it is registered before the fragment starts. The
     * returned content Uri is turned into a file path by FilePathUtil. A null path ends the
     * callback silently, and exceptions are only printed.
     */
    private val registerForActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { results ->
        if (results.resultCode  == Activity.RESULT_OK) {
            try {
                val data: Intent? = results.data
                data?.data?.let {
                    val filePath = FilePathUtil.getRealPath(requireContext(), it)
                    mFileLClientView?.setFile(File(filePath ?: return@registerForActivityResult))
                }
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
            }
        }
    }

    private fun mGoToDocuments() {
        val mimeTypes = arrayOf("image/*")
        val targetIntent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        // EXTRA_LOCAL_ONLY limits the picker to documents already on the device.
        targetIntent.putExtra(Intent.EXTRA_LOCAL_ONLY, true)
        targetIntent.addCategory(Intent.CATEGORY_OPENABLE)
        targetIntent.type = "image/*"
        targetIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        targetIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        targetIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        registerForActivityResult.launch(targetIntent)
    }

    private fun goToNextView() {
        try {
            // If mrRequestUpdate is null, nothing is assigned and null is passed on to step three.
            mrRequestUpdate?.reviewClients = getDataListClients()
            navigation.goToView(
                findNavController(),
                R.id.action_LDMicroSiteUpdateStepTwoFragment_to_LDMicroSiteUpdateStepThreeFragment,
                bundleOf(
                    "my_info_site_arg" to mMicroSite,
                    "request_site_arg" to mrRequestUpdate
                )
            )
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
