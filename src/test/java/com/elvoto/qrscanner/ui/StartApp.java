/*
 * start looks up the launcher activity's name through the package manager, but it always builds
 * MainActivity through its full setup with the launch intent. It then gathers three things and
 * prints them in one block: the visible, non-empty texts under the view pager, the bottom
 * navigation titles with the checked one in brackets, and any permission the activity last
 * requested. printTexts walks the view tree depth first.
 */
package com.elvoto.qrscanner.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvoto.qrscanner.ui.activity.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import app.ads.support.Preferences;
import tw.qrcode.banner.teacapps.barcodescanner.R;

/**
 * Starts the app in its host, Robolectric, as Android would (the application from the manifest,
 * then the launcher activity), and prints what its first screen shows. Run it with the README's
 * start command; it is not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    private static void printTexts(View view, StringBuilder out) {
        // An invisible or gone view hides its whole subtree, so nothing below it is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A TextView with text is printed as a leaf; only ViewGroups are descended, and an empty
        // TextView prints nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(view.getClass().getSimpleName()).append(": ").append(((TextView) view).getText()).append('\n');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void start() {
        System.out.println("Started " + RuntimeEnvironment.getApplication().getClass().getName()
                + ", version code " + Preferences.INSTANCE.getVersionCode());
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // get(0) throws IndexOutOfBoundsException if no launcher activity is found for this
        // package.
        String launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0).get(0).activityInfo.name;
        Activity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        StringBuilder out = new StringBuilder("Launcher activity " + launcher + " shows:\n");
        printTexts(activity.findViewById(R.id.view_pager2), out);
        Menu menu = ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation_view)).getMenu();
        out.append("  bottom navigation:");
        for (int i = 0; i < menu.size(); i++) {
            // For example, with items A, B and C and the first checked, the line reads " [A] B C".
            out.append(menu.getItem(i).isChecked() ? " [" + menu.getItem(i).getTitle() + "]" : " " + menu.getItem(i).getTitle());
        }
        // Null when the activity asked for no permission during setup, and then no line is added.
        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(activity).getLastRequestedPermission();
        if (request != null) {
            out.append("\n  asks for permission: ").append(String.join(", ", request.requestedPermissions));
        }
        System.out.println(out);
    }
}
