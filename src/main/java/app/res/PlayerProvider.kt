/*
 * Marks a type that supplies a MediaPlayer2 instance.
 */
package app.res

interface PlayerProvider {
    val player: MediaPlayer2
}
