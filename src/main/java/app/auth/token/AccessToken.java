package app.auth.token;

import com.amazon.identity.auth.device.dataobject.c_2;

import java.util.Date;

public class AccessToken extends c_2 {
    public AccessToken() {
        // Only the token kind is set to ACCESS; every other field stays unset.
        f = c_2.a_2.ACCESS;
    }
    /**
     * Copy constructor. Both dates are cloned, so the copy shares no mutable Date with the source.
     * The leading value goes to the private constructor as the version.
     */
    public AccessToken(final AccessToken accessToken) {
        this(accessToken.e(),
                accessToken.getAppFamilyId(),
                accessToken.getDirectedId(),
                accessToken.g(),
                new Date(accessToken.b().getTime()),
                new Date(accessToken.d().getTime()),
                accessToken.f());
    }
    public AccessToken(final String appFamilyId,
                          final String directedId,
                          final String token,
                          final long validityInSeconds,
                          final byte[] encryptedPayload) {
        // Issue time defaults to the current moment.
        this(appFamilyId, directedId, token, new Date(), validityInSeconds, encryptedPayload);
    }
    public AccessToken(final String appFamilyId,
                       final String directedId,
                       final String token,
                       final Date issueTime,
                       final long validityInSeconds,
                       final byte[] encryptedPayload) {
        this(appFamilyId, directedId, token, issueTime, new Date(issueTime.getTime() + validityInSeconds * 1000L), encryptedPayload);
    }
    public AccessToken(final String appFamilyId,
                          final String directedId,
                          final String token,
                          final Date issueTime,
                          final Date expiryTime,
                          final byte[] encryptedPayload) {
        super(appFamilyId, directedId, token, issueTime, expiryTime, encryptedPayload, c_2.a_2.ACCESS);
    }
    /**
     * Private and reached only through the copy constructor, which uses it to carry the source's
     * version value.
     */
    private AccessToken(final long version, final String appFamilyId,
                           final String directedId, final String token,
                           final Date issueTime,
                           final Date expiryTime,
                           final byte[] encryptedPayload) {
        super(appFamilyId, directedId, token, issueTime, expiryTime, encryptedPayload, c_2.a_2.ACCESS);
        m(version);
    }
}
