/*
 * Declares an empty session type that implements TorchController and adds no body.
 */
package camera

import controls.TorchController

class CameraSession : TorchController
