/*
 * A ValueConsumer2 specialised to QueryBase that adds no members.
 */
package app.lens;

public interface ConfigSource extends ValueConsumer2<QueryBase> {

}
