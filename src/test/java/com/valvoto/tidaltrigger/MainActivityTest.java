/*
 * Robolectric tests that start MainActivity through its launcher intent and check what the user
 * would see: the WebView filling the content area, hidden system bars that come back on swipe and
 * hide again when focus returns, the WebView cache cleared on first launch and after a version
 * change, and the PlayGamesAch plugin's unlock and increment calls. Each test launches a new
 * activity. The achievement records, however, are static collections on zzbr that persist across
 * tests, so the assertions are written to tolerate earlier entries.
 */
package com.valvoto.tidaltrigger;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import com.getcapacitor.PluginCall;
import com.google.android.gms.internal.games_v2.zzbr;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  /**
   * Mask of both system bar types, so visibleBars can ignore any other requested inset types.
   */
  private static final int BARS =
      WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars();
  private final PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();

  /**
   * setup() takes the activity through create, start and resume, using the package's own launcher
   * intent.
   */
  private MainActivity launch() {
    return Robolectric.buildActivity(MainActivity.class,
        pm.getLaunchIntentForPackage("com.valvoto.tidaltrigger")).setup().get();
  }

  private boolean launchClearsCache() {
    // Reports whether this particular launch called clearCache on the WebView.
    return shadowOf(launch().getBridge().getWebView()).wasClearCacheCalled();
  }

  private PluginCall call(String method, String data) throws Exception {
    // Bridge.call runs the plugin method before returning, so the returned call is already
    // resolved, rejected or untouched.
    return launch().getBridge().call("PlayGamesAch", method, new JSONObject(data));
  }

  private static int visibleBars(MainActivity activity) {
    // Runs queued main-thread work first, so posted insets changes apply before the bars are read.
    shadowOf(Looper.getMainLooper()).idle();
    return activity.getWindow().getInsetsController().getRequestedVisibleTypes() & BARS;
  }

  @Test
  public void start() throws Exception {
    MainActivity activity = launch();
    // Version code 1 is the baseline; cacheDroppedOnUpgrade reinstalls the package as 2.
    assertEquals(1, pm.getPackageInfo("com.valvoto.tidaltrigger", 0).versionCode);
    assertTrue(activity.getIntent().hasCategory("android.intent.category.LAUNCHER"));
    assertTrue(activity.isResumed());
    assertNull(activity.getActionBar());
    assertSame(
        activity.findViewById(android.R.id.content), activity.getBridge().getWebView().getParent());
  }

  @Test
  public void immersive() {
    MainActivity activity = launch();
    assertFalse(activity.getWindow().decorFitsSystemWindows());
    assertEquals(0, visibleBars(activity));
    assertEquals(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE,
        activity.getWindow().getInsetsController().getSystemBarsBehavior());
  }

  @Test
  public void barsHiddenAgainWhenFocusReturns() {
    MainActivity activity = launch();
    activity.getWindow().getInsetsController().show(BARS);
    // Losing focus leaves the bars that were just shown, so both remain visible.
    activity.onWindowFocusChanged(false);
    assertEquals(BARS, visibleBars(activity));
    // Regaining focus hides them again, so the result is 0.
    activity.onWindowFocusChanged(true);
    assertEquals(0, visibleBars(activity));
  }

  @Test
  public void cacheDroppedOnUpgrade() throws Exception {
    // The first launch clears the cache, and a second launch at the same version does not, so
    // clearing follows a stored version code.
    assertTrue(launchClearsCache());
    assertFalse(launchClearsCache());
    PackageInfo info = pm.getPackageInfo("com.valvoto.tidaltrigger", 0);
    info.versionCode = 2;
    // Reinstalling at version 2 makes the next launch clear the cache again and store 2 under
    // verCode in tt_native.
    shadowOf(pm).installPackage(info);
    assertTrue(launchClearsCache());
    assertEquals(2, RuntimeEnvironment.getApplication()
        .getSharedPreferences("tt_native", 0).getInt("verCode", 0));
  }

  @Test
  public void unlock() throws Exception {
    // org.json accepts the unquoted keys and values in these strings.
    assertTrue(call("unlock", "{id:u1}").isResolved());
    assertTrue(zzbr.unlocked.contains("u1"));
    // unlocked is shared static state, so the test compares its size rather than expecting an
    // empty set.
    int recorded = zzbr.unlocked.size();
    // An empty id and an absent id are both rejected, and the unchanged size shows that nothing
    // was recorded.
    assertEquals("missing id", call("unlock", "{id:''}").getRejectMessage());
    assertEquals("missing id", call("unlock", "{}").getRejectMessage());
    assertEquals(recorded, zzbr.unlocked.size());
  }

  @Test
  public void increment() throws Exception {
    assertTrue(call("increment", "{id:w,steps:3}").isResolved());
    // An omitted steps value is expected to add 1, so 3 plus 1 merges to 4.
    assertTrue(call("increment", "{id:w}").isResolved());
    assertEquals(Integer.valueOf(4), zzbr.steps.get("w"));
    assertEquals("missing id", call("increment", "{}").getRejectMessage());
  }
}
