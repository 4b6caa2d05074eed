/*
 * Shows one insurance request in one of two modes, chosen from the fragment arguments: building a
 * new request from a quotation, or viewing an existing request that the view model fetches by id.
 * In create mode the user fills three parts (request type, prospect data and documents) through
 * bottom-sheet dialogs. Each dialog reports back through a RequestDetailCallback method, which
 * stores the value and ticks the matching row. The send button validates these values and passes
 * them to the view model. In view mode, retrieveRequestDetail drives loadDataDetail, which fills
 * the plan fields and colors the state badge, and a finished send switches the create screen into
 * the same locked, read-only look.
 */
package com.galnolia.modules.requests.ui

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import com.ixtevo.v1.mcore.core.config.media.MAppImageLoader
import com.ixtevo.v1.mcore.ui.extensions.mColor
import com.ixtevo.v1.mcore.ui.extensions.mOnLogout
import com.ixtevo.v1.mcore.ui.fragment.LFireflyVMFragment
import com.galnolia.common.data.client.FClient
import com.galnolia.common.data.client.FRequest
import com.galnolia.common.data.enums.RequestState
import com.galnolia.common.data.quotation.FEstimateDetail
import com.galnolia.common.data.quotation.FPlanData
import com.galnolia.common.data.requests.LDDataParameter
import com.galnolia.common.data.requests.LDParameterFile
import com.galnolia.common.data.requests.LDRequestsRepository
import com.galnolia.common.enums.KeyBundleEnum
import com.galnolia.common.utils.mCurrency
import com.galnolia.modules.requests.R
import com.galnolia.modules.requests.databinding.FragmentLdRequestDetailBinding
import com.galnolia.modules.requests.ui.dialogs.DocumentBSDialog
import com.galnolia.modules.requests.ui.dialogs.ProspectBSDialog
import com.galnolia.modules.requests.ui.dialogs.RequestDetailCallback
import com.galnolia.modules.requests.ui.dialogs.RequestTypesBSDialog
import com.galnolia.modules.requests.viewmodel.LDRequestsModelFactory
import com.galnolia.modules.requests.viewmodel.LDRequestsViewModel

class LDRequestDetailFragment: LFireflyVMFragment<ViewModel>(), RequestDetailCallback {

    /**
     * Created lazily on first access, scoped to this fragment, through a factory that receives a
     * new repository instance.
     */
    private val viewModel by viewModels<LDRequestsViewModel> { LDRequestsModelFactory(LDRequestsRepository()) }
    private var _binding: FragmentLdRequestDetailBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because of the non-null assertion.
     */
    private val binding get() = _binding!!

