/*
 * Declares the navigation contract that MAppNavigationEngine implements. It covers Activity
 * launches keyed by feature-view id, functionality code, class or raw class name, with variants
 * for results, for finishing the caller and for task flags. It also covers NavController moves
 * within an Activity. Most methods declare MNavigationException for failed lookups or launches.
 */
package com.ixtevo.v1.mcore.core.navigation

import android.content.Context
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavGraph

interface MNavigationEngine {

    /**
     * view is a feature-view id, not a class name; the requestCode comes back in the caller's
     * onActivityResult.
     */
    @Throws(MNavigationException::class)
    fun goToActivityForResult(
        context: Context,
        bundle: Bundle?,
        view: String,
        requestCode: Int
    )

    /**
     * Navigate to an Activity for result using its class
     * @param context Source context
     * @param view Target activity class
     * @param requestCode Unique request code to identify the response
     */
    @Throws(MNavigationException::class)
    fun goToActivityForResult(
        context: Context,
        bundle: Bundle?,
        view: Class<*>,
        requestCode: Int
    )
    /**
    * Navigation with m feature manager
    * */
    @Throws(MNavigationException::class)
    fun goToActivity(
        context: Context,
        bundle: Bundle?=null,
        functionality: Int,
        destroy: Boolean
    )
    /**
     * bundle defaults to null, so callers can leave it out by naming the arguments after it.
     */
    @Throws(MNavigationException::class)
    fun goToActivity(
        context: Context,
        bundle: Bundle?=null,
        view: String,
        destroy: Boolean
    )

    /**
     * Shortcut for launching by id with no extras.
     */
    @Throws(MNavigationException::class)
    fun goToActivity(
        context: Context,
        view: String,
        destroy: Boolean
    )
    @Throws(MNavigationException::class)
    fun goToActivity(
        context: Context,
        bundle: Bundle?,
        view: Class<*>?,
        destroy: Boolean
    )
    /**
     * Clears the whole task before starting the target and finishes the caller, so Back does not
     * return to earlier screens.
     */
    @Throws(MNavigationException::class)
    fun goToClearActivity(
        context: Context,
        bundle: Bundle?,
        view: String
    )

    @Throws(MNavigationException::class)
    fun goToActivityFlow(
        context: Context,
        bundle: Bundle?,
        view: String
    )

    @Throws(MNavigationException::class)
    fun goToClearActivityFlow(
        context: Context,
        bundle: Bundle?,
        view: String
    )
    /**
     * Unlike the other flow methods, this one declares no MNavigationException.
     */
    fun goToActivityFlow(
        context: Context,
        bundle: Bundle?,
        view: Class<*>?
    )
    @Throws(MNavigationException::class)
    fun goToClearActivityFlow(
        context: Context,
        bundle: Bundle?,
        view: Class<*>?
    )
    /**
     * viewPath is a fully qualified Activity class name and is used without any feature lookup.
     */
    @Throws(MNavigationException::class)
    fun goToActivityByPath(
        context: Context,
        bundle: Bundle?,
        viewPath: String,
        destroy: Boolean
    )
    /**
    * Navigation with NavController
    * */
    @Throws(MNavigationException::class)
    fun goToView(navController: NavController, actionId: Int, bundle: Bundle?)
    /**
     * Declares no exception, and does not tell callers whether anything was popped.
     */
    fun popBackStack(navController: NavController)
    @Throws(MNavigationException::class)
    fun gotoNavGraph(navController: NavController, navGraph: NavGraph, bundle: Bundle?)

}
