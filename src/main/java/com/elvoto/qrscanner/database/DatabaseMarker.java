/*
 * Declares an empty public class in the database package, with no fields or methods.
 */
package com.elvoto.qrscanner.database;

public class DatabaseMarker {
}
