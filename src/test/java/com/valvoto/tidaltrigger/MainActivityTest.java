package com.valvoto.tidaltrigger;

import static org.junit.Assert.*;

import android.content.pm.PackageManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  private final PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();

  private MainActivity launch() {
    return Robolectric.buildActivity(MainActivity.class,
        pm.getLaunchIntentForPackage("com.valvoto.tidaltrigger")).setup().get();
  }

  @Test
  public void start() throws Exception {
    MainActivity activity = launch();
    assertEquals(1, pm.getPackageInfo("com.valvoto.tidaltrigger", 0).versionCode);
    assertTrue(activity.getIntent().hasCategory("android.intent.category.LAUNCHER"));
    assertTrue(activity.isResumed());
    assertNull(activity.getActionBar());
    assertSame(
        activity.findViewById(android.R.id.content), activity.getBridge().getWebView().getParent());
  }
}
