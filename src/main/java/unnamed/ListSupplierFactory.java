/*
 * Bundles many parameterless lookups into one class: each instance holds a kind number, and zza
 * switches on it to call one static getter on a Play services measurement class and return the
 * result. Shared instances exist for kinds 1 to 25, 27 and 29, so callers can pick a ready-made
 * constant instead of constructing one. Some getters' results are cast to int first, so those
 * kinds yield a boxed Integer while the rest return whatever the getter returns.
 */
package unnamed;

import com.google.android.gms.internal.common.zzd;
import com.google.android.gms.internal.measurement.zzpc;
import com.google.android.gms.internal.measurement.zzpf;
import com.google.android.gms.internal.measurement.zzpr;
import com.google.android.gms.internal.measurement.zzpu;
import com.google.android.gms.internal.measurement.zzqj;
import com.google.android.gms.internal.measurement.zzrn;
import com.google.android.gms.internal.measurement.zzrq;
import com.google.android.gms.measurement.internal.zzfy;

import java.util.List;

public final class ListSupplierFactory implements zzd, ValueSupplier, com.google.android.gms.internal.mlkit_vision_barcode.zzd {

    /**
     * Selects the branch in zza; it is fixed at construction, so one instance always calls the
     * same getter.
     */
    public final int kind;

    /**
     * 27 shared instances, one per listed case; kinds 26 and 28 have no constant and, like any
     * other unlisted kind, would reach the default branch.
     */
    public static final ListSupplierFactory supplierOne = new ListSupplierFactory(1);
    public static final ListSupplierFactory supplierTwo = new ListSupplierFactory(2);
    public static final ListSupplierFactory supplierThree = new ListSupplierFactory(3);
    public static final ListSupplierFactory supplierFour = new ListSupplierFactory(4);
    public static final ListSupplierFactory supplierFive = new ListSupplierFactory(5);
    public static final ListSupplierFactory supplierSix = new ListSupplierFactory(6);
    public static final ListSupplierFactory supplierSeven = new ListSupplierFactory(7);
    public static final ListSupplierFactory supplierEight = new ListSupplierFactory(8);
    public static final ListSupplierFactory supplierNine = new ListSupplierFactory(9);
    public static final ListSupplierFactory supplierTen = new ListSupplierFactory(10);
    public static final ListSupplierFactory supplierEleven = new ListSupplierFactory(11);
    public static final ListSupplierFactory supplierTwelve = new ListSupplierFactory(12);
    public static final ListSupplierFactory supplierThirteen = new ListSupplierFactory(13);
    public static final ListSupplierFactory supplierFourteen = new ListSupplierFactory(14);
    public static final ListSupplierFactory supplierFifteen = new ListSupplierFactory(15);
    public static final ListSupplierFactory supplierSixteen = new ListSupplierFactory(16);
    public static final ListSupplierFactory supplierSeventeen = new ListSupplierFactory(17);
    public static final ListSupplierFactory supplierEighteen = new ListSupplierFactory(18);
    public static final ListSupplierFactory supplierNineteen = new ListSupplierFactory(19);
    public static final ListSupplierFactory supplierTwenty = new ListSupplierFactory(20);
    public static final ListSupplierFactory supplierTwentyOne = new ListSupplierFactory(21);
    public static final ListSupplierFactory supplierTwentyTwo = new ListSupplierFactory(22);
    public static final ListSupplierFactory supplierTwentyThree = new ListSupplierFactory(23);
    public static final ListSupplierFactory supplierTwentyFour = new ListSupplierFactory(24);
    public static final ListSupplierFactory supplierTwentyFive = new ListSupplierFactory(25);
    public static final ListSupplierFactory supplierTwentySeven = new ListSupplierFactory(27);
    public static final ListSupplierFactory supplierTwentyNine = new ListSupplierFactory(29);

    /**
     * Any int is accepted; a kind with no matching case is not rejected but served by the default
     * branch.
     */
    public ListSupplierFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object zza() {
        // Every branch first reads zzfy's static list, which initializes that class.
        List flags = zzfy.a;
        switch (this.kind) {
            case 1:
                return zzpc.zzac();
            case 2:
                return zzpc.zzY();
            case 3:
                return zzpc.zzaa();
            case 4:
                return zzpc.zzj();
            case 5:
                return zzpc.zzD();
            case 6:
                return zzpc.zzaw();
            case 7:
                return zzpc.zzk();
            case 8:
                return zzpc.zzab();
            case 9:
                // The getter's result is cast to int and then boxed, so for example
                // supplierNine.zza() gives the caller an Integer.
                return (int) zzpc.zzar();
            case 10:
                return zzpc.zzZ();
            case 11:
                return (int) zzpc.zzW();
            case 12:
                return (int) zzpc.zzX();
            case 13:
                return (int) zzpc.zzw();
            case 14:
                return (int) zzpc.zzv();
            case 15:
                return zzpc.zzc();
            case 16:
                return zzpc.zzC();
            case 17:
                return (int) zzpc.zzB();
            case 18:
                // Kinds 18, 19 and 21 read from zzpu, 22 from zzqj, 23 from zzrn, 24 from zzrq, 25
                // from zzpf, and 27 and 29 from zzpr; all other cases read from zzpc.
                return zzpu.zzc();
            case 19:
                return zzpu.zzb();
            case 20:
                return (int) zzpc.zzai();
            case 21:
                return zzpu.zzd();
            case 22:
                return zzqj.zza();
            case 23:
                return zzrn.zzb();
            case 24:
                return zzrq.zza();
            case 25:
                return (int) zzpf.zza();
            case 27:
                return zzpr.zzb();
            // Case 29 shares the default, so new ListSupplierFactory(0) or new
            // ListSupplierFactory(26) behaves exactly like supplierTwentyNine.
            case 29:
            default:
                return zzpr.zzc();
        }
    }
}
