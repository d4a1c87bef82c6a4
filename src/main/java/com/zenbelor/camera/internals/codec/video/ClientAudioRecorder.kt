package com.zenbelor.camera.internals.codec.video

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import java.nio.ByteBuffer
import java.util.concurrent.locks.ReentrantLock

/**
 * Manages an [AudioRecord] instance shared between registered clients.
 */
internal class ClientAudioRecorder(private val sampleRate: Int, private val channelConfig: Int) {
    /**
     * The audio buffer size.
     */
    val bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, AUDIO_ENCODING_SETTING) * AUDIO_BUFFER_SCALE

    /**
     * Maps each registered client to whether it is started. The shared recorder runs while any
     * value is true.
     */
    private val clients = mutableMapOf<Any, Boolean>()

    private var audioRecord: AudioRecord? = null
    private val lock = ReentrantLock()
    private var lastLevel = 0.0
    private var levelOverride = false

    /**
     * Returns the audio level (absolute value) for the most recently recorded audio block.
     */
    val audioLevel: Double
        get() = if (!levelOverride) {
            // Blocks until a full buffer of samples is read. The level is the absolute value of
            // the first sample only. With no recorder the array stays zeroed, giving 0.0.
            try {
                lock.lock()
                ShortArray(bufferSize).let {
                    audioRecord?.read(it, 0, bufferSize)
                    it.asIterable().map { Math.abs(it.toInt()) }.firstOrNull()?.toDouble() ?: 0.0
                }
            } finally {
                lock.unlock()
            }
        } else lastLevel

    /**
     * Returns the current state of the audio record instance. [AudioRecord.getState]
     */
    val recordState: Int?
        get() = try {
            lock.lock()
            audioRecord?.state
        } finally {
            lock.unlock()
        }

    /**
     * Returns true if we have active clients who require the audio record instance.
     */
    private val hasActiveClients: Boolean
        get() = clients.values.any { started -> started }

    /**
     * Returns true if the given client is currently listening for audio updates.
     */
    fun isClientActive(client: Any): Boolean = clients[client] ?: false

    /**
     * Reads data from the audio hardware for recording into a direct [ByteBuffer].
     */
    fun readIntoBuffer(audioBuffer: ByteBuffer, sizeInBytes: Int): Int {
        // Throws before the lock is taken if no client has registered.
        val record = requireAudioRecord()
        return try {
            lock.lock()
            val bytesRead = record.read(audioBuffer, sizeInBytes)
            // Stored for audioLevel while the override is on. The buffer is read as 16-bit
            // samples.
            lastLevel = audioBuffer.toIntList().map { Math.abs(it) }.firstOrNull()?.toDouble() ?: 0.0
            bytesRead
        } finally {
            lock.unlock()
        }
    }

    /**
     * Reads data from the audio hardware for recording into a given [ByteArray].
     */
    fun readIntoArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int): Int {
        val record = requireAudioRecord()
        return try {
            lock.lock()
            val bytesRead = record.read(audioData, offsetInBytes, sizeInBytes)
            lastLevel = audioData.map { Math.abs(it.toInt()) }.firstOrNull()?.toDouble() ?: 0.0
            bytesRead
        } finally {
            lock.unlock()
        }
    }

    /**
     * Registers a unique client ID for later reuse of the audio recorder instance.
     */
    fun registerClient(client: Any) {
        // Registering twice is a no-op, so a started client is not reset to stopped.
        if (clients.containsKey(client)) return
        clients[client] = false
        // Only the first registration creates the recorder, and later clients share it.
        audioRecord = audioRecord ?: createAudioRecord()
    }

    /**
     * Enables / disables the override for the audio level property.
     **/
    fun setLevelOverride(enabled: Boolean) {
        levelOverride = enabled
    }

    /**
     * Notifies the audio recorder that the given client wants to start receiving audio records.
     * The underlying AudioRecord instance can be shared across multiple clients.
     */
    fun startClient(client: Any) {
        // Require the client to register before starting.
        if (!clients.containsKey(client)) throw RuntimeException("Client was not registered: $client")
        // Checked before this client is marked, so only the first start calls startRecording.
        // Later clients join the running recorder.
        val needsToStart = !hasActiveClients
        clients[client] = true
        if (needsToStart) {
            requireAudioRecord().startRecording()
        }
    }

    /**
     * Notifies the audio recorder that the given client is no longer listening for audio records.
     * This does not release the audio record instance in case the client wants to resume recording.
     * Use [unregisterClient] to release the underlying [AudioRecord] instance.
     */
    fun stopClient(client: Any) {
        // The hardware stops only when no client is still started, and only if the recorder is
        // initialized.
        clients[client] = false
        if (!hasActiveClients) {
            if (recordState == AudioRecord.STATE_INITIALIZED) {
                try {
                    lock.lock()
                    requireAudioRecord().stop()
                } finally {
                    lock.unlock()
                }
            }
        }
    }

    /**
     * Completely unregisters a client and releases the underlying [AudioRecord] instance.
     * Once all clients have unregistered, the client should call [registerClient] to reuse the audio
     * record instance.
     */
    fun unregisterClient(client: Any) {
        // Captured before removal, so a recorder that was still running is stopped before release.
        val needsToStop = hasActiveClients
        clients.remove(client)
        // Remaining clients keep the shared instance. After release, the next registerClient
        // creates a new one.
        if (clients.isEmpty()) {
            if (needsToStop) {
                audioRecord?.stop()
            }
            // we only want to release the audio record when all clients have unregistered
            releaseAudioRecord()
        }
    }

    /**
     * Release the underlying [AudioRecord] instance.
     */
    private fun releaseAudioRecord() {
        try {
            lock.lock()
            audioRecord?.release()
            audioRecord = null
        } finally {
            lock.unlock()
        }
    }

    /**
     * Returns our stored reference to the audio record instance.
     */
    private fun requireAudioRecord(): AudioRecord {
        return audioRecord ?: throw RuntimeException("Audio record wasn't initialized yet. Must call register() first.")
    }

    /**
     * Creates the underlying [AudioRecord] instance.
     */
    private fun createAudioRecord(): AudioRecord {
        return AudioRecord(
            MediaRecorder.AudioSource.CAMCORDER,
            sampleRate,
            channelConfig,
            AUDIO_ENCODING_SETTING,
            bufferSize
        )
    }

    companion object {
        private const val AUDIO_ENCODING_SETTING = AudioFormat.ENCODING_PCM_16BIT
        /**
         * The buffer is four times the platform minimum. For example, a minimum of 3840 gives
         * 15360.
         */
        private const val AUDIO_BUFFER_SCALE = 4
    }
}
