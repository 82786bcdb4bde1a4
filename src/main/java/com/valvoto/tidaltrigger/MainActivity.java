package com.valvoto.tidaltrigger;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    registerPlugin(PlayGamesAchPlugin.class);
    super.onCreate(savedInstanceState);
    applyImmersive();
    // Drop cached web content whenever the app is upgraded.
    clearWebViewCacheOnUpgrade();
  }

  /**
   * If the installed versionCode differs from the last one we recorded, this
   * is an upgrade — wipe the WebView cache once and record the new code.
   */
  private void clearWebViewCacheOnUpgrade() {
    try {
      SharedPreferences prefs = getSharedPreferences("tt_native", MODE_PRIVATE);
      // The -1 default differs from any installed versionCode, so a fresh install also counts as
      // an upgrade and clears the cache once.
      int lastCode = prefs.getInt("verCode", -1);
      int curCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
      if (lastCode != curCode) {
        // The new code is saved before clearing, so if the bridge or WebView is null the clear is
        // skipped until the next version change.
        prefs.edit().putInt("verCode", curCode).apply();
        WebView wv = null;
        if (getBridge() != null) wv = getBridge().getWebView();
        if (wv != null) wv.clearCache(true);
      }
    } catch (Exception ignored) {}
  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    // Bars can reappear while the window is unfocused, so they are hidden again each time focus
    // returns.
    if (hasFocus) applyImmersive();
  }

  /** Gesture immersive mode: bars hidden, edge-swipe to reveal briefly. */
  private void applyImmersive() {
    WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
    WindowInsetsControllerCompat ctl =
        new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView());
    ctl.hide(WindowInsetsCompat.Type.systemBars());
    ctl.setSystemBarsBehavior(
        WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
  }
}
