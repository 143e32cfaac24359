package unnamed

import com.velnoren.sensi.SensiApplication
import org.kodein.di.DIAware
import org.kodein.di.DirectDI
import org.kodein.di.direct

/*
 * The forms in which the code reaches the application's DI container. Each hands on the container
 * of the application instance (SensiApplication's companion), for direct lookups.
 */

val SensiApplication.Companion.directDI: DirectDI get() = di.direct

fun SensiApplication.Companion.directDI(): DirectDI = di.direct

fun SensiApplication.Companion.directDi(): DirectDI = di.direct

fun SensiApplication.Companion.directInjector(): DirectDI = di.direct

fun SensiApplication.Companion.getDi(): DirectDI = di.direct

fun SensiApplication.Companion.sensiKodein(): DirectDI = di.direct

@JvmName("diOfApplication")
fun SensiApplication.Companion.diOf(): DirectDI = di.direct

fun diOf(aware: DIAware): DirectDI = aware.direct

fun kodeinOf(aware: DIAware): DirectDI = aware.direct

fun di(aware: DIAware): DirectDI = aware.direct

object Injector {
    fun direct(aware: DIAware): DirectDI = aware.direct
}

object DiExtensions {
    fun getDirect(aware: DIAware): DirectDI = aware.direct
}

object ApplicationDi {
    fun direct(aware: DIAware): DirectDI = aware.direct
}

object ApplicationDI {
    fun directDI(aware: DIAware): DirectDI = aware.direct
}
