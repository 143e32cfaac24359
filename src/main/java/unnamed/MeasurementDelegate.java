/*
 * Adapter that implements zzlk by passing each argument to one method of the stored zzfb,
 * unchanged and in the same order, and returning that method's result. It keeps no state of its
 * own and adds no checks.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzfb;
import com.google.android.gms.measurement.internal.zzjp;
import com.google.android.gms.measurement.internal.zzjq;
import com.google.android.gms.measurement.internal.zzlk;

import java.util.List;
import java.util.Map;

// Forwards every call to the wrapped zzfb instance.
public final class MeasurementDelegate implements zzlk {
  /**
   * Assigned once in the constructor. If it is null, the first forwarded call throws
   * NullPointerException.
   */
  public final zzfb delegate;

  public MeasurementDelegate(zzfb delegate) {
    this.delegate = delegate;
  }

  /**
   * Interface and target method names follow no shared pattern (zze goes to zzd, zzh to zzA, zzx
   * to zzJ). When tracing a call, follow the pairing written here rather than the names.
   */
  @Override
  public final void zza(String name, String org, Bundle config) {
    delegate.zzi(name, org, config);
  }

  @Override
  public final void zzb(String name, String org, Bundle config, long from) {
    delegate.zzj(name, org, config, from);
  }

  @Override
  public final Map zzd(String name, String gmpAppId, boolean deviceModel) {
    return delegate.zzC(name, gmpAppId, deviceModel);
  }

  @Override
  public final void zze(zzjp param) {
    delegate.zzd(param);
  }

  @Override
  public final void zzf(zzjq param) {
    delegate.zzf(param);
  }

  @Override
  public final void zzg(zzjq param) {
    delegate.zzg(param);
  }

  @Override
  public final String zzh() {
    return delegate.zzA();
  }

  @Override
  public final String zzi() {
    return delegate.zzB();
  }

  @Override
  public final String zzj() {
    return delegate.zzy();
  }

  @Override
  public final String zzk() {
    return delegate.zzx();
  }

  @Override
  public final long zzl() {
    return delegate.zzz();
  }

  @Override
  public final void zzm(String s) {
    delegate.zzu(s);
  }

  @Override
  public final void zzn(String org) {
    delegate.zzv(org);
  }

  @Override
    public final void zzo(Bundle platformBundle) {
    delegate.zzl(platformBundle);
  }

  @Override
  public final void zzp(String org, String name, Bundle artifactTag) {
    delegate.zzm(org, name, artifactTag);
  }

  @Override
    public final List zzq(String org, String name) {
    return delegate.zzn(org, name);
  }

  @Override
  public final int zzr(String org) {
    // The int comes straight from zzF. Nothing here bounds or caches it.
    return delegate.zzF(org);
  }

  @Override
  public final Object zzx(int index) {
    return delegate.zzJ(index);
  }
}
