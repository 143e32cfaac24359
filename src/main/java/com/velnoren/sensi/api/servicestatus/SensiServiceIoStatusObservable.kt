/*
 * Turns one service-status HTTP request into an Observable that emits at most one
 * SensiServiceIoStatus and then completes. Each subscription starts its own asynchronous call
 * through the injected ServiceStatusApi, and disposing the subscription cancels that call. Network
 * failures are reported as Unknown followed by completion, not as an error, so subscribers handle
 * outages as an ordinary status value.
 */
package com.velnoren.sensi.api.servicestatus

import com.velnoren.sensi.api.Disruption
import com.velnoren.sensi.api.None
import com.velnoren.sensi.api.SensiServiceIoStatus
import com.velnoren.sensi.api.ServiceStatusApi
import com.velnoren.sensi.api.ServiceStatusImpact
import com.velnoren.sensi.api.ServiceStatusResponse
import com.velnoren.sensi.api.Unknown
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposables
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SensiServiceIoStatusObservable(override val di: DI) : Observable<SensiServiceIoStatus>(), DIAware {
    private val service: ServiceStatusApi by instance()

    override fun subscribeActual(observer: Observer<in SensiServiceIoStatus>) {
        val call = service.getServiceStatus()
        // onSubscribe runs before enqueue, so the observer already holds this disposable when any
        // callback fires.
        val disposable = Disposables.fromAction { call.cancel() }
        observer.onSubscribe(disposable)
        call
            .enqueue(object : Callback<ServiceStatusResponse> {
                override fun onFailure(call: Call<ServiceStatusResponse>, t: Throwable) {
                    // Cancelling the call can itself trigger onFailure, so nothing is signalled
                    // once disposed.
                    if (disposable.isDisposed) return
                    observer.onNext(Unknown())
                    observer.onComplete()
                }

                override fun onResponse(
                    call: Call<ServiceStatusResponse>,
                    response: Response<ServiceStatusResponse>
                ) {
                    if (disposable.isDisposed) return
                    // A null body emits no status, for example on an error response, but
                    // completion below still happens, so subscribers can see completion with no
                    // value.
                    response.body()?.body?.let {
                        // The four disruption impacts map to Disruption carrying the status and
                        // description, NONE maps to None, and any other impact falls to Unknown.
                        when (it.impact) {
                            ServiceStatusImpact.MAJOR,
                            ServiceStatusImpact.CRITICAL,
                            ServiceStatusImpact.MINOR,
                            ServiceStatusImpact.MAINTENANCE -> observer.onNext(
                                Disruption(
                                    it.serviceStatus,
                                    it.description,
                                )
                            )
                            ServiceStatusImpact.NONE -> observer.onNext(None())
                            else -> observer.onNext(Unknown())
                        }
                    }
                    observer.onComplete()
                }
            })
    }
}
