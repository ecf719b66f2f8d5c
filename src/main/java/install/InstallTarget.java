package install;

/**
 * A device that packages can be installed on; each call is answered by a future.
 */
public interface InstallTarget {

    /** Told with the completed future. */
    interface FutureListener<T> {
        void futureIsNow(java.util.concurrent.Future<T> result);
    }

    /** A future that can tell a listener when it is done. */
    interface Future<T> extends java.util.concurrent.Future<T> {
        void setListener(FutureListener<T> listener);
    }

    Future<String> getInstalledPackageVersion(String packageName);

    Future<Void> installProduct(String productUrl);

    String getId();

    String getName();
}
