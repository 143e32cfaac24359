/*
 * Builds the two Alexa account-linking URIs, one for the Alexa app and one for the web, from a
 * server-supplied payload. createUris first makes a fresh state, stores it under
 * ALEXA_GENERATED_STATE, then passes that same state to buildUri for both URIs.
 * AlexaAppToAppResultValidator later compares the returned state query parameter against this
 * stored value, so a second createUris call replaces the state and only the latest pair of URIs
 * can validate.
 */
package com.velnoren.sensi.smartintegrations.alexa

import android.net.Uri
import com.common.Storage
import com.velnoren.sensi.api.endpoints.LinkingPath
import com.velnoren.sensi.api.endpoints.SmartIntegrationsPayload
import com.velnoren.sensi.smartintegrations.AppToAppIntegrationInterface
import io.reactivex.Single
import timber.log.Timber

class AlexaAppToAppIntegration (
    private val storage: Storage,
    private val stateGenerator: AlexaStateGenerator = AlexaStateGenerator()
) : AppToAppIntegrationInterface {

    companion object {
        /**
         * Host and path are joined as plain strings, so any separating slash must already be in
         * one of them. The required query parameters are always appended. skill_stage is added and
         * the fragment set only when the payload gives a non-null value.
         */
        private fun buildUri(linkingPath: LinkingPath, state: String): Uri {
            Timber.d("AlexaAppToAppIntegration.getUris Building uri for path $linkingPath with state $state")
            val builder = Uri.parse(linkingPath.host + linkingPath.path)
                .buildUpon()
                .appendQueryParameter("scope", linkingPath.params.scope)
                .appendQueryParameter("client_id", linkingPath.params.clientId)
                .appendQueryParameter("redirect_uri", linkingPath.params.redirectUri)
                .appendQueryParameter("response_type", linkingPath.params.responseType)
                .appendQueryParameter("state", state)
            linkingPath.params.skillStage?.let {
                builder.appendQueryParameter("skill_stage", it)
           }
            linkingPath.params.fragment?.let {
                builder.fragment(it)
            }
           return builder.build()
        }
    }

    override fun createUris(integrationPayload: SmartIntegrationsPayload): Single<AppToAppUris> {
        Timber.d("AlexaAppToAppIntegration.getUris Creating Uris")
        val state = stateGenerator.generate()
        // The state is stored before the URIs are returned, so it is already in place for the
        // validator when the redirect arrives.
        storage.storeStringValue(Storage.ALEXA_GENERATED_STATE, state)

        val appUri: Uri = buildUri(integrationPayload.appToApp.alexa.appAuth, state)
        val webUri: Uri = buildUri(integrationPayload.appToApp.alexa.webAuth, state)

        return Single.just(
            AppToAppUris(
                appUri,
                webUri
            )
        )
    }
}
