/*
 * Turns navigation requests into Android launches. Screen ids and functionality codes go through
 * the MFeatureManager to an MFeatureView, whose path names the Activity class; the Class-based and
 * path-based overloads build the Intent directly. Each Activity launch copies the optional Bundle
 * into the Intent extras, may set task flags, starts the Activity and may finish the caller, and
 * most of them turn ActivityNotFoundException into MNavigationException. The NavController methods
 * hand off to Jetpack Navigation for destinations inside an Activity. One shared instance lives in
 * the companion, and it must be created with a feature manager before the no-argument getInstance
 * is called.
 */
package com.ixtevo.v1.mcore.core.navigation

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import com.ixtevo.v1.mcore.core.feature.MFeatureManager

class MAppNavigationEngine(
    private val featureManager: MFeatureManager
) : MNavigationEngine {

    companion object {
        /**
         * Volatile so that a value written under the lock is seen by threads that read INSTANCE
         * without taking it.
         */
        @Volatile
        private var INSTANCE: MAppNavigationEngine? = null

        /**
         * Initialize with required FeatureManager
         */
        fun getInstance(featureManager: MFeatureManager): MAppNavigationEngine {
            // Returns the existing engine if one is set and then ignores the featureManager
            // argument; otherwise it builds one with that manager and stores it for later
            // getInstance() calls.
            return INSTANCE ?: synchronized(this) {
                MAppNavigationEngine(featureManager).also { INSTANCE = it }
            }
        }

        /**
         * Get existing instance
         */
        fun getInstance(): MAppNavigationEngine = INSTANCE
            ?: throw MNavigationException(MNavigationException.NOT_INITIALIZED_MESSAGE)

        /**
         * Destroy instance
         */
        fun destroy() {
            // After this, getInstance() with no arguments throws until getInstance(featureManager)
            // is called again.
            INSTANCE = null
        }
    }

    @Throws(MNavigationException::class)
    override fun goToActivityForResult(context: Context, bundle: Bundle?, view: String, requestCode: Int) {
        // The id must match a registered MFeatureView; an unknown id fails here, before any Intent
        // is built.
        val featureView = featureManager.viewById(
            id = view
        )
            ?: throw MNavigationException("view : $view error: FeatureView is null !")

        val viewPath = featureView.path

        // context must be an Activity, because startActivityForResult hands requestCode back to
        // that Activity's onActivityResult. Only ActivityNotFoundException is mapped; any other
        // failure passes through unchanged.
        try {
            val intent = Intent()
            bundle?.let { intent.putExtras(it) }
            // setClassName with a Context resolves the class in the context's own package, so path
            // must be the fully qualified name of an Activity in this app.
            intent.setClassName(context, viewPath)
            (context as Activity).startActivityForResult(intent, requestCode)
        } catch (e: ActivityNotFoundException) {
            // Only the message is kept: a null message becomes an empty string, and the original
            // exception is not attached as the cause.
            throw MNavigationException(e.message.orEmpty())
        }
    }

    @Throws(MNavigationException::class)
    override fun goToActivityForResult(
        context: Context,
        bundle: Bundle?,
        view: Class<*>,
        requestCode: Int
    ) {
        // Same launch as the id overload but with no feature lookup, so it cannot fail on an
        // unregistered id.
        try {
            val intent = Intent()
            bundle?.let { intent.putExtras(it) }
            intent.setClass(context, view)
            (context as Activity).startActivityForResult(intent, requestCode)
        } catch (e: ActivityNotFoundException) {
            throw MNavigationException(e.message.orEmpty())
        }
    }

    @Throws(MNavigationException::class)
    override fun goToActivity(context: Context, bundle: Bundle?, functionality: Int, destroy: Boolean) {
        // Looks the screen up by its functionality code instead of its id; a code with no
        // registered view throws before anything is launched.
        val view = featureManager.viewByFunctionality(
            functionality = functionality
        )
            ?: throw MNavigationException("functionality : $functionality error: FeatureView is null !")

        val viewPath = view.path

        try {
            val intent = Intent()
            bundle?.let { intent.putExtras(it) }
            intent.setClassName(context, viewPath)
            context.startActivity(intent)
            // finish runs only after startActivity returns, so if the launch throws, the current
            // screen stays open.
            if (destroy) (context as Activity).finish()
        } catch (e: ActivityNotFoundException) {
            throw MNavigationException(e.message.orEmpty())
        }
    }

    @Throws(MNavigationException::class)
    override fun goToActivity(context: Context, bundle: Bundle?, view: String, destroy: Boolean) {
        val featureView = featureManager.viewById(
            id = view
        )
            ?: throw MNavigationException("view : $view error: FeatureView is null !")

        val viewPath = featureView.path

        try {
            val intent = Intent()
            bundle?.let { intent.putExtras(it) }
            intent.setClassName(context, viewPath)
            context.startActivity(intent)
            if (destroy) (context as Activity).finish()
        } catch (e: ActivityNotFoundException) {
            throw MNavigationException(e.message.orEmpty())
        }
    }

    @Throws(MNavigationException::class)
    override fun goToActivity(context: Context, view: String, destroy: Boolean) {
        // Same as the bundle overload, with no extras.
        goToActivity(context, null, view, destroy)
    }

    @Throws(MNavigationException::class)
    override fun goToActivity(
        context: Context,
        bundle: Bundle?,
        view: Class<*>?,
        destroy: Boolean
    ) {
        try {
            // No feature lookup here: the component comes straight from the given class.
            val intent = Intent(context, view)
            bundle?.let { intent.putExtras(it) }
            context.startActivity(intent)
            if (destroy) (context as Activity).finish()
        } catch (e: ActivityNotFoundException) {
            throw MNavigationException(e.message.orEmpty())
        }
    }


    @Throws(MNavigationException::class)
    override fun goToClearActivity(context: Context, bundle: Bundle?, view: String) {
        val featureView = featureManager.viewById(
            id = view
        )
            ?: throw MNavigationException("view : $view error: FeatureView is null !")

        val viewPath = featureView.path

        try {
            val intent = Intent()
            bundle?.let { intent.putExtras(it) }
            intent.setClassName(context, viewPath)
            // NEW_TASK together with CLEAR_TASK clears the whole existing task, so the target
            // becomes its only Activity and Back cannot return to earlier screens; the caller is
            // also finished right after.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(intent)
            (context as Activity).finish()
        } catch (e: ActivityNotFoundException) {
            throw MNavigationException(e.message.orEmpty())
        }
    }

    @Throws(MNavigationException::class)
    override fun goToActivityFlow(
        context: Context,
        bundle: Bundle?,
        view: String
    ) {
        val featureView = featureManager.viewById(
            id = view
        )
            ?: throw MNavigationException("view : $view error: FeatureView is null !")


        val viewPath = featureView.path

        try {
            val intent = Intent()
            bundle?.let { intent.putExtras(it) }
            intent.setClassName(context, viewPath)
            // NEW_TASK alone starts the target without clearing anything and also allows launching
            // from a non-Activity context; the caller is not finished.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            throw MNavigationException(e.message.orEmpty())
        }
    }

    @Throws(MNavigationException::class)
    override fun goToClearActivityFlow(
        context: Context,
        bundle: Bundle?,
        view: String
    ) {
        val featureView = featureManager.viewById(
            id = view
        )
            ?: throw MNavigationException("view : $view error: FeatureView is null !")


        val viewPath = featureView.path

        try {
            val intent = Intent()
            bundle?.let { intent.putExtras(it) }
            intent.setClassName(context, viewPath)
            // CLEAR_TOP finishes every Activity above an existing instance of the target in the
            // task and brings that instance forward; the caller is finished afterwards.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            context.startActivity(intent)
            (context as Activity).finish()
        } catch (e: ActivityNotFoundException) {
            throw MNavigationException(e.message.orEmpty())
        }
    }

    @Throws(MNavigationException::class)
    override fun goToActivityFlow(
        context: Context,
        bundle: Bundle?,
        view: Class<*>?
    ) {
        // Unlike the id overload, this one has no try block, so an ActivityNotFoundException
        // reaches the caller unchanged.
        val intent = Intent(context, view)
        bundle?.let { intent.putExtras(it) }
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    @Throws(MNavigationException::class)
    override fun goToClearActivityFlow(
        context: Context,
        bundle: Bundle?,
        view: Class<*>?
    ) {
        val intent = Intent(context, view)
        bundle?.let { intent.putExtras(it) }
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        // Here context must be an AppCompatActivity, which is narrower than the Activity cast used
        // by the other overloads.
        context.startActivity(intent)
        (context as AppCompatActivity).finish()
    }

    @Throws(MNavigationException::class)
    override fun goToActivityByPath(
        context: Context,
        bundle: Bundle?,
        viewPath: String,
        destroy: Boolean
    ) {
        // Takes a class name directly and skips the feature manager, so any Activity class name in
        // this app's package can be launched.
        try {
            val intent = Intent()
            bundle?.let { intent.putExtras(it) }
            intent.setClassName(context, viewPath)
            context.startActivity(intent)
            if (destroy) (context as Activity).finish()
        } catch (e: ActivityNotFoundException) {
            throw MNavigationException(e.message.orEmpty())
        }
    }

    @Throws(MNavigationException::class)
    override fun goToView(navController: NavController, actionId: Int, bundle: Bundle?) {
        try {
            // navigate throws IllegalArgumentException when actionId cannot be reached from the
            // current destination; every Exception is rethrown with its message only.
            navController.navigate(actionId, bundle)
        } catch (e: Exception) {
            throw MNavigationException(e.message.orEmpty())
        }
    }

    override fun popBackStack(navController: NavController) {
        // The Boolean result (false when nothing could be popped) is discarded, and no exception
        // is translated.
        navController.popBackStack()
    }

    @Throws(MNavigationException::class)
    override fun gotoNavGraph(navController: NavController, navGraph: NavGraph, bundle: Bundle?) {
        try {
            // setGraph replaces the current graph and navigates to its start destination, passing
            // bundle as that destination's arguments.
            navController.setGraph(navGraph, bundle)
        } catch (e: Exception) {
            throw MNavigationException(e.message.orEmpty())
        }
    }
}
