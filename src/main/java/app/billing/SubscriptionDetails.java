/*
 * Turns one subscription SkuDetails into display strings: a currency prefix, the numeric amount, a
 * period label, an undiscounted total and a savings text. The constructor switches on the ISO 8601
 * period (P1M, P3M, P6M or P1Y). For multi-month periods it multiplies the caller's
 * originalPriceMicros by the month count and compares that total with the SKU's own price through
 * calculateDiscount. A SubscriptionInfo carries the per-period results back to the constructor,
 * which copies them into final fields. Any other period throws IllegalArgumentException.
 */
package app.billing;

import android.content.Context;

import com.android.billingclient.api.SkuDetails;

import app.core.ExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import tw.qrcode.banner.teacapps.barcodescanner.R;

public final class SubscriptionDetails {
	private final SkuDetails skuDetails;
	private final String sku;
	private final String originalPrice;
	private final String price;
	private final String amount;
	private final String discount;
	private final String period;
	private final int months;

	public SubscriptionDetails(Context context, SkuDetails skuDetails, long originalPriceMicros) {
		this.sku = skuDetails.getSku();
		this.skuDetails = skuDetails;
		// Despite its name, price holds only the leading non-digit characters of the formatted
		// price, such as the currency symbol, not the whole price text.
		this.price = extractCurrencySymbol(skuDetails.getPrice());
		String billingPeriod = skuDetails.getSubscriptionPeriod();
		SubscriptionDetails.SubscriptionInfo info;
		// A null period would make this string switch throw NullPointerException before the
		// default branch is reached.
		switch (billingPeriod) {
			case "P1M": {
				String periodString = "1 " + context.getResources().getQuantityString(R.plurals.month, 1, 1);
				// A one-month plan gets no undiscounted total, so originalPrice stays empty and
				// calculateDiscount is never called for it.
				String discountInfo = context.getString(R.string.cx_no_discount);
				info = new SubscriptionDetails.SubscriptionInfo("", periodString, discountInfo, 1);
				break;
			}
			case "P1Y": {
				// With originalPriceMicros 2990000 the yearly total is 35880000 micros, the amount
				// twelve single months would cost.
				long totalMicros = originalPriceMicros * 12;
				String discountInfo = calculateDiscount(totalMicros);
				// Dividing by 1000000.0F converts micros into currency units, so 35880000 becomes
				// 35.88; the format uses the default locale's decimal separator.
				String formattedPrice = String.format("%.2f", totalMicros / 1000000.0F);
				String periodString = context.getString(R.string.cx_year, 1);
				String saveText = context.getString(R.string.cx_save, discountInfo);
				info = new SubscriptionDetails.SubscriptionInfo(formattedPrice, periodString, saveText, 12);
				break;
			}
			case "P3M": {
				long totalMicros = originalPriceMicros * 3;
				String discountInfo = calculateDiscount(totalMicros);
				String formattedPrice = String.format("%.2f", totalMicros / 1000000.0F);
				String periodString = "3 " + context.getResources().getQuantityString(R.plurals.month, 3, 3);
				String saveText = context.getString(R.string.cx_save, discountInfo);
				info = new SubscriptionDetails.SubscriptionInfo(formattedPrice, periodString, saveText, 3);
				break;
			}
			case "P6M": {
				long totalMicros = originalPriceMicros * 6;
				String discountInfo = calculateDiscount(totalMicros);
				String formattedPrice = String.format("%.2f", totalMicros / 1000000.0F);
				String periodString = "6 " + context.getResources().getQuantityString(R.plurals.month, 6, 6);
				String saveText = context.getString(R.string.cx_save, discountInfo);
				info = new SubscriptionDetails.SubscriptionInfo(formattedPrice, periodString, saveText, 6);
				break;
			}
			default:
				// Any period other than the four listed, P1W for example, ends construction here,
				// so no object is built for it.
				throw new IllegalArgumentException("Unknown subscription product id: " + this.sku);
		}

		// Price text without its leading currency symbol
		this.amount = StringsKt.removePrefix(skuDetails.getPrice(), this.price);
		this.originalPrice = info.getOriginalPrice();
		this.period = info.getPeriod();
		this.discount = info.getDiscountInfo();
		this.months = info.getMonths();
	}

