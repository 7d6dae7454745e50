/*
 * Checks each HP_Util helper against a freshly built, resumed HP_Util activity, asserting what the
 * helpers return or leave behind on the window, toasts and preferences. The signature tests
 * install their own signers through installSigners. That method writes the signers into the
 * package info Robolectric stores and clears HP_Util's static caches, so the next helper call
 * reads the new signers.
 */
package syronor.hitpoint.zrpg1premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.view.WindowManager;
import android.widget.Toast;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HP_UtilTest {
    // SHA-256 of the certificate bytes 0a0b0cff, worked out beforehand.
    static final String SHA256 = "065571CACA0673CC48A135BC96D38EA22DEDF7848B67AD318E0B7684AB5DF30D";

    /**
     * setUp rebuilds this before every test, so window flags set by one test start cleared in the
     * next.
     */
    HP_Util activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(HP_Util.class).setup().get();
    }

    /** Installs the signers for the app's package and forgets what HP_Util cached from an earlier one. */
    static void installSigners(Context context, Signature... signers) {
        SigningInfo signingInfo = new SigningInfo();
        shadowOf(signingInfo).setSignatures(signers);
        // Overwrites signingInfo on the package info the shadow package manager hands back, so a
        // later package lookup reports exactly these signers.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).signingInfo = signingInfo;
        // Without these resets HP_Util would keep the signers found by an earlier call, and a
        // second installSigners in the same test would have no effect.
        HP_Util.pm = null;
        HP_Util.packageInfo = null;
        HP_Util.packageName = null;
        HP_Util.signatures = null;
    }

    @Test
    public void launchIntentStartsHP_Util() {
        Context app = RuntimeEnvironment.getApplication();
        // Resolving the launch intent to HP_Util shows that the manifest makes HP_Util the
        // launcher activity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage("syronor.hitpoint.zrpg1premium");

        assertEquals(HP_Util.class.getName(), launch.getComponent().getClassName());
        assertTrue(Robolectric.buildActivity(HP_Util.class, launch).setup().get().isResumed());
    }

    @Test
    public void showToastReplacesThePreviousOne() {
        HP_Util.ShowToast(activity, "first");
        Toast first = ShadowToast.getLatestToast();
        HP_Util.ShowToast(activity, "second");

        // The first toast ends up cancelled, so ShowToast cancels the previous toast before
        // showing the next one.
        assertTrue(shadowOf(first).isCancelled());
        assertEquals("second", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void screenKeepOnSetsAndClearsTheFlag() {
        HP_Util.SetScreenKeepOn_Enable(activity, true);
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        HP_Util.SetScreenKeepOn_Enable(activity, false);
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Test
    public void preferencesReadBackOrGiveTheDefault() {
        HP_Util.SetIntPreference(activity, "level", 7);
        HP_Util.SetBooleanPreference(activity, "sound", true);

        assertEquals(7, HP_Util.GetIntPreference(activity, "level", 0));
        assertTrue(HP_Util.GetBooleanPreference(activity, "sound", false));
        // Keys that were never written give back whatever default the caller passes, here -1 and
        // false.
        assertEquals(-1, HP_Util.GetIntPreference(activity, "missing", -1));
        assertFalse(HP_Util.GetBooleanPreference(activity, "missing", false));
    }

    @Test
    public void getSignatureDigestsTheOneCertificate() {
        installSigners(activity, new Signature("0a0b0cff"));

        assertEquals("Signature:" + SHA256, HP_Util.GetSignature(activity, "SHA-256"));
        // An unknown algorithm name comes back as this message rather than as an exception.
        assertEquals("No Such Algorithm Exception.", HP_Util.GetSignature(activity, "NO-SUCH"));

        // With two signers, GetSignature returns the length message instead of a digest.
        installSigners(activity, new Signature("0a0b0cff"), new Signature("01"));
        assertEquals("Signature Length Not Equal 1", HP_Util.GetSignature(activity, "SHA-256"));
    }

    @Test
    public void checkSignatureWantsTheUppercaseDigest() {
        installSigners(activity, new Signature("0a0b0cff"));

        assertTrue(HP_Util.CheckSignature(activity, "SHA-256", SHA256));
        // The same digest in lowercase fails, so the comparison is case-sensitive against
        // uppercase hex.
        assertFalse(HP_Util.CheckSignature(activity, "SHA-256", SHA256.toLowerCase()));
    }
}
