/*
 * Static helpers for a Unity-based Android activity: they show a short toast that replaces the
 * previous one, toggle the keep-screen-on window flag, read and write int and boolean values in
 * one private SharedPreferences file, and hash the app's signing certificate. The two signature
 * methods share static caches (package name, PackageManager, PackageInfo, signatures), which
 * whichever runs first fills and later calls reuse. GetSignature returns a readable string holding
 * either the hex digest or a message. CheckSignature compares the same digest with an expected key
 * and returns false on every failure path.
 */
package syronor.hitpoint.zrpg1premium;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;
import android.view.WindowManager;
import android.widget.Toast;

import com.unity3d.player.UnityPlayerActivity;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HP_Util extends UnityPlayerActivity {
    /**
     * Keeps the last toast so the next ShowToast call can cancel it; it is shared by all callers.
     */
    static Toast toast;

    /**
     * Lazy caches shared by both signature methods; once packageInfo is set, the lookup block is
     * skipped on every later call.
     */
    static PackageManager pm;
    static PackageInfo packageInfo;
    static String packageName;
    static File file;
    static Signature[] signatures;
    /**
     * File name used by all four preference helpers; renaming it leaves values stored under the
     * old name unreachable.
     */
    public static final String PREFERENCE_NAME = "PREFERENCE_SETTINGS";

    /**
     * Cancelling first means rapid calls show only the newest text instead of queueing several
     * toasts.
     */
    public static void ShowToast(Context context, String text) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        toast.show();
    }
    
    public static void SetScreenKeepOn_Enable(Activity _activity, boolean isEnable)
    {
	    if(isEnable)
	    {
		    _activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	    }
	    else
	    {
		    _activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	    }
    }

    public static void SetIntPreference(Context context, String key, int value) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        // apply writes to disk asynchronously, but the new value is visible at once to reads
        // through the same preferences.
        editor.apply();
    }

    /**
     * Returns defValue when the key has never been stored.
     */
    public static int GetIntPreference(Context context, String key, int defValue) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        return preferences.getInt(key, defValue);
    }

    public static void SetBooleanPreference(Context context, String key, boolean value) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static boolean GetBooleanPreference(Context context, String key, boolean defValue) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        return preferences.getBoolean(key, defValue);
    }

    /**
     * type goes straight to MessageDigest.getInstance; for example "SHA-256" yields 32 bytes, or
     * 64 hex characters after the prefix. Failures also return strings, so callers must check for
     * the "Signature:" prefix.
     */
    public static String GetSignature(Context context, String type) {
        // A connected debugger short-circuits before any lookup or hashing.
        if (android.os.Debug.isDebuggerConnected())
            return "Is Debugger Connected.";

        if (packageName == null)
            packageName = context.getPackageName();
        if (pm == null)
            pm = context.getPackageManager();

        if (packageInfo == null) {
            try {
                // Below API 28 the legacy signatures field is read; from API 28 on, signingInfo is
                // used instead.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                    packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
                    if (packageInfo == null)
                        return "Package Info Is Null.";
                    signatures = packageInfo.signatures;
                }
                else {
                    packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES);
                    SigningInfo signingInfo = packageInfo.signingInfo;
                    // With one signer, the certificate history is used; a rotated key gives more
                    // than one entry, and the length check below rejects it.
                    signatures = signingInfo.hasMultipleSigners() ? signingInfo.getApkContentsSigners() : signingInfo.getSigningCertificateHistory();
                }
            } catch (Exception ignored)
            {
                // Every exception during the lookup returns this same message, whatever its actual
                // type.
                return "Name Not Found Exception.";
            }
        }

        // Exactly one certificate is accepted; zero or several return a message without hashing.
        if(signatures.length != 1) {
            return "Signature Length Not Equal 1" ;
         }

        Signature signature = signatures[0];
        try {
            MessageDigest digest = MessageDigest.getInstance(type);
            byte[] hash = digest.digest(signature.toByteArray());
            StringBuffer sb = new StringBuffer();
            for (int index = 0; index < hash.length; index++) {
                // Masking turns the signed byte into 0 to 255: byte -1 becomes "ff", and byte 10
                // gives "a", which is padded to "0a".
                String shex = Integer.toHexString(hash[index] & 0xFF);
                if (shex.length() == 1) {
                    sb.append('0');
                    sb.append(shex);
                } else
                    sb.append(shex);
            }
            // Uppercasing makes "0a" into "0A".
            String signatureKey = sb.toString().toUpperCase();
            return "Signature:" + signatureKey;
        } catch (NoSuchAlgorithmException e) {
            return "No Such Algorithm Exception.";
        }
    }

    /**
     * key must be the bare uppercase hex digest without the "Signature:" prefix, because
     * contentEquals compares it case-sensitively with signatureKey.
     */
    public static boolean CheckSignature(Context context, String type, String key) {
	    if (android.os.Debug.isDebuggerConnected())
		    return false;

	    if (packageName == null)
		    packageName = context.getPackageName();
	    if (pm == null)
		    pm = context.getPackageManager();

	    if (packageInfo == null) {
		    try {
			    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
				    packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
				    if (packageInfo == null)
					    return false;
				    signatures = packageInfo.signatures;
			    }
			    else {
				    packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES);
				    SigningInfo signingInfo = packageInfo.signingInfo;
				    signatures = signingInfo.hasMultipleSigners() ? signingInfo.getApkContentsSigners() : signingInfo.getSigningCertificateHistory();
			    }
		    } catch (Exception ignored)
		    {
			    return false;
		    }
	    }

	    if(signatures.length != 1)
		    return false;

	    Signature signature = signatures[0];
	    try {
		    MessageDigest digest = MessageDigest.getInstance(type);
		    byte[] hash = digest.digest(signature.toByteArray());
		    StringBuffer sb = new StringBuffer();
		    for (int index = 0; index < hash.length; index++) {
			    String shex = Integer.toHexString(hash[index] & 0xFF);
			    if (shex.length() == 1) {
				    sb.append('0');
				    sb.append(shex);
			    } else
				    sb.append(shex);
		    }
		    String signatureKey = sb.toString().toUpperCase();
		    return key.contentEquals(signatureKey);
	    } catch (NoSuchAlgorithmException ignored) { }

	    // Reached only when the digest algorithm name is not supported.
	    return false;
    }
}
