/*
 * Models the FTP upgrade settings: an encrypted password, an FTP path, a username and two nullable
 * flags. Every field has a setter. equals and hashCode cover all five fields, so a caller can
 * compare an edited copy with the loaded one. Password equality depends on EncryptedPassword's own
 * equals.
 */
package com.dallatia.network.dallatia.bean.remotesetting.network.ftp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

import model.EncryptedPassword;

public class DeviceUpgradeResponseBean implements Serializable {
    @SerializedName("base_enc_password")
    private EncryptedPassword baseEncPassword;
    @SerializedName("check_for_updates")
    private Boolean checkForUpdates;
    @SerializedName("ftp_path")
    private String ftpPath;
    /**
     * Read through isUpgradeButton rather than a get-style getter. It is boxed and may be null.
     */
    @SerializedName("upgrade_button")
    private Boolean upgradeButton;
    @SerializedName("username")
    private String username;

    /**
     * getClass shuts out subclasses. Objects.equals treats two null fields as equal, so two
     * freshly decoded empty beans are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DeviceUpgradeResponseBean that = (DeviceUpgradeResponseBean) o;
        return Objects.equals(baseEncPassword, that.baseEncPassword)
                && Objects.equals(checkForUpdates, that.checkForUpdates)
                && Objects.equals(ftpPath, that.ftpPath)
                && Objects.equals(upgradeButton, that.upgradeButton)
                && Objects.equals(username, that.username);
    }

    public EncryptedPassword getBaseEncPassword() {
        return baseEncPassword;
    }

    public Boolean getCheckForUpdates() {
        return checkForUpdates;
    }

    public String getFtpPath() {
        return ftpPath;
    }

    public String getUsername() {
        return username;
    }

    /**
     * Hashes the same five fields that equals compares, which keeps equal objects at equal hashes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(baseEncPassword, checkForUpdates, ftpPath, upgradeButton, username);
    }

    public Boolean isUpgradeButton() {
        return upgradeButton;
    }

    public void setBaseEncPassword(EncryptedPassword baseEncPassword) {
        this.baseEncPassword = baseEncPassword;
    }

    public void setCheckForUpdates(Boolean checkForUpdates) {
        this.checkForUpdates = checkForUpdates;
    }

    public void setFtpPath(String ftpPath) {
        this.ftpPath = ftpPath;
    }

    public void setUpgradeButton(Boolean upgradeButton) {
        this.upgradeButton = upgradeButton;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
