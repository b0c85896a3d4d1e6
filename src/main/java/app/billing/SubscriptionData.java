/*
 * Immutable holder for the outcome of a billing query: a PurchaseResult, a pro-status flag and an
 * optional list of SubscriptionDetails. Equality and hashing cover all three fields, and a null
 * details list is equal only to another null list.
 */
package app.billing;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SubscriptionData {
	private final PurchaseResult billResult;

	private final boolean isProUser;
	private final List<SubscriptionDetails> subscriptionDetails;

	/**
	 * subscriptionDetails may be null, but billResult is dereferenced by hashCode, so it must not
	 * be null if the object is hashed.
	 */
	public SubscriptionData(PurchaseResult billResult, boolean isProUser, List<SubscriptionDetails> subscriptionDetails) {
		this.billResult = billResult;
		this.isProUser = isProUser;
		this.subscriptionDetails = subscriptionDetails;
	}

	public SubscriptionData(PurchaseResult billResult, boolean isProUser) {
		this(billResult, isProUser, null);
	}

	/* Bits 2 and 4 of the mask select the defaults for isProUser and subscriptionDetails. */
	public SubscriptionData(PurchaseResult billResult, boolean isProUser, List subscriptionDetails, int defaultsMask,
							DefaultConstructorMarker marker) {
		// For example, mask 6 sets both bits and yields isProUser false with a null list whatever
		// was passed in, while mask 0 keeps both arguments.
		this(billResult, (defaultsMask & 2) != 0 ? false : isProUser, (defaultsMask & 4) != 0 ? null : subscriptionDetails);
	}

	public final PurchaseResult getBillResult() {
		return this.billResult;
	}

	public final List<SubscriptionDetails> getSubscriptionDetails() {
		return this.subscriptionDetails;
	}

	/**
	 * Whether the user is pro user.
	 */
	public final boolean isPro() {
		return this.isProUser;
	}

	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof SubscriptionData)) {
			return false;
		} else {
			SubscriptionData that = (SubscriptionData) other;
			// PurchaseResult is an enum, so comparing references here is the same as comparing
			// values.
			if (this.billResult != that.billResult) {
				return false;
			} else if (this.isProUser != that.isProUser) {
				return false;
			} else if (!Intrinsics.areEqual(this.subscriptionDetails, that.subscriptionDetails)) {
				return false;
			} else {
				return true;
			}
		}
	}

	public int hashCode() {
		int resultHash = this.billResult.hashCode();
		int proFlag = this.isProUser ? 1 : 0;

		// Combines the fields with the usual 31 multiplier: a result hash h, proFlag 1 and details
		// hash d give (h*31+1)*31+d, with d set to 0 for a null list.
		int partial = (resultHash * 31 + proFlag) * 31;
		List<SubscriptionDetails> details = this.subscriptionDetails;
		int detailsHash;
		if (details == null) {
			detailsHash = 0;
		} else {
			detailsHash = details.hashCode();
		}

		return partial + detailsHash;
	}

	public String toString() {
		return "SubscriptionData(billResult=" + this.billResult + ", isProUser=" + this.isProUser + ", subscriptionDetails=" + this.subscriptionDetails + ")";
	}
}