	/**
	 * Scans from the start until the first character that Integer.parseInt accepts as a single
	 * digit, and returns everything before it. Text with no digit is returned whole, and text that
	 * starts with a digit gives an empty string.
	 */
	private final String extractCurrencySymbol(String priceReading) {
		int length = priceReading.length();
		int symbolLength = 0;

		for (int index = 0; index < length; index++) {
			char current = priceReading.charAt(index);
			boolean isDigit;
			try {
				// Each character is parsed on its own, and a thrown exception marks it as not a
				// digit.
				Integer.parseInt(String.valueOf(current));
				isDigit = true;
			} catch (Exception e) {
				isDigit = false;
			}

			if (isDigit) {
				break;
			}

			++symbolLength;
		}

		return priceReading.substring(0, symbolLength);
	}

	/* Percentage saved by the current price against the given full price, both in micros. */
	private final String calculateDiscount(long originalPrice) {
		String discountText;
		// A zero total would divide by zero, so it is logged and the discount text is left empty;
		// the caller still wraps that empty text in its save string.
		if (originalPrice == 0L) {
			ExceptionsKt.logException(new IllegalArgumentException("originalPrice is zero"));
			discountText = "";
		} else {
			// Integer arithmetic truncates: a total of 35880000 and a SKU price of 24990000 give
			// 1089000000 / 35880000 = 30, so the text is 30%. A SKU price above the total gives a
			// negative percentage.
			discountText = (originalPrice - this.skuDetails.getPriceAmountMicros()) * 100L / originalPrice + "%";
		}

		return discountText;
	}

	public final String getPrice() {
		return this.price;
	}

	public final String getDiscount() {
		return this.discount;
	}

	public final String getAmount() {
		return this.amount;
	}

	public final int getMonths() {
		return this.months;
	}

	public final String getOriginalPrice() {
		return this.originalPrice;
	}

	public final SkuDetails getSkuDetails() {
		return this.skuDetails;
	}

	public final String getPeriod() {
		return this.period;
	}

	/**
	 * Per-period bundle that the constructor's switch fills and then unpacks into the outer
	 * fields; it is not kept after construction.
	 */
	private static final class SubscriptionInfo {
		private final String originalPrice;
		private final String period;
		private final String discountInfo;
		private final int months;

		public SubscriptionInfo(String originalPrice, String period, String discountInfo, int months) {
			this.originalPrice = originalPrice;
			this.period = period;
			this.discountInfo = discountInfo;
			this.months = months;
		}

		public final String getOriginalPrice() {
			return this.originalPrice;
		}

		public final String getPeriod() {
			return this.period;
		}

		public final String getDiscountInfo() {
			return this.discountInfo;
		}

		public final int getMonths() {
			return this.months;
		}

		public boolean equals(Object other) {
			if (this == other) {
				return true;
			} else if (!(other instanceof SubscriptionDetails.SubscriptionInfo)) {
				return false;
			} else {
				SubscriptionDetails.SubscriptionInfo that = (SubscriptionDetails.SubscriptionInfo) other;
				if (!Intrinsics.areEqual(this.originalPrice, that.originalPrice)) {
					return false;
				} else if (!Intrinsics.areEqual(this.period, that.period)) {
					return false;
				} else if (!Intrinsics.areEqual(this.discountInfo, that.discountInfo)) {
					return false;
				} else if (this.months != that.months) {
					return false;
				} else {
					return true;
				}
			}
		}

		public int hashCode() {
			// Each string field is dereferenced here, so all three must be non-null for hashing,
			// unlike equals, which uses null-safe comparisons.
			return ((this.originalPrice.hashCode() * 31 + this.period.hashCode()) * 31 + this.discountInfo.hashCode()) * 31 + this.months;
		}

		public String toString() {
			return "SubscriptionInfo(originalPrice=" + this.originalPrice + ", period=" + this.period + ", discountInfo=" + this.discountInfo + ", months=" + this.months + ")";
		}
	}
}
