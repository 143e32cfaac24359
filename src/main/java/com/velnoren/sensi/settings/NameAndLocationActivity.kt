/*
 * Hosts NameAndLocationPreferenceFragment full screen, handing it the thermostat id from the
 * launching intent and this activity's closest Kodein container. createIntent writes the id under
 * the same key that onCreate reads, and the up arrow behaves like back.
 */
package com.velnoren.sensi.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.MenuItem
import com.velnoren.sensi.R
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein

class NameAndLocationActivity : AppCompatActivity(), KodeinAware {

    override val kodein: Kodein by closestKodein()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_frame_layout)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Present only when the activity was started with an intent from createIntent.
        val icdid = intent.getStringExtra(ICDID_ARGUMENT_KEY)

        val fragment = NameAndLocationPreferenceFragment.create(icdid, kodein)
        val ft = fragmentManager.beginTransaction()
        // Replace swaps out whatever the container holds, including a fragment restored after
        // recreation, for a fresh one.
        ft.replace(R.id.fragment_container, fragment, "NameAndLocationFragment")
        ft.commit()
        title = this.getString(R.string.name_location_and_time)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Returning true marks the up arrow as handled; other items return false and fall
            // through to default handling.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> false
        }
    }

    companion object {

        val ICDID_ARGUMENT_KEY = "icdid"

        fun createIntent(context: Context?, icdid: String): Intent = Intent(context, NameAndLocationActivity::class.java).putExtra(ICDID_ARGUMENT_KEY, icdid)
    }
}
