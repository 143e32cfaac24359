package com.velnoren.sensi.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.velnoren.sensi.R
import com.velnoren.sensi.environmentalcontrols.ECFragmentModel
import com.velnoren.sensi.util.ICDID_KEY
import com.velnoren.sensi.util.createBundle

/**
 * The settings list of one thermostat on its own screen (EnvironmentalControlActivity's settings
 * menu item): the sensi_nav graph started at the settings list, so its rows open their screens.
 */
class NewSettingsActivity : AppCompatActivity() {
    companion object {
        fun createIntent(context: Context, icdId: String?): Intent =
            Intent(context, NewSettingsActivity::class.java).putExtra(ICDID_KEY, icdId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val host = NavHostFragment()
        supportFragmentManager.beginTransaction().replace(android.R.id.content, host)
            .setPrimaryNavigationFragment(host).commitNow()
        val graph = host.navController.navInflater.inflate(R.navigation.sensi_nav)
        graph.setStartDestination(R.id.settingsPreferenceFragment)
        host.navController.setGraph(graph, createBundle(ECFragmentModel(icd_id = intent.getStringExtra(ICDID_KEY).orEmpty())))
    }
}
