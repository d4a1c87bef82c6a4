/*
 * Enumerates four network callback kinds used to tag network events.
 */
package com.belrorix.camerakit.internal;

public enum NetworkCallbackType {

	OnCapabilitiesChanged,

	OnLost,

	OnUnavailable,

	OnDemand
}
