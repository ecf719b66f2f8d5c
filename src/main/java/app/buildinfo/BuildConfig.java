package app.buildinfo;

/**
 * 编译参数（外部二方库，与app的编译参数不一样）
 */
public final class BuildConfig {

    public static final String LIBRARY_PACKAGE_NAME = "com.blankj.utilcode";

    /**
     * 是否支持日志打印
     */
    public static final boolean DEBUG = false;

    /**
     * 编译类型
     */
    public static final String BUILD_TYPE = "release";

}
