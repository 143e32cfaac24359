/*
 * Shows a camera preview for scanning and ties a zoom slider and a torch button to
 * CameraViewModel. It also shows the view model's scanner state in a status banner. In
 * onViewCreated the fragment gets the view model, subscribes to its scanner states on the main
 * thread, and then binds the camera to the preview. When the view is destroyed, onDestroyView
 * releases the camera and clears the subscriptions.
 */
package com.velnoren.sensi.contractor

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.camera.view.PreviewView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.velnoren.sensi.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.slider.Slider
import com.google.android.material.textview.MaterialTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class ContractorModeBarcodeFragment : Fragment() {
    /**
     * Uses clear rather than dispose on view teardown, so the same container can take new
     * subscriptions if the view is created again.
     */
    private val disposables = CompositeDisposable()

    /**
     * Assigned in onViewCreated. The slider and torch listeners only read it when they fire, which
     * is after the assignment.
     */
    private lateinit var viewModel: CameraViewModel

    private var previewView: PreviewView? = null

    private var statusText: MaterialTextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_contractor_mode_barcode, container, false)
    }

    override fun onDestroyView() {
        viewModel.removeCamera()
        disposables.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        previewView = view.findViewById<PreviewView>(R.id.preview_view)?.apply {
            // Returning true consumes every touch on the preview and turns it into a click.
            setOnTouchListener { v: View, _: MotionEvent ->
                v.performClick()
                true
            }
        }

        view.findViewById<Slider>(R.id.zoom_control)?.apply {
            // The value is truncated to an Int, so 2.7 sets a zoom of 2 even though the label
            // shows one decimal.
            addOnChangeListener { _, value, _ ->
                viewModel.setZoomRatio(value.toInt())
            }

            // A slider value of 1.5 is labelled "1.5x".
            setLabelFormatter { value -> "%.1fx".format(value) }
        }

        statusText = view.findViewById(R.id.barcode_status)

        viewModel = ViewModelProvider(this).get(CameraViewModel::class.java)

        // Errors are only printed, and an error ends the subscription, so the banner stops
        // updating after one.
        disposables.add(viewModel.scannerStateObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ setBannerState(it) }, { it.printStackTrace() }))

        // The torch follows the button's checked state.
        view.findViewById<MaterialButton>(R.id.torch_control).addOnCheckedChangeListener { _, isChecked -> viewModel.toggleTorch(isChecked) }

        // Without a preview view, no camera is bound.
        previewView?.let { viewModel.addCamera(this, it) }
    }

    private fun setBannerState(state: ScannerState) {
        // Returns without touching the UI if the fragment is no longer attached.
        val context = context ?: return

        var banner = context.getString(state.stringResId)

        // For the registering state, the string resource is a format pattern that takes the MAC
        // address.
        if (state is Registering) {
            banner = banner.format(state.macAddress)
        }

        statusText?.apply {
            text = banner

            setBackgroundResource(state.colorResId)
        }

        // The dialog cannot be cancelled, so the user can only confirm it, and confirming
        // navigates up and away from the scanner.
        if (state is IncompatibleDevice) {
            val alert = MaterialAlertDialogBuilder(context)
                    .setCancelable(false)
                    .setTitle(R.string.incompatible_device)
                    .setMessage(R.string.incompatible_device_message)
                    .setPositiveButton(R.string.ok_label) { _: DialogInterface, _: Int -> findNavController().navigateUp() }
                    .create()

            alert.show()
        }
    }
}
