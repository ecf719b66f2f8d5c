package com.amazon.whisperlink.platform.feature;

import com.amazon.whisperlink.platform.PlatformFeature;
import com.amazon.whisperlink.services.ManagedService;
import com.amazon.whisperlink.services.datatransfer.ReaderFactory;

/**
 * Data transfer of the platform: makes the service that exports the data of the given services.
 */
public interface DataTransferFeature extends PlatformFeature {
    /** The exporting service, or null when none of the services provides data. */
    ManagedService createDataProcessor(ManagedService[] processors, ReaderFactory readerFactory);
}
