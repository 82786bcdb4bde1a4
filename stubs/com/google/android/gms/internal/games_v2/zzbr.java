// Stand-in for the Play Games SDK: initialized, with one signed-in player's achievements.
package com.google.android.gms.internal.games_v2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class zzbr {
  public static final Set<String> unlocked = new HashSet<>();
  public static final Map<String, Integer> steps = new HashMap<>();

  public static void zzb() {}

  public static zzbr zza() {
    return new zzbr();
  }
}
