/*
 * Holds the same thirteen JSON keys as EmailParameter, including test_id and email_test_flag, for
 * Gson to read or write. It uses primitive boolean and int fields, so unset values are written as
 * false or 0 instead of being dropped. It also has no equals, hashCode or toString. Its nested
 * RecvEmail is a separate class from EmailParameter.RecvEmail with the same three keys, so values
 * have to be copied field by field between the two.
 */
package com.dallatia.network.dallatia.bean.remotesetting.network.email.configuration;

import com.google.gson.annotations.SerializedName;

import model.EncryptedPassword;

public class EmailTest {

    @SerializedName("email_enable")
    private boolean emailEnable;
    @SerializedName("encryption")
    private String encryption;
    /**
     * A primitive port, so a missing smtp_port reads as 0, and a port never set is written as 0
     * too.
     */
    @SerializedName("smtp_port")
    private int smtpPort;
    @SerializedName("smtp_server")
    private String smtpServer;
    @SerializedName("username")
    private String username;
    @SerializedName("password")
    private String password;
    @SerializedName("sender")
    private String sender;
    @SerializedName("recvemail")
    private RecvEmail recvemail;
    /**
     * A flag separate from password and baseEncPassword; nothing in this class keeps it consistent
     * with them, so whoever fills the object sets it to match.
     */
    @SerializedName("password_empty")
    private boolean passwordEmpty;
    @SerializedName("interval_time")
    private int intervalTime;
    /**
     * Stays 0 until set, and Gson still writes it at 0 because primitives are never omitted.
     */
    @SerializedName("test_id")
    private int testId;
    @SerializedName("base_enc_password")
    private EncryptedPassword baseEncPassword;
    @SerializedName("email_test_flag")
    private String emailTestFlag;

    public EncryptedPassword getBaseEncPassword() {
        return baseEncPassword;
    }

    public String getEmailTestFlag() {
        return emailTestFlag;
    }

    public String getEncryption() {
        return encryption;
    }

    public int getIntervalTime() {
        return intervalTime;
    }

    public String getPassword() {
        return password;
    }

    public RecvEmail getRecvemail() {
        return recvemail;
    }

    public String getSender() {
        return sender;
    }

    public int getSmtpPort() {
        return smtpPort;
    }

    public String getSmtpServer() {
        return smtpServer;
    }

    public int getTestId() {
        return testId;
    }

    public String getUsername() {
        return username;
    }

    public boolean isEmailEnable() {
        return emailEnable;
    }

    public boolean isPasswordEmpty() {
        return passwordEmpty;
    }

    public void setBaseEncPassword(EncryptedPassword baseEncPassword) {
        this.baseEncPassword = baseEncPassword;
    }

    public void setEmailEnable(boolean emailEnable) {
        this.emailEnable = emailEnable;
    }

    public void setEmailTestFlag(String emailTestFlag) {
        this.emailTestFlag = emailTestFlag;
    }

    public void setEncryption(String encryption) {
        this.encryption = encryption;
    }

    public void setIntervalTime(int intervalTime) {
        this.intervalTime = intervalTime;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPasswordEmpty(boolean passwordEmpty) {
        this.passwordEmpty = passwordEmpty;
    }

    public void setRecvemail(RecvEmail recvemail) {
        this.recvemail = recvemail;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setSmtpPort(int smtpPort) {
        this.smtpPort = smtpPort;
    }

    public void setSmtpServer(String smtpServer) {
        this.smtpServer = smtpServer;
    }

    public void setTestId(int testId) {
        this.testId = testId;
    }

    public void setUsername(String username) {
        this.username = username;
    }


    /**
     * Has the same three recipient slots as EmailParameter.RecvEmail but is a distinct type
     * without equals or Serializable, so the two cannot be assigned to each other and instances
     * compare by identity.
     */
    public static class RecvEmail {

        @SerializedName("recvemail_1")
        private String recvEmail1;
        @SerializedName("recvemail_2")
        private String recvEmail2;
        @SerializedName("recvemail_3")
        private String recvEmail3;

        public String getRecvEmail1() {
            return recvEmail1;
        }

        public String getRecvEmail2() {
            return recvEmail2;
        }

        public String getRecvEmail3() {
            return recvEmail3;
        }


        public void setRecvEmail1(String recvEmail1) {
            this.recvEmail1 = recvEmail1;
        }

        public void setRecvEmail2(String recvEmail2) {
            this.recvEmail2 = recvEmail2;
        }

        public void setRecvEmail3(String recvEmail3) {
            this.recvEmail3 = recvEmail3;
        }


    }

}
