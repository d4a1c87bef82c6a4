/*
 * Builds the button that opens the lens explorer. The button combines the SHOW_LENS_EXPLORER lens
 * id, an android.resource URI for the i_2.B resource, a shared TrackingInfo and an action chosen
 * by the enabled flag.
 */
package app.lens;

import android.content.Context;

import com.belrorix.camerakit.internal.n52;

public final class LensExplorerButtonFactory {

  public static final LensExplorerButtonFactory instance = new LensExplorerButtonFactory();

   /**
    * One TrackingInfo instance is shared by every button this factory creates.
    */
   public static final TrackingInfo button = new TrackingInfo(
     new LensId("le_button"));

    public final CustomAction createButton(Context context, boolean enabled) {
        Preconditions6.checkParameterNotNull(context, "context");
        LensId lensId  = n52.SHOW_LENS_EXPLORER.a();
        int resId = com.belrorix.camerakit.i_2.B;
        Preconditions6.checkParameterNotNull(context, "context");
        String entryName  = context.getResources().getResourceEntryName(resId);
        String resourceTypeName =  context.getResources().getResourceTypeName(resId);

        String uri = "android.resource://" + context.getResources().getResourcePackageName(resId)
                + '/' + resourceTypeName + '/' + entryName;

         // enabled true selects NoneSingleton.INSTANCE; false selects EmptyAction7.instance.
         return new CustomAction(
                lensId,
                (ResourceContentUri) DefaultsHolder.shared.parse(uri),
                button,
                enabled ? NoneSingleton.INSTANCE :EmptyAction7.instance);
    }

}
