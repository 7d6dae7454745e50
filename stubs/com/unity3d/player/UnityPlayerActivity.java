// Stand-in for Unity's player activity, which the Unity engine supplies in a real build.
// It is a plain Activity here, so that HP_Util builds and starts under Robolectric.
package com.unity3d.player;

/**
 * The body is empty, unlike Unity's class, whose onCreate creates and shows the UnityPlayer view.
 */
public class UnityPlayerActivity extends android.app.Activity {
}
