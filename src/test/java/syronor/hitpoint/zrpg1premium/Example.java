/*
 * Boots the app the way a launcher would, then prints what each HP_Util helper gives back instead
 * of asserting it. The certificate must be installed before the activity starts and before the
 * signature calls at the end, because HP_UtilTest.installSigners also clears HP_Util's cached
 * package data.
 */
package syronor.hitpoint.zrpg1premium;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The start, run by {@code mvn -q test -Dtest=Example}: does the host's part (one signing
 * certificate, the launch intent's activity), then calls HP_Util's helpers once each as the
 * game's scripts would and prints each result.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        HP_UtilTest.installSigners(app, new Signature("0a0b0cff"));
        // This is null if the manifest declares no launcher activity for the package, and the next
        // line then throws a NullPointerException.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives create, start, resume and visible, so the printed resumed flag should be
        // true.
        Activity activity = Robolectric.buildActivity(type, launch).setup().get();
        System.out.println("started " + activity.getClass().getName() + ", resumed: " + activity.isResumed());

        HP_Util.ShowToast(activity, "Hello from the game");
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        HP_Util.SetScreenKeepOn_Enable(activity, true);
        // This masks out the one flag bit; a nonzero result means SetScreenKeepOn_Enable added it
        // to the window.
        System.out.println("keep screen on: " + ((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0));
        HP_Util.SetIntPreference(activity, "level", 5);
        System.out.println("int preference level: " + HP_Util.GetIntPreference(activity, "level", 0));
        HP_Util.SetBooleanPreference(activity, "sound", true);
        System.out.println("boolean preference sound: " + HP_Util.GetBooleanPreference(activity, "sound", false));
        System.out.println("GetSignature SHA-256: " + HP_Util.GetSignature(activity, "SHA-256"));
        // The expected string is not the certificate's digest, so this call takes the mismatch
        // path.
        System.out.println("CheckSignature with another key: " + HP_Util.CheckSignature(activity, "SHA-256", "0123456789ABCDEF"));
    }
}
