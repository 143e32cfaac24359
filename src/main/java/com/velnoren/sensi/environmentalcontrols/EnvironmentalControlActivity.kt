/*
 * Hosts the environmental control screen for one thermostat, chosen by the id and timezone extras
 * that createIntent puts on the launching intent. On first creation it adds the fragment that does
 * the work, passing it both extras. Between onStart and onStop it binds through connector and
 * keeps the action bar title equal to the thermostat's name. The menu opens settings or scheduling
 * for the same id, and the up arrow acts as back.
 */
package com.velnoren.sensi.environmentalcontrols

import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import android.view.Menu
import android.view.MenuItem
import com.velnoren.sensi.connector
import com.velnoren.sensi.R
import com.velnoren.sensi.scheduling.SchedulingActivity
import com.velnoren.sensi.settings.NewSettingsActivity
import com.velnoren.sensi.util.observables.getThermostat
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper

class EnvironmentalControlActivity : AppCompatActivity() {
    companion object {
        /**
         * Public so other screens can read the id extra, while the timezone key is only written
         * through createIntent.
         */
        const val ICDID_KEY = "icdid_key"
        private const val TIMEZONE_KEY = "timezone_key"

        /**
         * timezone may be null; the extra then reads back as null and is handed on as null to the
         * fragment.
         */
        fun createIntent(context: Context?, icdId: String, timezone: String?) : Intent {
            val intent = Intent(context, EnvironmentalControlActivity::class.java)
            intent.putExtra(ICDID_KEY, icdId)
            intent.putExtra(TIMEZONE_KEY, timezone)
            return intent
        }
    }

    private var subscription: Disposable? = null
    private var serviceConnection: ServiceConnection? = null

    override fun attachBaseContext(newBase: Context) {
        // Wrapping the base context lets Calligraphy apply its fonts to views inflated by this
        // activity.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.empty_layout)

        val color = ContextCompat.getColor(this, R.color.sensi_blue)

        supportActionBar?.setBackgroundDrawable(ColorDrawable(color))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(R.id.empty_layout, EnvironmentalControlFragment.create(intent.getStringExtra(ICDID_KEY), intent.getStringExtra(TIMEZONE_KEY)), EnvironmentalControlFragment::class.simpleName)
            transaction.commit()
        }
    }

    override fun onStart() {
        super.onStart()
        // Binding again on every start pairs with the unbind in onStop.
        serviceConnection = connector(true) {
            subscription = it.thermostatCollectionModel.observable
                    .observeOn(AndroidSchedulers.mainThread())
                    .getThermostat(intent.getStringExtra(ICDID_KEY))
                    .subscribe {
                        // Runs for every emission for this id, on the main thread because of
                        // observeOn, so renames show up while the screen is visible.
                        supportActionBar?.title = it.getName()
                    }
        }
    }

    override fun onStop() {
        // The service is unbound and the subscription disposed before super.onStop, so the title
        // stops updating once the activity is stopped. Both fields are reassigned on the next
        // onStart.
        serviceConnection?.let { unbindService(it) }
        subscription?.dispose()
        super.onStop()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.ec_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // Each matched branch returns true from the method directly, and unmatched items fall
        // through to the default handling.
        return when {
            item?.itemId == R.id.settings_menu_item -> {
                startActivity(NewSettingsActivity.createIntent(this, intent.getStringExtra(ICDID_KEY)))
                return true
            }
            item?.itemId == R.id.scheduling_menu_item -> {
                startActivity(SchedulingActivity.createIntent(this, intent.getStringExtra(ICDID_KEY)))
                return true
            }
            // Home is the up arrow enabled in onCreate, and it is handled as back, so it goes to
            // the previous screen.
            item?.itemId == android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
