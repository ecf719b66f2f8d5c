package com.amazon.whisperlink.platform;

import com.amazon.whisperlink.transport.TransportException;

/**
 * Transport that describes the type of the device and associated services.
 */
public interface Transport {

  /**
   * Obtain the local device identifier. On some platforms, the identifier may depend on the communication channel. This
   * specifies a local application communication channel that can be used in isAllowed calls related to the local
   * application.
   *
   * @return The local id
   */
  String getLocalId();

  /**
   * Obtain the device identifier. On some platforms, the identifier may depend on the communication channel.
   *
   * @return The ID associated with this transport
   */
  String getDeviceId();

  /**
   * Checks the authorization of principal to access a resource in the ACL managed for the device identified by target.
   *
   * @param target    The destination device of the security token.
   * @param principal The security token that identifies a caller to the target device.
   * @param resource  The resource that the caller needs access.
   * @param secretId  The secret identifier, which specifies the secret for the target device.
   * @return Returns TRUE if access is allowed.
   */
  boolean isAllowed(String target, String principal, String resource, long secretId) throws TransportException;

  /**
   * Get a security token for use in the given target device. A principal using a security token must call the target
   * with isAllowed.
   *
   * @param audienceId The destination device where the token is valid.
   * @param appId      The token will be bound to the application that has appId.
   * @param secretId   The secret identifier, which specifies the secret for the target device.
   * @return The requested token or null if the request is denied
   */
  String requestToken(String audienceId, String appId, long secretId) throws TransportException;

  /**
   * Checks whether access with an auth token is permitted.
   *
   * @param target    The destination device where the auth token is valid.
   * @param principal The auth token for the device where the client app is running.
   * @param resource  The resource that the caller needs access.
   * @param secretId  The secret identifier, which specifies the secret for the target device.
   * @return Returns TRUE if access is approved.
   */
  boolean isPermitted(String target, String principal, String resource, long secretId) throws TransportException;

  /**
   * Get an auth token for use in the given target device. A principal using an auth token must call the target with
   * isPermitted.
   *
   * @param audienceId The destination device where the auth token is valid.
   * @param appId      The auth token will be bound to the application that has appId.
   * @param secretId   The secret identifier, which specifies the secret for the target device.
   * @return The requested auth token or null if the request is denied
   */
  String requestAuthToken(String audienceId, String appId, long secretId) throws TransportException;
}