    /**
     * Read from the arguments and false when the flag is absent; it picks which branch setUpUI
     * takes.
     */
    private var isCrateRequest = false
    private var mEstimateDetail: FEstimateDetail? = null
    private var mRequest: FRequest? = null
    /**
     * Starts as a default client, and validateFields requires its dni, phone, email and address to
     * be non-empty before sending.
     */
    private var mClient: FClient = FClient()
    private var mDataParameter: LDDataParameter = LDDataParameter(emptyList())
    /**
     * -1 means no type has been chosen yet, and validateFields rejects that value.
     */
    private var mTypeSelected: Int = -1


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentLdRequestDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before setUpUI, which branches on isCrateRequest and reads mEstimateDetail and
        // mRequest.
        verifyExtras()
        setUpUI()
        setUpEvents()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped here so the fragment holds no reference to a destroyed view hierarchy.
        _binding = null
    }

    private fun verifyExtras() {
        // The safe casts leave the fields null when an argument is missing or of another type, and
        // setUpUI then skips the matching work.
        mRequest = arguments?.getSerializable(KeyBundleEnum.ARG_REQUEST.key) as? FRequest
        mEstimateDetail = arguments?.getSerializable(KeyBundleEnum.ARG_ESTIMATE.key) as? FEstimateDetail
        isCrateRequest = arguments?.getBoolean(KeyBundleEnum.ARG_REQUEST_IS_CREATE.key) ?: false
    }

    private fun setUpUI() {

        setCustomTitle("Solicitud")

        // Every observer is bound to viewLifecycleOwner, so each one stops when the view is
        // destroyed.
        viewModel.retrieveRequestDetail.observe(viewLifecycleOwner, {
            it?.let { loadDataDetail(it) }
        })
        // On a completed send, the message is shown and the screen is locked so it cannot be
        // edited or sent again.
        viewModel.sentRequestComplete.observe(viewLifecycleOwner, {
            it?.let {
                mShowBaseError(it, binding.nsContainer)
                hideDataCreateRequest()
            }
        })
        viewModel.mOnMessageError.observe(viewLifecycleOwner, {
            it?.let { mShowBaseError(it, binding.nsContainer) }
        })
        viewModel.mIsViewLoading.observe(viewLifecycleOwner, {
            it?.let {
                if(it) binding.pb.visibility = View.VISIBLE
                else binding.pb.visibility = View.GONE
            }
        })
        viewModel.mUnAuthorized.observe(viewLifecycleOwner, {
            it?.let { mOnLogout() }
        })

        // Create mode hides the status and result groups and shows the send button.
        if(isCrateRequest) {

            binding.groupViewStatus.visibility = View.GONE
            binding.groupViewData.visibility = View.GONE

            // INVISIBLE, unlike GONE, keeps the group's space in the layout while hiding it.
            binding.groupViewStatus2.visibility = View.INVISIBLE
            binding.btSend.visibility = View.VISIBLE

            // Pre-fill the prospect and required documents from the quotation
            mEstimateDetail?.let {
                // Copies the prospect fields from the quotation and fills the last two constructor
                // arguments with an empty string and false.
                mClient = FClient(it.clientId,
                    it.name, it.lastName, it.phone, it.email, it.dateBirth,
                    it.dni, it.gender, it.source, it.sourceName,"",
                    false)
                // Each extra parameter starts with no file, so every required one fails validation
                // until the documents dialog returns a file for it.
                mDataParameter = LDDataParameter(it.dataPlan.dataExtra.map { param ->
                    LDParameterFile(param, null)
                })

                loadData(it.dataPlan, it.planType)
            }
        }
        else {
            // View mode reuses hideDataCreateRequest to disable the three rows and tick them,
            // since the data already exists.
            binding.groupViewStatus.visibility = View.VISIBLE
            hideDataCreateRequest()
            // Fetches the full request by id; without a request argument nothing is loaded.
            mRequest?.let { viewModel.getDetailRequest(it.id, mLocation ) }
        }

    }

    /**
     * Disabling the three rows stops their click listeners from opening the dialogs, and all three
     * rows are shown as checked.
     */
    private fun hideDataCreateRequest() {
        binding.btSend.visibility = View.GONE
        binding.groupViewStatus2.visibility = View.GONE
        binding.lyTypeRequest.isEnabled = false
        binding.lyProspect.isEnabled = false
        binding.lyDocuments.isEnabled = false

        loadCheck(binding.tvTypeRequest)
        loadCheck(binding.tvDataProspect)
        loadCheck(binding.tvDocument)
    }

    private fun setUpEvents() {

        binding.lyTypeRequest.setOnClickListener {
            showDialogType()
        }
        binding.lyProspect.setOnClickListener {
            showDialogProspect()
        }
        binding.lyDocuments.setOnClickListener {
            showDialogDocument()
        }
        binding.btSend.setOnClickListener {

            // validateFields shows its own message, so the click just ends here.
            if(!validateFields()) return@setOnClickListener
            // Without a quotation detail the click does nothing, even when validation passes.
            mEstimateDetail?.let { detail ->
                viewModel.sendRequest(
                    detail.id,
                    detail.planId,
                    mTypeSelected,
                    mClient,
                    mDataParameter,
                    mLocation
                )
            }
        }
    }

    /**
     * The checks run in order and only the first failure is shown; for example, with a type chosen
     * but an empty phone, the prospect message appears and the documents are never checked.
     */
    private fun validateFields(): Boolean {

        if(mTypeSelected == -1) {
            mShowBaseError("Ingrese tipo de solicitud", binding.nsContainer)
            return false
        } else if(mClient.dni.isEmpty() || mClient.phone.isEmpty() || mClient.email.isEmpty() || mClient.address.isEmpty()) {
            mShowBaseError("Complete datos del prospecto", binding.nsContainer)
            return false
        } else if(mDataParameter.parameterfile.any { it.paramter.isRequired() && it.file == null }) {
            mShowBaseError("Complete documentación digital", binding.nsContainer)
            return false
        }

        return true
    }

    /**
     * The result group is shown only for the approved, denied and issued states; pending and
     * unknown states hide it.
     */
    private fun loadDataDetail(detail: FRequest) {

        binding.tvProduct.text = detail.planType
        loadData(detail.dataPlan, detail.planType)
        if(detail.state == RequestState.PENDING.type) {
            binding.tvState.text = "Pendiente"
            binding.tvState.setTextColor(requireContext().mColor(R.color.mColorOrangeD8))
            binding.tvState.background.setColorFilter(PorterDuffColorFilter(requireContext().mColor(R.color.mColorTanFa), PorterDuff.Mode.SRC_IN))
            binding.groupViewData.visibility = View.GONE
        }
        else if(detail.state == RequestState.APPROVED.type) {
            binding.tvState.text = "Aprobada"
            binding.tvState.setTextColor(requireContext().mColor(R.color.mColorGreen22))
            binding.tvState.background.setColorFilter(PorterDuffColorFilter(requireContext().mColor(R.color.mColorSageD1), PorterDuff.Mode.SRC_IN))
            binding.groupViewData.visibility = View.VISIBLE
        }
        else if(detail.state == RequestState.DENIED.type) {
            binding.tvState.text = "Denegada"
            binding.tvState.setTextColor(requireContext().mColor(R.color.mColorRedE8))
            binding.tvState.background.setColorFilter(PorterDuffColorFilter(requireContext().mColor(R.color.mColorPinkFf), PorterDuff.Mode.SRC_IN))
            binding.groupViewData.visibility = View.VISIBLE
        }
        else if(detail.state == RequestState.ISSUED.type) {
            // The issued state sets no text color or badge filter, so those keep whatever the
            // layout or an earlier state applied.
            binding.tvState.text = "Emitido"
            binding.groupViewData.visibility = View.VISIBLE
        }
        else {
            // Any other state value blanks the badge and paints both text and background white.
            binding.tvState.text = ""
            binding.tvState.setTextColor(Color.WHITE)
            binding.tvState.background.setColorFilter(PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN))
            binding.groupViewData.visibility = View.GONE
        }
    }

    private fun loadData(dataPlan: FPlanData, typePlan: String?) {

        // The progress view is passed along with the image target, so the loader can drive both
        // while the carrier logo loads.
        MAppImageLoader.load(binding.ivPlan, binding.pbImg, dataPlan.insuranceCarrierImg)

        val currency = dataPlan.currency.mCurrency()

        // Amounts are written as the currency string, a space and the raw value, while medicine
        // coverage gets a percent sign; for example, coverMedications 80 shows as "80%".
        binding.tvPrice.text = currency + " " + dataPlan.rateMonth
        binding.tvAverageQuery.text = currency + " " + dataPlan.avgCoverage
        binding.tvCoverageMedicine.text = "${dataPlan.coverMedications}%"
        binding.tvCoverageM.text = currency + " " + dataPlan.maxCoverage

        // In view mode this overwrites tvProduct with the same planType that loadDataDetail has
        // just set.
        binding.tvProduct.text = typePlan
        binding.tvPlan.text = dataPlan.plan
        binding.tvInsurance.text = dataPlan.insuranceCarrier
    }

    private fun showDialogType() {
        // The current selection is passed in so the dialog can open with it marked.
        val dialog = RequestTypesBSDialog().newInstance(mTypeSelected)
        dialog.show(childFragmentManager, RequestTypesBSDialog.TAG)
        // The listener is attached after show, and the chosen value comes back through
        // onSetTypeRequest.
        dialog.setListener(this)
    }

    private fun showDialogProspect() {
        val dialog = ProspectBSDialog().newInstance(mClient)
        dialog.show(childFragmentManager, ProspectBSDialog.TAG)
        dialog.setListener(this)
    }

    private fun showDialogDocument() {
        val dialog = DocumentBSDialog().newInstance(mDataParameter)
        dialog.show(childFragmentManager, DocumentBSDialog.TAG)
        dialog.setListener(this)
    }

    /**
     * The callbacks only store the value and tick the row; checking it is left to validateFields
     * at send time.
     */
    override fun onSetTypeRequest(type: Int) {
        mTypeSelected = type
        loadCheck(binding.tvTypeRequest)
    }

    override fun onSetDataProspect(client: FClient) {
        mClient = client
        loadCheck(binding.tvDataProspect)
    }

    override fun onSetParameterFile(parameter: LDDataParameter) {
        mDataParameter = parameter
        loadCheck(binding.tvDocument)
    }

    private fun loadCheck(textView: TextView) {
        // Only the checked drawable is ever set here, so once a row is ticked it stays ticked.
        textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_f_check_box_on, 0, 0, 0)
    }
}
