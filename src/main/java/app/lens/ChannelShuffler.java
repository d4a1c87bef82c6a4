package app.lens;

import com.belrorix.camerakit.internal.o1_2;

import java.nio.ByteBuffer;
import java.util.Objects;

public final class ChannelShuffler extends BaseAudioProcessor {

    public int[] channelMap;
    public int[] activeChannelMap;

    @Override
    public void queueInput(ByteBuffer inputBuffer) {
        int[] channelMap = activeChannelMap;
        Objects.requireNonNull(channelMap);
        int[] outputChannels = channelMap;

        int position = inputBuffer.position();
        int limit = inputBuffer.limit();
        int frameCount = (limit - position) / inputAudioFormat.bytesPerFrame;
        int outputSize = frameCount * outputAudioFormat.bytesPerFrame;
        ByteBuffer buffer = replaceOutputBuffer(outputSize);

        while (position < limit) {
            for (int channelIndex : outputChannels) {
                buffer.putShort(inputBuffer.getShort(position + 2 * channelIndex));
            }
            position += inputAudioFormat.bytesPerFrame;
        }
        inputBuffer.position(limit);
        buffer.flip();
    }

    @Override
    public AudioFormat onConfigure(AudioFormat inputAudioFormat)
            throws o1_2 {
        int[] channelMap = this.channelMap;
        if (channelMap == null) {
            return AudioFormat.NOT_SET;
        }
        // only 16-bit samples are shuffled
        if (inputAudioFormat.encoding != 2) {
            throw new o1_2(inputAudioFormat);
        }

        boolean active = inputAudioFormat.channelCount != channelMap.length;
        for (int i = 0; i < channelMap.length; i++) {
            int channelIndex = channelMap[i];
            if (channelIndex >= inputAudioFormat.channelCount) {
                throw new o1_2(inputAudioFormat);
            }
            active |= (channelIndex != i);
        }

        return active ? new AudioFormat(inputAudioFormat.sampleRate, channelMap.length, 2)
                : AudioFormat.NOT_SET;
    }

    @Override
    public void onFlush() {
        activeChannelMap = channelMap;
    }

    @Override
    public void onReset() {
        activeChannelMap = null;
        channelMap = null;
    }
}
