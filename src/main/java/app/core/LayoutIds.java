/*
 * Two fixed int constants; as static final primitives, they are inlined wherever they are used.
 */
package app.core;

public final class LayoutIds {
    public static final int firstId = 2130903944;
    public static final int secondId = 2130903945;
}
