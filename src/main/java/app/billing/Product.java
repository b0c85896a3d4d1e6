package app.billing;

/**
 * A subscription product of the catalog, named by its store id.
 */
public final class Product {
	/**
	 * The sku is stored as given, with no check on it.
	 */
	private final String sku;

	public Product(String sku) {
		this.sku = sku;
	}

	public final String getSku() {
		return this.sku;
	}
}
