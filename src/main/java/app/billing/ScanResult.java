/*
 * Models decoded scan contents as a closed family of parcelable result types, each pairing a
 * shared ScanData (id and title) with its own string fields. Every result type forwards getId and
 * getTitle to that ScanData and renders itself through toDisplayText. Each flattens into a Parcel
 * by writing the ScanData first and its own strings after. Its CREATOR rebuilds it by letting
 * ScanData's creator consume the leading long and string, then reading the rest in the same order.
 * Text, URL, email and phone results display their single value unchanged, while SMS, contact,
 * Wi-Fi and barcode results build labelled lines from string resources.
 */
package app.billing;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.text.StringsKt;

import tw.qrcode.banner.teacapps.barcodescanner.R;

/**
 * The sole constructor is private, so only the classes nested here can extend this type, which
 * fixes the set of result kinds to those declared in this file.
 */
public abstract class ScanResult implements Parcelable, ScanInfo, Describable {
	private ScanResult() {
	}

	/**
	 * Common identity of a scan that every result type delegates to. Its parcel form is exactly
	 * one long followed by one string, and all the result creators depend on that layout to find
	 * where their own fields start.
	 */
	public static final class ScanData implements ScanInfo, Parcelable {
		private final long id;
		private final String title;

		public ScanData(long id, String title) {
			this.id = id;
			this.title = title;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public String getTitle() {
			return title;
		}

		@Override
		public long getId() {
			return id;
		}

		@Override
		public void writeToParcel(final Parcel out, int flags) {
			// A Parcel stores values by position, so id must be written before title to match the
			// read order in ScanDataCreator.
			out.writeLong(id);
			out.writeString(title);
		}

		/**
		 * Android looks up this static CREATOR field to rebuild a ScanData from a Parcel; the
		 * result creators below also call it directly to read their embedded ScanData.
		 */
		public static final Parcelable.Creator<ScanData> CREATOR = new ScanDataCreator();

		public static final class ScanDataCreator implements Parcelable.Creator<ScanData> {
			@Override
			public final ScanData createFromParcel(Parcel parcel) {
				// Java evaluates arguments left to right, so readLong runs before readString,
				// matching the order writeToParcel used.
				return new ScanData(parcel.readLong(), parcel.readString());
			}

			@Override
			public final ScanData[] newArray(int size) {
				return new ScanData[size];
			}
		}
	}

	/**
	 * Plain text result; toDisplayText ignores the Context and returns the stored text as is.
	 */
	public static final class TextResult extends ScanResult implements ScanInfo {
		private final ScanData scanInfo;

		private final String text;

		/**
		 * The ScanData reference is stored as given. text may be null, because writeString and
		 * readString carry a null through a parcel unchanged.
		 */
		public TextResult(ScanData scanInfoDelegate, String text) {
			scanInfo = scanInfoDelegate;
			this.text = text;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public String getTitle() {
			return scanInfo.getTitle();
		}

		@Override
		public long getId() {
			return scanInfo.getId();
		}

		@Override
		public String toDisplayText(Context context) {
			return text;
		}

		public final String getText() {
			return text;
		}

		@Override
		public void writeToParcel(final Parcel out, int flags) {
			// The ScanData goes first so that TextResultCreator can hand the Parcel to
			// ScanData.CREATOR before it reads the text.
			scanInfo.writeToParcel(out, flags);
			out.writeString(text);
		}

		public static final Parcelable.Creator<TextResult> CREATOR = new TextResultCreator();

		public static final class TextResultCreator implements Parcelable.Creator<TextResult> {
			@Override
			public final TextResult createFromParcel(Parcel parcel) {
				// ScanData.CREATOR consumes the id and title, which leaves the read position at
				// the text written after them.
				return new TextResult(ScanData.CREATOR.createFromParcel(parcel), parcel.readString());
			}

			@Override
			public final TextResult[] newArray(int size) {
				return new TextResult[size];
			}
		}
	}

	/**
	 * Link result; the link is displayed and parcelled as the raw string, with no parsing.
	 */
	public static final class UrlResult extends ScanResult implements ScanInfo {
		private final ScanData scanInfo;

		private final String link;

