/*
 * Hosts the thermostat display-options preference screen for one device id. Callers get the launch
 * intent from createIntent, which stores the id under ICDID_ARGUMENT_KEY. onCreate reads the id
 * back, passes it to DisplayOptionsPreferenceFragment.create and places that fragment in the frame
 * layout's container. The action bar's up arrow works as the back button.
 */
package com.velnoren.sensi.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.MenuItem
import com.velnoren.sensi.R

class DisplayOptionsActivity : AppCompatActivity() {

    companion object {
        val ICDID_ARGUMENT_KEY = "icdid"

        fun createIntent(context: Context?, icdid: String): Intent {
            return Intent(context, DisplayOptionsActivity::class.java).apply {
                putExtra(ICDID_ARGUMENT_KEY, icdid)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_frame_layout)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val icdid = intent.getStringExtra(ICDID_ARGUMENT_KEY)
        val displayOptionsPreferenceFragment = DisplayOptionsPreferenceFragment.create(icdid)
        supportFragmentManager.beginTransaction().apply {
            // Using replace means that when onCreate runs again, such as after a rotation, the
            // restored fragment is swapped out rather than a second one stacked on top of it.
            replace(R.id.fragment_container,
                displayOptionsPreferenceFragment,
                "DisplayOptionsFragment")
        }.commit()
        title = getString(R.string.thermostat_display_options)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Up acts as back, so it returns to whichever screen launched this one rather than
                // to a fixed parent.
                super.onBackPressed()
                true
            }
            else -> false
        }
    }
}
