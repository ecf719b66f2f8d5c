/*
 * Maps the SNMP settings JSON onto public fields with no accessors: enable flag, version text,
 * port, read and write communities, trap target, per-user authentication and two encrypted
 * passwords. Authentication nests two AuthenticationEx records, one for the read-only user and one
 * for the read-write user.
 */
package com.dallatia.network.dallatia.bean.remotesetting.network.general;

import com.google.gson.annotations.SerializedName;

import model.EncryptedPassword;

public class Snmp {
      /**
       * The primitive fields read false or 0 when the JSON omits them, so a missing key cannot be
       * told apart from an explicit false or zero.
       */
      @SerializedName("snmp_enable") public boolean snmpEnable;
      @SerializedName("snmp_versions") public String snmpVersions;
      @SerializedName("snmp_port") public int snmpPort;
      @SerializedName("read_community") public String readCommunity;
      @SerializedName("write_community") public String writeCommunity;
      @SerializedName("authentication") public Authentication authentication;
      @SerializedName("trap_ipaddr") public String trapIpaddr;
      @SerializedName("trap_port") public int trapPort;
      @SerializedName("base_enc_authentication_password") public EncryptedPassword baseEncAuthenticationPwd;
      @SerializedName("base_enc_encrypted_password") public EncryptedPassword baseEncPwd;

    public static class Authentication {
        @SerializedName("readonly_user") public AuthenticationEx readonlyUser;
        @SerializedName("readwrite_user") public AuthenticationEx readwriteUser;
    }

    public static class AuthenticationEx{
        @SerializedName("username") public String username;
        @SerializedName("authentication_type") public String authenticationType;
        @SerializedName("encrypted_type") public String encryptedType;
        @SerializedName("authentication_password") public String authenticationPwd;
        @SerializedName("authentication_password_empty") public boolean authenticationPwdEmpty;

        @SerializedName("encrypted_password") public String encryptedPwd;
        /**
         * Kept as a String, unlike the boolean flag for the authentication password above, so its
         * value passes through as text.
         */
        @SerializedName("encrypted_password_empty") public String encryptedPwdEmpty;
    }
}
