/*
 * The run method keeps a strict order: the server and the URL property come first, then the React
 * context and module; sign-in must settle before History is called, and the main looper is idled
 * before the activity's fragments are read. RecordingPromise carries each module result back to
 * the test. The finally block clears the process-wide property and stops the server even when a
 * step throws.
 */
package com.syrotra.litesdk.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import com.belnelio.CrptModuleModule;
import com.belnelio.CrptModulePackage;
import com.facebook.react.bridge.ReactApplicationContext;
import com.syrotra.litesdk.R;
import com.syrotra.litesdk.SyrotraLite;
import com.syrotra.litesdk.screens.launchActivity.presentation.LiteSDKActivity;
import com.syrotra.litesdk.stub.StubServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The React Native host's part, and no more: it starts the server stand-in, makes the React
 * context, takes CrptModule from CrptModulePackage, signs in and opens the History screen. React
 * Native's own runtime needs a device, so this runs under Robolectric.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

  @Test
  public void run() throws Exception {
    StubServer server = new StubServer(0);
    server.start();
    try {
      // SyrotraLite.configure uses this property in place of the URL it is handed, so any
      // configure call made while it is set points the SDK at this server.
      System.setProperty(SyrotraLite.API_URL_PROPERTY, server.url());
      StubServer.Tokens tokens = server.createUser("+15550001111", "secret1");

      Application app = RuntimeEnvironment.getApplication();
      ReactApplicationContext reactContext = new ReactApplicationContext(app);
      // The cast assumes the package lists CrptModuleModule first; any other first module throws
      // ClassCastException here.
      CrptModuleModule module =
          (CrptModuleModule) new CrptModulePackage().createNativeModules(reactContext).get(0);

      RecordingPromise signedIn = new RecordingPromise();
      module.signIn(tokens.accessToken, tokens.refreshToken, (int) tokens.ttl, signedIn);
      await(signedIn);
      System.out.println("[host] signIn settled: " + (signedIn.error == null ? signedIn.value : signedIn.message));

      RecordingPromise opened = new RecordingPromise();
      module.History(opened);
      // Under Robolectric startActivity only records the intent, so the activity is built from it
      // below and receives its extras.
      Intent started = shadowOf(app).getNextStartedActivity();
      LiteSDKActivity activity =
          Robolectric.buildActivity(LiteSDKActivity.class, started).setup().get();
      // Runs work posted to the main thread, such as fragment transactions, so the navigation host
      // has a destination before it is read.
      shadowOf(Looper.getMainLooper()).idle();
      NavHostFragment host =
          (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navHost);
      Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
      System.out.println("[host] History() resolved " + opened.value + "; LiteSDKActivity shows "
          + (shown == null ? "nothing" : shown.getClass().getSimpleName()));
    } finally {
      System.clearProperty(SyrotraLite.API_URL_PROPERTY);
      server.stop();
    }
  }

  /**
   * Runs the main looper until the promise is settled: the server answers on OkHttp's threads.
   */
  public static void await(RecordingPromise promise) throws InterruptedException {
    // At most 500 rounds of about 10 ms, roughly five seconds. An unsettled promise just ends the
    // loop without an error, so callers must check settled themselves.
    for (int i = 0; i < 500 && !promise.settled; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
  }
}
