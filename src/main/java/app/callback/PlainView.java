/*
 * Adds no methods to BaseView and serves only as a type name.
 */
package app.callback;

public interface PlainView extends BaseView {}
