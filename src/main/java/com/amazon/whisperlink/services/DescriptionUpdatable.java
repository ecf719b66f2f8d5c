package com.amazon.whisperlink.services;

import com.amazon.whisperlink.service.Registrar;

import java.util.List;

/**
 * Services whose route can be refreshed through a description service.
 */
public interface DescriptionUpdatable extends ManagedService {

    /**
     * Updates the description with new information.
     *
     * @param service service used to update the description
     * @param fields fields to update
     */
    void updateDescription(Registrar.Iface service, List<String> fields) throws org.apache.thrift.TException;

}
