/*
 * Declares the lenses component contract: a Repository that answers QueryCriteria with a Result
 * through a callback, a Carousel that can be activated and deactivated, and a Processor that
 * applies a Lens to connected image, audio, user, location, video and media inputs and reports
 * Events. A Lens from a Repository Result.Some can be passed to Processor.applyLens, and the
 * outcome arrives both through the Boolean callback and through observeEvents. The value classes
 * implement equals, hashCode and toString over their fields, so instances with equal fields
 * compare equal and can serve as map keys. Each sub-interface has a Default object that answers
 * synchronously on the caller's thread: Carousel and Processor pass false, Repository passes
 * Result.None, and every connect or observe call returns a Closeable whose close does nothing. The
 * repository, carousel and processor getters return those Default objects unless overridden, so
 * DefaultLensesComponent only needs an empty close.
 */
package com.belrorix.camerakit.lenses

import com.belrorix.camerakit.AudioSource
import com.belrorix.camerakit.ImageProcessor
import com.belrorix.camerakit.LocationProcessor
import com.belrorix.camerakit.MediaProcessor
import com.belrorix.camerakit.UserProcessor
import com.belrorix.camerakit.VideoSource
import common.Consumer
import java.io.Closeable

/**
 * Component giving access to the lenses [Repository], [Carousel] and [Processor].
 */
public interface LensesComponent : Closeable {

    /**
     * [Carousel] sub-component for the lenses carousel.
     */
    public interface Carousel {

        /**
         * [Side] of the carousel.
         */
        public enum class Side { LEFT, RIGHT }

        /**
         * Carousel event without any variants.
         */
        public sealed class Event

        /**
         * Configuration of the carousel sub-component.
         */
        public interface Settings {

            /**
             * Whether the carousel is enabled.
             */
            public val isEnabled: Boolean

            /**
             * Whether the carousel scrolls infinitely.
             */
            public val isInfinite: Boolean

            /**
             * Whether the carousel is animated.
             */
            public val isAnimated: Boolean

            /**
             * Whether the carousel scrolls automatically.
             */
            public val isAutoScroll: Boolean

            /**
             * Whether the carousel is reversed.
             */
            public val isReversed: Boolean

            /**
             * Carousel start padding.
             */
            public val paddingStart: Int?

            /**
             * Carousel end padding.
             */
            public val paddingEnd: Int?

            /**
             * Carousel spacing between the lenses.
             */
            public val spacing: Int?

            /**
             * Carousel maximum number of items.
             */
            public val maxItems: Int?

            /**
             * Carousel initial index.
             */
            public val initialIndex: Int?

            /**
             * Carousel lens group ids.
             */
            public val groupIds: Set<String>

            /**
             * Whether the carousel is centered.
             */
            public val isCentered: Boolean
        }

        /**
         * Activate the carousel with the optional [lens] and [callback] delivering the outcome.
         */
        public fun activate(
            lens: Lens? = null,
            callback: Consumer<Boolean> = Consumer { }
        )

        /**
         * Deactivate the carousel with [callback] delivering the outcome.
         */
        public fun deactivate(callback: Consumer<Boolean> = Consumer { })

        /**
         * Default [Carousel] implementation that always reports `false`.
         */
        public object Default : Carousel {
            // The lens argument is ignored, and false reaches the callback before activate
            // returns, so callers never see a successful activation from this object.
            override fun activate(lens: Lens?, callback: Consumer<Boolean>) {
                callback.accept(false)
            }

            // Like activate, this answers synchronously with false and keeps no state, so calling
            // deactivate before activate, or calling it twice, behaves the same.
            override fun deactivate(callback: Consumer<Boolean>) {
                callback.accept(false)
            }
        }
    }

    /**
     * Component for querying the Lenses repository.
     */
    public interface Repository {

        /**
         * Queries the repository with the [criteria], delivering the [Result] to the [callback].
         */
        public fun query(criteria: QueryCriteria, callback: Consumer<Result>): Closeable

        /**
         * The criteria to pass to the lenses repository in order to query it for a list of [Lens]es.
         */
        public sealed class QueryCriteria {

            /**
             * Query for the [Lens] by the provided [id].
             *
             * @param id of the Lens.
             * @param groupId of the group the Lens belongs to.
             */
            public class ById(
                public val id: String,
                public val groupId: String
            ) : QueryCriteria() {

                /**
                 * Equality requires the same runtime class and equal id and groupId, so ById("a",
                 * "g1") and ById("a", "g2") are different criteria even though the lens id
                 * matches.
                 */
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (javaClass != other?.javaClass) return false
                    other as ById
                    if (id != other.id) return false
                    if (groupId != other.groupId) return false
                    return true
                }

