/*
 * Interface that adds no members of its own to se.ScanCallback.
 */
package te

interface BlurScanCallback : se.ScanCallback
