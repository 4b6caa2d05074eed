/*
 * Lets the user compose a broadcast to a set of clients chosen earlier: a title, a message and one
 * or more attached files, which it then sends through LDClientViewModel. The client list arrives
 * in the fragment arguments as an FMyClientSelected and can be trimmed in one list. Files come
 * from the system document picker, are resolved to File objects and kept in mListDocuments, which
 * a second list shows. On send, the form is checked and that same FMyClientSelected is filled in
 * and handed to the view model, whose LiveData drive the progress bar, error messages, closing on
 * success and logout.
 */
package com.galnolia.modules.client.ui.diffusion

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.ixtevo.v1.mcore.core.config.camera.FilePathUtil
import com.ixtevo.v1.mcore.core.extensions.createFactory
import com.ixtevo.v1.mcore.ui.extensions.mOnLogout
import com.ixtevo.v1.mcore.ui.fragment.LFireflyFragment
import com.ixtevo.v1.mcore.ui.recyclerview.MRecyclerViewAdapter
import com.galnolia.common.data.client.FClientSelected
import com.galnolia.common.data.client.FMyClientSelected
import com.galnolia.common.data.client.LDClientRepository
import com.galnolia.common.data.common.LDActionRepository
import com.galnolia.common.enums.KeyBundleEnum
import com.galnolia.modules.client.databinding.FragmentIdSendDiffusionBinding
import com.galnolia.modules.client.ui.adapters.FilePairAdapter
import com.galnolia.modules.client.ui.adapters.LDClientSelectedAdapter
import com.galnolia.modules.client.viewmodel.LDClientViewModel
import java.io.File

class LDDocumentsDiffusionFragment : LFireflyFragment() {


    /**
     * Set in onCreateView and cleared in onDestroyView so the fragment does not keep the view
     * after it is torn down.
     */
    private var _binding: FragmentIdSendDiffusionBinding? = null
    /**
     * The !! throws if this is used before onCreateView or after onDestroyView, so use it only
     * while the view exists.
     */
    private val binding get() = _binding!!

    private lateinit var adapterSelected: MRecyclerViewAdapter<FClientSelected>
    /**
     * Placeholder until verifyExtras replaces it with the argument object; the title, message, id
     * list and files are written into it on send.
     */
    private var objClientSelect: FMyClientSelected = FMyClientSelected()

    private val  viewModel by viewModels<LDClientViewModel> { LDClientViewModel(LDClientRepository(), LDActionRepository()).createFactory() }

    /**
     * Holds the picked files in the order they were added; deleteFile removes by position, and
     * send passes this list object itself as the files.
     */
    private val mListDocuments = mutableListOf<File>()
    private lateinit var adapterDocuments: MRecyclerViewAdapter<File>


