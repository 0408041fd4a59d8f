package config;

/**
 * The kind of item a purchase status is kept for.
 */
public enum ContentType {
    TestSeries
}
