package discovery;

import com.amazon.whisperlink.service.Device;
import com.amazon.whisperlink.service.Route;

import java.util.List;

/**
 * A service found by discovery: the device hosting it, its description and its attributes. Two
 * are equal when they name the same service on the same device.
 */
public interface DiscoveredService {

    /** Attribute values by key; getValue gives null for a missing key. */
    interface Attributes {
        String getValue(String key);

        List<String> getList(String key);
    }

    Device getDevice();

    Route getRoute();

    Attributes getAttributes();
}
