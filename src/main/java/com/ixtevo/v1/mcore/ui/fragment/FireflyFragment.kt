package com.ixtevo.v1.mcore.ui.fragment

/**
 * Base of the fragments that hold no view model type of their own.
 */
abstract class FireflyFragment : FireflyBaseFragment()
