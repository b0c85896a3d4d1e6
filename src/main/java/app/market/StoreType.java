package app.market;

public enum StoreType {
  Market,
  GooglePlay;

  private StoreType() {
  }
}
