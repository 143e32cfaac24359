/*
 * Bridges barcode detection and MAC-address checking for MacAddressBarcodeAnalyser. Variant 0
 * takes a list of detected barcodes, emits the first one's display value on barcodeSubject and
 * logs it. Any other variant tests a string against the analyser's macAddressPattern and returns
 * the result as a Boolean.
 */
package unnamed;

import com.velnoren.sensi.contractor.MacAddressBarcodeAnalyser;
import com.google.mlkit.vision.barcode.common.Barcode;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt___CollectionsKt;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

public final class MacAddressBarcodeCallback implements Function1 {
    public final int variant;
    public final MacAddressBarcodeAnalyser analyser;

    public MacAddressBarcodeCallback(MacAddressBarcodeAnalyser macAddressBarcodeAnalyser, int i) {
        this.variant = i;
        this.analyser = macAddressBarcodeAnalyser;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (variant) {
            case 0: {
                // Publishes the first detected barcode's display value
                MacAddressBarcodeAnalyser macAddressBarcodeAnalyser = this.analyser;
                MacAddressBarcodeAnalyser.Companion companion = MacAddressBarcodeAnalyser.Companion;
                // Only the first barcode is considered, even when several are detected. An empty
                // list yields null, and nothing is emitted.
                Barcode barcode = (Barcode) CollectionsKt___CollectionsKt.firstOrNull((List) obj);
                if (barcode != null) {
                    String str = barcode.getDisplayValue();
                    // A barcode without a display value is skipped silently.
                    if (str != null) {
                        macAddressBarcodeAnalyser.barcodeSubject.onNext(str);
                        Timber.Forest.i("detector.detectInImage: " + str, new Object[0]);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                MacAddressBarcodeAnalyser macAddressBarcodeAnalyser2 = this.analyser;
                MacAddressBarcodeAnalyser.Companion companion2 = MacAddressBarcodeAnalyser.Companion;
                String str2 = (String) obj;
                // Boxed into a Boolean because Function1 must return an Object.
                return Boolean.valueOf(macAddressBarcodeAnalyser2.macAddressPattern.matches(str2));
            }
        }
    }
}
