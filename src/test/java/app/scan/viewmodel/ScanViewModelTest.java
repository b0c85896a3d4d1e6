/*
 * Checks ScanViewModel.scanLocalPicture on image files. A PNG holding the QR code of a link emits
 * a UrlResult with a positive id, and a blank PNG emits null. png draws the test images with
 * ZXing's QRCodeWriter and writes them to the app's cache dir with ImageIO. awaitSize waits for
 * each LiveData emission by sleeping and idling the main looper.
 */
package app.scan.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import com.elvoto.qrscanner.ui.FreshApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import app.billing.ScanResult;

@RunWith(RobolectricTestRunner.class)
public class ScanViewModelTest {
    @Rule
    public final FreshApp freshApp = new FreshApp();

    private final Application app = RuntimeEnvironment.getApplication();

    /** A 240 px square PNG, white, with the QR code of the text when one is given. */
    private File png(String name, String text) throws IOException, WriterException {
        BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        // The encoder is asked for 240×240, the image size, so each matrix cell maps to one pixel;
        // with no text, code stays null and the image is all white.
        BitMatrix code = text == null ? null : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) {
                // Dark modules become opaque black and every other pixel becomes opaque white.
                image.setRGB(x, y, code != null && code.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            }
        }
        File file = new File(app.getCacheDir(), name);
        ImageIO.write(image, "png", file);
        return file;
    }

    private static void awaitSize(List<?> list, int size) throws InterruptedException {
        // Waits only while the list is shorter than size, for up to 500 rounds of 10 ms. An extra
        // emission makes the list longer, so the assertion fails instead of ignoring it.
        for (int i = 0; i < 500 && list.size() < size; i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(size, list.size());
    }

    @Test
    public void scanLocalPictureStoresTheCodeOrEmitsNull() throws Exception {
        ScanViewModel viewModel = new ScanViewModel(app);
        List<ScanResult> emitted = new ArrayList<>();
        // emitted keeps every value in order, nulls included, so the second scan's value is at
        // index 1.
        viewModel.getPictureLiveData().observeForever(emitted::add);

        viewModel.scanLocalPicture(png("qr.png", "https://example.com/qr").getPath());
        awaitSize(emitted, 1);
        ScanResult.UrlResult link = (ScanResult.UrlResult) emitted.get(0);
        assertEquals("https://example.com/qr", link.getLink());
        // A positive id is taken as the sign that the result was stored before it was emitted.
        assertTrue(link.getId() > 0);

        // A blank picture holds no code; the view model still posts a value, null, which is why
        // the list reaches size 2.
        viewModel.scanLocalPicture(png("blank.png", null).getPath());
        awaitSize(emitted, 2);
        assertNull(emitted.get(1));
    }
}
