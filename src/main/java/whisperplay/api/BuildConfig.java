package whisperplay.api;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String PACKAGE_NAME = "com.amazon.whisperplay";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 26002500;
  public static final String VERSION_NAME = "2.6.260025.00";
}
