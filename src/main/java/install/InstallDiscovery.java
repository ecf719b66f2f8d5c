package install;

/**
 * Discovery of devices that packages can be installed on.
 */
public final class InstallDiscovery {
    private InstallDiscovery() {
    }

    /** Told of the install devices found and lost, and of a failed discovery. */
    public interface Listener {
        void deviceDiscovered(InstallTarget device);

        void deviceRemoved(InstallTarget device);

        void discoveryFailure();
    }
}
