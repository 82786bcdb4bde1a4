// Stand-in for the Play Games SDK: hands the SDK on to the achievements client.
package com.google.android.gms.internal.games_v2;

public final class zzaq {
  public static zzbr zza(zzbr sdk) {
    return sdk;
  }
}
