package okhttp3;

import java.io.IOException;

public final class c_2 {
  static {
    // Reading d_2.a makes sure d_2 is initialized together with this class.
    d_2 instance = d_2.a;
  }

  /**
   * Always returns null, whatever the route and response.
   */
  public static j0_2 a(m0_2 route, k0_2 response) throws IOException {
    return null;
  }
}
