/*
 * Walks a configuration XML event by event and turns each service or dialService start tag into a
 * hosting object made by the connection factory, gathered in the two public lists in document
 * order. The context and package name given to the constructor and to parse are attached to both
 * kinds of entry. parse reads on to the end of the document, and the lists keep what earlier calls
 * added, so a second call appends to them.
 */
package hosting;

import android.content.Context;

import com.amazon.whisperlink.internal.ChannelTransport;
import com.amazon.whisperlink.internal.SessionEnvelope;
import com.amazon.whisperlink.platform.PlatformConfig;
import com.amazon.whisperlink.platform.PlatformConnectionFactory;
import com.amazon.whisperlink.service.ServiceCategory;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the services an app hosts from its configuration XML: each {@code <service>} element
 * (attributes name, friendlyName, description, version, public) becomes a service description,
 * each {@code <dialService>} element a service with the element's attributes as settings.
 */
public class ServiceXmlParser {
    /**
     * Filled by parse; callers read them once it returns.
     */
    public final List<ChannelTransport> services = new ArrayList<>();
    public final List<SessionEnvelope> dialServices = new ArrayList<>();

    private final Context context;
    private final PlatformConnectionFactory factory;

    public ServiceXmlParser(Context context, PlatformConnectionFactory factory) {
        this.context = context;
        this.factory = factory;
    }

    public void parse(XmlPullParser parser, String packageName) throws XmlPullParserException, IOException {
        // Starts from the current event rather than calling next first, so a parser already
        // sitting on a start tag does not skip it; start tags at any depth are checked by name.
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event != XmlPullParser.START_TAG) {
                continue;
            }
            if ("service".equals(parser.getName())) {
                PlatformConfig config = new PlatformConfig();
                config.context = context;
                config.packageName = packageName;
                config.deviceName = parser.getAttributeValue(null, "name");
                config.groupName = parser.getAttributeValue(null, "friendlyName");
                config.description = parser.getAttributeValue(null, "description");
                // version is optional; when present it must be a decimal that fits a short (e.g.
                // "3"), or Short.valueOf throws NumberFormatException and parsing stops, keeping
                // the services already added.
                String version = parser.getAttributeValue(null, "version");
                if (version != null) {
                    config.version = Short.valueOf(version);
                }
                // Only the exact text "true" makes the service public; a missing attribute, "TRUE"
                // or "1" all make it private.
                config.serviceInfos.add("true".equals(parser.getAttributeValue(null, "public"))
                        ? ServiceCategory.PUBLIC : ServiceCategory.PRIVATE);
                services.add(factory.createHostingConnection(config));
            } else if ("dialService".equals(parser.getName())) {
                Map<String, String> params = new HashMap<>();
                // Every attribute is copied under its own name, e.g. name="x" id="y" gives
                // {name=x, id=y}.
                for (int i = 0; i < parser.getAttributeCount(); i++) {
                    params.put(parser.getAttributeName(i), parser.getAttributeValue(i));
                }
                // Put after the attributes, so it replaces an attribute that is itself named
                // packageName.
                params.put("packageName", packageName);
                SessionEnvelope dial = factory.createHostingConnectionWithConfig(context, params);
                // The factory may return null for a dial service; such an entry is left out of the
                // list rather than stored as null.
                if (dial != null) {
                    dialServices.add(dial);
                }
            }
        }
    }
}
