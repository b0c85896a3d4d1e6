package app.billing;

import android.content.Context;

/**
 * Something that can render itself as user-facing text, given a Context for resources.
 */
public interface Describable {
	/**
	 * Converts to the text that can be used for display.
	 * */
	String toDisplayText(Context context);
}
