/*
 * Metric kinds, each carrying a fixed integer code; `METRIC_NOT_SET` uses 0.
 */
package com.belrorix.camerakit.internal;

public enum MetricType {
  COUNT(3),
  LATENCY_MILLIS(4),
  HISTOGRAM(5),
  METRIC_NOT_SET(0);

  private final int value;

  private MetricType(int value) {
    this.value = value;
  }
}
