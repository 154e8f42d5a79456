// Stands in for media3's IllegalSeekPositionException.
package androidx.media3.common;

public final class IllegalSeekPositionException extends IllegalStateException {
}
