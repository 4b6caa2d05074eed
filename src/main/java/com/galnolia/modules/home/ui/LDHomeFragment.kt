/*
 * Home screen that shows a news carousel, a greeting, module shortcuts, and the adviser's
 * progress, lead and microsite charts. onViewCreated runs setUpUI, which registers LiveData
 * observers, assigns the recycler adapters and then fires three view-model requests. Their results
 * come back through the observers into updateDataProgress and updateDataMicroSite, which fill the
 * charts, labels and adapters. A main-looper Handler advances the news every 5 seconds. onPause
 * stops it and onResume restarts it once it exists.
 */
package com.galnolia.modules.home.ui

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface.BOLD
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.ixtevo.v1.mcore.core.extensions.createFactory
import com.ixtevo.v1.mcore.data.di.MDataInjector
import com.ixtevo.v1.mcore.data.local.MLocalPreferences
import com.ixtevo.v1.mcore.domain.MModule
import com.ixtevo.v1.mcore.ui.extensions.mOnLogout
import com.ixtevo.v1.mcore.ui.extensions.mValidColor
import com.ixtevo.v1.mcore.ui.fragment.LFireflyFragment
import com.ixtevo.v1.mcore.ui.recyclerview.MRecyclerViewAdapter
import com.galnolia.common.data.home.FAdviserProgress
import com.galnolia.common.data.home.FDayWeekProgress
import com.galnolia.common.data.home.FLeadsProgress
import com.galnolia.common.data.home.FLogProgress
import com.galnolia.common.data.home.LDHomeRepository
import com.galnolia.common.data.new_.LDNewRepository
import com.galnolia.modules.home.R
import com.galnolia.modules.home.databinding.FragmentLdHomeBinding
import com.galnolia.modules.home.ui.adapters.LDDayWeekIndicatorAdapter
import com.galnolia.modules.home.ui.adapters.LDLeadAdapter
import com.galnolia.modules.home.ui.adapters.LDLogAdapter
import com.galnolia.modules.home.ui.adapters.LDModulesAdapter
import com.galnolia.modules.home.ui.adapters.MNewPagerAdapter
import com.galnolia.modules.home.viewmodel.LDHomeViewModel
import kotlin.math.roundToInt

