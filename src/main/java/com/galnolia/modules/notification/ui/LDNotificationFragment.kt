/*
 * Inflates the notifications layout in onCreateView and releases the binding in onDestroyView, so
 * the binding exists only between those two calls.
 */
package com.galnolia.modules.notification.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galnolia.modules.notification.databinding.FragmentLdNotificationBinding
import com.ixtevo.v1.mcore.ui.fragment.FireflyFragment

/**
 * The dashboard's notifications tab.
 */
class LDNotificationFragment : FireflyFragment() {

    /**
     * Null before onCreateView and after onDestroyView, so the fragment keeps no old views once
     * its view is gone.
     */
    private var _binding: FragmentLdNotificationBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentLdNotificationBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
