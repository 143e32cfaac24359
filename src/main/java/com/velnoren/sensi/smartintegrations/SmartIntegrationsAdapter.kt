/*
 * Shows a fixed list of four integrations in a RecyclerView, with each row inflated from one
 * layout. Each bind resolves the entry's app-store id and starts an async logo lookup. On the
 * main-thread scheduler, the first result's artwork URL is loaded into the row image with Coil and
 * cached on the holder. The row's click handler then passes the entry and that cached URL to the
 * selection listener. Holders of any other type are logged and skipped.
 */
package com.velnoren.sensi.smartintegrations

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil3.load
import coil3.request.crossfade
import com.velnoren.sensi.R
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import timber.log.Timber

class SmartIntegrationsAdapter(
    private val selectionListener: SmartIntegrationsSelectionListener,
    private val logoRetriever: AppstoreLogoRetriever,
    private val mainThreadScheduler: Scheduler = AndroidSchedulers.mainThread()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Row order follows this list, and getItemCount and every position lookup read from it.
     */
    private val smartIntegrations: MutableList<SmartIntegrations> = mutableListOf(
        Alexa(),
        Google,
        SmartThings,
        Woosh
    )

    override fun getItemCount(): Int {
        return smartIntegrations.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is SmartIntegrationsViewHolder) {
            Timber.e("SmartIntegrationsAdapter.onBindViewHolder: Unknown ViewHolder")
            return
        }

        val resources = holder.view.resources
        // itunesAppId holds a string resource id, so it is turned into the store id text before
        // the lookup.
        val itunesAppId = resources.getString(smartIntegrations[position].itunesAppId)
        // The Disposable lives only in this local and is set back to null in doFinally when the
        // lookup ends or is disposed.
        var disposable: Disposable? = null

        disposable = logoRetriever.getImageFromAppstore(itunesAppId)
            .observeOn(mainThreadScheduler)
            .doFinally { disposable = null }
            .subscribe({ response ->
                val logoUrl = response.results.firstOrNull()?.artworkUrl512
                // Cached so that a click can hand the same URL to the listener; a click before the
                // lookup finishes passes whatever value the holder already has.
                holder.logoUrl = logoUrl
                holder.view.findViewById<ImageView>(R.id.image)?.load(logoUrl) {
                    crossfade(true)
                    // Image load failures are only logged; failures of the store lookup itself go
                    // to the second subscribe callback.
                    listener(onError = { _, result ->
                        Timber.e("Failed to load logo from $logoUrl: ${result.throwable}")
                    })
                }
            }, { throwable ->
                Timber.e(throwable, "Failed to load logo from appstore with id: $itunesAppId")
            })

        holder.title.setText(holder.view.resources.getString(smartIntegrations[position].title))
        holder.view.setOnClickListener {
            // position is captured at bind time, so the click reports the entry that was bound
            // here.
            selectionListener.smartIntegrationSelected(smartIntegrations[position], holder.logoUrl)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SmartIntegrationsViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.smart_integration, parent, false)
        )
    }
}
