/*
 * Reads two long values from the first row of a query on the source's content URI and returns them
 * as a LongPair. Only URIs whose authority is exactly "media" are queried. Any other or null
 * authority, and a null cursor, all give ZERO_RANGE.
 */
package com.belrorix.camerakit.internal;

import android.database.Cursor;

import app.lens.Closeables;
import app.lens.ContentUriDataSource;
import app.lens.LongPair;
import app.lens.MediaQueryConstants;
import app.lens.NoArgFunction;

public final class MediaMetadataLoader extends Lambda2 implements NoArgFunction {
   public final ContentUriDataSource source;

   public MediaMetadataLoader(ContentUriDataSource source) {
      super(0);
      this.source = source;
   }

   @Override
   public Object get() {
      String authority = this.source.contentUri.getAuthority();
      LongPair result;
      // The hashCode test is a quick precheck, and equals makes the final decision; a null
      // authority skips both and falls through to ZERO_RANGE.
      if (authority != null && authority.hashCode() == 103772132 && authority.equals("media")) {
         ContentUriDataSource dataSource = this.source;
         // Queries with the fixed projection and no selection, arguments or sort order.
         Cursor cursor = dataSource.contentResolver.query(dataSource.contentUri, MediaQueryConstants.PROJECTION, (String)null, (String[])null, (String)null);
         Throwable error = null;

         try {
            if (cursor != null) {
               // Only the first row is read; projection columns 0 and 1 become the two halves of
               // the pair.
               cursor.moveToPosition(0);
               long first = cursor.getLong(0);
               result = new LongPair(first, cursor.getLong(1));
            } else {
               result = MediaQueryConstants.ZERO_RANGE;
            }
         } catch (Throwable e) {
            error = e;
            throw e;
         } finally {
            // Runs whether the read succeeded or threw, closing the cursor and passing along any
            // error caught above.
            Closeables.closeWithSuppression(cursor, error);
         }
      } else {
         result = MediaQueryConstants.ZERO_RANGE;
      }

      return result;
   }
}
