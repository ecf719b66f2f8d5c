package okhttp3;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public interface d0_2 {

  k0_2 intercept(a_2 chain) throws IOException;

  interface a_2 {
    j0_2 a();

    k0_2 e(j0_2 request) throws IOException;

    @i2.h_2
    m_2 b();

    g_2 call();

    int c();

    int i();

    int g();

    /**
     * Each of h, f and d pairs a timeout amount with its TimeUnit and returns an a_2.
     */
    a_2 h(int timeout, TimeUnit unit);

    a_2 f(int timeout, TimeUnit unit);

    a_2 d(int timeout, TimeUnit unit);
  }
}
