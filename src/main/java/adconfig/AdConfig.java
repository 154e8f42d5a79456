package adconfig;

/** Splash and app-open ad settings; interstitial and app-open ads are off. */
public final class AdConfig {
    public static long splashTimeout = 8;
    public static boolean isSplashInterstitialEnabled;
    public static boolean isAppOpenEnabled;
    public static String exitNativeId = "";
}
