/*
 * Hosts the news detail screen. It sets the bound layout as content, turns on the base class's
 * back button and, on first creation only, places an LDNewDetailFragment in the container, handing
 * it the intent extras as its arguments.
 */
package com.galnolia.modules.news.ui

import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.ixtevo.v1.mcore.ui.FireflyVMActivity
import com.galnolia.modules.news.R
import com.galnolia.modules.news.databinding.ActivityLdNewDetailBinding

class LDNewDetailActivity : FireflyVMActivity<ViewModel>() {

    private var _binding: ActivityLdNewDetailBinding? = null
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityLdNewDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        enableBackButton()

        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a duplicate; commitNow attaches it synchronously.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.containerNewDetail, LDNewDetailFragment().apply {
                    arguments = intent.extras
                }).commitNow()
        }
    }
}
