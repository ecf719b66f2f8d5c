package okhttp3;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public interface d0_2 {

  Response intercept(a_2 chain) throws IOException;

  interface a_2 {
    Request a();

    Response e(Request request) throws IOException;

    @androidx.annotation.Nullable
    Connection b();

    Call call();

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