                /**
                 * Both fields feed the hash, which keeps it consistent with equals: the result is
                 * 31 * id.hashCode() + groupId.hashCode(), with Int overflow wrapping silently,
                 * which is harmless for hashing.
                 */
                override fun hashCode(): Int {
                    var result = id.hashCode()
                    result = 31 * result + groupId.hashCode()
                    return result
                }

                /**
                 * Values are wrapped in single quotes, so ById("a", "g") prints as ById(id='a',
                 * groupId='g').
                 */
                override fun toString(): String = "ById(id='$id', groupId='$groupId')"
            }

            /**
             * Query for the [Lens]es available from the [groupIds].
             *
             * @param groupIds identifiers of lenses groups to be used to retrieve lenses.
             */
            public class Available(public val groupIds: Set<String>) : QueryCriteria() {

                /**
                 * Creates itself out of the provided variable arguments [groupIds].
                 *
                 * @param groupIds identifiers of lenses groups to be used to retrieve lenses.
                 */
                public constructor(vararg groupIds: String) : this(LinkedHashSet(listOf(*groupIds)))

                /**
                 * Set equality ignores order, so Available("a", "b") equals Available("b", "a"),
                 * and an Available with an empty set equals any other empty one.
                 */
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (javaClass != other?.javaClass) return false
                    other as Available
                    if (groupIds != other.groupIds) return false
                    return true
                }

                /**
                 * A Set's hash is the sum of its element hashes, so it is order-independent and
                 * agrees with the order-insensitive equals above.
                 */
                override fun hashCode(): Int = groupIds.hashCode()

