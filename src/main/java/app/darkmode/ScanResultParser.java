/*
 * Turns a decoded barcode from the bingoogolapple scanner into one of the app's ScanResult types.
 * A QR code's text is tested in a fixed order (web URL, email, phone after dropping a tel: prefix,
 * Wi-Fi, SMS, MeCard), and plain text is the fallback. Structured kinds are split into fields. Any
 * other barcode format becomes a BarcodeResult carrying the format name and raw text. A non-empty
 * title becomes the display name in ScanData; without one, each branch derives the name from the
 * content. Malformed Wi-Fi or SMS payloads are logged and kept as text.
 */
package app.darkmode;

import android.util.Patterns;

import app.billing.ScanResult;

import app.core.AppLogger;

import com.google.zxing.BarcodeFormat;


import kotlin.text.StringsKt;

import java.util.List;

public final class ScanResultParser {
    /**
     * Empty holder with a private constructor; this field is its single instance.
     */
    public static final Companion Companion = new Companion();

    private final boolean isMeCard(String it) {
        // Case-sensitive prefix test, so a lowercase mecard: payload falls through to plain text.
        return it.startsWith("MECARD:");
    }

    private final boolean isEmail(String it) {
        // matches() requires the whole string to be an address, so text that merely contains an
        // email is not treated as one.
        return Patterns.EMAIL_ADDRESS.matcher(it).matches();
    }

    private final boolean isWebUrl(String it) {
        // Whole-string match as well; a URL followed by other words is not classified as a URL.
        return Patterns.WEB_URL.matcher(it).matches();
    }

    private final boolean isPhoneNumber(String it) {
        // Called with any leading tel: already removed, so both tel:123 and 123 are tested the
        // same way.
        return Patterns.PHONE.matcher(it).matches();
    }

    private final boolean isSmsMessage(String it) {
        // Only the lowercase smsto: prefix counts; an SMSTO: payload becomes text.
        return it.startsWith("smsto:");
    }

    private final boolean isWifiInfo(String it) {
        // The S: check may match anywhere in the string, but the field loop later still needs an
        // item that starts with S: to produce a Wi-Fi result.
        return it.startsWith("WIFI:") && it.contains("S:");
    }

    public final ScanResult parse(long id, cn.bingoogolapple.qrcode.core.ScanResult scanResult) {
        // Passes an empty title, so every name comes from the scanned content.
        return parse(id, scanResult, "");
    }

