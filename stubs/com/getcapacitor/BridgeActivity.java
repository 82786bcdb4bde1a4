// Stand-in for Capacitor's BridgeActivity: shows a WebView and builds the Bridge.
package com.getcapacitor;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import java.util.ArrayList;
import java.util.List;

public class BridgeActivity extends Activity {
  private final List<Plugin> plugins = new ArrayList<>();
  private Bridge bridge;

  public void registerPlugin(Class<? extends Plugin> type) {
    try {
      Plugin plugin = type.getDeclaredConstructor().newInstance();
      plugin.activity = this;
      plugins.add(plugin);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Nothing is loaded into this WebView, whereas Capacitor's BridgeActivity loads the bundled
    // web app.
    WebView webView = new WebView(this);
    setContentView(webView);
    bridge = new Bridge(webView, plugins);
  }

  public Bridge getBridge() {
    return bridge;
  }
}
