/*
 * Robolectric tests of the Scan page's camera and picture scans. launch registers two cameras and
 * grants the camera permission before MainActivity starts, so the scanner view can open one.
 * showCamera renders a QR code with ZXing into a greyscale preview frame and passes it to the
 * preview callback of the camera the view holds. pick writes the code into a PNG and drives the
 * gallery button through the storage permission request and the chooser result. awaitResultScreen
 * waits for the result-screen intent, whose extras the tests check along with history, vibration
 * and the failure toast.
 */
package com.elvoto.qrscanner.ui.fragment;

import static com.elvoto.qrscanner.ui.FreshApp.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvoto.qrscanner.ui.activity.MainActivity;
import com.elvoto.qrscanner.ui.activity.ScanResultActivity;
import com.elvoto.qrscanner.ui.widget.card.LinkCardView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import com.elvoto.qrscanner.ui.FreshApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;

import javax.imageio.ImageIO;

import app.ads.support.Preferences;
import app.billing.ScanResult;
import tw.qrcode.banner.teacapps.barcodescanner.R;

/** The camera and picture scans of the Scan page, from MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class ScanFragmentTest {
    @Rule
    public final FreshApp freshApp = new FreshApp();

    private final Application app = RuntimeEnvironment.getApplication();

    /** MainActivity on its Scan page, on a device with a back camera (0), a front one (1) and the camera permission. */
    private MainActivity launch() {
        // The camera id registered equals the facing constant, so the back camera is id 0 and the
        // front camera id 1.
        for (int facing : new int[]{Camera.CameraInfo.CAMERA_FACING_BACK, Camera.CameraInfo.CAMERA_FACING_FRONT}) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = facing;
            ShadowCamera.addCameraInfo(facing, info);
        }
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The dark pixels of the text's QR code, or a blank when the text is null. */
    private static boolean[][] picture(String text, int width, int height) throws Exception {
        // BitMatrix is indexed (x, y) while the array is [y][x]. A null text skips encoding and
        // leaves every pixel light, giving a picture with no code.
        boolean[][] dark = new boolean[height][width];
        BitMatrix code = text == null ? null : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height);
        for (int y = 0; code != null && y < height; y++) {
            for (int x = 0; x < width; x++) {
                dark[y][x] = code.get(x, y);
            }
        }
        return dark;
    }

    private static Camera camera(MainActivity activity) {
        // The scanner view keeps its camera in a private field named "camera"; the reflection
        // depends on that exact name.
        return ReflectionHelpers.getField(activity.findViewById(R.id.zxing_view), "camera");
    }

    /** Feeds the running camera a preview frame (NV21) that shows the code of the text. */
    private static void showCamera(MainActivity activity, String text) throws Exception {
        Camera camera = camera(activity);
        Camera.Size size = camera.getParameters().getPreviewSize();
        boolean[][] dark = picture(text, size.width, size.height);
        // NV21 is a full-size luminance plane followed by a half-size interleaved chroma plane, so
        // 640×480 needs 307200 + 153600 = 460800 bytes.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // 128 is neutral chroma, so only the luminance bytes written below carry the code: 0 for
        // dark and 255 for light.
        Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                frame[y * size.width + x] = (byte) (dark[y][x] ? 0 : 255);
            }
        }
        // The shadow delivers the frame to the preview callback the scanner registered, as a real
        // preview would.
        Shadows.shadowOf(camera).invokePreviewCallback(frame);
    }

    /** Taps the gallery button, grants the storage permission it asks for, and picks a PNG. */
    private void pick(MainActivity activity, String name, String text) throws Exception {
        boolean[][] dark = picture(text, 240, 240);
        BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 240; x++) {
                image.setRGB(x, y, dark[y][x] ? 0xFF000000 : 0xFFFFFFFF);
            }
        }
        File file = new File(app.getCacheDir(), name);
        ImageIO.write(image, "png", file);

        ShadowActivity shadow = Shadows.shadowOf(activity);
        activity.findViewById(R.id.gallery_press_effect_view).performClick();
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        // When the storage permission is not yet held, the click starts the permission request
        // rather than the chooser. The helper then grants the permission and replays the result
        // callback, after which the chooser must start.
        if (!Intent.ACTION_CHOOSER.equals(started.intent.getAction())) {
            ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
            assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
            Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
            activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                    new int[]{PackageManager.PERMISSION_GRANTED});
            started = shadow.getNextStartedActivityForResult();
        }
        assertEquals(Intent.ACTION_CHOOSER, started.intent.getAction());
        // RESULT_OK with a file URI stands in for the user choosing the picture.
        shadow.callOnActivityResult(started.requestCode, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Draining the queue leaves only what the decode starts for awaitResultScreen to find.
        while (shadow.getNextStartedActivity() != null) {
            // the permission and chooser screens started on the way
        }
    }

    private static Intent awaitResultScreen(MainActivity activity) throws InterruptedException {
        ShadowActivity shadow = Shadows.shadowOf(activity);
        // Decoding finishes off the main thread; peeking waits without consuming the intent the
        // next line takes.
        idleUntil(() -> shadow.peekNextStartedActivity() != null);
        Intent intent = shadow.getNextStartedActivity();
        assertEquals(ScanResultActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void cameraFrameWithALinkOpensItsResultScreenAndHistoryListsItAfterFlashAndCameraSwitch() throws Exception {
        MainActivity activity = launch();
        activity.findViewById(R.id.flash_press_effect_view).performClick();
        // The flash button puts the camera the view currently holds into torch mode.
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera(activity).getParameters().getFlashMode());
        activity.findViewById(R.id.switch_camera_press_effect_view).performClick();
        // Switching must open id 1, the front camera registered in launch.
        assertEquals(Camera.CameraInfo.CAMERA_FACING_FRONT, ShadowCamera.getLastOpenedCameraId());
        showCamera(activity, "https://example.com/camera");
        Intent result = awaitResultScreen(activity);
        ScanResultActivity screen = Robolectric.buildActivity(ScanResultActivity.class, result).setup().get();
        View card = screen.findViewById(R.id.card_view);
        // A link result puts the card two levels inside a LinkCardView.
        assertTrue(card.getParent().getParent() instanceof LinkCardView);
        assertEquals("https://example.com/camera", ((TextView) card.findViewById(R.id.scan_info_text_view)).getText().toString());
        // The first scan is short of the rating prompt's threshold; vibration is on by default.
        assertFalse(result.getBooleanExtra("show_rate_dialog", true));
        // The scan vibrates for 200 ms.
        assertEquals(200, Shadows.shadowOf(activity.getSystemService(Vibrator.class)).getMilliseconds());

        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.navigation_history);
        ShadowLooper.idleMainLooper();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        idleUntil(() -> list.getChildCount() == 1);
        assertEquals("https://example.com/camera", ((TextView) list.getChildAt(0).findViewById(R.id.title_text_view)).getText().toString());
        assertEquals(app.getString(R.string.link), ((TextView) list.getChildAt(0).findViewById(R.id.type_text_view)).getText().toString());
    }

    @Test
    public void withHistoryOffACameraScanIsNotStored() throws Exception {
        // Set before launch so the scan skips storing, and the History page shows its empty state.
        Preferences.INSTANCE.setHistory(false);
        MainActivity activity = launch();
        showCamera(activity, "https://example.com/private");
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.navigation_history);
        ShadowLooper.idleMainLooper();
        idleUntil(() -> activity.findViewById(R.id.empty_group).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recycler_view)).getChildCount());
    }

    @Test
    public void pickedPictureWithACodeOpensItsResultAndOneWithoutShowsTheToast() throws Exception {
        // This scan is the third, past the rating prompt's threshold of two.
        Preferences.INSTANCE.setScanSucceedCount(2);
        MainActivity activity = launch();
        pick(activity, "qr.png", "https://example.com/picture");
        Intent result = awaitResultScreen(activity);
        assertEquals("https://example.com/picture", ((ScanResult.UrlResult) result.getParcelableExtra("scan_info")).getLink());
        assertTrue(result.getBooleanExtra("show_rate_dialog", false));

        pick(activity, "blank.png", null);
        // A picture with no code is decoded asynchronously too, so the test waits for the toast
        // before reading it.
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(app.getString(R.string.failed_to_recognize_bar_code), ShadowToast.getTextOfLatestToast());
    }
}
