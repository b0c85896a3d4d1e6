/*
 * Enumerates four purchase outcomes; SubscriptionData stores one as its billResult.
 */
package app.billing;

public enum PurchaseResult {
	OK,Failed,UserCancelled,Error
}
