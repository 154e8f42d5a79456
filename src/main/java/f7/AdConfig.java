package f7;

/** Native/banner ad switches of the language, ignore-list and duplicate screens: off. */
public final class AdConfig {
    public static boolean languageNativeEnabled;
    public static boolean bannerEnabled;
    public static boolean enabled;
}
