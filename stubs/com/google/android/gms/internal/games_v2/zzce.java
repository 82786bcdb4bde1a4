// Stand-in for the Play Games SDK's achievements client: records on the signed-in player.
package com.google.android.gms.internal.games_v2;

public final class zzce {
  public zzce(zzbr sdk) {}

  public void unlock(String id) {
    zzbr.unlocked.add(id);
  }

  public void increment(String id, int steps) {
    zzbr.steps.merge(id, steps, Integer::sum);
  }
}
