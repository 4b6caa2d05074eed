/*
 * Abstract base fragment that provides guarded access to the host activity and context, fade-in
 * animations, a reusable alert dialog, snackbar errors and gradient drawables. onViewCreated must
 * run before mShowBaseDialog, because the dialog builder is created there. The lazy log and
 * navigation singletons are fetched on first use. Subclasses fill mArguments and override the
 * header hooks.
 */
package com.ixtevo.v1.mcore.ui.fragment

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.ixtevo.v1.mcore.core.logging.MGlobalLog
import com.ixtevo.v1.mcore.core.navigation.MAppNavigationEngine
import com.ixtevo.v1.mcore.ui.R
import com.ixtevo.v1.mcore.ui.extensions.mToHtmlSupport
import com.google.android.material.snackbar.Snackbar

abstract class FireflyBaseFragment() : Fragment() {

    companion object {
        /**
         * MARG_HEADER is the Bundle key whose boolean value FireflyVMFragment checks before
         * calling showCustomHeader.
         */
        const val MARG_HEADER = "MHEADER"
        const val MARG_COLOR = "MCOLOR"
        const val MARG_HEADER_IMAGE = "MHEADER_IMAGE"
        private const val DEFAULT_VIEW_FRAG_NAME = "Mapsalud Fragment View"
    }

    val mLog by lazy { MGlobalLog.getInstance() }
    val navigation by lazy { MAppNavigationEngine.getInstance() }

    private var mFragmentName = DEFAULT_VIEW_FRAG_NAME
    protected var mFragmentTag = "MFragment"
    /**
     * The builder is created in onViewCreated. Any earlier use throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mDialogBuilder: AlertDialog.Builder
    /**
     * Starts as an empty Bundle. A subclass may replace it with arguments, which can be null.
     */
    protected var mArguments: Bundle? = Bundle()

    fun setFragmentTag(fragTag: String) {
        mFragmentTag = fragTag
    }

    fun fragmentTag() = mFragmentTag

    protected fun setFragmentName(fragmentName: String) {
        mFragmentName = fragmentName
    }

    protected fun setCustomTitle(mTitle: String?) {
        val mCompatActivity = activity as? AppCompatActivity
        mCompatActivity?.title = mTitle
    }

    protected fun mIsActive(): Boolean {
        return isAdded && activity != null
    }

    /**
     * requireActivity throws IllegalStateException when the fragment is not attached. The
     * exception is caught and logged, and the action is skipped. An IllegalStateException thrown
     * inside the action is swallowed the same way.
     */
    protected fun mSecurityActivity(action: (FragmentActivity) -> Unit) {
        try {
            val mActivity = requireActivity()
            action.invoke(mActivity)
        } catch(error: IllegalStateException) {
            MGlobalLog.getInstance().d("SecurityActivity Error $error")
        }
    }

    protected fun mSecurityContext(action: (Context) -> Unit) {
        try {
            val mContext = requireContext()
            action.invoke(mContext)
        } catch (error: IllegalStateException) {
            MGlobalLog.getInstance().d("SecurityContext Error $error")
        }
    }

    protected fun mFadeInChildrenView(views: Array<View>) {
        views.forEach {
            // Animates alpha to 1 over 500 ms. The fade is only visible if the views start with a
            // lower alpha.
            it.animate()
                .alpha(1f)
                .setDuration(500L)
                .start()
        }
    }

    protected fun mFadeInChildrenView(container: ViewGroup, excludeViews: List<View>? = emptyList()) {
        // With no children, count is -1 and the method returns. With 3 children it visits indices
        // 0 to 2.
        val count = container.childCount - 1
        if (count < 0) return

        (0..count).forEach { item ->
            val currentView = container.getChildAt(item)
            // A null exclusion list counts as no exclusions. Matching uses contains, so a listed
            // child is left at its current alpha.
            if (excludeViews != null && excludeViews.contains(currentView)) {
                return@forEach
            }
            container.getChildAt(item).animate()
                .alpha(1f)
                .setDuration(500L)
                .start()
        }
    }

    protected fun mShowBaseDialog(
        title: String?,
        message: String?,
        positiveName: String?,
        okListener: DialogInterface.OnClickListener?,
        negativeName: String?,
        cancelListener: DialogInterface.OnClickListener?,
        cancelable: Boolean = false,
        messageHtmlFormat: Boolean = false
    ) {
        // The same builder is reused on every call. A title or button set by an earlier call stays
        // unless this call replaces it, while the message and the cancelable flag are set every
        // time.
        if (isDetached) return
        if (title != null) {
            mDialogBuilder.setTitle(title)
        }

        val currentMessage = when {
            // When HTML is requested, the message goes through mToHtmlSupport. A null message
            // stays null.
            messageHtmlFormat -> message?.mToHtmlSupport()
            else -> message
        }

        mDialogBuilder.setMessage(currentMessage)
        mDialogBuilder.setCancelable(cancelable)

        if (negativeName != null) {
            mDialogBuilder.setNegativeButton(negativeName, cancelListener)
        }
        if (positiveName != null) {
            mDialogBuilder.setPositiveButton(positiveName, okListener)
        }
        mDialogBuilder.show()
    }

    protected fun mShowBaseError(error: String,
                                 snackContainer: View? = null,
                                 duration: Int = Snackbar.LENGTH_SHORT) {
        // Falls back to the fragment's root view. If both views are null, no snackbar is shown.
        val snackBarContainer = snackContainer ?: view
        if (snackBarContainer != null) Snackbar.make(snackBarContainer, error, duration).show()
    }

    protected open fun viewFragmentName(): String {
        return DEFAULT_VIEW_FRAG_NAME
    }

    protected open fun showCustomHeader() {}
    protected open fun showCustomHeaderImage(headerImage: Int) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Builds the dialog builder from the view's context with the module's alert theme.
        // Overrides must call super before showing dialogs.
        mDialogBuilder = AlertDialog.Builder(requireContext(), R.style.MAlertDialogTheme)
    }

    protected fun mGradientDrawable(pairColor: Pair<Int, Int>, orientation: GradientDrawable.Orientation): GradientDrawable {
        // The gradient is linear from the first color to the second along the given orientation.
        val colors = intArrayOf(pairColor.first, pairColor.second)
        return GradientDrawable(orientation, colors)
    }

    protected fun mRadialGradientDrawable(colorArray: IntArray, radius: Float, orientation: GradientDrawable.Orientation? = null): GradientDrawable {
        val gradient = GradientDrawable()
        // Radial gradient with the given radius. The orientation is applied only when one is
        // supplied.
        gradient.gradientType = GradientDrawable.RADIAL_GRADIENT
        orientation?.let {
            gradient.orientation = it
        }
        gradient.colors = colorArray
        gradient.gradientRadius = radius
        return gradient
    }
}
