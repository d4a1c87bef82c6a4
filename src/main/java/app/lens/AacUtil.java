package app.lens;

import android.util.Pair;

public abstract class AacUtil {
    public static final int[] CHANNEL_COUNTS = new int[0];

    public static final byte[] START_CODE = {0, 0, 0, 1};
    public static final int[] SAMPLE_RATES = new int[0];

    public static Pair<Integer, Integer> parseAudioSpecificConfigBytes(byte[] audioSpecificConfig) throws com.belrorix.camerakit.internal.j0_2 {
        return parseAudioSpecificConfig(new ct3(audioSpecificConfig, audioSpecificConfig.length), false);
    }

    public static Pair<Integer, Integer> parseAudioSpecificConfig(ct3 data, boolean forceReadToBitEnd) throws com.belrorix.camerakit.internal.j0_2 {
        int audioObjectType = data.a(5);
        if (audioObjectType == 31) {
            audioObjectType = data.a(6) + 32;
        }
        int sampleRate = readSampleRate(data);
        int channelConfiguration = data.a(4);
        if (audioObjectType == 5 || audioObjectType == 29) {
            sampleRate = readSampleRate(data);
            int extensionObjectType = data.a(5);
            audioObjectType = extensionObjectType == 31 ? data.a(6) + 32 : extensionObjectType;
            if (audioObjectType == 22) {
                channelConfiguration = data.a(4);
            }
        }
        if (forceReadToBitEnd) {
            if (audioObjectType != 6 && audioObjectType != 7 && audioObjectType != 17 && audioObjectType != 1 && audioObjectType != 2 && audioObjectType != 3 && audioObjectType != 4) {
                switch (audioObjectType) {
                    case 19:
                    case 20:
                    case 21:
                    case 22:
                    case 23:
                        break;
                    default:
                        throw new com.belrorix.camerakit.internal.j0_2("Unsupported audio object type: " + audioObjectType);
                }
            }
            data.k(1);
            if (data.l()) {
                data.k(14);
            }
            boolean extensionFlag = data.l();
            if (channelConfiguration == 0) {
                throw new UnsupportedOperationException();
            }
            if (audioObjectType == 6 || audioObjectType == 20) {
                data.k(3);
            }
            if (extensionFlag) {
                if (audioObjectType == 22) {
                    data.k(16);
                }
                if (audioObjectType == 17 || audioObjectType == 19 || audioObjectType == 20 || audioObjectType == 23) {
                    data.k(3);
                }
                data.k(1);
            }
            switch (audioObjectType) {
                case 17:
                case 19:
                case 20:
                case 21:
                case 22:
                case 23:
                    int epConfig = data.a(2);
                    if (epConfig == 2 || epConfig == 3) {
                        throw new com.belrorix.camerakit.internal.j0_2("Unsupported epConfig: " + epConfig);
                    }
                    break;
                default:
                    break;
            }
        }
        int channelCount = CHANNEL_COUNTS[channelConfiguration];
        com.belrorix.camerakit.internal.b1_2.d(channelCount != -1);
        return Pair.create(Integer.valueOf(sampleRate), Integer.valueOf(channelCount));
    }

    public static int readSampleRate(ct3 data) {
        int frequencyIndex = data.a(4);
        if (frequencyIndex == 15) {
            return data.a(24);
        }
        com.belrorix.camerakit.internal.b1_2.d(frequencyIndex < 13);
        return SAMPLE_RATES[frequencyIndex];
    }
}
