/*
 * Builds refresh-type authorization tokens, which carry no separate lifetime. Each constructor
 * passes the issue time as both the creation and the expiration argument to the superclass. The
 * copy constructor routes through the private constructor to keep the source's id, and it copies
 * the creation date into a new Date.
 */
package app.auth.token;

import com.amazon.identity.auth.device.dataobject.AuthorizationToken;

import java.util.Date;

public class RefreshToken extends AuthorizationToken {
    public RefreshToken() {
        type = AuthorizationToken.AUTHZ_TOKEN_TYPE.REFRESH;
    }
    public RefreshToken(final RefreshToken refreshToken) {
        this(refreshToken.getId(),
                refreshToken.getAppFamilyId(),
                refreshToken.getDirectedId(),
                refreshToken.getTokenValue(),
                new Date(refreshToken.getCreationTime().getTime()),
                refreshToken.getMiscData());
    }
    public RefreshToken(final String appFamilyId,
                           final String directedId,
                           final String token,
                           final byte[] encryptedPayload) {
        // The current time is used as the issue time.
        this(appFamilyId, directedId, token, new Date(), encryptedPayload);
    }
    public RefreshToken(final String appFamilyId,
                           final String directedId,
                           final String token,
                           final Date issueTime,
                           final byte[] encryptedPayload) {
        // The issue time is passed twice, so a refresh token's expiry always equals its creation
        // time.
        super(appFamilyId, directedId, token, issueTime, issueTime, encryptedPayload, AuthorizationToken.AUTHZ_TOKEN_TYPE.REFRESH);
    }
    private RefreshToken(final long version, final String appFamilyId,
                            final String directedId, final String token,
                            final Date issueTime,
                            final byte[] encryptedPayload) {
        super(appFamilyId, directedId, token, issueTime, issueTime, encryptedPayload, AuthorizationToken.AUTHZ_TOKEN_TYPE.REFRESH);
        // Setting the id after construction lets a copy keep the source's id.
        setId(version);
    }
}