                /**
                 * The set prints in its own iteration order; for the vararg constructor that is
                 * first-seen order, so Available("b", "a", "b") prints as Available(groupIds=[b,
                 * a]).
                 */
                override fun toString(): String = "Available(groupIds=$groupIds)"
            }
        }

        /**
         * The result of executing [QueryCriteria] passed to the lenses repository.
         */
        public sealed class Result {

            /**
             * A result that contains no lenses.
             */
            public object None : Result() {
                /**
                 * None is a singleton, so identity equality is enough and every empty outcome
                 * shares this one instance.
                 */
                override fun toString(): String = "None"
            }

            /**
             * The resulting list of [Lens]es.
             *
             * @param lenses resulting list.
             *
             * @throws IllegalStateException if [lenses] is empty.
             */
            public class Some(public val lenses: List<Lens>) : Result() {

                /**
                 * The check throws IllegalStateException during construction, so every Some holds
                 * at least one lens; an empty outcome must use None instead. The single-lens
                 * constructor always satisfies this check.
                 */
                init {
                    check(lenses.isNotEmpty()) { "Provided lenses list is empty" }
                }

                /**
                 * Creates itself out of a single provided [lens].
                 *
                 * @param lens to be included into the list.
                 */
                public constructor(lens: Lens) : this(listOf(lens))

                /**
                 * List equality is order-sensitive and uses each Lens's own equals, so
                 * Some(listOf(a, b)) does not equal Some(listOf(b, a)).
                 */
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (javaClass != other?.javaClass) return false
                    other as Some
                    if (lenses != other.lenses) return false
                    return true
                }

                /**
                 * The list hash depends on element order and on each Lens's hashCode, consistent
                 * with the list comparison in equals.
                 */
                override fun hashCode(): Int = lenses.hashCode()

                override fun toString(): String = "Some(lenses=$lenses)"
            }
        }

        /**
         * Default [Repository] implementation that answers every query with [Result.None].
         */
        public object Default : Repository {
            /**
             * The also block runs the callback before the Closeable is returned, so the result is
             * already delivered when the caller receives the handle, and closing the handle
             * cancels nothing.
             */
            override fun query(criteria: QueryCriteria, callback: Consumer<Result>): Closeable {
                return Closeable { }.also {
                    // Both criteria kinds lead to the same branch, and their ids or groupIds are
                    // never read, so every query answers Result.None.
                    when (criteria) {
                        is QueryCriteria.ById, is QueryCriteria.Available -> callback.accept(Result.None)
                    }
                }
            }
        }
    }

    /**
     * Component that represents a lens and its relevant metadata.
     */
    public interface Lens {

        /**
         * Lens [Preview] represents different types of previews a lens can have.
         */
        public sealed class Preview {

            /**
             * Simple image [Preview].
             */
            public class Image(private val uri: String) : Preview() {

                /**
                 * Two previews are equal only when their uri strings match exactly, with no
                 * normalization of the uri.
                 */
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (javaClass != other?.javaClass) return false
                    other as Image
                    if (uri != other.uri) return false
                    return true
                }

                override fun hashCode(): Int = uri.hashCode()

                /**
                 * The uri is private, so this string, along with equals and hashCode, is the only
                 * way code outside the class can observe it.
                 */
                override fun toString(): String = "Image(uri='$uri')"
            }
        }

        /**
         * Unique identifier of the lens.
         */
        public val id: String

        /**
         * Name of the lens.
         */
        public val name: String

        /**
         * Hash of the lens.
         */
        public val hash: String

        /**
         * [Preview] of the lens.
         */
        public val preview: Preview

        /**
         * Metadata of the lens.
         */
        public val metadata: Map<String, String>

        /**
         * Group id this lens is available from.
         */
        public val groupId: String

        /**
         * String values passed along when applying a lens.
         */
        public interface LensPreviews {
            /**
             * Empty instance of [LensPreviews].
             */
            public object Empty : LensPreviews {
                /**
                 * Empty carries no strings; as a singleton it relies on identity equality, and it
                 * can be passed to applyLens when there is nothing to send.
                 */
                override fun toString(): String = "Empty"
            }

            /**
             * Builder for [LensPreviews].
             */
            public interface Builder {
                /**
                 * Add a string to the builder.
                 */
                public fun putString(
                    key: String,
                    value: String
                ): Builder

                /**
                 * Build the [LensPreviews] from previously added strings.
                 */
                public fun build(): LensPreviews
            }

            /**
             * Companion object of [LensPreviews].
             */
            public companion object Marker
        }
    }

    /**
     * [Processor] sub-component for applying the lenses to the incoming image stream of frames.
     */
    public interface Processor :
        ImageProcessor,
        AudioSource,
        UserProcessor,
        LocationProcessor,
        VideoSource,
        MediaProcessor {

        /**
         * Applies the [lens] with the [previews], delivering the outcome to the [callback].
         */
        public fun applyLens(
            lens: Lens,
            previews: Lens.LensPreviews,
            callback: Consumer<Boolean>
        )

        /**
         * Clears the active lens, delivering the outcome to the [callback].
         */
        public fun clear(callback: Consumer<Boolean> = Consumer { })

        /**
         * Observes the [Event]s emitted by the processor.
         */
        public fun observeEvents(callback: Consumer<Event>): Closeable

        /**
         * How the rotation of the input frames is treated.
         */
        public enum class InputFrameRotationBehavior {
            /**
             * One of the two values that Config.rotationBehavior can report.
             */
            ASSUME_PORTRAIT_ORIENTATION,
            USE_SCREEN_ORIENTATION
        }

        /**
         * The configuration for the lenses processor.
         */
        public interface Config {
            /**
             * `true` indicates that input frames are mirrored, `false` otherwise respectively.
             */
            public val isMirrored: Boolean

            /**
             * Rotation behavior of the input frames.
             */
            public val rotationBehavior: InputFrameRotationBehavior
        }

        /**
         * Sealed class representing various failures of the [Processor].
         */
        public sealed class Failure(
            reason: String? = null,
            cause: Throwable? = null
        ) : RuntimeException(reason, cause) {

            /**
             * Internal failure.
             */
            public class Internal(cause: Throwable? = null) :
                Failure(
                    "Internal error while running lens processor",
                    cause
                )

            /**
             * Failure while processing the lens with the given [id].
             */
            public class Lens(
                public val id: String,
                cause: Throwable? = null
            ) : Failure(
                "Failure while processing lens with id: [$id]",
                cause
            )

            /**
             * Failure while loading libraries.
             */
            public class LibraryLoading(cause: Throwable? = null) :
                Failure("Failure while loading libraries", cause)
        }

        /**
         * Events emitted by the [Processor].
         */
        public sealed class Event {

            /**
             * Idle state.
             */
            public object Idle : Event() {
                /**
                 * Idle is a singleton, so subscribers can test for it with an identity or equality
                 * check interchangeably.
                 */
                override fun toString(): String = "Idle"
            }

            /**
             * Lens [Event] that is emitted when a [Lens] has been applied.
             *
             * @param lens Lens that has been applied.
             */
            public class Applied(public val lens: Lens) : Event() {

                /**
                 * Equality delegates to the applied Lens's equals, so two Applied events for equal
                 * lenses compare equal even when they were emitted at different times.
                 */
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (javaClass != other?.javaClass) return false
                    other as Applied
                    if (lens != other.lens) return false
                    return true
                }

                override fun hashCode(): Int = lens.hashCode()

                override fun toString(): String = "Applied(lens=$lens)"
            }

            /**
             * Lens [Event] that is emitted when the first frame has been processed by a [Lens].
             *
             * @param lens Lens that processed the first frame.
             */
            public class FirstFrameProcessed(private val lens: Lens) : Event() {

                /**
                 * The lens here is private, so outside code can only compare, hash or print this
                 * event, not read the lens from it.
                 */
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (javaClass != other?.javaClass) return false
                    other as FirstFrameProcessed
                    if (lens != other.lens) return false
                    return true
                }

                /**
                 * The hash is the lens's hash, matching equals; an Applied and a
                 * FirstFrameProcessed for the same lens hash alike but are unequal because their
                 * classes differ.
                 */
                override fun hashCode(): Int = lens.hashCode()

                override fun toString(): String = "FirstFrameProcessed(lens=$lens)"
            }
        }

        /**
         * Default [Processor] instance that reports `false` and returns no-op [Closeable]s.
         */
        public object Default : Processor {
            /**
             * The input is never stored or read, so no frames flow, and closing the returned
             * handle has nothing to release.
             */
            override fun connectInput(input: ImageProcessor.Input): Closeable = Closeable { }

            /**
             * Neither the lens nor the previews are used; false is delivered synchronously, and no
             * Applied event follows because observeEvents keeps no subscribers.
             */
            override fun applyLens(lens: Lens, previews: Lens.LensPreviews, callback: Consumer<Boolean>) {
                callback.accept(false)
            }

            /**
             * Audio input is discarded in the same way; each call returns a fresh no-op handle.
             */
            override fun connectAudioInput(input: AudioSource.Input): Closeable = Closeable { }

            /**
             * With no active lens to clear, false is delivered synchronously, even if applyLens
             * was never called.
             */
            override fun clear(callback: Consumer<Boolean>) {
                callback.accept(false)
            }

            /**
             * User input is discarded in the same way as the other inputs.
             */
            override fun connectUserInput(input: UserProcessor.Input): Closeable = Closeable { }

            /**
             * Media input is discarded in the same way as the other inputs.
             */
            override fun connectMediaInput(input: MediaProcessor.Input): Closeable = Closeable { }

            /**
             * The output is never written to, so a connected consumer receives no frames from this
             * processor.
             */
            override fun connectOutput(output: ImageProcessor.Output): Closeable = Closeable { }

            /**
             * Location input is discarded in the same way as the other inputs.
             */
            override fun connectLocationInput(input: LocationProcessor.Input): Closeable = Closeable { }

            /**
             * Video input is discarded in the same way as the other inputs.
             */
            override fun connectVideoInput(input: VideoSource.Input): Closeable = Closeable { }

            /**
             * The callback is dropped without being stored, so no Event, not even Idle, is ever
             * delivered to it.
             */
            override fun observeEvents(callback: Consumer<Event>): Closeable = Closeable { }
        }
    }

    /**
     * Holder of the [Prefetcher.Status] values.
     */
    public interface Prefetcher {
        /**
         * Possible [Status]es of [Prefetcher] operation.
         */
        public enum class Status { UNLOADED, LOADING, LOADED }
    }

    /**
     * Refer to [Repository] for details.
     */
    public val repository: Repository
        get() = Repository.Default

    /**
     * Refer to [Carousel] for details.
     */
    public val carousel: Carousel
        get() = Carousel.Default

    /**
     * Refer to [Processor] for details.
     */
    public val processor: Processor
        get() = Processor.Default

    /**
     * Builder for [LensesComponent].
     */
    public interface Builder {
        /**
         * Adds a callback receiving the [AppComponent].
         */
        public fun appComponent(callback: Consumer<AppComponent>): Builder

        /**
         * Adds a callback receiving the [LensRepository].
         */
        public fun repository(callback: Consumer<LensRepository>): Builder
    }

    /**
     * A [LensesComponent] implementation that provides the default implementations of all its components.
     */
    public object DefaultLensesComponent : LensesComponent {
        /**
         * Close has nothing to release because the inherited getters return stateless Default
         * objects, so calling it any number of times has no effect.
         */
        override fun close() {}
    }
}
