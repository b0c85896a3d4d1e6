/*
 * Tests ScanResultParser, which turns a scan's text and barcode format into a typed ScanResult
 * with an id and a title. QR content is matched by its form: link, mail address, tel:, WIFI:,
 * smsto: or MECARD:. Other barcode formats give a BarcodeResult. An optional third argument sets
 * the title, and data that does not fit its form falls back to a TextResult.
 */
package app.darkmode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.zxing.BarcodeFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.billing.ScanResult;

@RunWith(RobolectricTestRunner.class)
public class ScanResultParserTest {
    private final ScanResultParser parser = new ScanResultParser();

    /**
     * Every QR case uses id 7, which is checked once on the URL result.
     */
    private ScanResult qr(String text) {
        return parser.parse(7L, new cn.bingoogolapple.qrcode.core.ScanResult(text, BarcodeFormat.QR_CODE));
    }

    @Test
    public void qrContentGivesItsTypeAndFields() {
        ScanResult.UrlResult url = (ScanResult.UrlResult) qr("https://example.com/a?b=1");
        assertEquals("https://example.com/a?b=1", url.getLink());
        assertEquals(7L, url.getId());
        assertEquals("mail@example.com", ((ScanResult.EmailResult) qr("mail@example.com")).getEmail());
        // The tel: prefix is dropped, and the number, spaces kept, also serves as the title.
        ScanResult.PhoneResult phone = (ScanResult.PhoneResult) qr("tel:+1 555 0100");
        assertEquals("+1 555 0100", phone.getPhoneNumber());
        assertEquals("+1 555 0100", phone.getTitle());

        // Wi-Fi fields are read by their keys S, T and P, each one ended by a semicolon.
        ScanResult.WifiResult wifi = (ScanResult.WifiResult) qr("WIFI:S:Home;T:WPA;P:secret;");
        assertEquals("Home", wifi.getNetworkName());
        assertEquals("WPA", wifi.getSecurityType());
        assertEquals("secret", wifi.getPassword());

        // smsto: content splits at its colons into the number, then the message.
        ScanResult.SmsResult sms = (ScanResult.SmsResult) qr("smsto:5550100:see you");
        assertEquals("5550100", sms.getPhoneNumber());
        assertEquals("see you", sms.getText());

        // The contact's name is also its title.
        ScanResult.ContactResult contact = (ScanResult.ContactResult) qr("MECARD:N:Ann Lee;TEL:5550100;EMAIL:ann@example.com;;");
        assertEquals("Ann Lee", contact.getName());
        assertEquals("Ann Lee", contact.getTitle());
        assertEquals("5550100", contact.getPhone());
        assertEquals("ann@example.com", contact.getEmail());

        // Text matching none of the forms becomes a TextResult, unchanged.
        assertEquals("Hello, world!", ((ScanResult.TextResult) qr("Hello, world!")).getText());
    }

    @Test
    public void otherFormatsTitlesAndMalformedData() {
        ScanResult.BarcodeResult barcode = (ScanResult.BarcodeResult) parser.parse(3L, new cn.bingoogolapple.qrcode.core.ScanResult("4006381333931", BarcodeFormat.EAN_13));
        assertEquals("EAN_13", barcode.getBarcodeFormat());
        // Without a given title, a non-QR barcode is titled with its format name.
        assertEquals("EAN_13", barcode.getTitle());
        assertEquals("4006381333931", barcode.getText());

        // A given title replaces the derived one, and the parsed type is kept.
        ScanResult titled = parser.parse(4L, new cn.bingoogolapple.qrcode.core.ScanResult("smsto:5550100:hi", BarcodeFormat.QR_CODE), "Mum");
        assertTrue(titled instanceof ScanResult.SmsResult);
        assertEquals("Mum", titled.getTitle());
        assertEquals("Shop", parser.parse(5L, new cn.bingoogolapple.qrcode.core.ScanResult("4006381333931", BarcodeFormat.EAN_13), "Shop").getTitle());

        // Wi-Fi data with an empty SSID and an SMS whose text holds a colon are kept as text.
        assertEquals("WIFI:T:WPA;S:;P:pw;", ((ScanResult.TextResult) qr("WIFI:T:WPA;S:;P:pw;")).getText());
        assertEquals("smsto:5550100:at 10:30", ((ScanResult.TextResult) qr("smsto:5550100:at 10:30")).getText());
    }
}
