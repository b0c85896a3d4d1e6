/*
 * Holds one scan_record row as an immutable value: id, barcode format text, content and a date as
 * a long. The main constructor rejects a null format or content through Kotlin's
 * checkNotNullParameter, which throws a NullPointerException. equals and hashCode cover all four
 * fields, so two records with the same id but different content are unequal. An id of 0 means no
 * id has been assigned yet.
 */
package com.elvoto.qrscanner.database;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ScanRecord {

    /**
     * The DAO inserts this through nullif(?, 0), so 0 lets SQLite assign the next AUTOINCREMENT
     * id, while any other value is stored as given.
     */
    private final long id;

    private final String barcodeFormat;

    private final String content;

    /**
     * The DAO lists records by this value in descending order; the code does not fix its unit.
     */
    private final long date;

    public ScanRecord(long id, String barcodeFormat, String content, long date) {
        Intrinsics.checkNotNullParameter(barcodeFormat, "barcodeFormat");
        Intrinsics.checkNotNullParameter(content, "content");
        this.id = id;
        this.barcodeFormat = barcodeFormat;
        this.content = content;
        this.date = date;
    }

    // Default-argument constructor: bit 0 of defaultsMask makes id default to 0.
    public ScanRecord(long id, String barcodeFormat, String content, long date, int defaultsMask, DefaultConstructorMarker marker) {
        // Only bit 0 of the mask is read: new ScanRecord(99, "QR_CODE", "x", t, 1, null) yields id
        // 0, while a mask of 0 keeps 99.
        this((defaultsMask & 1) != 0 ? 0L : id, barcodeFormat, content, date);
    }

    public final String getBarcodeFormat() {
        return this.barcodeFormat;
    }

    public final String getContent() {
        return this.content;
    }

    public final long getDate() {
        return this.date;
    }

    public final long getId() {
        return this.id;
    }


    @Override
    public String toString() {
        // The full content string goes into the output, however long it is.
        return "ScanRecord(id=" + this.id + ", barcodeFormat=" + this.barcodeFormat + ", content=" + this.content + ", date=" + this.date + ")";
    }

    @Override
    public int hashCode() {
        // Folds the four fields with multiplier 31 in the same order equals checks them, so equal
        // records always give equal hashes.
        int result = Long.hashCode(this.id);
        result = result * 31 + this.barcodeFormat.hashCode();
        result = result * 31 + this.content.hashCode();
        result = result * 31 + Long.hashCode(this.date);
        return result;
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ScanRecord)) {
            return false;
        } else {
            ScanRecord record = (ScanRecord)other;
            // The id is compared first as the cheapest check, before the two string comparisons.
            if (this.id != record.id) {
                return false;
            } else if (!Intrinsics.areEqual(this.barcodeFormat, record.barcodeFormat)) {
                return false;
            } else if (!Intrinsics.areEqual(this.content, record.content)) {
                return false;
            } else {
                return this.date == record.date;
            }
        }
    }
}
