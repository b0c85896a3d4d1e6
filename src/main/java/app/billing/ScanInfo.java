/*
 * Identity contract shared by scan results: a title and a numeric id.
 */
package app.billing;

public interface ScanInfo {
	String getTitle();

	long getId();
}
