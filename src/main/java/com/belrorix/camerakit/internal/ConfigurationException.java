package com.belrorix.camerakit.internal;

/**
 * Exception raised to indicate that configuration failed.
 */
public class ConfigurationException extends RuntimeException {

  /**
   * Creates configuration exception with a message.
   *
   * @param message meaningful error.
   */
  public ConfigurationException(String message) {
    super(message);
  }
}
