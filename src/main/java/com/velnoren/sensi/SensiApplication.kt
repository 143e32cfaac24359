package com.velnoren.sensi

import android.app.Application

import androidx.appcompat.app.AppCompatDelegate

import com.common.IAnalyticsWrapper
import com.velnoren.sensi.api.Network
import com.velnoren.sensi.log.LogTree
import com.velnoren.sensi.login.LoginModelInterface
import com.velnoren.sensi.util.FontUtilities
import com.velnoren.sensi.util.ThermostatStateCacheAdapterInterface
import com.velnoren.sensi.util.recaptcha.RecaptchaExecutorInterface
import com.velnoren.sensi.util.wrappers.SharedFirebaseEventCollector
import com.velnoren.shared.util.ProductionAntilog
import com.velnoren.shared.util.SharedLogger
import com.google.firebase.FirebaseApp

import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump
import io.reactivex.disposables.Disposable
import io.reactivex.plugins.RxJavaPlugins

import org.kodein.di.DIAware
import org.kodein.di.direct
import org.kodein.di.instance
import org.kodein.di.conf.ConfigurableDI

import timber.log.Timber

class SensiApplication : Application(), DIAware {

    companion object {
        const val mainCoroutineDispatcherTag: String = "main_dispatcher"

        /**
         * Set during construction, before onCreate, so injected members may still be unconfigured.
         */
        lateinit var applicationInstance: SensiApplication
            private set
    }

    override val di = ConfigurableDI(true)

    /**
     * Resolved lazily from di; reading these before onCreate configures di fails.
     */
    val analyticsWrapper: IAnalyticsWrapper by instance()
    val loginModel: LoginModelInterface by instance()
    val network: Network by instance()
    val cacheAdapter: ThermostatStateCacheAdapterInterface by instance()
    val recaptchaExecutor: RecaptchaExecutorInterface by instance()

    init {
        applicationInstance = this
    }

    var loginSubscription: Disposable? = null

    override fun onCreate() {
        super.onCreate()

        FirebaseApp.initializeApp(this)

        // Needed to have vector graphics working
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        // Config must be in place before any injected property below is read.
        di.clear()
        di.addConfig(getConfig(this))
        FontUtilities.initFonts(this)

        val firebaseEventCollector = SharedFirebaseEventCollector(di.direct.instance())
        SharedLogger.initLogger(ProductionAntilog(), firebaseEventCollector)
        // Needs analyticsWrapper, so it must follow the DI setup.
        Timber.plant(LogTree(analyticsWrapper))

        cacheAdapter.start();

        // Errors Rx cannot deliver are logged instead of crashing the process.
        RxJavaPlugins.setErrorHandler { throwable -> Timber.e(throwable) }

        // Every emission logs out; when the stream ends, errors or is disposed, doFinally disposes
        // it.
        loginSubscription = network.showLoginObservable
            .doFinally { clearLoginSubscription() }
            .subscribe { loginModel.logout() }

        // Needed for custom fonts to work
        ViewPump.init(ViewPump.builder()
            .addInterceptor(CalligraphyInterceptor(CalligraphyConfig.Builder().build()))
            .build())

        recaptchaExecutor.initClient()
    }

    private fun clearLoginSubscription() {
        loginSubscription?.dispose()
    }
}
