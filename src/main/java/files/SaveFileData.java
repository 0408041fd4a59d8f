/*
 * An empty class with no fields or methods, so it carries no data.
 */
package files;

public class SaveFileData {
}
