/*
 * Default media settings in which every getter reports an unsupported field. Each Duration getter
 * wraps one DurationTypes constant in an UnsupportedDurationField. Each DateTimeFieldType getter
 * wraps one FieldTypes constant in an UnsupportedDateTimeField, paired with the result of a
 * Duration getter. The field getters call those Duration getters virtually, so a subclass that
 * overrides one of them changes the duration attached to every field getter built on it. The class
 * is abstract and Serializable and adds no state.
 */
package com.belrorix.camerakit.internal;

import java.io.Serializable;

import app.lens.DateTimeFieldType;
import app.lens.Duration;
import app.lens.MediaSettings;

public abstract class PrimitiveTypeDescriptors extends MediaSettings implements Serializable {

	/**
	 * getZone pairs its RATE field with this duration.
	 */
	@Override
	public Duration getAttack() {
		return UnsupportedDurationField.of(DurationTypes.ATTACK);
	}

	/**
	 * The field constant comes from the code, not from the getter name. Balance reports
	 * AUDIO_TRACK_SAMPLE_RATE, tied to the duration from getDecay.
	 */
	@Override
	public DateTimeFieldType getBalance() {
		return UnsupportedDateTimeField.forType(FieldTypes.AUDIO_TRACK_SAMPLE_RATE, getDecay());
	}

	@Override
	public DateTimeFieldType getCompression() {
		return UnsupportedDateTimeField.forType(FieldTypes.AUDIO_TRACK_SAMPLE_SIZE, getDecay());
	}

	/**
	 * Backs both getBalance and getCompression, so overriding it changes both.
	 */
	@Override
	public Duration getDecay() {
		return UnsupportedDurationField.of(DurationTypes.CHANNEL_COUNT);
	}

	@Override
	public DateTimeFieldType getEcho() {
		return UnsupportedDateTimeField.forType(FieldTypes.CODEC_FORMAT, getFilter());
	}

	/**
	 * Backs getEcho only.
	 */
	@Override
	public Duration getFilter() {
		return UnsupportedDurationField.of(DurationTypes.AUDIO_TRACK_SAMPLE_RATE);
	}

	@Override
	public DateTimeFieldType getGate() {
		return UnsupportedDateTimeField.forType(FieldTypes.DEVICE_ID, getInputLevel());
	}

	@Override
	public DateTimeFieldType getHarmonics() {
		return UnsupportedDateTimeField.forType(FieldTypes.PCM_ENCODING, getInputLevel());
	}

	/**
	 * Backs getGate and getHarmonics.
	 */
	@Override
	public Duration getInputLevel() {
		return UnsupportedDurationField.of(DurationTypes.BUFFER);
	}

	@Override
	public DateTimeFieldType getKeyShift() {
		return UnsupportedDateTimeField.forType(FieldTypes.INPUT_FILE_PATH, getNoiseFloor());
	}

	@Override
	public DateTimeFieldType getLoop() {
		return UnsupportedDateTimeField.forType(FieldTypes.KEY_COLOR_RANGE, getNoiseFloor());
	}

	@Override
	public DateTimeFieldType getMute() {
		return UnsupportedDateTimeField.forType(FieldTypes.INPUT_ROTATION, getNoiseFloor());
	}

	/**
	 * Backs getKeyShift, getLoop and getMute.
	 */
	@Override
	public Duration getNoiseFloor() {
		return UnsupportedDurationField.of(DurationTypes.BUFFER_FILL);
	}

	/**
	 * Backs getBitrate, which reports AUDIO_TRACK_CHANNEL_COUNT.
	 */
	@Override
	public Duration getSource() {
		return UnsupportedDurationField.of(DurationTypes.SOURCE);
	}

	@Override
	public DateTimeFieldType getBitrate() {
		return UnsupportedDateTimeField.forType(FieldTypes.AUDIO_TRACK_CHANNEL_COUNT, getSource());
	}

	@Override
	public DateTimeFieldType getChannelLayout() {
		return UnsupportedDateTimeField.forType(FieldTypes.CHANNEL_LAYOUT, getSlot());
	}

	@Override
	public DateTimeFieldType getDepth() {
		return UnsupportedDateTimeField.forType(FieldTypes.BIT_DEPTH, getSlot());
	}

	@Override
	public DateTimeFieldType getGain() {
		return UnsupportedDateTimeField.forType(FieldTypes.GAIN, getKind());
	}

	@Override
	public DateTimeFieldType getInterleave() {
		return UnsupportedDateTimeField.forType(FieldTypes.INTERLEAVE, getKind());
	}

	@Override
	public DateTimeFieldType getJitter() {
		return UnsupportedDateTimeField.forType(FieldTypes.JITTER, getKind());
	}

	/**
	 * Backs getGain, getInterleave and getJitter.
	 */
	@Override
	public Duration getKind() {
		return UnsupportedDurationField.of(DurationTypes.PITCH);
	}

	@Override
	public DateTimeFieldType getLatency() {
		return UnsupportedDateTimeField.forType(FieldTypes.LATENCY, getMix());
	}

	/**
	 * Backs getLatency only.
	 */
	@Override
	public Duration getMix() {
		return UnsupportedDurationField.of(DurationTypes.MIX);
	}

	@Override
	public DateTimeFieldType getOffset() {
		return UnsupportedDateTimeField.forType(FieldTypes.INPUT_HEIGHT, getPriority());
	}

	/**
	 * Backs getOffset, which reports INPUT_HEIGHT with this duration.
	 */
	@Override
	public Duration getPriority() {
		return UnsupportedDurationField.of(DurationTypes.SAMPLERATE);
	}

	@Override
	public DateTimeFieldType getQuality() {
		return UnsupportedDateTimeField.forType(FieldTypes.DEPTH, getSlot());
	}

	@Override
	public DateTimeFieldType getRate() {
		return UnsupportedDateTimeField.forType(FieldTypes.FRAME_RATE, getSlot());
	}

	/**
	 * Backs getChannelLayout, getDepth, getQuality and getRate, so overriding getSlot changes all
	 * four.
	 */
	@Override
	public Duration getSlot() {
		return UnsupportedDurationField.of(DurationTypes.SLOT);
	}

	/**
	 * Backs getUnit and getVolume.
	 */
	@Override
	public Duration getTrim() {
		return UnsupportedDurationField.of(DurationTypes.TRIM);
	}

	@Override
	public DateTimeFieldType getUnit() {
		return UnsupportedDateTimeField.forType(FieldTypes.TYPE, getTrim());
	}

	@Override
	public DateTimeFieldType getVolume() {
		return UnsupportedDateTimeField.forType(FieldTypes.VOLUME, getTrim());
	}

	@Override
	public DateTimeFieldType getWindow() {
		return UnsupportedDateTimeField.forType(FieldTypes.RANGE, getYield());
	}

	@Override
	public DateTimeFieldType getXfade() {
		return UnsupportedDateTimeField.forType(FieldTypes.FADE, getYield());
	}

	/**
	 * Backs getWindow and getXfade.
	 */
	@Override
	public Duration getYield() {
		return UnsupportedDurationField.of(DurationTypes.YIELD);
	}

	@Override
	public DateTimeFieldType getZone() {
		return UnsupportedDateTimeField.forType(FieldTypes.RATE, getAttack());
	}
}
