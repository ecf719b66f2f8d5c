package hosting;

import com.amazon.whisperlink.platform.AbstractServiceDescription;
import com.amazon.whisperlink.platform.PlatformConfig;

/**
 * A service declared in the app's configuration, described as the configuration says.
 */
public class DefaultHostingConnection extends AbstractServiceDescription {
    public DefaultHostingConnection(PlatformConfig config) {
        super(config);
    }
}
