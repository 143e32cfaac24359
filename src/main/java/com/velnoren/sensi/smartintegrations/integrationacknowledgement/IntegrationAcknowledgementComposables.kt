/*
 * Compose UI for the acknowledgement flow: an error page for a missing payload, and the Allow or
 * Not now page. IntegrationAcknowledgementScreen owns the loading and error-dialog flags and
 * reacts to the linking view model's result. IntegrationAcknowledgementComposable is stateless and
 * draws the content, the progress view and the failure dialog from those flags. Allow sets loading
 * and calls linkMobileAccount. The result then arrives through linkingResultFlow, and the effect
 * clears loading and either opens home and the redirect URI or shows the dialog.
 */
package com.velnoren.sensi.smartintegrations.integrationacknowledgement

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.velnoren.sensi.R
import com.velnoren.sensi.settings.NavPulseActivity
import com.velnoren.sensi.util.compose.SensiTheme
import com.velnoren.sensi.util.compose.composables.BasicAlertDialog
import com.velnoren.sensi.util.compose.composables.BlockingProgressView
import com.velnoren.sensi.util.compose.composables.ElevatedButton
import com.velnoren.sensi.util.compose.composables.PageTitleText
import com.velnoren.shared.mobileaccountlink.MobileAccountLinkingViewModel

/**
 * Wraps the error page in a Scaffold with empty bars, padded away from the status and navigation
 * bars.
 */
@Composable
fun MissingPayloadScreen() {
    Scaffold(
        modifier = Modifier
            .statusBarsPadding()
            .navigationBarsPadding(),
        topBar = {},
        bottomBar = {}
    ) { paddingValues ->
        PayloadErrorScreen(
            Modifier
                .fillMaxSize()
                .padding(
                    top = paddingValues.calculateTopPadding(),
                    bottom = paddingValues.calculateBottomPadding()
                )
        )
    }
}

/**
 * Shown instead of the acknowledgement when the link request reached the screen without its
 * payload.
 */
@Composable
fun PayloadErrorScreen(modifier: Modifier) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Text(text = stringResource(R.string.alexa_linking_failed_message))
    }
}

/**
 * The Allow / Not now page for a link request. Allow links the account; on success home opens and
 * the client's redirect URI is launched, and a failure or an unlaunchable URI shows the failure
 * dialog. Not now opens home.
 */
@Composable
fun IntegrationAcknowledgementScreen(
    appStoreIconViewModel: AppstoreIconViewModel,
    accountLinkingViewModel: MobileAccountLinkingViewModel,
    uriLaunchHelper: UriLaunchHelperInterface,
    data: IntegrationAcknowledgmentViewData,
    payload: MobileAccountLinkingPayload,
    onEvent: () -> Unit
) {
    // The cast throws if the hosting context is not an Activity; here the host is the
    // acknowledgement activity.
    val activity = LocalContext.current as Activity
    // Both flags are remembered across recompositions but not saved, so a recreated activity
    // starts with no spinner or dialog.
    var isLoading by remember { mutableStateOf(false) }
    var showErrorDialog by remember { mutableStateOf(false) }
    // Starts as null until the view model emits, which the effect below ignores.
    val linkingResult by accountLinkingViewModel.linkingResultFlow.collectAsStateWithLifecycle(null)
    // Keyed by the result, so each result is handled once rather than on every recomposition.
    LaunchedEffect(linkingResult) {
        when (val result = linkingResult) {
            is MobileAccountLinkingViewModel.AccountLinkSuccess -> {
                isLoading = false
                // A null intent is treated like a link failure: the dialog shows and the user
                // stays on this page.
                val intent = uriLaunchHelper.createUriIntent(activity, result.redirectUri, activity.packageManager)
                if (intent != null) {
                    // Home is started before the redirect URI is launched, and this activity is
                    // not finished here.
                    activity.startActivity(NavPulseActivity.createIntent(activity))
                    uriLaunchHelper.launchUri(activity, intent)
                } else {
                    showErrorDialog = true
                }
            }
            // Clearing loading and showing the dialog lets the user dismiss it and tap Allow
            // again.
            MobileAccountLinkingViewModel.AccountLinkFailed -> {
                isLoading = false
                showErrorDialog = true
            }
            null -> Unit
        }
    }
    // All interaction flows through the callbacks below; the subtitle is always null on this path,
    // so no subtitle text is drawn.
    SensiTheme(false) {
        IntegrationAcknowledgementComposable(
            data = data,
            subtitle = null,
            isLoading = isLoading,
            showAccountLinkFailed = showErrorDialog,
            onPrimaryClick = {
                onEvent()
                isLoading = true
                accountLinkingViewModel.linkMobileAccount(
                    payload.integrationType.clientId, payload.responseType, payload.redirectUri, payload.state, payload.scope
                )
            },
            onSecondaryClick = {
                onEvent()
                activity.startActivity(NavPulseActivity.createIntent(activity))
            },
            onAccountLinkFailedDismiss = { showErrorDialog = false }
        )
    }
}

