/*
 * Holds one mDNS service record whose advertised name packs four colon-separated fields: service
 * id, uuid, hash and a sequence number. compileServiceName builds such a name from the fields, and
 * parseServiceName splits one back into a record. Both return null when a field is empty or when
 * the sequence fails ExplorerUtil.isValidSequence. The field accessors lock the record, apart from
 * getState and setState.
 */
package com.amazon.whisperlink.core.android.explorers;

import com.amazon.whisperlink.core.android.explorers.util.ExplorerUtil;
import com.amazon.whisperlink.util.StringUtils;
import com.amazon.whisperlink.util.WhisperLinkLog;

public class MdnsRecord {

    private static final String LOG_TAG = "AndroidMdnsRecord";

    public static enum RecordState {
        COMPLETED, NEED_RESOLVE, NEED_CONNECT
    }

    public static final String SEPARATOR = ":";

    /**
     * Indexes into the tokens of a split service name, in the order compileServiceName writes the
     * fields.
     */
    private static final int KIND_PRIMARY = 0;

    private static final int KIND_SECONDARY = 1;

    private static final int KIND_TERTIARY = 2;

    private static final int KIND_QUATERNARY = 3;

    private static final int KIND_QUINARY = 4;

    private boolean resolved;

    private RecordState state = RecordState.COMPLETED;

    private String serviceId;

    private String uuid;

    private String hash;

    private int sequence;

    // Avahi service name
    private String name;

    /**
     * Stores its argument as the service id rather than the name; uuid, hash and name stay null,
     * and the sequence is -1.
     */
    public MdnsRecord(String serviceName) {
        this(serviceName, null, null, -1, null);
    }

    private MdnsRecord(String serviceId, String uuid, String hash, int sequence, String name) {
        super();
        this.serviceId = serviceId;
        this.uuid = uuid;
        this.hash = hash;
        this.sequence = sequence;
        this.name = name;
    }

    public static String compileServiceName(String serviceId, String uuid, String hash, int sequence) {
        if (StringUtils.isEmpty(serviceId) || StringUtils.isEmpty(hash)
                || StringUtils.isEmpty(uuid) || !ExplorerUtil.isValidSequence(sequence)) {
            WhisperLinkLog
                    .debug(LOG_TAG,
                            "Fail to compile avahi service name using:" + serviceId + "," + uuid
                                    + "," + hash + "," + sequence);
            return null;
        }

        // For example, service id "svc", uuid "u1", hash "h7" and sequence 2 give "svc:u1:h7:2".
        StringBuffer sb = new StringBuffer();
        sb.append(serviceId);
        sb.append(SEPARATOR);
        sb.append(uuid);
        sb.append(SEPARATOR);
        sb.append(hash);
        sb.append(SEPARATOR);
        sb.append(sequence);
        return sb.toString();
    }

    public static MdnsRecord parseServiceName(String serviceName) {
        if (StringUtils.isEmpty(serviceName)) {
            // An empty or null name throws, while a malformed name that is not empty returns null.
            throw new IllegalArgumentException("Invalid avahi service name=" + serviceName);
        }

        // String.split drops trailing empty tokens, so "a:b:c:" gives three tokens and is
        // rejected; a field that contains ":" adds tokens and is rejected as well.
        String[] tokens = serviceName.split(SEPARATOR);
        if (tokens == null || tokens.length != 4) {
            return null;
        }

        int version = -1;
        try {
            String str_version = tokens[KIND_QUATERNARY];
            version = Integer.parseInt(str_version);

        } catch (NumberFormatException e) {
            // A sequence that is not a number becomes -1 and then goes through the same
            // isValidSequence check below.
            WhisperLinkLog.error(LOG_TAG, "Fail to parse version str=" + tokens[KIND_QUATERNARY]);
            version = -1;
        }

        String serviceId = tokens[KIND_PRIMARY];
        String uuid = tokens[KIND_SECONDARY];
        String hash = tokens[KIND_TERTIARY];
        // Validate the fields
        if (StringUtils.isEmpty(serviceId) || StringUtils.isEmpty(uuid) || StringUtils.isEmpty(hash)
                || !ExplorerUtil.isValidSequence(version)) {
            return null;
        }

        // The whole input string becomes the record's name, so "svc:u1:h7:2" parses to a record
        // named exactly that.
        return new MdnsRecord(serviceId, uuid, hash, version, serviceName);
    }

    public synchronized String getName() {
        return name;
    }

    public synchronized String getHash() {
        return hash;
    }

    public RecordState getState() {
        return state;
    }

    public synchronized int getSequence() {
        return sequence;
    }

    public synchronized String getServiceId() {
        return serviceId;
    }

    public synchronized String getUuid() {
        return uuid;
    }

    public synchronized boolean isPrimary() {
        // Sequence 0 marks the primary record.
        return sequence == 0;
    }

    public synchronized boolean isResolved() {
        return resolved;
    }

    public synchronized void setName(String name) {
        this.name = name;
    }

    public synchronized void setResolved(boolean completed) {
        resolved = completed;
    }

    public synchronized void setHash(String hash) {
        this.hash = hash;
    }

    public void setState(RecordState state) {
        this.state = state;
    }

    public synchronized void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public synchronized void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public synchronized void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public synchronized String toString() {
        return "avahi service name=" + name + " sid=" + serviceId + " uuid=" + uuid + " hash=" + hash
                + " sequence=" + sequence + " completed=" + resolved;
    }
}