class LDHomeFragment : LFireflyFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws a NullPointerException.
     */
    private var _binding: FragmentLdHomeBinding? = null
    private val binding get() = _binding!!

    /**
     * Built lazily with its two repositories and scoped to the fragment, so it survives view
     * recreation.
     */
    private val viewModel by viewModels<LDHomeViewModel> {
        LDHomeViewModel(
                LDHomeRepository(),
                LDNewRepository()
            ).createFactory()
    }
    /**
     * The cast throws ClassCastException if the injector returns another preferences type.
     */
    private val preferences : MLocalPreferences = MDataInjector.providePreferences() as MLocalPreferences //GET PREFERENCES

    private lateinit var adapter: MRecyclerViewAdapter<MModule>
    private lateinit var adapterWeekIndicator: MRecyclerViewAdapter<FDayWeekProgress>
    private lateinit var adapterLead: MRecyclerViewAdapter<FLeadsProgress>
    private lateinit var adapterLog: MRecyclerViewAdapter<FLogProgress>
    /**
     * Stays null until the first news list arrives; onResume treats non-null as "carousel already
     * started".
     */
    private var newsHandler : Handler? = null //CONTROL THE NEWS

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentLdHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so the destroyed view hierarchy is not kept alive by the
        // fragment.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpUI()
        setUpEvents()
    }

    private fun setUpUI(){

        // Every new news list replaces the images and restarts the 5-second timer from zero.
        viewModel.newList.observe(viewLifecycleOwner){
            it?.let{
                binding.lpNew.setupImages(it)
                startNewsMovement()
            }
        }

        viewModel.retrieveProgress.observe(viewLifecycleOwner) {
            it?.let {
                updateDataProgress(it)
            }
        }

        viewModel.retrieveMicroSite.observe(viewLifecycleOwner) {
            it?.let {
                updateDataMicroSite(it)
            }
        }

        viewModel.mOnMessageError.observe(viewLifecycleOwner) {
            it?.let {
                mShowBaseError(it)
            }
        }

        // Any non-null value logs the user out, whatever its content.
        viewModel.mUnAuthorized.observe(viewLifecycleOwner){
            it?.let {
                mOnLogout()
            }
        }

        viewModel.mIsViewLoading.observe(viewLifecycleOwner) {
            it?.let {
                if (it) binding.pb.visibility = View.VISIBLE
                else binding.pb.visibility = View.GONE
            }
        }

        // Tapping a news item passes that item as a Serializable under "new_entity_arg" to the
        // detail screen.
        binding.lpNew.setAdapter(MNewPagerAdapter().getAdapter(){  //Init adapter
            val bundle = Bundle()
            bundle.putSerializable("new_entity_arg", it)
            goToViewId("galnolia.new.detail", bundle)
        })

        // The greeting is only set when a session exists; otherwise the layout's text stays.
        preferences.session()?.let {//SET USER NAME
            binding.tvHomeName.text = "¡Bienvenid@, ${it.name}!"
        }

        adapter = LDModulesAdapter().getAdapter()
        {  //Init adapter
            goToDetail(it)
        }
        binding.rvModules.adapter = adapter
        adapter.update(getDataModule()) //SET MODULES DATA

        adapterWeekIndicator = LDDayWeekIndicatorAdapter().getAdapter()//Init adapter
        binding.rvIndicator.adapter = adapterWeekIndicator

        adapterLog = LDLogAdapter().getAdapter()//Init adapter
        binding.rvLog.adapter = adapterLog

        adapterLead = LDLeadAdapter().getAdapter()//Init adapter
        binding.rvLeads.adapter = adapterLead


        // Requests are fired after all adapters are assigned, because the observer callbacks call
        // update on these lateinit adapters.
        viewModel.retrieveNew(-1,mLocation)
        viewModel.getProgressUser(mLocation)
        viewModel.getProgressMicroSite(mLocation)
    }
    private fun setUpEvents(){

        binding.tvNew.setOnClickListener {//NEWS SCREEN
            goToViewId("galnolia.new")
        }

        binding.ivAdd.setOnClickListener {//ADD CLIENT
            goToViewId("galnolia.client.add")
        }
    }

    /**
     * Ids must match the branches in goToDetail; the list order (1, 4, 3, 2) is the display order.
     */
    private fun getDataModule() : List<MModule>{
        val list = mutableListOf<MModule>()
        list.add(MModule(1,"Gestión de prospectos","#46b673","#227f3f",R.drawable.ic_f_group))
        list.add(MModule(4,"Marketing","#08c5f7","#0082b8",R.drawable.ic_f_file))
        list.add(MModule(3,"Documentos","#ff9101","#de6200",R.drawable.ic_f_file))
        list.add(MModule(2,"Solicitudes","#0b1233","#3e4981",R.drawable.ic_f_notebook))
        return list.toList()
    }

    private fun goToDetail(entity : MModule){

        // Ids outside 1 to 4 match no branch, so the tap does nothing.
        when(entity.idModule.toInt()){
            1 -> goToViewId("galnolia.client")
            2 -> goToViewId("galnolia.request")
            3 -> goToViewId("galnolia.document")
            4 -> goToViewId("galnolia.marketing")
        }
    }

    private fun updateDataProgress(entity : FAdviserProgress) {

        // Only positive values become chart segments, so empty categories take no arc, while all
        // four labels are still written. Example: prospects 3, quotes 0, requests 2, emissions 1
        // gives three segments and a total of 6.
        val listPro = mutableListOf<Pair<Float, String>>() //SET MY PROGRESS

        if(entity.prospects > 0){ listPro.add(Pair(entity.prospects,entity.prospectsColor)) }
        if(entity.quotes > 0){ listPro.add(Pair(entity.quotes,entity.quotesColor)) }
        if(entity.requests > 0){ listPro.add(Pair(entity.requests,entity.requestsColor)) }
        if(entity.emissions > 0){ listPro.add(Pair(entity.emissions,entity.emissionsColor)) }

        binding.tvProspects.text = "${entity.prospects.toInt()} Prospectos"
        setTextViewDrawableColor(binding.tvProspects, entity.prospectsColor.mValidColor(requireContext()))

        binding.tvQuotes.text = "${entity.quotes.toInt()} Cotizaciones"
        setTextViewDrawableColor(binding.tvQuotes,entity.quotesColor.mValidColor(requireContext()))

        binding.tvRequests.text = "${entity.requests.toInt()} Solicitudes"
        setTextViewDrawableColor(binding.tvRequests, entity.requestsColor.mValidColor(requireContext()))

        binding.tvEmissions.text = "${entity.emissions.toInt()} Emisiones"
        setTextViewDrawableColor(binding.tvEmissions, entity.emissionsColor.mValidColor(requireContext()))

        binding.cpList.setProgress(listPro)

        // The float sum is rounded only at the end, so 2.4 + 2.4 shows as 5, not 4.
        val total = (entity.prospects + entity.quotes + entity.requests + entity.emissions)
        binding.tvTotalMyProgress.text = "Total\n${total.roundToInt()}"

        //ADAPTER LEADS
        val listLead = mutableListOf<Pair<Float, String>>() //SET LEADS PROGRESS
        // The sum is computed in a first pass because each lead is given it before the adapter
        // update. Example: counts 5, 0, 3 give a total of 8 on every lead and two chart segments.
        var totalLead = 0
        entity.leads.forEach {
            totalLead += it.count
        }
        binding.tvTotalLeads.text = "Total\n$totalLead"

        entity.leads.forEachIndexed { index, lead ->
            entity.leads[index].total = totalLead
            if(lead.count > 0){ listLead.add(Pair(lead.count.toFloat(),lead.color)) }
        }

        adapterLead.update(entity.leads)
        binding.cpListLeads.setProgress(listLead)

        // WEEK PROGRESS
        val listWeekIndicator: MutableList<FDayWeekProgress> = getDataDayWeekDefault().toMutableList()

        val realized = entity.appointment.day.sumOf { it.realized }
        val total2 = entity.appointment.day.sumOf { it.total }
        val residuary = entity.appointment.day.sumOf { it.residuary }

        binding.tvPerformed.text = "$realized Entrevistas realizadas"
        binding.tvScheduled.text = "$total2 Entrevistas agendadas"
        binding.tvUnrealized.text = "$residuary Sin entrevistas"

        // Each dayWeek in the response must exist among the defaults (1 to 7). Otherwise
        // indexOfFirst returns -1 and the indexed writes throw.
        entity.appointment.day.forEach { item ->

            val index = listWeekIndicator.indexOfFirst {
                it.dayWeek == item.dayWeek
            }

            listWeekIndicator[index].total = item.total
            listWeekIndicator[index].realized = item.realized
            listWeekIndicator[index].residuary = item.residuary
            // All matched days get the same maxValue from the appointment object.
            listWeekIndicator[index].maxValue = entity.appointment.maxValue
        }
        adapterWeekIndicator.update(listWeekIndicator)
    }

    /**
     * Same two-pass pattern as the leads: sum the counts, stamp the sum on every entry, and chart
     * only positive counts. The label reads "100%" when the sum is non-zero and "0%" otherwise.
     * Example: counts 2 and 3 give "100%\n(5)".
     */
    private fun updateDataMicroSite(datList : List<FLogProgress>) {

        val listMicroSite = mutableListOf<Pair<Float, String>>() //SET MICRO SITE PROGRESS
        var totalMicroSite = 0
        datList.forEach {
            totalMicroSite += it.count
        }

        var stringActive = "0%\n("
        if(totalMicroSite != 0){ stringActive = "100%\n(" }

        binding.tvTotalMicroSite.text = "$stringActive$totalMicroSite)"

        datList.forEachIndexed { index, log ->
            datList[index].total = totalMicroSite
            if(log.count > 0){ listMicroSite.add(Pair(log.count.toFloat(),log.color)) }
        }

        adapterLog.update(datList)
        binding.cpListMicroSite.setProgress(listMicroSite)
    }

    /**
     * Monday comes first and Sunday last, yet Sunday carries dayWeek 1 and Monday through Saturday
     * carry 2 to 7. Responses are matched by this number, not by position.
     */
    private fun getDataDayWeekDefault() : List<FDayWeekProgress>{
        val list = mutableListOf<FDayWeekProgress>()
        list.add(FDayWeekProgress(2, 0, 0, 0, "Lu", 0))
        list.add(FDayWeekProgress(3, 0, 0, 0, "Ma", 0))
        list.add(FDayWeekProgress(4, 0, 0, 0, "Mi", 0))
        list.add(FDayWeekProgress(5, 0, 0, 0, "Ju", 0))
        list.add(FDayWeekProgress(6, 0, 0, 0, "vi", 0))
        list.add(FDayWeekProgress(7, 0, 0, 0, "Sa", 0))
        list.add(FDayWeekProgress(1, 0, 0, 0, "Do", 0))

        return list
    }

    /**
     * The span starts at text.length, which is the joining space, so the space is bold too.
     * Example: "Hola" and "Ana" bold indices 4 to 8.
     */
    private fun loadTextBold(text: String, textBold: String): SpannableString {
        val sb = SpannableString("$text $textBold")
        sb.setSpan(StyleSpan(BOLD), text.length, sb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return sb
    }

    /**
     * Integer division truncates, so (1, 3) gives 33. A zero or negative divider gives 0, and
     * dividend * 100 can overflow Int for large dividends.
     */
    private fun calculatePercentage(dividend : Int,divider: Int ) : Int{
        return if(divider > 0){ (dividend * 100)/divider }
        else{0}
    }

    /**
     * Tints every non-null compound drawable (start, top, end, bottom). SRC_IN keeps the
     * drawable's shape alpha but replaces its colour.
     */
    private fun setTextViewDrawableColor(textView: TextView, color: Int) {
        for (drawable in textView.compoundDrawablesRelative) {
            drawable?.let{
                it.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
            }
        }
    }

    /**
     * The handler is created once. Clearing pending callbacks before posting keeps a single timer
     * queued, even when a new news list restarts it.
     */
    private fun startNewsMovement(){
        if(newsHandler == null){
            newsHandler = Handler(Looper.getMainLooper())
        }
        newsHandler?.removeCallbacksAndMessages(null)
        newsHandler?.postDelayed({
            // Runs 5 seconds later; onPause removes this callback before the view can be
            // destroyed, so binding is still valid here.
            binding.lpNew.nextNew()
            startNewsMovement()
        },5000)
    }

    /**
     * Navigation errors are logged and swallowed, so an unknown screen id leaves the user on this
     * screen.
     */
    private fun goToViewId(idFunctionality : String, bundle: Bundle? = null){  //NAVIGATION
        try{
            navigation.goToActivity(requireContext(),bundle,idFunctionality,false)
        }
        catch (ex: Exception){
            mLog.e(ex)
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops the carousel while the screen is not in the foreground.
        newsHandler?.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        // Only restarts after news has loaded once; before that, the newList observer starts the
        // timer.
        if(newsHandler != null){
            startNewsMovement()
        }
    }
}
