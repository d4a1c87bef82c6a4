/*
 * Abstract class adding no members; it only marks subclasses as Loader.e_2 implementations.
 */
package player.loader;

import com.google.android.exoplayer2.upstream.Loader;

public abstract class BaseLoadable implements Loader.e_2 {

}
