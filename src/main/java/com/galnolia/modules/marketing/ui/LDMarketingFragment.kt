/*
 * Shows a list of marketing items under a row of category tabs, with all data coming from the view
 * model through LiveData. The category list becomes tabs, and picking a tab asks the view model to
 * filter by that tab's position. Each new item list replaces the adapter's contents, and a tap on
 * an item opens its detail screen with the item in the arguments. The binding is inflated only
 * while it is null. The adapter and the category request are set up only on first creation or when
 * the view model sets isReloadView.
 */
package com.galnolia.modules.marketing.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.ixtevo.v1.mcore.core.extensions.createFactory
import com.ixtevo.v1.mcore.ui.extensions.mOnLogout
import com.ixtevo.v1.mcore.ui.fragment.LFireflyFragment
import com.ixtevo.v1.mcore.ui.recyclerview.MRecyclerViewAdapter
import com.google.android.material.tabs.TabLayout
import com.galnolia.common.data.marketing.LDMarketing
import com.galnolia.common.data.marketing.LDMarketingCategory
import com.galnolia.common.data.marketing.LDMarketingRepository
import com.galnolia.modules.marketing.R
import com.galnolia.modules.marketing.databinding.FragmentLdMarketingBinding
import com.galnolia.modules.marketing.ui.adapter.LDMarketingAdapter
import com.galnolia.modules.marketing.viewmodel.LDMarketingViewModel

class LDMarketingFragment : LFireflyFragment() {

    companion object {
        /**
         * Bundle key under which goToDetailView passes the selected item to the detail screen.
         */
        const val ARG_MARKETING_ENTITY = "marketing_entity_arg"
    }

    /** ViewBinding */
    private var _binding: FragmentLdMarketingBinding? = null
    /**
     * Throws if read while _binding is still null, that is, before onCreateView has run.
     */
    private val binding get() = _binding!!

    /** Adapters */
    private lateinit var adapter: MRecyclerViewAdapter<LDMarketing>

    /** ViewModel */
    private val viewModel: LDMarketingViewModel by viewModels {
        // The view model gets its own repository, and viewModels keeps that instance across view
        // recreation, so flags such as isReloadView persist.
        LDMarketingViewModel(
            LDMarketingRepository()
        ).createFactory()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // When _binding already exists, the earlier root is returned instead of inflating a new
        // layout.
        if (_binding == null) {
            _binding = FragmentLdMarketingBinding.inflate(inflater, container, false)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setCustomTitle("Marketing")

        // Observers are tied to viewLifecycleOwner, so each new view registers them again and they
        // stop when that view is destroyed.
        setUpObservers()

        // Configurar UI cuando el ViewModel lo indique o cuando el fragmento es nuevo (p. ej. tras rotar)
        if (viewModel.isReloadView || !::adapter.isInitialized) {
            setUpUI()
            // Cleared right away, so a later view recreation skips setUpUI unless the view model
            // sets the flag again.
            viewModel.isReloadView = false
        }

        setUpEvents()
    }

    private fun setUpObservers() {

        viewModel.categoryList.observe(viewLifecycleOwner, Observer {
            it?.apply(::loadDataCategory)
        })

        viewModel.marketingList.observe(viewLifecycleOwner, Observer {
            it?.run {
                // Reset before update, so each emission replaces the list rather than appending to
                // it.
                adapter.reset()
                adapter.update(this)
            }
        })

        viewModel.mOnMessageError.observe(viewLifecycleOwner, Observer {
            it?.apply(::mShowBaseError)
        })

        viewModel.mIsViewLoading.observe(viewLifecycleOwner, Observer {
            // Both null and false hide the progress bar.
            binding.pb.visibility = if (it == true) View.VISIBLE else View.GONE
        })

        // Observar no autorizado - logout automático
        viewModel.mUnAuthorized.observe(viewLifecycleOwner, Observer {
            it?.let {
                // Any non-null value logs the user out.
                mOnLogout()
            }
        })

    }

    private fun setUpUI() {

        adapter = LDMarketingAdapter().getAdapter { goToDetailView(it) }
        binding.rvMarketing.adapter = adapter

        // Load the categories shown as tabs
        viewModel.retrieveCategories(mLocation)
    }

    private fun setUpEvents() {
        binding.tlCategories.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.apply {
                    val position = tab.position
                    // Only the index is sent, so tab order must match the order of the category
                    // list the view model emitted.
                    viewModel.filterCategory(position, mLocation)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    private fun loadDataCategory(list: List<LDMarketingCategory>) {
        // Tabs are appended without removing existing ones, so each category emission adds a full
        // set of tabs.
        for (position in 0 until list.size) {
            binding.tlCategories.addTab(
                binding.tlCategories.newTab().setText(list[position].name)
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first, after any category request made in
        // onViewCreated.
        viewModel.reloadMarketing(mLocation)
    }

    private fun goToDetailView(entity: LDMarketing) {
        try {
            navigation.goToView(
                findNavController(),
                R.id.action_LDMarketingFragment_to_LDMarketingDetailFragment,
                bundleOf(ARG_MARKETING_ENTITY to entity)
            )
        } catch (e: Exception) {
            // Navigation failures are only logged, so a tap that cannot navigate shows nothing to
            // the user.
            mLog.e(e.toString())
        }
    }
}
