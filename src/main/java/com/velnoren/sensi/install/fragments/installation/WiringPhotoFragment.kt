/*
 * Shows the step where the installer photographs the thermostat wiring. onViewCreated lifts the
 * photo area and the bottom area out of a separately inflated layout. It places them in the shared
 * install layout's content container and bottom stack. The take-photo button asks for the camera
 * permission. When a grant comes back with the matching request code, a content URI is created and
 * handed to the camera through the launcher registered in onCreate.
 */
package com.velnoren.sensi.install.fragments.installation

import android.Manifest
import android.content.Context
import androidx.core.app.ActivityCompat
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.internal.StabilityInferred
import com.velnoren.sensi.R
import com.velnoren.sensi.install.InstallationActivity
import com.velnoren.sensi.install.fragments.InstallFragment
import com.velnoren.sensi.install.models.ExternalContentUriHelper
import com.google.android.material.button.MaterialButton

@StabilityInferred(parameters = 0)
class WiringPhotoFragment : InstallFragment() {
    lateinit var installationActivity: InstallationActivity
    /**
     * Null until onCreate registers it.
     */
    private var takePhotoLauncher: ActivityResultLauncher<Uri>? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is InstallationActivity) {
            this.installationActivity = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registration has to happen before the fragment is started, which onCreate satisfies. The
        // callback ignores whether a picture was saved.
        takePhotoLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) { }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.install_core_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val layoutInflater = layoutInflater
        // Inflated without a parent only as a source of views; its root is never added to the
        // screen.
        val wiringPhotoView = layoutInflater.inflate(R.layout.view_wiring_photo, null) as ViewGroup

        wiringPhotoView.findViewById<ImageView>(R.id.camera_view).tag = "cameraView"
        wiringPhotoView.findViewById<MaterialButton>(R.id.take_photo_button).apply {
            setOnClickListener { takePhoto() }
            tag = "takePhotoButton"
        }

        val photoAreaView = wiringPhotoView.findViewById<View>(R.id.photo_area)
        val bottomAreaView = wiringPhotoView.findViewById<View>(R.id.bottom_area)

        // Each view must be detached from this temporary parent before addView, which rejects a
        // child that already has a parent.
        wiringPhotoView.removeView(photoAreaView)
        wiringPhotoView.removeView(bottomAreaView)

        // Clears whatever the shared layout holds and fills it with the photo area.
        view.findViewById<LinearLayout>(R.id.install_content_container).apply {
            removeAllViews()
            gravity = Gravity.CENTER
            addView(photoAreaView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }

        view.findViewById<LinearLayout>(R.id.bottom_stack).addView(bottomAreaView)

        installFragmentListener?.apply {
            val fragmentTitle = this@WiringPhotoFragment.getString(R.string.install_thermostat_title)
            setupTitleBar(true, fragmentTitle, true, true, true, true)
            setupProgressBar(true)
            // Turns the banner off with empty texts and no color.
            setupMessageBanner(false, false, "", "", 0, false, "", "")
            setupSubtitleBar(this@WiringPhotoFragment.getString(R.string.wiring_photo_subtitle), true)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // The request in takePhoto is made on the activity, so this handler sees the result only
        // when it is routed to the fragment.
        if (requestCode == CAMERA_PERMISSION_REQUEST_CODE) {
            // Counts as denied if any entry is not granted. An empty array, which Android sends
            // when the request is interrupted, is also denied; contains(false) alone is false for
            // an empty array.
            if (grantResults.map { it == PackageManager.PERMISSION_GRANTED }.contains(false) || grantResults.isEmpty()) {
                // Permission is not granted
                Toast.makeText(activity, getString(R.string.allow_camera_access), Toast.LENGTH_LONG).show()
            } else {
                context?.apply {
                    // May return null, in which case the failure toast below is shown.
                    val uri = ExternalContentUriHelper().createTakePhotoUri(this, "WirePhoto")
                    if (uri != null) {
                        takePhotoLauncher?.let {
                            it.launch(uri)
                            // Returning skips the failure toast, which shows only when no URI was
                            // made or the launcher is not registered.
                            return
                        }
                    }

                    Toast.makeText(this, "Unable to store photo", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun takePhoto() {
        // The permission result reaches the activity with this request code. Nothing is requested
        // while the fragment is detached.
        activity?.let { ActivityCompat.requestPermissions(it, arrayOf(Manifest.permission.CAMERA), CAMERA_PERMISSION_REQUEST_CODE) }
    }

    companion object {
        /**
         * Only needs to match between the request in takePhoto and the check in
         * onRequestPermissionsResult.
         */
        private const val CAMERA_PERMISSION_REQUEST_CODE = 112
    }
}
