/*
 * Interface with no members; TouchComponent casts its instance to CameraComponent to reach
 * dependencies.
 */
package app.lens;

public interface TouchDependencies {
}
