/*
 * Compile-time constants for a library build: its package name, the logging switch, the build
 * type, an empty flavor, and a version code and name.
 */
package recyclerview.config;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class RecyclerViewBuildConfig {

  public static final String LIBRARY_PACKAGE_NAME = "jp.wasabeef.recyclerview";
  /**
   * 是否支持日志打印
   */
  public static final boolean DEBUG = false;

  /**
   * 编译类型
   */
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 268;
  public static final String VERSION_NAME = "2.3.0";
}
