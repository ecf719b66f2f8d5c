/*
 * Maps a DeviceEndpoint to an address string and back; either direction may throw IOException.
 */
package codec;

import java.io.IOException;

import whisperplay.api.DeviceEndpoint;

public interface Codec {
    String encode(DeviceEndpoint endpoint) throws IOException;

    DeviceEndpoint decode(String address) throws IOException;

}
