/*
 * Lets the user pick which product to install from a vertical list, then routes the choice.
 * onCreateView builds the RecyclerView, its adapter over five products and the title bar.
 * onViewCreated, which runs after it, subscribes to the adapter's taps. Choosing a thermostat
 * resets the activity's thermostat, records its type and advances the installation, while choosing
 * the room sensor opens a separate connect screen on the back stack. The subscription is held in
 * disposables and cleared along with the view.
 */
package com.velnoren.sensi.install.fragments.installation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velnoren.sensi.R
import com.velnoren.sensi.install.InstallationActivity
import com.velnoren.sensi.install.fragments.InstallFragment
import com.velnoren.sensi.util.InAppBrowserLauncher
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class SelectProductFragment : InstallFragment() {

  /**
   * Set in onAttach only when the host is an InstallationActivity; the tap handler depends on it.
   */
  lateinit var installationActivity: InstallationActivity
  var bottomStack: LinearLayout? = null
  var mainViewHolderPadded: LinearLayout? = null
  var mainViewHolder: LinearLayout? = null
  lateinit var installContentContainer: LinearLayout
  lateinit var mainInflater: LayoutInflater
  private var adapter: SelectProductAdapter? = null
  private lateinit var recyclerView: RecyclerView
  private val disposables = CompositeDisposable()
  val urlLauncher = InAppBrowserLauncher()

  override fun onAttach(context: Context) {
    super.onAttach(context)

    if (context is InstallationActivity) {
      installationActivity = context
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    //create our view
    with(inflater.inflate(R.layout.fragment_select_product, container, false)) {
      recyclerView = findViewById(R.id.recycler_view)
      recyclerView.itemAnimator = DefaultItemAnimator()
      recyclerView.layoutManager = LinearLayoutManager(activity)
      // Adapter and title setup happen only while the fragment has an activity; otherwise adapter
      // stays null and onViewCreated subscribes to nothing.
      activity?.let {
        //create our adapter
        adapter = SelectProductAdapter(
          mutableListOf(
            TouchTwo,
            Lite,
            TouchOne,
            Classic,
            RoomSensor
          )
        )
        recyclerView.adapter = adapter

        installFragmentListener?.run {
          setupTitleBar(
            true,
            it.getString(R.string.install_thermostat_add_thermostat_title),
            false,
            false,
            false,
            false
          )
          setupProgressBar(false)
          setupSubtitleBar(null, false)
        }
      }
      return this
    }
  }

  override fun onDestroyView() {
    // clear disposes the tap subscription but keeps the container usable, so a recreated view can
    // add a new one.
    disposables.clear()
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    adapter?.clickObservable?.let { clickObservable ->
      disposables.add(
        clickObservable.observeOn(AndroidSchedulers.mainThread())
          .subscribe { product ->
            when (product) {
              is ThermostatType -> {
                installationActivity.resetEmersonThermostat()
                // For example, tapping TouchOne stores SensiType.COLOR_TOUCH here before the next
                // step is shown.
                installationActivity.emersonThermostat.sensiType = product.type
                installationActivity.showNextFragment()
              }
              is RoomSensor -> {
                // Replacing with addToBackStack lets Back return to this product list.
                parentFragmentManager.beginTransaction().also {
                  it.replace(R.id.fragment, ConnectRoomSensorFragment(), "connect_room_sensor")
                  it.addToBackStack(null)
                  it.commit()
                }
              }
              else -> {
                //ignore
              }
            }
          }
      )
    }
  }
}
