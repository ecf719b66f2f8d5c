/*
 * Holds a token and the data stored with it. Subclasses pass their kind to the protected
 * constructor, and the row id stays -1 until setId records where the token was stored. equals
 * compares the kind and every field except the row id, miscData by content. hashCode mixes only
 * the kind, app family, directed id and token text, a subset of what equals compares, so equal
 * tokens always hash alike.
 */
package com.amazon.identity.auth.device.dataobject;

import java.util.Arrays;
import java.util.Date;

/**
 * A stored authorization token: its app family, directed id, token text, issue and expiry times,
 * encrypted payload, kind and row id.
 */
public abstract class AuthorizationToken {

    /** Kinds of token. */
    public enum AUTHZ_TOKEN_TYPE {
        ACCESS,
        REFRESH
    }

    /**
     * Protected and not final, so a subclass can set or change the kind after construction; the
     * empty constructor leaves it null.
     */
    protected AUTHZ_TOKEN_TYPE type;
    private long rowId = -1;
    private String appFamilyId;
    private String directedId;
    private String token;
    private Date creationTime;
    private Date expirationTime;
    /**
     * Kept by reference: the constructor stores the caller's array and getMiscData returns that
     * same array, so changing its bytes changes this token.
     */
    private byte[] miscData;

    protected AuthorizationToken() {
    }

    protected AuthorizationToken(String appFamilyId, String directedId, String token, Date creationTime,
                                 Date expirationTime, byte[] miscData, AUTHZ_TOKEN_TYPE type) {
        this.appFamilyId = appFamilyId;
        this.directedId = directedId;
        this.token = token;
        this.creationTime = creationTime;
        this.expirationTime = expirationTime;
        this.miscData = miscData;
        this.type = type;
    }

    /** The row id; -1 until stored. */
    public long getId() {
        return rowId;
    }

    public void setId(long rowId) {
        this.rowId = rowId;
    }

    public String getAppFamilyId() {
        return appFamilyId;
    }

    public String getDirectedId() {
        return directedId;
    }

    /** The token text. */
    public String getTokenValue() {
        return token;
    }

    /** The issue time. */
    public Date getCreationTime() {
        return creationTime;
    }

    /** The expiry time. */
    public Date getExpirationTime() {
        return expirationTime;
    }

    /** The encrypted payload. */
    public byte[] getMiscData() {
        return miscData;
    }

    public AUTHZ_TOKEN_TYPE getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, so equals(null) returns false without a separate check; an
        // instance of any subclass with equal fields counts as equal.
        if (!(o instanceof AuthorizationToken)) {
            return false;
        }
        AuthorizationToken t = (AuthorizationToken) o;
        // The row id is left out, so a stored copy and an unstored copy of the same token compare
        // equal; the Dates compare by their millisecond value.
        return type == t.type && eq(appFamilyId, t.appFamilyId) && eq(directedId, t.directedId) && eq(token, t.token)
                && eq(creationTime, t.creationTime) && eq(expirationTime, t.expirationTime)
                && Arrays.equals(miscData, t.miscData);
    }

    @Override
    public int hashCode() {
        // Two tokens that differ only in expiry time get the same hash but are not equal, which
        // hash-based collections allow.
        return Arrays.hashCode(new Object[]{type, appFamilyId, directedId, token});
    }

    private static boolean eq(Object a, Object b) {
        // Null-safe: two nulls are equal, and a null is never equal to a non-null value.
        return a == null ? b == null : a.equals(b);
    }
}
