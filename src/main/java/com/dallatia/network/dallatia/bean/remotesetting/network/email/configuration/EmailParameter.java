/*
 * Holds a device's email settings, mapped to and from JSON by Gson. It and its nested RecvEmail
 * implement Serializable, so the object can go through Java serialization. equals and hashCode use
 * the same eleven fields and leave out testId and emailTestFlag, so two objects that differ only
 * in those compare equal. RecvEmail holds three recipient slots with its own equals and hashCode,
 * and the outer comparison relies on them. All fields are boxed, so missing JSON keys leave them
 * null.
 */
package com.dallatia.network.dallatia.bean.remotesetting.network.email.configuration;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

import model.EncryptedPassword;

public class EmailParameter implements Serializable {

    @SerializedName("email_enable")
    private Boolean emailEnable;
    @SerializedName("encryption")
    private String encryption;
    @SerializedName("smtp_port")
    private Integer smtpPort;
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
    @SerializedName("password_empty")
    private Boolean passwordEmpty;
    @SerializedName("interval_time")
    private Integer intervalTime;
    /**
     * Left out of equals, hashCode and toString, as is emailTestFlag, so changing either one never
     * makes two parameter sets differ.
     */
    @SerializedName("test_id")
    private Integer testId;
    @SerializedName("base_enc_password")
    private EncryptedPassword baseEncPassword;
    @SerializedName("email_test_flag")
    private String emailTestFlag;

    /**
     * Requires the exact same runtime class, so a subclass instance never equals an EmailParameter
     * even with identical fields.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        EmailParameter that = (EmailParameter) o;
        // Objects.equals treats two nulls as equal. recvemail is compared through
        // RecvEmail.equals, so recipients match by value, while baseEncPassword uses whatever
        // equality EncryptedPassword defines.
        return Objects.equals(emailEnable, that.emailEnable)
                && Objects.equals(encryption, that.encryption)
                && Objects.equals(smtpPort, that.smtpPort)
                && Objects.equals(smtpServer, that.smtpServer)
                && Objects.equals(username, that.username)
                && Objects.equals(password, that.password)
                && Objects.equals(sender, that.sender)
                && Objects.equals(recvemail, that.recvemail)
                && Objects.equals(passwordEmpty, that.passwordEmpty)
                && Objects.equals(intervalTime, that.intervalTime)
                && Objects.equals(baseEncPassword, that.baseEncPassword);
    }

    public EncryptedPassword getBaseEncPassword() {
        return baseEncPassword;
    }

    public String getEmailTestFlag() {
        return emailTestFlag;
    }

    public String getEncryption() {
        return encryption;
    }

    public Integer getIntervalTime() {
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

    public Integer getSmtpPort() {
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

    /**
     * Hashes exactly the fields equals compares, so equal objects get equal hash codes, which
     * HashMap and HashSet depend on.
     */
    @Override
    public int hashCode() {
        return Objects.hash(emailEnable, encryption, smtpPort, smtpServer, username, password, sender, recvemail, passwordEmpty, intervalTime, baseEncPassword);
    }

    public Boolean isEmailEnable() {
        return emailEnable;
    }

    public Boolean isPasswordEmpty() {
        return passwordEmpty;
    }

    public void setBaseEncPassword(EncryptedPassword baseEncPassword) {
        this.baseEncPassword = baseEncPassword;
    }

    public void setEmailEnable(Boolean emailEnable) {
        this.emailEnable = emailEnable;
    }

    public void setEmailTestFlag(String emailTestFlag) {
        this.emailTestFlag = emailTestFlag;
    }

    public void setEncryption(String encryption) {
        this.encryption = encryption;
    }

    public void setIntervalTime(Integer intervalTime) {
        this.intervalTime = intervalTime;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPasswordEmpty(Boolean passwordEmpty) {
        this.passwordEmpty = passwordEmpty;
    }

    public void setRecvemail(RecvEmail recvemail) {
        this.recvemail = recvemail;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setSmtpPort(Integer smtpPort) {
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
     * Lists the same eleven fields as equals, in the same order, so testId and emailTestFlag do
     * not appear in the output.
     */
    @Override
    public String toString() {
        return "EmailParameter{" +
                "emailEnable=" + emailEnable +
                ", encryption='" + encryption + '\'' +
                ", smtpPort=" + smtpPort +
                ", smtpServer='" + smtpServer + '\'' +
                ", username='" + username + '\'' +
                ", password='" + password + '\'' +
                ", sender='" + sender + '\'' +
                ", recvemail=" + recvemail +
                ", passwordEmpty=" + passwordEmpty +
                ", intervalTime=" + intervalTime +
                ", baseEncPassword=" + baseEncPassword +
                '}';
    }


    /**
     * Holds up to three recipient addresses under recvemail_1 to recvemail_3, and a slot stays
     * null when the device leaves that key out.
     */
    public static class RecvEmail implements Serializable {

        @SerializedName("recvemail_1")
        private String recvEmail1;
        @SerializedName("recvemail_2")
        private String recvEmail2;
        @SerializedName("recvemail_3")
        private String recvEmail3;

        /**
         * Uses the same exact-class check as the outer equals and compares slot by slot, so
         * recvEmail1=a, recvEmail2=b is not equal to recvEmail1=b, recvEmail2=a.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            RecvEmail recvEmail = (RecvEmail) o;
            return Objects.equals(recvEmail1, recvEmail.recvEmail1)
                    && Objects.equals(recvEmail2, recvEmail.recvEmail2)
                    && Objects.equals(recvEmail3, recvEmail.recvEmail3);
        }

        public String getRecvEmail1() {
            return recvEmail1;
        }

        public String getRecvEmail2() {
            return recvEmail2;
        }

        public String getRecvEmail3() {
            return recvEmail3;
        }

        /**
         * Hashes the three slots in order, consistent with the slot-by-slot equals.
         */
        @Override
        public int hashCode() {
            return Objects.hash(recvEmail1, recvEmail2, recvEmail3);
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

        @Override
        public String toString() {
            return "RecvEmail{" +
                    "recvEmail1='" + recvEmail1 + '\'' +
                    ", recvEmail2='" + recvEmail2 + '\'' +
                    ", recvEmail3='" + recvEmail3 + '\'' +
                    '}';
        }
    }

}
