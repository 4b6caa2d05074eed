/*
 * Tests the profile tab of a logged-in dashboard: the shown user, a photo change by camera or
 * gallery with cropping, a password change and logout. profile() logs in and opens the dashboard
 * on the profile menu item, then waits for the nested LDProfileFragment to have a view; the other
 * helpers build on it. The photo tests grant permissions and answer the picker dialog. They then
 * feed each external result back with Robolectric's receiveResult and check the next intent
 * started for result.
 */
package com.galnolia.modules.profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.galnolia.common.enums.DashboardMenuEnums
import com.galnolia.common.enums.KeyBundleEnum
import com.galnolia.consolidadachilena.AppRun
import com.galnolia.modules.authentication.ui.LDLoginActivity
import com.galnolia.modules.profile.ui.LDProfileFragment
import com.galnolia.modules.profile.ui.LDUpdatePasswordActivity
import com.galnolia.stub.user
import com.ixtevo.v1.mcore.data.di.MDataInjector
import com.ixtevo.v1.mmedia.crop.CropImageActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            AppRun.backend
        }
    }

    /**
     * The default credentials belong to the user the photo test checks on the backend (DNI
     * 12345678). loggedIn returns an intent; the menu item extra is added to it so the dashboard
     * opens on the profile tab.
     */
    private fun profile(dni: String = "12345678", password: String = "clave123"): Pair<Activity, LDProfileFragment> {
        val intent = AppRun.loggedIn(dni, password).putExtra(KeyBundleEnum.ARG_DASHBOARD_MENU_ITEM.key, DashboardMenuEnums.PROFILE_ITEM.item)
        val screen = AppRun.open(intent)
        var fragment: LDProfileFragment? = null
        // The fragment is looked up again on every poll because it attaches after the activity
        // starts. The loop ends only once it has a view, which makes the !! below hold.
        AppRun.idleUntil {
            fragment = screen.supportFragments().filterIsInstance<LDProfileFragment>().firstOrNull()
            fragment?.view != null
        }
        return screen to fragment!!
    }

    /**
     * Collects only the fragments nested one level down, the children of each top-level fragment.
     * The top-level fragments themselves are not returned.
     */
    private fun Activity.supportFragments() = (this as androidx.fragment.app.FragmentActivity).supportFragmentManager
        .fragments.flatMap { it.childFragmentManager.fragments }

    /**
     * Waits until more rows than index are attached so getChildAt does not return null. The index
     * is a position among the laid-out rows: 0 opens the password change and 2 logs out in the
     * tests below.
     */
    private fun settingsRow(fragment: LDProfileFragment, index: Int) {
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rvSettings)
        AppRun.idleUntil { list.childCount > index }
        list.getChildAt(index).performClick()
    }

    @Test
    fun profileShowsTheSessionsUser() {
        val (_, fragment) = profile()
        AppRun.idleUntil { "carla.rojas@example.com" in AppRun.texts(fragment.requireView()) }
        assertTrue("Carla Rojas" in AppRun.texts(fragment.requireView()))
    }

    /** The profile's screen, once its photo option (0 camera, 1 gallery) is chosen with the permissions granted. */
    private fun photoOption(option: Int): Activity {
        // Permissions are granted on the application before the profile opens, so the photo flow's
        // permission checks find them held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
        )
        val (screen, fragment) = profile()
        fragment.requireView().findViewById<android.view.View>(R.id.ivEditPhoto).performClick()
        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        // The chosen option is clicked by position on the dialog's list; option doubles as the row
        // id.
        picker.listView.performItemClick(null, option, option.toLong())
        return screen
    }

    @Test
    fun aPhotoFromTheCameraGoesToTheCropScreen() {
        // Registers a handler for ACTION_IMAGE_CAPTURE so a package-manager lookup for the camera
        // intent resolves.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera"; name = "Camera" } })
        val screen = photoOption(0)
        val camera = AppRun.started(screen, forResult = true)
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        // The camera writes into the file the app's provider serves from its cache.
        val photo = File(screen.cacheDir, camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.lastPathSegment!!)
        // An 800×600 JPEG is written where the app expects it. The result then carries RESULT_OK
        // and no data, since the image is already in the EXTRA_OUTPUT file.
        photo.outputStream().use { Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null)
        // After the camera result, the next activity started for result must be the crop screen.
        assertEquals(CropImageActivity::class.java.name, AppRun.started(screen, forResult = true).component?.className)
    }

    @Test
    fun aPhotoFromTheGalleryIsCroppedAndUploaded() {
        val screen = photoOption(1)

        val gallery = AppRun.started(screen, forResult = true)
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, gallery.action)
        // The picked image is written to the cache, and its file URI is returned as the result's
        // data.
        val picture = File(screen.cacheDir, "picked.png")
        picture.outputStream().use { Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))

        val cropIntent = AppRun.started(screen, forResult = true)
        // The crop activity is built from the exact intent the app started, and its crop menu item
        // is clicked. Its result intent is then delivered back to the profile screen as the reply
        // to that same request.
        val crop = Robolectric.buildActivity(CropImageActivity::class.java, cropIntent).setup().get()
        shadowOf(crop).clickMenuItem(CropImageActivity.MENU_CROP)
        assertEquals(Activity.RESULT_OK, shadowOf(crop).resultCode)
        shadowOf(screen).receiveResult(cropIntent, Activity.RESULT_OK, shadowOf(crop).resultIntent)

        // The upload counts as finished when the saved session's photo becomes non-empty. That
        // value must equal the backend user's photo and sit under the backend url's photos/ path.
        AppRun.idleUntil { MDataInjector.providePreferences().session().photo.isNotEmpty() }
        val photo = MDataInjector.providePreferences().session().photo
        assertEquals(AppRun.backend.user("12345678")["photo"], photo)
        assertTrue(photo.startsWith(AppRun.backend.url + "photos/"))
    }

    @Test
    fun aChangedPasswordReplacesTheOldOne() {
        // Uses a separate user, 22222222, so the password change leaves the credentials of the
        // other tests untouched.
        val (screen, fragment) = profile("22222222", "clave222")
        settingsRow(fragment, 0)
        val change = AppRun.open(AppRun.nextScreen(screen).also {
            assertEquals(LDUpdatePasswordActivity::class.java.name, it.component?.className)
        })
        change.findViewById<EditText>(R.id.etOldPassword).setText("clave222")
        change.findViewById<EditText>(R.id.etNewPassword).setText("otra2222")
        change.findViewById<EditText>(R.id.etRepeatNewPassword).setText("otra2222")
        // The old password matches the user's current one and both new fields agree. Success shows
        // as the confirmation text in the window and as the new password on the backend record.
        change.findViewById<android.view.View>(R.id.btUpdate).performClick()
        AppRun.idleUntil { "Contraseña actualizada" in AppRun.texts(change.window.decorView) }
        assertEquals("otra2222", AppRun.backend.user("22222222")["password"])
    }

    @Test
    fun loggingOutClearsTheSessionAndOpensLogin() {
        val (screen, fragment) = profile()
        settingsRow(fragment, 2)
        // Row 2 logs out: the next started screen is the login activity, and preferences no longer
        // report a saved token.
        assertEquals(LDLoginActivity::class.java.name, AppRun.nextScreen(screen).component?.className)
        assertFalse(MDataInjector.providePreferences().isTokenSaved())
    }
}
