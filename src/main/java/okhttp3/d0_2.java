package okhttp3;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public interface d0_2 {

  Response intercept(Chain chain) throws IOException;

  interface Chain {
    Request request();

    Response proceed(Request request) throws IOException;

    @androidx.annotation.Nullable
    Connection connection();

    Call call();

    int c();

    int i();

    int g();

    /**
     * Each of h, f and d pairs a timeout amount with its TimeUnit and returns a Chain.
     */
    Chain h(int timeout, TimeUnit unit);

    Chain f(int timeout, TimeUnit unit);

    Chain d(int timeout, TimeUnit unit);
  }
}
