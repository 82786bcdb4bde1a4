// Stand-in for Capacitor's PluginCall: the web app's arguments and how the call settled.
package com.getcapacitor;

import org.json.JSONObject;

public class PluginCall {
  private final JSONObject data;
  private boolean resolved;
  private String rejectMessage;

  PluginCall(JSONObject data) {
    this.data = data;
  }

  public String getString(String key) {
    return data.optString(key, null);
  }

  public Integer getInt(String key, Integer defaultValue) {
    return data.has(key) ? Integer.valueOf(data.optInt(key)) : defaultValue;
  }

  /**
   * Only records the outcome, whereas Capacitor sends the result back to the WebView.
   */
  public void resolve() {
    resolved = true;
  }

  public void reject(String message) {
    rejectMessage = message;
  }

  public boolean isResolved() {
    return resolved;
  }

  public String getRejectMessage() {
    return rejectMessage;
  }
}