		public UrlResult(ScanData scanInfoDelegate, String link) {
			scanInfo = scanInfoDelegate;
			this.link = link;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public String getTitle() {
			return scanInfo.getTitle();
		}

		@Override
		public long getId() {
			return scanInfo.getId();
		}

		@Override
		public String toDisplayText(Context context) {
			return link;
		}

		public final String getLink() {
			return link;
		}

		@Override
		public void writeToParcel(final Parcel out, int flags) {
			// Same layout as the other single-value results: ScanData, then the link.
			scanInfo.writeToParcel(out, flags);
			out.writeString(link);
		}

		public static final Parcelable.Creator<UrlResult> CREATOR = new UrlResultCreator();

		public static final class UrlResultCreator implements Parcelable.Creator<UrlResult> {
			@Override
			public final UrlResult createFromParcel(Parcel parcel) {
				// Reads the ScanData before the link, mirroring writeToParcel.
				return new UrlResult(ScanData.CREATOR.createFromParcel(parcel), parcel.readString());
			}

			@Override
			public final UrlResult[] newArray(int size) {
				return new UrlResult[size];
			}
		}
	}

	/**
	 * Email result holding one address string, shown unchanged by toDisplayText.
	 */
	public static final class EmailResult extends ScanResult implements ScanInfo {
		private final ScanData scanInfo;

		private final String email;

		public EmailResult(ScanData scanInfoDelegate, String email) {
			scanInfo = scanInfoDelegate;
			this.email = email;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public String getTitle() {
			return scanInfo.getTitle();
		}

		@Override
		public long getId() {
			return scanInfo.getId();
		}

		@Override
		public String toDisplayText(Context context) {
			return email;
		}

		public final String getEmail() {
			return email;
		}

		@Override
		public void writeToParcel(final Parcel out, int flags) {
			// The email follows the ScanData so the creator can read the two back in the same
			// order.
			scanInfo.writeToParcel(out, flags);
			out.writeString(email);
		}

		public static final Parcelable.Creator<EmailResult> CREATOR = new EmailResultCreator();

		public static final class EmailResultCreator implements Parcelable.Creator<EmailResult> {
			@Override
			public final EmailResult createFromParcel(Parcel parcel) {
				return new EmailResult(ScanData.CREATOR.createFromParcel(parcel), parcel.readString());
			}

			@Override
			public final EmailResult[] newArray(int size) {
				return new EmailResult[size];
			}
		}
	}

	/**
	 * Phone result holding one number string, shown unchanged by toDisplayText.
	 */
	public static final class PhoneResult extends ScanResult implements ScanInfo {
		private final ScanData scanInfo;

		private final String phoneNumber;

		public PhoneResult(ScanData scanInfoDelegate, String phoneNumber) {
			scanInfo = scanInfoDelegate;
			this.phoneNumber = phoneNumber;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public String getTitle() {
			return scanInfo.getTitle();
		}

		@Override
		public long getId() {
			return scanInfo.getId();
		}

		@Override
		public String toDisplayText(Context context) {
			return phoneNumber;
		}

		public final String getPhoneNumber() {
			return phoneNumber;
		}

		@Override
		public void writeToParcel(final Parcel out, int flags) {
			scanInfo.writeToParcel(out, flags);
			out.writeString(phoneNumber);
		}

		public static final Parcelable.Creator<PhoneResult> CREATOR = new PhoneResultCreator();

		public static final class PhoneResultCreator implements Parcelable.Creator<PhoneResult> {
			@Override
			public final PhoneResult createFromParcel(Parcel parcel) {
				// The ScanData is read before the phone number, matching writeToParcel.
				return new PhoneResult(ScanData.CREATOR.createFromParcel(parcel), parcel.readString());
			}

			@Override
			public final PhoneResult[] newArray(int size) {
				return new PhoneResult[size];
			}
		}
	}

	/**
	 * SMS result with a phone number and a message body, displayed as two labelled lines.
	 */
	public static final class SmsResult extends ScanResult implements ScanInfo {
		private final ScanData scanInfo;

		private final String phoneNumber;

		private final String text;