    public final ScanResult parse(long id, cn.bingoogolapple.qrcode.core.ScanResult scanResult, String title) {
        String barcodeResult = scanResult.getText();
        // Only QR codes are classified by content; every other format skips to the BarcodeResult
        // path at the end.
        if (scanResult.getBarcodeFormat() == BarcodeFormat.QR_CODE) {
            ScanResult result;
            // A null title and an empty title take the same branch.
            if (title == null || title.length() == 0) {
                // Without a title each result is named after its own content.
                if (isWebUrl(barcodeResult)) {
                    // URL is tested first, so text matching both the URL and email patterns is
                    // kept as a URL.
                    ScanResult.ScanData data = new ScanResult.ScanData(id, barcodeResult);
                    result = new ScanResult.UrlResult(data, barcodeResult);
                } else if (isEmail(barcodeResult)) {
                    ScanResult.ScanData data = new ScanResult.ScanData(id, barcodeResult);
                    result = new ScanResult.EmailResult(data, barcodeResult);
                } else if (isPhoneNumber(StringsKt.removePrefix(barcodeResult, "tel:"))) {
                    // The prefix is removed again for storage, so tel:+15551234 yields +15551234
                    // as both the name and the number, provided it matched the phone pattern.
                    String phoneNumber = StringsKt.removePrefix(barcodeResult, "tel:");
                    ScanResult.ScanData data = new ScanResult.ScanData(id, phoneNumber);
                    result = new ScanResult.PhoneResult(data, phoneNumber);
                } else if (isWifiInfo(barcodeResult)) {
                    String wifiData = StringsKt.removePrefix(barcodeResult, "WIFI:");
                    // Strips WIFI: and one trailing semicolon, then splits on every ';'.
                    // WIFI:S:Home;T:WPA;P:pw;; becomes S:Home;T:WPA;P:pw; and then the items
                    // S:Home, T:WPA, P:pw and an empty string.
                    List<String> wifiInfo = StringsKt.split(wifiData.endsWith(";") ? StringsKt.removeSuffix(wifiData, ";") : wifiData,
                            new String[]{";"}, false, 0);
                    // Kotlin's split returns at least one element even for an empty string, so the
                    // loop below handles the usual cases.
                    if (wifiInfo == null || wifiInfo.isEmpty()) {
                        ScanResult.ScanData data = new ScanResult.ScanData(id, barcodeResult);
                        result = new ScanResult.TextResult(data, barcodeResult);
                    } else {
                        String ssId = "";
                        String encryptType = "";
                        String password = "";
                        // Items with other keys and the empty item match nothing and are ignored.
                        // A repeated key keeps its last value, and a value holding a semicolon is
                        // cut there by the split.
                        for (String item : wifiInfo) {
                            if (item.startsWith("S:")) {
                                ssId = StringsKt.removePrefix(item, "S:");
                            } else if (item.startsWith("T:")) {
                                encryptType = StringsKt.removePrefix(item, "T:");
                            } else if (item.startsWith("P:")) {
                                password = StringsKt.removePrefix(item, "P:");
                            }
                        }
                        // No S: item means no network name, so the payload is logged and kept as
                        // text under its full content.
                        if (ssId.isEmpty()) {
                            AppLogger.INSTANCE.error("ScanController", "Can not be parsed as wifi");
                            ScanResult.ScanData data = new ScanResult.ScanData(id, barcodeResult);
                            result = new ScanResult.TextResult(data, barcodeResult);
                        } else {
                            // The SSID becomes the display name; the type and password stay empty
                            // strings if their items were absent.
                            ScanResult.ScanData data = new ScanResult.ScanData(id, ssId);
                            result = new ScanResult.WifiResult(data, ssId, encryptType, password);
                        }
                    }
                } else if (isSmsMessage(barcodeResult)) {
                    // Splits on every ':' after smsto:, so smsto:5551234:Hi gives 5551234 and Hi.
                    // A message containing a colon yields three or more parts.
                    List<String> smsInfo = StringsKt.split(StringsKt.removePrefix(barcodeResult, "smsto:"), new String[]{":"}, false, 0);
                    if (smsInfo == null || smsInfo.isEmpty()) {
                        ScanResult.ScanData data = new ScanResult.ScanData(id, barcodeResult);
                        result = new ScanResult.TextResult(data, barcodeResult);
                    } else if (smsInfo.size() == 2) {
                        // The recipient number is the display name.
                        ScanResult.ScanData data = new ScanResult.ScanData(id, smsInfo.get(0));
                        result = new ScanResult.SmsResult(data, smsInfo.get(0), smsInfo.get(1));
                    } else {
                        AppLogger.INSTANCE.error("ScanController", "Can not be parsed as SMS, " + barcodeResult);
                        ScanResult.ScanData data = new ScanResult.ScanData(id, barcodeResult);
                        result = new ScanResult.TextResult(data, barcodeResult);
                    }
                } else if (isMeCard(barcodeResult)) {
                    // MECARD:N:Doe,John;TEL:123;; splits into N:Doe,John, TEL:123 and two empty
                    // strings; the empty items match no key below.
                    List<String> meCardInfo = StringsKt.split(StringsKt.removePrefix(barcodeResult, "MECARD:"), new String[]{";"}, false, 0);
                    if (meCardInfo == null || meCardInfo.isEmpty()) {
                        ScanResult.ScanData data = new ScanResult.ScanData(id, barcodeResult);
                        result = new ScanResult.TextResult(data, barcodeResult);
                    } else {
                        String name = "";
                        String job = "";
                        String phoneNumber = "";
                        String email = "";
                        String address = "";
                        String company = "";
                        String url = "";
                        String note = "";
                        for (String item : meCardInfo) {
                            // Only these eight keys are read; a repeated key keeps its last
                            // value.
                            if (item.startsWith("N:")) {
                                name = StringsKt.removePrefix(item, "N:");
                            } else if (item.startsWith("TIL:")) {
                                job = StringsKt.removePrefix(item, "TIL:");
                            } else if (item.startsWith("EMAIL:")) {
                                email = StringsKt.removePrefix(item, "EMAIL:");
                            } else if (item.startsWith("ADR:")) {
                                address = StringsKt.removePrefix(item, "ADR:");
                            } else if (item.startsWith("ORG:")) {
                                company = StringsKt.removePrefix(item, "ORG:");
                            } else if (item.startsWith("URL:")) {
                                url = StringsKt.removePrefix(item, "URL:");
                            } else if (item.startsWith("NOTE:")) {
                                note = StringsKt.removePrefix(item, "NOTE:");
                            } else if (item.startsWith("TEL:")) {
                                phoneNumber = StringsKt.removePrefix(item, "TEL:");
                            }
                        }
                        // The display name is the N: value, which stays empty when the card has no
                        // N: item.
                        ScanResult.ScanData data = new ScanResult.ScanData(id, name);
                        result = new ScanResult.ContactResult(
                                data, name, job, phoneNumber, email, address, company, url, note);
                    }
                } else {
                    // Text matching none of the tests, including prefixes in other letter cases,
                    // is kept as plain text.
                    ScanResult.ScanData data = new ScanResult.ScanData(id, barcodeResult);
                    result = new ScanResult.TextResult(data, barcodeResult);
                }
            } else {
                // With a title every result is named after it.
                ScanResult.ScanData rawData = new ScanResult.ScanData(id, title);
                // One ScanData named after the title is shared by whichever result is created
                // below. The test order, splitting and field rules match the untitled branch; only
                // the display name differs.
                if (isWebUrl(barcodeResult)) {
                    result = new ScanResult.UrlResult(rawData, barcodeResult);
                } else if (isEmail(barcodeResult)) {
                    result = new ScanResult.EmailResult(rawData, barcodeResult);
                } else if (isPhoneNumber(StringsKt.removePrefix(barcodeResult, "tel:"))) {
                    String phoneNumber = StringsKt.removePrefix(barcodeResult, "tel:");
                    // The stored number has tel: removed, as in the untitled branch.
                    result = new ScanResult.PhoneResult(rawData, phoneNumber);
                } else if (isWifiInfo(barcodeResult)) {
                    String wifiData = StringsKt.removePrefix(barcodeResult, "WIFI:");
                    List<String> wifiInfo = StringsKt.split(wifiData.endsWith(";") ? StringsKt.removeSuffix(wifiData, ";") : wifiData,
                            new String[]{";"}, false, 0);
                    if (wifiInfo == null || wifiInfo.isEmpty()) {
                        // Same empty-list fallback as above, but the text result keeps the title
                        // as its name.
                        result = new ScanResult.TextResult(rawData, barcodeResult);
                    } else {
                        String ssId = "";
                        String encryptType = "";
                        String password = "";
                        for (String item : wifiInfo) {
                            if (item.startsWith("S:")) {
                                ssId = StringsKt.removePrefix(item, "S:");
                            } else if (item.startsWith("T:")) {
                                encryptType = StringsKt.removePrefix(item, "T:");
                            } else if (item.startsWith("P:")) {
                                password = StringsKt.removePrefix(item, "P:");
                            }
                        }
                        // An item list with no S: key is logged and kept as text, still named by
                        // the title.
                        if (ssId.isEmpty()) {
                            AppLogger.INSTANCE.error("ScanController", "Can not be parsed as wifi");
                            result = new ScanResult.TextResult(rawData, barcodeResult);
                        } else {
                            result = new ScanResult.WifiResult(rawData, ssId, encryptType, password);
                        }
                    }
                } else if (isSmsMessage(barcodeResult)) {
                    // The same colon split applies, so only exactly two parts become an SmsResult.
                    List<String> smsInfo = StringsKt.split(StringsKt.removePrefix(barcodeResult, "smsto:"), new String[]{":"}, false, 0);
                    if (smsInfo == null || smsInfo.isEmpty()) {
                        result = new ScanResult.TextResult(rawData, barcodeResult);
                    } else if (smsInfo.size() == 2) {
                        // The title replaces the number as the display name; the number and
                        // message are still both stored.
                        result = new ScanResult.SmsResult(rawData, smsInfo.get(0), smsInfo.get(1));
                    } else {
                        AppLogger.INSTANCE.error("ScanController", "Can not be parsed as SMS, " + barcodeResult);
                        result = new ScanResult.TextResult(rawData, barcodeResult);
                    }
                } else if (isMeCard(barcodeResult)) {
                    // The title is the contact's display name, even when the card has an N: item.
                    List<String> meCardInfo = StringsKt.split(StringsKt.removePrefix(barcodeResult, "MECARD:"), new String[]{";"}, false, 0);
                    if (meCardInfo == null || meCardInfo.isEmpty()) {
                        result = new ScanResult.TextResult(rawData, barcodeResult);
                    } else {
                        String name = "";
                        String job = "";
                        String phoneNumber = "";
                        String email = "";
                        String address = "";
                        String company = "";
                        String url = "";
                        String note = "";
                        // Same rule as the untitled loop: eight keys are read, and a repeated key
                        // keeps its last value.
                        for (String item : meCardInfo) {
                            if (item.startsWith("N:")) {
                                name = StringsKt.removePrefix(item, "N:");
                            } else if (item.startsWith("TIL:")) {
                                job = StringsKt.removePrefix(item, "TIL:");
                            } else if (item.startsWith("EMAIL:")) {
                                email = StringsKt.removePrefix(item, "EMAIL:");
                            } else if (item.startsWith("ADR:")) {
                                address = StringsKt.removePrefix(item, "ADR:");
                            } else if (item.startsWith("ORG:")) {
                                company = StringsKt.removePrefix(item, "ORG:");
                            } else if (item.startsWith("URL:")) {
                                url = StringsKt.removePrefix(item, "URL:");
                            } else if (item.startsWith("NOTE:")) {
                                note = StringsKt.removePrefix(item, "NOTE:");
                            } else if (item.startsWith("TEL:")) {
                                phoneNumber = StringsKt.removePrefix(item, "TEL:");
                            }
                        }
                        result = new ScanResult.ContactResult(
                                rawData, name, job, phoneNumber, email, address, company, url, note);
                    }
                } else {
                    // Unmatched QR text is kept as text under the title.
                    result = new ScanResult.TextResult(rawData, barcodeResult);
                }
            }
            return result;
        }
        // Non-QR formats are not inspected; the format's enum name, such as EAN_13, is the type
        // label.
        ScanResult.BarcodeResult barcodeResultItem;
        if (title == null || title.length() == 0) {
            // Without a title, the format name is also the display name.
            ScanResult.ScanData data = new ScanResult.ScanData(id, scanResult.getBarcodeFormat().name());
            // The raw decoded text is stored unchanged, whatever the format.
            barcodeResultItem = new ScanResult.BarcodeResult(data, scanResult.getBarcodeFormat().name(), scanResult.getText());
        } else {
            ScanResult.ScanData data = new ScanResult.ScanData(id, title);
            barcodeResultItem = new ScanResult.BarcodeResult(data, scanResult.getBarcodeFormat().name(), scanResult.getText());
        }
        return barcodeResultItem;
    }

    public static final class Companion {
        private Companion() {}
    }
}
