package com.galnolia.modules.news.ui

import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import com.ixtevo.v1.mcore.domain.FNew
import com.ixtevo.v1.mcore.domain.FNewCategory
import com.ixtevo.v1.mcore.ui.extensions.mOnLogout
import com.ixtevo.v1.mcore.ui.fragment.LFireflyVMFragment
import com.ixtevo.v1.mcore.ui.recyclerview.MRecyclerViewAdapter
import com.galnolia.common.data.new_.LDNewRepository
import com.galnolia.modules.news.R
import com.galnolia.modules.news.databinding.FragmentLdNewsBinding
import com.galnolia.modules.news.ui.adapters.LDNewAdapter
import com.galnolia.modules.news.utils.LDNewCategoryLayout
import com.galnolia.modules.news.viewmodel.LDNewsModelFactory
import com.galnolia.modules.news.viewmodel.LDNewsViewModel

class LDNewsFragment : LFireflyVMFragment<ViewModel>() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the binding getter throws if used
     * outside that window.
     */
    private var _binding: FragmentLdNewsBinding? = null
    private lateinit var adapter: MRecyclerViewAdapter<FNew>
    /**
     * Compared with == in getNew and loadCategory, so FNewCategory equality decides both duplicate
     * suppression and reselection; as a fragment field it outlives the view.
     */
    private var mCategory: FNewCategory? = null
    private val viewModel by viewModels<LDNewsViewModel> {
        LDNewsModelFactory(LDNewRepository())
    }

    /**
     * Returns a View binding for this class.
     */
    private val binding get() = _binding!!

    /**
     * Retrieve categories from viewModel.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, not per view; the result reaches the categoryList
        // observer registered in setUpUI.
        viewModel.retrieveCategories(mLocation)
    }

    /**
     * Inflate Fragment layout.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLdNewsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Set up UI and its behaviors.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpUI()
    }

    /**
     * Set up UI and its behaviors.
     */
    private fun setUpUI() {
        setCustomTitle("Comunicación interna")
        // Must be assigned before the observers below, because they and getNew call adapter.update
        // on this lateinit field.
        adapter = LDNewAdapter()
            .getAdapter { selectedItem ->
                goToDetailView(selectedItem)
            }
        binding.rvNew.adapter = adapter

        viewModel.apply {
            categoryList.observe(viewLifecycleOwner) {
                if (it != null) {
                    loadCategory(it)
                }
            }

            newList.observe(viewLifecycleOwner) {
                if (it != null) {
                    adapter.update(it)
                }
            }

            // Observed with the view lifecycle as owner, so it is removed when the view is
            // destroyed and registered again when it is recreated.
            mUnAuthorized.observe(viewLifecycleOwner) {
                if (it != null) {
                    mOnLogout()
                }
            }

            mOnMessageError.observe(viewLifecycleOwner) {
                if (it != null) {
                    mLog.e("mOnMessageError -> $it")
                    mShowBaseError(it)
                }
            }

            mIsViewLoading.observe(viewLifecycleOwner) {
                mLog.e("mIsViewLoading -> $it")
                if (it != null) {
                    binding.pb.visibility = if (it) View.VISIBLE else View.GONE
                }
            }
        }
    }

    /**
     * Load new's categories into view.
     */
    private fun loadCategory(listCategory: List<FNewCategory>) {
        // Clears the previous category layouts so a repeated categoryList emission does not add
        // duplicates.
        binding.lyCategory.removeAllViews()

        val list = ArrayList<FNewCategory>().apply {
            // Synthetic first entry whose id is -1, so selecting it passes -1 to retrieveNew.
            add(FNewCategory(-1, -1, -1, "Todos", -1))
            addAll(listCategory)
        }
        mSecurityActivity {
            list.forEachIndexed { i, category ->
                val layout = LDNewCategoryLayout(it).apply {
                    // getNew ignores a tap on the category that is already current, but the
                    // highlight is still refreshed.
                    loadWidget(category) {
                        changeItemSelected(category.idNewsCategory)
                        getNew(category, mLocation)
                    }
                }
                if (i == 0 && mCategory == null) {
                    layout.selectedCategory(true)
                    getNew(category, mLocation)
                } else if (mCategory == category) {
                    layout.selectedCategory(true)
                    getNew(category, mLocation)
                }
                binding.lyCategory.addView(layout)
            }
        }
    }

    /**
     * Change item selected.
     */
    private fun changeItemSelected(idCategory: Int) {
        // Matches by id rather than by instance, so every child whose widget has that id is
        // selected and all others are cleared.
        for (i in 0 until binding.lyCategory.childCount) {
            val view = binding.lyCategory.getChildAt(i)
            if (view is LDNewCategoryLayout) {
                if (view.getWidget().idNewsCategory == idCategory) {
                    view.selectedCategory(true)
                } else {
                    view.selectedCategory(false)
                }
            }
        }
    }

    /**
     * Get new for selected category.
     */
    private fun getNew(category: FNewCategory, location: Location?) {
        // Emptying the adapter before the request keeps the previous category's items from showing
        // while the new ones load.
        if (mCategory != category) {
            mCategory = category
            adapter.update(listOf())
            viewModel.retrieveNew(category.idNewsCategory, location)
        }
    }

    /**
     * Go to new detail view.
     */
    private fun goToDetailView(entity: FNew) {
        // Any exception from navigation is logged and not rethrown, so a failed tap leaves the
        // list as it is.
        try {
            navigation.goToView(
                findNavController(),
                R.id.action_LDNewsFragment_to_LDNewDetailFragment,
                bundleOf("new_entity_arg" to entity)
            )
        } catch (e: Exception) {
            mLog.e(e.toString())
        }
    }

    /**
     * Reload news.
     */
    override fun onResume() {
        super.onResume()
        // Also runs on the first resume right after onCreate, and again on returning from the
        // detail view.
        viewModel.reloadNew(mLocation)
    }

    /**
     * Set binding to null.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding reference is dropped here.
        _binding = null
    }
}
