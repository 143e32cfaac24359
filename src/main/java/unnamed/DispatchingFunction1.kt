/*
 * Packs many unrelated one-argument lambdas into one Function1 whose behaviour is fixed by kind at
 * construction. invoke casts the untyped argument to the type its branch expects, so a mismatched
 * argument fails the cast. Branches cover animation vector conversions, semantics and drawing
 * callbacks, HTTP logging and JSON setup, Bluetooth connection handling and state mapping, and
 * small factories built from lists or a Context. Any kind outside 0 to 28 falls to the SheetValue
 * branch, which returns true for every sheet value.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.foundation.text.`BasicSecureTextField_androidKt$DefaultContentResolverForSecureTextField$1$1`
import androidx.compose.foundation.text.input.internal.`AndroidTextInputSession_androidKt$platformSpecificTextInputSession$3$b`
import androidx.compose.material3.BadgeKt
import androidx.compose.material3.BottomAppBarState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.RulerScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentType
import androidx.compose.ui.semantics.dialog
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.TextLayoutResult
import coil3.compose.AsyncImagePainter
import com.velnoren.sensi.install.fragments.connection.viewModels.BluetoothNotAvailableDialog
import com.velnoren.sensi.install.fragments.connection.viewModels.BluetoothNotEnabled
import com.velnoren.sensi.install.fragments.connection.viewModels.BluetoothReadyToConnect
import com.velnoren.sensi.install.fragments.connection.viewModels.BluetoothViewModel
import com.velnoren.sensi.install.fragments.connection.viewModels.LocationPermissionNotGrantedDialog
import com.velnoren.sensi.install.fragments.connection.viewModels.LocationServicesNotEnabledDialog
import com.velnoren.sensi.install.fragments.connection.viewModels.SelectWiFiNetworkResultState
import com.velnoren.sensi.install.fragments.connection.viewModels.WifiScanHeldDialogResult
import com.velnoren.shared.util.CustomHttpLogger
import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.RxBleConnection
import com.wang.avi.AVLoadingIndicatorView
import com.wang.avi.indicators.BallScaleMultipleIndicator
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.http.encodeURLQueryComponent
import io.reactivex.Observable
import kotlinx.serialization.json.JsonBuilder
import timber.log.Timber

@OptIn(ExperimentalMaterial3Api::class)
class DispatchingFunction1(
    val kind: Int
) : kotlin.jvm.functions.Function1<Any?, Any?> {
    /**
     * The view model is not stored; passing it only selects kind 26, the Bluetooth state mapping.
     */
    constructor(model: BluetoothViewModel) : this(26)

    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> `AndroidTextInputSession_androidKt$platformSpecificTextInputSession$3$b`.a(value as Long)
        // Unpacks the stored offset (x in the high 32 bits, y in the low 32 bits) into a 4D vector
        1 -> (value as Vector3Parts).let { AnimationVector4D(it.first, Float.fromBits((it.packed shr 32).toInt()), Float.fromBits((it.packed and 4294967295L).toInt()), it.third) }
        // This is the inverse of kind 1: v1 and v4 become the first and third parts, while v2 and
        // v3 are stored as raw float bits in one Long. For example, v2 = 1.0f (bits 0x3F800000)
        // and v3 = 0f give 0x3F80000000000000. Masking v3's bits stops a negative bit pattern from
        // sign-extending over v2's half.
        2 -> (value as AnimationVector4D).let { Vector3Parts(it.v1, it.v4, (it.v2.toRawBits().toLong() shl 32) or (it.v3.toRawBits().toLong() and 4294967295L)) }
        3 -> value as AnimationVector
        // Returns true for any annotation that is not a ParagraphStyle, so it works as a filter
        // that drops paragraph styles.
        4 -> (value as AnnotatedString.Annotation).let { it !is ParagraphStyle }
        5 -> value.toString()
        // Lets JSON decoding skip keys that the target classes do not declare, instead of failing.
        6 -> (value as JsonBuilder).let { it.ignoreUnknownKeys = true; Unit }
        // Configures the Ktor logging plugin to write through CustomHttpLogger at body level.
        7 -> (value as Logging.Config).let { it.logger = CustomHttpLogger(); it.level = LogLevel.BODY; Unit }
        8 -> (value as String).let { it.encodeURLQueryComponent() }
        9 -> (value as SemanticsPropertyReceiver).let { Unit }
        10 -> (value as SemanticsPropertyReceiver).let { Unit }
        // Reads a list of at least two numbers: element 0 becomes totalItemCount and element 1
        // becomes visibleItemCount. A shorter list throws IndexOutOfBoundsException.
        11 -> (value as List<*>).let { values -> AppBarValue().also { it.totalItemCount = (values[0] as Number).toInt(); it.visibleItemCount = (values[1] as Number).toInt() } }
        12 -> value as AsyncImagePainter.State
        13 -> (value as RulerScope).run {
            BadgeKt.f provides coordinates.size.width.toFloat()
            BadgeKt.e provides 0.0f
        }
        // Marks the semantics node as a dialog for accessibility services.
        14 -> (value as SemanticsPropertyReceiver).dialog()
        // Tags the node's content type as a password, so autofill can treat the field as one.
        15 -> { (value as SemanticsPropertyReceiver).contentType = ContentType.Password; Unit }
        // Wraps the context's ContentResolver for use by the secure text field.
        16 -> (value as Context).let {
            val contentResolver: ContentResolver = it.contentResolver
            `BasicSecureTextField_androidKt$DefaultContentResolverForSecureTextField$1$1`(contentResolver)
        }
        17 -> (value as TextLayoutResult).let { Unit }
        18 -> (value as TextLayoutResult).let { Unit }
        19 -> (value as TextLayoutResult).let { Unit }
        20 -> (value as TextLayoutResult).let { Unit }
        21 -> (value as Long).toLong()
        22 -> (value as Context).let { context ->
            AVLoadingIndicatorView(context).also { it.setIndicator(BallScaleMultipleIndicator()) }
        }
        // Requests a 515-byte MTU and falls back to the current MTU when the request fails
        23 -> (value as RxBleConnection)
            .let { conn -> conn.requestMtu(515).doOnError(ConsumerAdapter(ConnectionCallback(conn, 0), 21)).onErrorReturnItem(conn.getMtu()).flatMapObservable(FunctionAdapter(ConnectionCallback(conn, 1), 8)) }
        // Ignores the list and returns an Observable that never emits, completes or errors.
        24 -> (value as List<*>).let { Observable.never<Any?>() }
        // Logs each Bluetooth client state at debug level and returns Unit.
        25 -> (value as RxBleClient.State).let { Timber.d("BluetoothViewModel.observeBluetoothConnectionState $it"); Unit }
        26 -> {
            // The when has no else branch, so it must cover every RxBleClient state. READY and
            // BLUETOOTH_NOT_ENABLED map straight to a state object, while the other three states
            // wrap a dialog in WifiScanHeldDialogResult.
            val resultState: SelectWiFiNetworkResultState = when (value as RxBleClient.State) {
                RxBleClient.State.READY -> BluetoothReadyToConnect
                RxBleClient.State.BLUETOOTH_NOT_AVAILABLE -> WifiScanHeldDialogResult(BluetoothNotAvailableDialog)
                RxBleClient.State.LOCATION_PERMISSION_NOT_GRANTED -> WifiScanHeldDialogResult(LocationPermissionNotGrantedDialog)
                RxBleClient.State.BLUETOOTH_NOT_ENABLED -> BluetoothNotEnabled
                RxBleClient.State.LOCATION_SERVICES_NOT_ENABLED -> WifiScanHeldDialogResult(LocationServicesNotEnabledDialog)
            }
            resultState
        }
        // Draws the wrapped content with nothing added before or after it.
        27 -> (value as ContentDrawScope).drawContent()
        // Elements 0, 1 and 2 of the list are converted to floats and passed, in that order, as
        // the three BottomAppBarState constructor arguments.
        28 -> (value as List<*>).let { values -> BottomAppBarState((values[0] as Number).toFloat(), (values[1] as Number).toFloat(), (values[2] as Number).toFloat()) }
        else -> (value as SheetValue).let { true }
    }
}
