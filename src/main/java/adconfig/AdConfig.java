package adconfig;

/** Splash and app-open ad settings: the splash tries its interstitial within the timeout, app-open ads are off. */
public final class AdConfig {
    public static long splashTimeout = 8;
    public static boolean isSplashInterstitialEnabled = true;
    public static boolean isAppOpenEnabled;
    public static String exitNativeId = "";
}
