package com.velnoren.sensi.smartintegrations.integrationacknowledgement

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign

import com.velnoren.sensi.R
import com.velnoren.sensi.util.compose.composables.BasicAlertDialog
import com.velnoren.sensi.util.compose.composables.BlockingProgressView
import com.velnoren.sensi.util.compose.composables.ElevatedButton
import com.velnoren.sensi.util.compose.composables.PageTitleText

/**
 * Content is emitted first, then the progress view and failure dialog, so later siblings draw over
 * it.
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

@Composable
fun IntegrationAcknowledgementContent(
    data: IntegrationAcknowledgmentViewData,
    subtitle: String?,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit
) {
    Surface {
        Column {
            // Drawn fully transparent: the icon keeps its layout space, at least the minimum
            // interactive size, without being seen.
            Image(
                painter = painterResource(id = data.iconRes),
                contentDescription = null,
                modifier = Modifier
                    .alpha(0f)
                    .minimumInteractiveComponentSize()
                    .semantics(mergeDescendants = true) {}
            )
            // The screen title format string gets the integration name resolved from titleRes.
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

            // A null subtitle omits the row entirely, leaving no empty gap.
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
            // Weight takes all remaining height, pushing both buttons to the bottom; it needs the
            // enclosing Column scope.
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

@Composable
fun AccountLinkFailedDialog(onDismiss: () -> Unit) {
    // Shown with dismissible false; the caller's showAccountLinkFailed flag decides whether it
    // stays, so onDismiss should clear it.
    BasicAlertDialog(
        title = stringResource(R.string.alexa_linking_failed_title),
        body = stringResource(R.string.alexa_linking_failed_message),
        dismissible = false,
        onDismiss = onDismiss
    )
}
