/*
 * Collects HTTP status codes and server error and logout keys as constants. Most sit in nested
 * interfaces, whose fields are implicitly public static final, so the HttpStatusCodes ints can
 * serve as switch case labels. A few keys are static fields declared directly on the class and are
 * reached as ErrorMessages.saveFailed and the like, with no interface name. Every string key is
 * lower-case snake_case except one_IE, and every key must be matched exactly.
 */
package com.dallatia.network.dallatia.api;

/**
 * 错误消息常量
 */
public class ErrorMessages {

    /**
     * HTTP状态码
     */
    public interface HttpStatusCodes {
        /** 请求成功 */
        int httpOk = 200;
        /** 错误请求 */
        int httpBadRequest = 400;
        /** 未授权 */
        int httpUnauthorized = 401;
        /** 禁止访问 */
        int httpForbidden = 403;
        /** 未找到 */
        int httpNotFound = 404;
        /** 服务器内部错误 */
        int httpServerError = 500;
        /** 服务未实现 */
        int httpNotImplemented = 501;
    }

    /**
     * 公共错误键
     */
    public interface CommonErrorKeys {
        /**
         * The deviceBusy key here is device_busy, which differs from
         * ApiConstants.PairStatus.deviceBusy ("Device is busy"), so the two constants cannot stand
         * in for each other.
         */
        String firstLogin = "first_login";
        String paramError = "param_error";
        String noPermission = "no_permission";
        String partFailed = "part_failed";
        String noSupport = "no_support";
        String frequentOperation = "frequent_operation";
        String tokenInvalid = "token_invalid";
        /**
         * These three keys end in _login and are distinct from LogoutReasons.userExpired and
         * passwdExpired, which lack that suffix.
         */
        String userExpiredLogin = "user_expired_login";
        String passwdExpiredLogin = "passwd_expired_login";
        String userLockedLogin = "user_locked_login";
        String deviceBusy = "device_busy";
        String dataSavingBusy = "data_saving_busy";
        String defaultFailed = "default_failed";
        String tokenGenerationFailed = "token_generation_failed";
        String networkPortConflict = "network_port_conflict";
        String groupNameError = "group_name_error";
    }

    /**
     * 修改新密码错误键
     */
    public interface PasswordErrorKeys {
        /**
         * pwd_weak_rule differs from the class-level pwdWeak (pwd_weak). A prefix test on pwd_weak
         * would match both, but an equality test keeps them apart.
         */
        String pwdWeakRule = "pwd_weak_rule";
        String pwdRepeated = "pwd_repeated";
        String c23PwdCheckFailed = "c23_pwd_check_failed";
        String usernameRepeat = "username_repeat";
    }

    /**
     * This key is declared directly on the class, as are saveFailed and the modify keys below, so
     * it is used without an interface qualifier.
     */
    public static final String currentPwdErrorNtime = "current_pwd_error_ntime";
    /**
     * 保存错误键
     */
    public static final String saveFailed = "save_failed";
    public static final String pwdWeak = "pwd_weak";
    /**
     * modify_failed is a prefix of the next two keys, so startsWith on it would match all three,
     * and only exact equality tells them apart.
     */
    public static final String modifyFailed = "modify_failed";
    public static final String modifyFailedPwdErr = "modify_failed_pwd_err";
    public static final String modifyFailedSyntaxErr = "modify_failed_syntax_err";

    public interface EmailErrorKeys {
        /** 用户名或者密码错误！ */
        String userAuthFailed = "user_auth_failed";
        /** 接收方数据错误！ */
        String dataError = "data_error";
        /** 网络不可达或者DNS出错！ */
        String netUnreachableOrDnsWrong = "net_unreachable_or_dns_wrong";
        /** 发件服务器出错！ */
        String connectServerErr = "connect_server_err";
        /** 请检查smtp或者端口号是否合适！ */
        String checkSmtpPort = "check_smtp_port";
        /** TLS/SSL隧道协商失败！ */
        String tlsSslHandshakeErr = "tls_ssl_handshake_err";
        /** 邮箱连接出错！ */
        String emailConnectErr = "email_connect_err";
        /** 邮箱用户名或密码错误！ */
        String emailInvalidUserPsw = "email_invalid_user_psw";
        /** 请检查邮箱网络！ */
        String emailNetworkError = "email_network_error";
    }
    /**
     * expired and user_expired here are separate keys. The user_expired value also differs from
     * CommonErrorKeys.userExpiredLogin (user_expired_login).
     */
    public interface LogoutReasons {
        /** 没有登陆时候被踢 */
        String noLogin = "no_login";
        /** token超时 */
        String expired = "expired";
        /**
         * one_IE is the only key in this class that contains upper-case letters, so a lower-cased
         * comparison would never match it.
         */
        String oneIe = "one_IE";
        /** 注销用户 */
        String logout = "logout";
        /** 用户在其他地方登录 */
        String loginAtOther = "login_at_other";
        /** 设备重启 */
        String deviceReboot = "device_reboot";
        /** 密码已经过期 */
        String passwdExpired = "passwd_expired";
        /** 参数已改变 */
        String paramChanged = "param_changed";
        /** 网络发生改变 */
        String networkChanged = "network_changed";
        /** 发生ssl 错误 */
        String sslError = "ssl_error";
        /** 登录IP被限制 */
        String netipLimited = "netip_limited";
        /** 被强制下线 */
        String forcedOffline = "forced_offline";
        /** 用户到期 */
        String userExpired = "user_expired";
        /** 没有上报心跳 */
        String noHeartbeat = "no_heartbeat";
        /** 硬盘发生变化 */
        String diskChanged = "disk_changed";
        /** 已经有一个用户登录 */
        String haveLogin = "have_login";
    }
}
