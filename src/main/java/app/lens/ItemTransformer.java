/*
 * DecisionCallback fixed to type arguments LensId, LensId and SourceObservable5 of
 * AssetsManifestItem; it adds no members.
 */
package app.lens;

public interface ItemTransformer extends DecisionCallback<LensId, LensId, SourceObservable5<AssetsManifestItem>> {

}