/**
 * Holds no state; the caller owns isLoading and showAccountLinkFailed, and the dialog stays up
 * until the caller clears the flag in onAccountLinkFailedDismiss.
 */
@Composable
fun IntegrationAcknowledgementComposable(
    data: IntegrationAcknowledgmentViewData,
    subtitle: String?,
    isLoading: Boolean,
    showAccountLinkFailed: Boolean,
    onPrimaryClick: () -> Unit = {},
    onSecondaryClick: () -> Unit = {},
    onAccountLinkFailedDismiss: () -> Unit = {},
) {
    IntegrationAcknowledgementContent(
        data,
        subtitle,
        onPrimaryClick,
        onSecondaryClick
    )

    if (isLoading) {
        BlockingProgressView()
    }

    if (showAccountLinkFailed) {
        AccountLinkFailedDialog(onDismiss = onAccountLinkFailedDismiss)
    }
}

/**
 * Lays out an invisible icon placeholder, the title, an optional subtitle and the description,
 * then the Allow and Not now buttons in a column.
 */
@Composable
fun IntegrationAcknowledgementContent(
    data: IntegrationAcknowledgmentViewData,
    subtitle: String?,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit
) {
    Surface {
        Column {
            Image(
                // iconRes holds the app store id (a string), so the placeholder is the app icon.
                painter = painterResource(id = R.mipmap.ic_launcher),
                contentDescription = null,
                modifier = Modifier
                    .alpha(0f)
                    .minimumInteractiveComponentSize()
                    .semantics(mergeDescendants = true) {}
            )
            // The page title is a format string filled with the integration's own title resource.
            PageTitleText(
                title = stringResource(
                    R.string.smart_integration_approval_screen_title,
                    stringResource(data.titleRes)
                ),
                modifier = Modifier.semantics { heading() },
                style = MaterialTheme.typography.h1.copy(
                    textAlign = TextAlign.Left
                )
            )

            if (subtitle != null) {
                Text(
                    text = subtitle,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h2.copy(
                        textAlign = TextAlign.Left
                    )
                )
            }
            Text(
                text = stringResource(data.descriptionRes),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body2.copy(
                    textAlign = TextAlign.Left
                )
            )
            // The weighted spacer takes whatever height the column has left, placing the buttons
            // below it.
            Spacer(modifier = Modifier.weight(1f))

            ElevatedButton(
                modifier = Modifier.fillMaxWidth(),
                buttonText = stringResource(data.positiveRes),
                onClick = onPrimaryClick

            )

            ElevatedButton(
                modifier = Modifier.fillMaxWidth(),
                buttonText = stringResource(data.negativeRes),
                onClick = onSecondaryClick
            )
        }
    }
}

/**
 * The dialog cannot be dismissed by tapping outside; both confirm and dismiss call onDismiss,
 * which on this screen clears the error flag.
 */
@Composable
fun AccountLinkFailedDialog(onDismiss: () -> Unit) {
    BasicAlertDialog(
        title = stringResource(R.string.alexa_linking_failed_title),
        text = stringResource(R.string.alexa_linking_failed_message),
        dismissable = false,
        onConfirm = onDismiss,
        onDismiss = onDismiss
    )
}
