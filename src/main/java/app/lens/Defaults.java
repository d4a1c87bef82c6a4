package app.lens;

/**
 * Shared default instances.
 */
public abstract class Defaults {

  public static final StateStore stateStore = new StateStore(InitialState.INSTANCE);

  public static final StateRelay stateRelay = new StateRelay(InitialState.INSTANCE);

  // mask 15: all four VideoEdits parameters take their default values
  public static final EditsApplied editsApplied = new EditsApplied(
          EmptyAssetUri.INSTANCE, new VideoEdits(
          0.0F, 0.0F, null, false, 15, null ));
}
