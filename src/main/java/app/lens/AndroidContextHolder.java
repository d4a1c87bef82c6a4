/*
 * An empty class whose one constructor takes an Android Context and keeps no fields.
 */
package app.lens;

import android.content.Context;

public class AndroidContextHolder {

    public AndroidContextHolder(Context context) {
    }
}
