/*
 * Subclass of utils.FileUtils, so its static helpers can be called under this name too.
 */
package x7;

public class FileUtils extends utils.FileUtils {
}
