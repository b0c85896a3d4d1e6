// Stand-in for the QR scanner library's scan result (one class, named both d.a.a.a.k and
// d.a.a.a.ScanResult in the code): the decoded text and its zxing barcode format.
package d.a.a.a;

import com.google.zxing.BarcodeFormat;

public class k {
    private final String text;
    private final BarcodeFormat barcodeFormat;

    public k(String text, BarcodeFormat barcodeFormat) {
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
