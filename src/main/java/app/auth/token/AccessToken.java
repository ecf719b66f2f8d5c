/*
 * Builds access-type authorization tokens whose expiry is either given directly or computed from
 * an issue time plus a validity in seconds. The public constructors chain down to the one that
 * hands every field and the ACCESS type to the superclass. The copy constructor goes through the
 * private constructor so the source's id is kept as well, and it wraps both dates in new Date
 * objects so the copy and the source do not share mutable dates.
 */
package app.auth.token;

import com.amazon.identity.auth.device.dataobject.AuthorizationToken;

import java.util.Date;

public class AccessToken extends AuthorizationToken {
    public AccessToken() {
        // The no-argument form only fixes the type; every other field keeps whatever the
        // superclass sets by default.
        type = AuthorizationToken.AUTHZ_TOKEN_TYPE.ACCESS;
    }
    public AccessToken(final AccessToken accessToken) {
        this(accessToken.getId(),
                accessToken.getAppFamilyId(),
                accessToken.getDirectedId(),
                accessToken.getTokenValue(),
                new Date(accessToken.getCreationTime().getTime()),
                new Date(accessToken.getExpirationTime().getTime()),
                accessToken.getMiscData());
    }
    public AccessToken(final String appFamilyId,
                          final String directedId,
                          final String token,
                          final long validityInSeconds,
                          final byte[] encryptedPayload) {
        // The current time becomes the issue time, so expiry is measured from the moment of
        // construction.
        this(appFamilyId, directedId, token, new Date(), validityInSeconds, encryptedPayload);
    }
    public AccessToken(final String appFamilyId,
                       final String directedId,
                       final String token,
                       final Date issueTime,
                       final long validityInSeconds,
                       final byte[] encryptedPayload) {
        // Validity is in seconds while Date works in milliseconds, so it is multiplied by 1000L in
        // long arithmetic; for example, an issue time of 1,000,000 ms with 3600 s gives an expiry
        // of 4,600,000 ms.
        this(appFamilyId, directedId, token, issueTime, new Date(issueTime.getTime() + validityInSeconds * 1000L), encryptedPayload);
    }
    public AccessToken(final String appFamilyId,
                          final String directedId,
                          final String token,
                          final Date issueTime,
                          final Date expiryTime,
                          final byte[] encryptedPayload) {
        super(appFamilyId, directedId, token, issueTime, expiryTime, encryptedPayload, AuthorizationToken.AUTHZ_TOKEN_TYPE.ACCESS);
    }
    private AccessToken(final long version, final String appFamilyId,
                           final String directedId, final String token,
                           final Date issueTime,
                           final Date expiryTime,
                           final byte[] encryptedPayload) {
        super(appFamilyId, directedId, token, issueTime, expiryTime, encryptedPayload, AuthorizationToken.AUTHZ_TOKEN_TYPE.ACCESS);
        // The id is set only after the superclass constructor has run, which is how a copy keeps
        // the source's id.
        setId(version);
    }
}