    /**
     * Registered as a property initializer so it is set up before the fragment starts, as the
     * Activity Result API requires. On RESULT_OK the returned Uri is turned into a filesystem path
     * by FilePathUtil. A null Uri or null path adds nothing, and any exception is printed and
     * dropped, so a failed pick leaves the list unchanged.
     */
    private val registerForActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { it ->
            if (it.resultCode == RESULT_OK) {
                try {
                    val content = it.data
                    val myFile = content?.data
                    if (myFile != null) {
                        val path = FilePathUtil.getRealPath(requireContext(), myFile)
                        // The labelled return leaves only this callback lambda.
                        val file = File(path ?: return@registerForActivityResult)
                        saveFileToLayoutAdjunct(file)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View{
        _binding = FragmentIdSendDiffusionBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * verifyExtras must run first, because setUpUI fills the client list from objClientSelect.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        verifyExtras()
        setUpUI()
        setUpEvents()
    }

    private fun mRequestPermissions() {
        ActivityCompat.requestPermissions(
            requireActivity(),
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            ), 25
        )
    }
    private fun hasPermission(): Boolean{
        // The document picker needs only storage read access, and only before Android 13.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ||
            ActivityCompat.checkSelfPermission(requireContext(), android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
    }



    private fun verifyExtras() {
        // Needs the arguments bundle to hold an FMyClientSelected under this key; with a plain
        // cast, a missing or other-typed entry throws here.
        objClientSelect = arguments?.getSerializable(KeyBundleEnum.ARR_DIFFUSION_SELECT.key) as FMyClientSelected
    }

    private fun setUpUI() {
        setCustomTitle("Difusión")
        setHasOptionsMenu(true)

        // The observers use viewLifecycleOwner, which exists only once the view has been created.
        setUpViewModel()

        // Tapping remove on a row passes that client to removeClientSelected.
        adapterSelected = LDClientSelectedAdapter().getAdapter { item ->
            removeClientSelected(item)
        }
        binding.rvClientSelected.adapter = adapterSelected
        setListAdapterSelected()

        // This adapter reports a row position, which deleteFile uses as the index into
        // mListDocuments.
        adapterDocuments = FilePairAdapter().getAdapter { indice ->
            deleteFile(indice)
        }
        binding.rvFiles.adapter = adapterDocuments
        setListAdapterDocuments()

        // Asks for permissions when the screen opens; on Android 13 and above hasPermission
        // returns true, so no request is made there.
        if(!hasPermission()){
            mRequestPermissions()
        }
    }

    private fun setUpEvents(){
        // Opens the picker only when storage read is allowed; otherwise it asks for permissions,
        // and the user must tap again after granting.
        binding.btnAddDocuments.setOnClickListener {
            if(hasPermission()) {
                mGoToDocuments()
            } else {
                mRequestPermissions()
            }
        }

        binding.btAdd.setOnClickListener {
            senDiffusionService()
        }
    }





    private fun setUpViewModel(){
        // A non-null result means the send succeeded: its text is shown and the screen closes by
        // popping the back stack.
        viewModel.sendDiffusion.observe(viewLifecycleOwner){
            it?.let {
                mShowBaseError(it.toString(),binding.clContainer)
                findNavController().popBackStack()
            }
        }

        viewModel.mOnMessageError.observe(viewLifecycleOwner){
            it?.let {
                mShowBaseError(it.toString(),binding.clContainer)
            }
        }

        viewModel.mIsViewLoading.observe(viewLifecycleOwner){
            it?.let{
                if(it){
                    binding.pb.visibility = View.VISIBLE
                }else{
                    binding.pb.visibility = View.GONE
                }
            }
        }


        // Tied to the view's lifecycle, like the other observers.
        this.viewModel.mUnAuthorized.observe(viewLifecycleOwner){
            it?.let{

                mOnLogout()
            }
        }
    }

    private fun mGoToDocuments() {

        // Formats offered in the picker; the type string set below names the same eight types.
        val mime = arrayOf(
            "image/*",// JPG, PNG
            "application/pdf",
            "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document", // word
            "application/vnd.ms-powerpoint",// power points
            "application/vnd.openxmlformats-officedocument.presentationml.presentation",
            "application/vnd.ms-excel",// Excel sheet
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
        )

        var intent: Intent
        // ACTION_OPEN_DOCUMENT exists from API level 19; older devices fall back to
        // ACTION_GET_CONTENT.
        if (Build.VERSION.SDK_INT >= 19) {
            intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        } else {
            intent = Intent(Intent.ACTION_GET_CONTENT);
        }
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.type = "image/*|application/pdf|application/msword|application/vnd.ms-excel|" +
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document|" +
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet|" +
                "application/vnd.ms-powerpoint|application/vnd.openxmlformats-officedocument.presentationml.presentation"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mime);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        registerForActivityResult.launch(intent)
    }


    private fun senDiffusionService() {
        // Checks run in order: both text fields must be non-empty, then at least one file must be
        // attached; the first failure shows a message and nothing is sent.
        if(binding.etName.text.toString().isEmpty() || binding.txvMessage.text.toString().isEmpty()){
            mShowBaseError("Recuerde en llenar todos los campos",binding.clContainer)
            return
        }



        if(mListDocuments.isEmpty()){
            mShowBaseError("Agregue como minimo un Archivo",binding.clContainer)
            return
        }



        // The argument object is filled in place and sent whole, together with mLocation.
        objClientSelect.title = binding.etName.text.toString()
        objClientSelect.message = binding.txvMessage.text.toString()
        objClientSelect.idCustomerList = getIdListClient(objClientSelect.clients)
        objClientSelect.files = mListDocuments

        viewModel.sendDiffusion(objClientSelect, mLocation)
    }

    private fun getIdListClient(listClient: MutableList<FClientSelected>): String {
        // Joins client ids with commas and no spaces, e.g. clients with ids 4 and 9 give "4,9"; an
        // empty list gives an empty string.
        return listClient.map { it.client.id.toString() }.joinToString(",")

    }

    private fun removeClientSelected(item: FClientSelected) {

        // Keeps at least one client: when a single client is left, the removal is refused with a
        // message.
        if(objClientSelect.clients.size == 1){
            mShowBaseError("Limete superado ",binding.clContainer)
            return
        }

        objClientSelect.clients.remove(item)

        setListAdapterSelected()
    }

    private fun saveFileToLayoutAdjunct(file: File){
        mListDocuments.add(file)
        setListAdapterDocuments()
    }

    private fun deleteFile(indice: Int) {
        // Uses the position reported by the adapter, then refreshes the list.
        mListDocuments.removeAt(indice)
        setListAdapterDocuments()
    }

    private fun setListAdapterSelected(){
        // Both refresh helpers hand the whole current list to the adapter's update after every
        // change.
        adapterSelected.update(objClientSelect.clients)
    }

    private fun setListAdapterDocuments(){
        adapterDocuments.update(mListDocuments)
    }
}
