/*
 * Shows the chatbot web page in a WebView and decides where each of its navigations goes. The page
 * URL comes from a string resource and is loaded in onViewCreated, with JavaScript and DOM storage
 * enabled. Links containing the embedded-assistant marker load in place. The close URL pops this
 * fragment off the back stack, and any other link is handed to an external app. The binding is
 * held only from onCreateView to onDestroyView, where the WebView is destroyed before the
 * reference is cleared.
 */
package com.velnoren.sensi.settings

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.velnoren.sensi.R
import com.velnoren.sensi.chatbot.ChatbotWebConstants
import com.velnoren.sensi.databinding.FragmentWebViewBinding

class ChatbotWebViewFragment : Fragment() {

    private var binding: FragmentWebViewBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val newBinding = FragmentWebViewBinding.inflate(inflater)
        binding = newBinding
        return newBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val url = getString(R.string.chatbot_mavenoid_url)
        val webViewClient: WebViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val newUrl = request.url.toString()
                if (newUrl.contains(ChatbotWebConstants.MAVENOID_EMBEDDED_ASSISTANT_MARKER)) {
                    // Returning false lets the WebView load this URL itself.
                    return false
                }
                if (newUrl == ChatbotWebConstants.CLOSE_NAVIGATION_URL) {
                    //Intercept the "close:" url instead of loading it and return
                    //to the previous screen
                    parentFragmentManager.popBackStack()
                } else if (isAdded) {
                    //Any other link from the chatbot is opened in an external app.
                    try {
                        // startActivity requires the fragment to be attached, which the isAdded
                        // check guards.
                        startActivity(Intent(Intent.ACTION_VIEW, request.url))
                    } catch (e: ActivityNotFoundException) {
                        // No installed app handles this link; it is dropped.
                    }
                }
                // Returning true stops the WebView from loading the URL, both for the close URL
                // and for links sent to external apps.
                return true
            }
        }
        binding?.webView?.let { webView ->
            webView.webViewClient = webViewClient
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true
            webView.loadUrl(url)
        }
    }

    override fun onDestroyView() {
        binding?.webView?.destroy()
        binding = null
        super.onDestroyView()
    }
}
