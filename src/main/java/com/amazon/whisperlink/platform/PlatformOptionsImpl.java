/*
 * Supplies the Android platform configuration to the core platform: fixed flags and names, the
 * transport and channel maps, discovery explorers and a new GenericAndroidPlatform. setInitializer
 * must run before the other methods, because the initializer and the Android Context that
 * transports, explorers and core adapters use both come from it. Transports and channels go into
 * ConcurrentHashMaps, and subclasses can add extra entries through hooks.
 */
package com.amazon.whisperlink.platform;

import android.content.Context;

import com.amazon.whisperlink.core.android.explorers.JmdnsExplorer;
import com.amazon.whisperlink.core.platform.CorePlatform;
import com.amazon.whisperlink.core.platform.CorePlatformOptions;
import com.amazon.whisperlink.core.platform.CoreServiceAdapter;
import com.amazon.whisperlink.internal.ChannelExplorer;
import com.amazon.whisperlink.internal.Explorer;
import com.amazon.whisperlink.port.android.transport.AndroidTransport;
import com.amazon.whisperlink.port.platform.PlatformOptionsBase;
import com.amazon.whisperlink.transport.LocalChannel;
import com.amazon.whisperlink.transport.TransportChannel;
import com.amazon.whisperlink.transport.TransportInfo;
import com.amazon.whisperlink.transport.memory.MemoryChannel;
import com.amazon.whisperlink.transport.udp.UdpTransport;
import com.amazon.whisperlink.util.WhisperLinkLog;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class PlatformOptionsImpl extends PlatformOptionsBase implements CorePlatformOptions<GenericAndroidPlatform> {
    private static final String LOG_TAG = "PlatformOptionsImpl";
    private PlatformContext initializer;
    protected Context context;
    /**
     * Keys the adapter by its sid, replacing any earlier adapter with the same sid, and gives it
     * the stored Android context.
     */
    private void addCoreEntry(Map<String, CoreServiceAdapter> services, CoreServiceAdapter adapter) {
        services.put(adapter.getDescription().getSid(), adapter);
        adapter.attachContext(this.context);
    }
    /**
     * Explorers are keyed by type, so a later explorer of the same type replaces the earlier one.
     */
    protected void addExplorer(Map<String, Explorer> explorers, Explorer explorer) {
        explorers.put(explorer.getType(), explorer);
    }
    @Override
    public Map<String, TransportChannel> getTransports(GenericAndroidPlatform context) {
        Map<String, TransportChannel> transports = new ConcurrentHashMap<>();
        addTransport(transports, new AndroidTransport(this.context, context.getRefreshPolicy()));
        addTransport(transports, new UdpTransport());
        addExtraTransports(transports);
        return transports;
    }
    @Override
    public Map<String, TransportInfo> getChannels(GenericAndroidPlatform context) {
        Map<String, TransportInfo> channels = new ConcurrentHashMap<>();
        addChannel(channels, new LocalChannel());
        WhisperLinkLog.info(LOG_TAG, "Added memory channel as internal channel");
        addChannel(channels, new MemoryChannel());
        addExtraChannels(channels);
        return channels;
    }
    @Override
    public String getPlatformType() {
        return "AOSP";
    }
    @Override
    public boolean isSecure() {
        return true;
    }
    @Override
    public String getDefaultChannel() {
        return "memory";
    }
    @Override
    public boolean isPersistent() {
        return true;
    }
    @Override
    public PlatformManager getPlatformManager() {
        return new CorePlatform();
    }
    @Override
    public boolean isNetworkEnabled() {
        return true;
    }
    @Override
    public boolean isDiscoverable() {
        return true;
    }
    @Override
    public boolean isEnabled() {
        return true;
    }
    @Override
    public boolean isCloudEnabled() {
        return true;
    }
    @Override
    public String getConnectionPolicy() {
        return "connectionFollowsAccount";
    }
    @Override
    public boolean isConnectionEnabled() {
        return true;
    }
    @Override
    public void reset() {
        resetState();
    }
    @Override
    public GenericAndroidPlatform getOptions() {
        GenericAndroidPlatform manager = new GenericAndroidPlatform();
        manager.initialize(this.initializer);
        return manager;
    }
    @Override
    public Map<String, Explorer> getExplorers() {
        Map<String, Explorer> explorers = new HashMap<>();
        addExplorer(explorers, new JmdnsExplorer(this.context));
        for (TransportChannel channel : PlatformManager.peekInstance().getChannelFactories()) {
            ChannelExplorer explorer = ChannelExplorer.forChannel(channel.getChannelId());
            if (explorer != null) {
                addExplorer(explorers, explorer);
            }
        }
        return explorers;
    }
    protected void setInitializer(PlatformContext initializer) {
        // Keeps the initializer for getOptions and copies its Android context into this field and,
        // through setContext, into the base class.
        this.initializer = initializer;
        this.context = initializer.context;
        setContext(this.context);
    }
}
