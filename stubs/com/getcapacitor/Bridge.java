// Stand-in for Capacitor's Bridge: holds the WebView and runs the web app's plugin calls.
package com.getcapacitor;

import android.webkit.WebView;
import com.getcapacitor.annotation.CapacitorPlugin;
import java.lang.reflect.Method;
import java.util.List;
import org.json.JSONObject;

public class Bridge {
  private final WebView webView;
  private final List<Plugin> plugins;

  Bridge(WebView webView, List<Plugin> plugins) {
    this.webView = webView;
    this.plugins = plugins;
  }

  public WebView getWebView() {
    return webView;
  }

  /**
   * Invokes the plugin method synchronously, whereas Capacitor queues plugin calls on a background
   * thread.
   */
  public PluginCall call(String pluginName, String methodName, JSONObject data) throws Exception {
    PluginCall call = new PluginCall(data);
    for (Plugin plugin : plugins) {
      if (plugin.getClass().getAnnotation(CapacitorPlugin.class).name().equals(pluginName)) {
        Method method = plugin.getClass().getMethod(methodName, PluginCall.class);
        if (method.isAnnotationPresent(PluginMethod.class)) method.invoke(plugin, call);
      }
    }
    return call;
  }
}