		public SmsResult(ScanData scanInfoDelegate, String phoneNumber, String text) {
			scanInfo = scanInfoDelegate;
			this.phoneNumber = phoneNumber;
			this.text = text;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public String getTitle() {
			return scanInfo.getTitle();
		}

		@Override
		public long getId() {
			return scanInfo.getId();
		}

		@Override
		public String toDisplayText(Context context) {
			// Both labels share one separator string read from resources, so the output follows
			// the device's language settings.
			String colonStr = context.getString(R.string.cx_colon);
			// The literal is a margin template: trimMargin strips the leading spaces and the |
			// from each line and drops the trailing blank line. If the labels are A and B and the
			// separator is ':', number 123 and text hi give the two lines A:123 and B:hi. A null
			// field is concatenated as the text null.
			return StringsKt.trimMargin("|" + context.getString(R.string.tel) + colonStr
					+ phoneNumber + "\n                |" + context.getString(R.string.content) + colonStr + text
					+ "\n            ", "|");
		}

		public final String getPhoneNumber() {
			return phoneNumber;
		}

		public final String getText() {
			return text;
		}

		@Override
		public void writeToParcel(final Parcel out, int flags) {
			scanInfo.writeToParcel(out, flags);
			// The phone number is written before the text. SmsResultCreator reads its two strings
			// in that order, so swapping these lines would swap the fields on restore.
			out.writeString(phoneNumber);
			out.writeString(text);
		}

		public static final Parcelable.Creator<SmsResult> CREATOR = new SmsResultCreator();

		public static final class SmsResultCreator implements Parcelable.Creator<SmsResult> {
			@Override
			public final SmsResult createFromParcel(Parcel parcel) {
				// The first readString after the ScanData is the phone number and the second is
				// the message text.
				return new SmsResult(ScanData.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readString());
			}

			@Override
			public final SmsResult[] newArray(int size) {
				return new SmsResult[size];
			}
		}
	}

	/**
	 * Contact result with eight string fields after the ScanData; any of them may be null, since
	 * the constructor and the parcel code pass nulls through unchanged.
	 */
	public static final class ContactResult extends ScanResult implements ScanInfo {
		private final ScanData scanInfo;

		private final String name;

		private final String jobTitle;
		private final String phone;
		private final String email;
		private final String address;
		private final String organization;
		private final String url;
		private final String note;

		public ContactResult(ScanData scanInfoDelegate, String name, String jobTitle, String phone, String email,
							 String address, String organization, String url, String note) {
			scanInfo = scanInfoDelegate;
			this.name = name;
			this.jobTitle = jobTitle;
			this.phone = phone;
			this.email = email;
			this.address = address;
			this.organization = organization;
			this.url = url;
			this.note = note;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public String getTitle() {
			return scanInfo.getTitle();
		}

		@Override
		public long getId() {
			return scanInfo.getId();
		}

		@Override
		public String toDisplayText(Context context) {
			String colon = context.getString(R.string.cx_colon);
			// Emits eight labelled lines in a fixed order: name, job title, phone, email, address,
			// organization, url, note. Every line is produced even when its value is missing, so
			// an empty field shows only its label and separator, and a null field shows the text
			// null. trimMargin then removes the margins and the trailing blank line.
			return StringsKt.trimMargin("|" + context.getString(R.string.name) + colon + name
					+ "\n                |" + context.getString(R.string.contact_title) + colon + jobTitle
					+ "\n                |" + context.getString(R.string.tel) + colon + phone
					+ "\n                |" + context.getString(R.string.email) + colon + email
					+ "\n                |" + context.getString(R.string.address) + colon + address
					+ "\n                |" + context.getString(R.string.org) + colon + organization
					+ "\n                |" + context.getString(R.string.url) + colon + url
					+ "\n                |" + context.getString(R.string.note) + colon + note
					+ "\n            ", "|");
		}

		public final String getName() {
			return name;
		}

		public final String getJobTitle() {
			return jobTitle;
		}

		public final String getPhone() {
			return phone;
		}

		public final String getEmail() {
			return email;
		}

		public final String getAddress() {
			return address;
		}

		public final String getOrganization() {
			return organization;
		}

		public final String getUrl() {
			return url;
		}

		public final String getNote() {
			return note;
		}

		@Override
		public void writeToParcel(final Parcel out, int flags) {
			// The eight fields are written in constructor parameter order, and the creator's chain
			// of readString calls mirrors that order argument by argument.
			scanInfo.writeToParcel(out, flags);
			out.writeString(name);
			out.writeString(jobTitle);
			out.writeString(phone);
			out.writeString(email);
			out.writeString(address);
			out.writeString(organization);
			out.writeString(url);
			out.writeString(note);
		}

		public static final Parcelable.Creator<ContactResult> CREATOR = new ContactResultCreator();

		public static final class ContactResultCreator implements Parcelable.Creator<ContactResult> {
			@Override
			public final ContactResult createFromParcel(Parcel parcel) {
				// Left-to-right argument evaluation maps the eight reads onto name, jobTitle,
				// phone, email, address, organization, url and note in turn.
				return new ContactResult(ScanData.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readString(),
						parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
						parcel.readString());
			}

			@Override
			public final ContactResult[] newArray(int size) {
				return new ContactResult[size];
			}
		}
	}

