/*
 * Screen that collects a feedback topic and message, shows app and device details, and hands the
 * result to the device's mail apps. Submit taps go to FeedbackActivityViewModel, which emits
 * states; onStateChanged, subscribed on the main thread, either fills the detail labels, shows the
 * NoEmailMessage dialog, or builds the email. The email body reads its details back from the
 * labels that a Ready state fills. The state subscription lives in disposables and ends in
 * onDestroy.
 */
package com.velnoren.sensi.feedback

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.velnoren.sensi.R
import com.velnoren.sensi.util.extensions.exitRightEnterLeft
import com.velnoren.sensi.util.setStatusBarPadding
import com.google.android.material.appbar.MaterialToolbar
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class FeedbackActivity : AppCompatActivity() {

    private val disposables = CompositeDisposable()
    private lateinit var viewModel: FeedbackActivityViewModel
    private var topicSpinner: AutoCompleteTextView? = null
    private lateinit var feedbackMessageEdit: EditText
    private lateinit var deviceModelTextView: TextView
    private lateinit var appVersionTextView: TextView
    private lateinit var appNameTextView: TextView
    private lateinit var androidVersionTextView: TextView

    /**
     * Wraps the base context with ViewPump so views inflated by this activity pass through its
     * inflation interceptors.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback)

        val toolbar = findViewById<MaterialToolbar>(R.id.sensi_navigation_toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.feedback)

        feedbackMessageEdit = findViewById(R.id.feedback_message)
        deviceModelTextView = findViewById(R.id.device_model_textview)
        appVersionTextView = findViewById(R.id.app_version_textview)
        appNameTextView = findViewById(R.id.app_name_textview)
        androidVersionTextView = findViewById(R.id.android_version_textview)
        toolbar.setStatusBarPadding()

        // Fills the topic dropdown from topic_array and preselects the first topic only when the
        // field is empty, so restored text is not overwritten; false stops setText from filtering
        // the list.
        topicSpinner = findViewById<AutoCompleteTextView>(R.id.topic_spinner)?.apply {
            val topics = resources.getStringArray(R.array.topic_array).toList()
            val topicsAdapter = ArrayAdapter(
                this@FeedbackActivity,
                android.R.layout.simple_list_item_1, topics
            )
            setAdapter(topicsAdapter)
            if (text.isNullOrEmpty() && topics.isNotEmpty()) {
                setText(topics.first(), false)
            }
        }

        // The listener uses viewModel, which is assigned further down; it works because the
        // callback only runs after onCreate has finished.
        findViewById<CheckBox>(R.id.checkbox_attach_system_logs)
            ?.setOnCheckedChangeListener { _, isChecked ->
                viewModel.attachSystemLogs = isChecked
            }

        // Passes the current topic and message; the view model decides between sending and the
        // empty-message dialog.
        findViewById<Button>(R.id.submit_feedback)?.setOnClickListener {
            viewModel.submitButtonPressed(
                topicSpinner?.text.toString(),
                feedbackMessageEdit.text.toString()
            )
        }

        // The view model survives configuration changes, and its BehaviorSubject replays the
        // latest state to this new subscription, so a recreated activity redraws without a new
        // submit. States can arrive from the view model's scheduler thread, hence the switch to
        // the main thread before touching views.
        viewModel = ViewModelProvider(this)
            .get(FeedbackActivityViewModel::class.java)
            .also { vm ->
                disposables.addAll(
                    vm.stateObservable
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onStateChanged)
                )
            }
        // Back, including the toolbar's up arrow, finishes the screen and then applies
        // exitRightEnterLeft.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    finish()
                    exitRightEnterLeft()
                }
            })
    }

    override fun onDestroy() {
        // Disposed before super so no state reaches views of a destroyed activity.
        disposables.dispose()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Routes the up arrow through the back dispatcher so both share the callback registered in
        // onCreate.
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Because the when is the function's value, it must cover every state subclass; adding a state
     * without a branch will not compile.
     */
    private fun onStateChanged(state: FeedbackActivityState) = when (state) {
        is Ready -> showReadyState(state)
        NoEmailMessage -> presentNoEmailDialog()
        is SendEmail -> sendEmail(state)
    }

    private fun showReadyState(state: Ready) {
        // appName is a string resource id, so the Int overload of setText resolves it.
        appNameTextView.setText(state.appName)
        appVersionTextView.text = state.appVersion
        androidVersionTextView.text = state.androidVersion
        deviceModelTextView.text = state.deviceValue
    }

    /**
     * Device and version details come from the labels, not the state, so they show whatever Ready
     * last drew.
     */
    private fun sendEmail(state: SendEmail) {
        val appName = appNameTextView.text
        val appVersion = appVersionTextView.text
        val deviceName = deviceModelTextView.text
        val androidVersionNumber = androidVersionTextView.text

        startActivity(
            Intent.createChooser(
                Intent(Intent.ACTION_SEND_MULTIPLE).apply {
                    // The message/rfc822 type steers the chooser toward mail apps.
                    type = "message/rfc822"
                    putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@support.example"))
                    putExtra(Intent.EXTRA_SUBJECT, getString(R.string.feedback))
                    // Body is the topic, a blank line, the message, a blank line, then the details
                    // joined by commas, e.g. "Bug\n\nIt froze\n\nModel X, 14, App, 1.0".
                    putExtra(
                        Intent.EXTRA_TEXT,
                        "${state.topic}\n\n" +
                            "${state.message}\n\n" +
                            "$deviceName, $androidVersionNumber, $appName, $appVersion"
                    )
                    // Lets the receiving mail app read the attached content URIs
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    // Each attachment string is parsed as a URI; with no attachments an empty list
                    // is still sent.
                    putParcelableArrayListExtra(
                        Intent.EXTRA_STREAM,
                        ArrayList<Uri>(state.attachments.map { attachment -> Uri.parse(attachment) })
                    )
                },
                resources.getString(R.string.send_feedback)
            )
        )
        // Finishing right after launching the chooser means returning from the mail app does not
        // land back on this screen.
        finish()
    }

    private fun presentNoEmailDialog() {
        // Declared first as a nullable var so the OK button's listener can refer to the dialog it
        // belongs to.
        var dialog: AlertDialog? = null

        dialog = AlertDialog.Builder(this@FeedbackActivity)
            .setTitle(getString(R.string.no_email_account_title))
            .setMessage(getString(R.string.no_email_account_message))
            .setPositiveButton(R.string.modal_ok) { _, _ -> dialog?.cancel() }
            .create()
        dialog.show()
    }
}
