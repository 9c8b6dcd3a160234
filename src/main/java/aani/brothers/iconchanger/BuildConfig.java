package aani.brothers.iconchanger;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "icon.changer.theme.launcher";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 3;
  public static final String VERSION_NAME = "3.0";
  public static final String BANNER = "Banner_Android";
  public static final String GameID = "YOUR_GAME_ID";
  public static final String INTER = "Interstitial_Android";
  public static final String REWARD = "Rewarded_Android";
  public static final Boolean testads = false;
}