	/**
	 * Wi-Fi result holding a network name, a security type and a password, all shown in the
	 * display text.
	 */
	public static final class WifiResult extends ScanResult implements ScanInfo {
		private final ScanData scanInfo;

		private final String networkName;

		private final String securityType;

		private final String password;

		public WifiResult(ScanData scanInfoDelegate, String networkName, String securityType, String password) {
			scanInfo = scanInfoDelegate;
			this.networkName = networkName;
			this.securityType = securityType;
			this.password = password;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public String getTitle() {
			return scanInfo.getTitle();
		}

		@Override
		public long getId() {
			return scanInfo.getId();
		}

		@Override
		public String toDisplayText(Context context) {
			String colon = context.getString(R.string.cx_colon);
			// Unlike the other templates this one has no trailing blank line, so trimMargin has
			// nothing to drop and the output ends with the password line.
			return StringsKt.trimMargin("|" + context.getString(R.string.network_name) + colon
					+ networkName + "\n                |" + context.getString(R.string.security_type) + colon + securityType
					+ "\n                |" + context.getString(R.string.password) + colon + password, "|");
		}

		public final String getNetworkName() {
			return networkName;
		}

		public final String getSecurityType() {
			return securityType;
		}

		public final String getPassword() {
			return password;
		}

		@Override
		public void writeToParcel(final Parcel out, int flags) {
			// Writes the ScanData, then the network name, security type and password, the same
			// order WifiResultCreator reads them.
			scanInfo.writeToParcel(out, flags);
			out.writeString(networkName);
			out.writeString(securityType);
			out.writeString(password);
		}

		public static final Parcelable.Creator<WifiResult> CREATOR = new WifiResultCreator();

		public static final class WifiResultCreator implements Parcelable.Creator<WifiResult> {
			@Override
			public final WifiResult createFromParcel(Parcel parcel) {
				return new WifiResult(ScanData.CREATOR.createFromParcel(parcel),
						parcel.readString(), parcel.readString(), parcel.readString());
			}

			@Override
			public final WifiResult[] newArray(int size) {
				return new WifiResult[size];
			}
		}
	}

	/**
	 * Generic barcode result holding a format name and the decoded text.
	 */
	public static final class BarcodeResult extends ScanResult implements ScanInfo {
		private final ScanData scanInfo;

		private final String barcodeFormat;

		private final String text;

		public BarcodeResult(ScanData scanInfoDelegate, String barcodeFormat, String text) {
			scanInfo = scanInfoDelegate;
			this.barcodeFormat = barcodeFormat;
			this.text = text;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public String getTitle() {
			return scanInfo.getTitle();
		}

		@Override
		public long getId() {
			return scanInfo.getId();
		}

		@Override
		public String toDisplayText(Context context) {
			// Same two-line template as SmsResult, with the format label in place of the phone
			// label.
			String cxColonStr = context.getString(R.string.cx_colon);
			return StringsKt.trimMargin("|" + context.getString(R.string.barcode_format) + cxColonStr
					+ barcodeFormat + "\n                |" + context.getString(R.string.content) + cxColonStr + text
					+ "\n            ", "|");
		}

		public final String getBarcodeFormat() {
			return barcodeFormat;
		}

		public final String getText() {
			return text;
		}

		@Override
		public void writeToParcel(final Parcel out, int flags) {
			// The format is written before the text, and the creator reads the two strings in that
			// same order.
			scanInfo.writeToParcel(out, flags);
			out.writeString(barcodeFormat);
			out.writeString(text);
		}

		public static final Parcelable.Creator<BarcodeResult> CREATOR = new BarcodeResultCreator();

		public static final class BarcodeResultCreator implements Parcelable.Creator<BarcodeResult> {
			@Override
			public final BarcodeResult createFromParcel(Parcel parcel) {
				// The ScanData is read first, then the format and then the text.
				return new BarcodeResult(ScanData.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readString());
			}

			@Override
			public final BarcodeResult[] newArray(int size) {
				return new BarcodeResult[size];
			}
		}
	}
}
