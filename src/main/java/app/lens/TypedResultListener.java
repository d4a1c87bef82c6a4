/*
 * Consumer interface fixed to ComponentBase5 values, adding no members.
 */
package app.lens;

public interface TypedResultListener extends ValueConsumer2<ComponentBase5> {

}
