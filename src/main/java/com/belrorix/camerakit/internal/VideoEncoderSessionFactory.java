/*
 * Builds a video encoder session from its config. It checks the format, maps the configurator mode
 * to a codec usage, and acquires a resource lease sized to the format's width and height. It then
 * creates the platform codec and wraps it in an adapter. The lease is stored on the config before
 * the codec is created, so the config holds it even if codec creation throws.
 */
package com.belrorix.camerakit.internal;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Build;

import java.util.Collections;
import java.util.List;

import app.lens.Caller;
import app.lens.CameraRequest;
import app.lens.CodecFactory;
import app.lens.DataRecord;
import app.lens.EncoderSession;
import app.lens.FormatValidator;
import app.lens.LeaseManager;
import app.lens.LeaseProvider;
import app.lens.LockedMediaCodec;
import app.lens.MediaCodecAdapter;
import app.lens.MediaCodecConfigurator;
import app.lens.MediaCodecWrapper;
import app.lens.NoArgFunction;
import app.lens.Preconditions6;
import app.lens.ResourceProfile;
import app.lens.VideoEncoderConfig;

public final class VideoEncoderSessionFactory extends LambdaBase implements NoArgFunction {
	public final VideoEncoderConfig encoderConfig;

	@Override
	public Object get() {
		VideoEncoderConfig config = this.encoderConfig;
		MediaFormat format = config.codecConfig.format;
		Preconditions6.checkNotNullParameter(format, "$this$isValidVideoFormat");
		// The format must pass isVideoFormat and contain both width and height, since both are
		// read below. Otherwise the method fails before any lease is taken.
		if (!(FormatValidator.isVideoFormat(format) && format.containsKey("width") && format.containsKey("height"))) {
			String message = ("Invalid video format: " + format).toString();
			throw new IllegalStateException(message);
		}
		int ordinal = config.configurator.mode.ordinal();
		// Mode ordinal 1 maps to TRANSCODING, 2 to PLAYING, 3 to RECORDING and 4 to
		// THUMBNAIL_GENERATION. Any other ordinal, such as 0, maps to UNKNOWN.
		CodecUsage usage = ordinal != 1
				? ordinal != 2 ? ordinal != 3 ? ordinal != 4 ? CodecUsage.UNKNOWN : CodecUsage.THUMBNAIL_GENERATION : CodecUsage.RECORDING
				: CodecUsage.PLAYING : CodecUsage.TRANSCODING;
		LeaseProvider leaseProvider = (LeaseProvider) config.leaseProviderLazy.getValue();
		Caller caller = config.caller;
		CodecType codecType = CodecType.VIDEO_ENCODER;
		int width = format.getInteger("width");
		int height = format.getInteger("height");
		// A single profile describes the requested encoder. For example, a 1280x720 format asks
		// for a VIDEO_ENCODER resource of 1280 by 720.
		List list = Collections.singletonList(new ResourceProfile(codecType, width, height));
		CameraRequest request = new CameraRequest(usage, caller, list);
		config.lease = ((LeaseManager) leaseProvider).acquire(request);
		MediaCodec codec = CodecFactory.INSTANCE.createCodec(config.codecConfig);
		MediaCodecAdapter adapter;
		// On API 21 and above, LockedMediaCodec is used unless useLegacyCodec is set. Older
		// devices, or the flag, fall back to MediaCodecWrapper.
		if (Build.VERSION.SDK_INT >= 21 && !config.useLegacyCodec) {
			Preconditions6.checkNotNullExpressionValue(codec, "androidCodec");
			adapter = new LockedMediaCodec(codec);
		} else {
			Preconditions6.checkNotNullExpressionValue(codec, "androidCodec");
			adapter = new MediaCodecWrapper(codec);
		}
		MediaCodecConfigurator configurator = config.configurator;
		CodecRole role = CodecRole.ENCODER;
		DataRecord record = new DataRecord(format, null, null, 1);
		return new EncoderSession(configurator, adapter, role, record, 10000L, 0L, false);
	}

	public VideoEncoderSessionFactory(final VideoEncoderConfig encoderConfig) {
		super(0);
		this.encoderConfig = encoderConfig;
	}
}
