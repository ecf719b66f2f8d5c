package com.dallatia.camviewplus.serverlist.googlehome;

/**
 * Reply of the Google Home registration server to checkDeviceStatus, operateRegisterDevice and
 * unBindDevice: status 1 on success, a message text, the bound e-mail and, on registration, the
 * private key that is handed on to the device.
 */
public class RegisterGoogleHomeBean {

    private int status;
    private String text;
    private String email;
    private String privateKey;

    public int getStatus() {
        return status;
    }

    public String getText() {
        return text;
    }

    public String getEmail() {
        return email;
    }

    public String getPrivateKey() {
        return privateKey;
    }

    @Override
    public String toString() {
        // The private key is left out so that it does not reach the log.
        return "RegisterGoogleHomeBean{status=" + status + ", text='" + text + "', email='" + email + "'}";
    }
}
