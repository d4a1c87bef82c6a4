/*
 * Message builder for AppEventMessage9 that starts from the message's default instance.
 */
package app.lens;

public final class ResultSelector extends AbstractMessageBuilder2<AppEventMessage9, ResultSelector> {
     public ResultSelector() {
          super(AppEventMessage9.getDefaultInstance());
     }
}
