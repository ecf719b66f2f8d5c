package com.amazon.identity.auth.device.dataobject;

import java.util.Arrays;
import java.util.Date;

/**
 * A stored authorization token: its app family, directed id, token text, issue and expiry times,
 * encrypted payload, kind (field f) and row id (e, set by m).
 */
public abstract class c_2 {

    /** Kinds of token. */
    public enum a_2 {
        ACCESS,
        REFRESH
    }

    protected a_2 f;
    private long rowId = -1;
    private String appFamilyId;
    private String directedId;
    private String token;
    private Date creationTime;
    private Date expirationTime;
    private byte[] miscData;

    protected c_2() {
    }

    protected c_2(String appFamilyId, String directedId, String token, Date creationTime, Date expirationTime,
                  byte[] miscData, a_2 type) {
        this.appFamilyId = appFamilyId;
        this.directedId = directedId;
        this.token = token;
        this.creationTime = creationTime;
        this.expirationTime = expirationTime;
        this.miscData = miscData;
        this.f = type;
    }

    /** The row id; -1 until stored. */
    public long e() {
        return rowId;
    }

    public void m(long rowId) {
        this.rowId = rowId;
    }

    public String getAppFamilyId() {
        return appFamilyId;
    }

    public String getDirectedId() {
        return directedId;
    }

    /** The token text. */
    public String g() {
        return token;
    }

    /** The issue time. */
    public Date b() {
        return creationTime;
    }

    /** The expiry time. */
    public Date d() {
        return expirationTime;
    }

    /** The encrypted payload. */
    public byte[] f() {
        return miscData;
    }

    public a_2 getType() {
        return f;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof c_2)) {
            return false;
        }
        c_2 t = (c_2) o;
        return f == t.f && eq(appFamilyId, t.appFamilyId) && eq(directedId, t.directedId) && eq(token, t.token)
                && eq(creationTime, t.creationTime) && eq(expirationTime, t.expirationTime)
                && Arrays.equals(miscData, t.miscData);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{f, appFamilyId, directedId, token});
    }

    private static boolean eq(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
