package com.velnoren.sensi.scheduling_v2.composables

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import com.velnoren.sensi.R

/**
 * Shows the chatbot in the given [view].
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun ChatbotScreen(
    view: WebView,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current

    val url = context.getString(R.string.chatbot_mavenoid_url)
    AndroidView(
        factory = { view },
        modifier = modifier.fillMaxSize(),
        update = { it.loadUrl(url) }
    )
}

/**
 * Remember and return a `WebView` that is destroyed when it leaves the composition, so it only
 * needs to be included in a screen to work properly. Note a small amount of side-effect;
 * when a new web view is created, `loadUrl` will have been called.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun rememberChatbotWebView(
    onClose: () -> Unit
): WebView {
    val context = LocalContext.current
    val lifecycle = LocalLifecycleOwner.current
    val url = context.getString(R.string.chatbot_mavenoid_url)
    // The view is remembered without keys, so the onClose and lifecycle captured here stay those
    // of the first composition.
    val view = remember {
        WebView(context).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true

            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    webView: WebView,
                    request: WebResourceRequest
                ): Boolean {
                    val clickedUrl = request.url.toString()
                    return when {
                        // Returning false lets the assistant's own pages load inside this view.
                        clickedUrl.contains("app.mavenoid.com/embedded-assistant") -> false
                        // The page navigates to "close:" to ask for the chat to close. Returning
                        // true keeps the view from trying to load it.
                        clickedUrl == "close:" -> {
                            onClose()
                            true
                        }

                        else -> {
                            // Other links open outside the app, only while the screen is visible
                            if (lifecycle.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(clickedUrl))
                                try {
                                    context.startActivity(intent)
                                } catch (e: ActivityNotFoundException) {
                                    // No installed app handles this link, so it stays unopened.
                                }
                            }
                            // Such links are consumed even when nothing is launched, so they never
                            // load inside the chat view.
                            true
                        }
                    }
                }
            }

            loadUrl(url)
        }
    }
    // Destroyed once the view leaves the composition, so the caller never releases it.
    DisposableEffect(view) { onDispose { view.destroy() } }

    return view
}
