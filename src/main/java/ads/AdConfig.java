package ads;

/** Ad switches: ads never fill here, so every placement is off. */
public final class AdConfig {
    public static boolean isAdAllowed;
    public static boolean isPaused;
    public static boolean bannerEnabled;
    public static boolean fileManagerFullScreen;
    public static boolean fileManagerNative;
}
