/*
 * Hosts the add-client screen: it inflates a layout with a fragment container, shows the back
 * button and places an LDAddClientFragment there, passing the launching intent's extras as the
 * fragment's arguments.
 */
package com.galnolia.modules.client.ui

import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.ixtevo.v1.mcore.ui.FireflyVMActivity
import com.galnolia.modules.client.R
import com.galnolia.modules.client.databinding.ActivityLdAddClientBinding

class LDAddClientActivity : FireflyVMActivity<ViewModel>() {

    private var _binding: ActivityLdAddClientBinding? = null
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityLdAddClientBinding.inflate(layoutInflater)
        setContentView(binding.root)
        enableBackButton()

        // Skipped on recreation, where the fragment manager already restores the fragment.
        if (savedInstanceState == null) {
            val fragment = LDAddClientFragment()
            fragment.arguments = intent.extras
            supportFragmentManager.beginTransaction()
                .replace(R.id.containerAddClient, fragment)
                .commitNow()
        }
    }

}
