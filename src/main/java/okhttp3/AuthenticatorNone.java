package okhttp3;

import java.io.IOException;

public final class AuthenticatorNone {
  static {
    // Reading Authenticator.NONE makes sure Authenticator is initialized together with this class.
    Authenticator instance = Authenticator.NONE;
  }

  /**
   * Always returns null, whatever the route and response.
   */
  public static Request authenticate(Route route, Response response) throws IOException {
    return null;
  }
}
