// Stand-in for Capacitor's Plugin base class.
package com.getcapacitor;

import android.app.Activity;

public class Plugin {
  Activity activity;

  public Activity getActivity() {
    return activity;
  }
}
