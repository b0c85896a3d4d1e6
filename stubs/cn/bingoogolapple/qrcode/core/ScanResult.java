// Stand-in for the QR scanner library's scan result: the decoded text and its zxing barcode
// format.
package cn.bingoogolapple.qrcode.core;

import com.google.zxing.BarcodeFormat;

public class ScanResult {
    private final String text;
    private final BarcodeFormat barcodeFormat;

    public ScanResult(String text, BarcodeFormat barcodeFormat) {
        this.text = text;
        this.barcodeFormat = barcodeFormat;
    }

    public String getText() {
        return text;
    }

    public BarcodeFormat getBarcodeFormat() {
        return barcodeFormat;
    }

    @Override
    public String toString() {
        return "ScanResult(text=" + text + ", barcodeFormat=" + barcodeFormat + ")";
    }
}
