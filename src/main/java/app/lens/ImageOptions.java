/*
 * Mutable image request options. The no-argument constructor sets defaults, and the builder
 * constructor sets the same defaults and then overwrites each field from the builder. List fields
 * are copied into new ArrayLists, so later changes to the builder's lists do not reach these
 * options, while arrays, drawables and the uri are shared by reference.
 */
package app.lens;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class ImageOptions extends RequestConfigBase {
    public boolean crossfade;
    public boolean animate;
    public boolean enabled;
    public boolean loading;
    public int backgroundColor;
    public int order;
    public int fadeDuration;
    public float[] cornerRadii;
    public boolean retain;
    public boolean circular;
    public int placeholderId;
    public Uri uri;
    public Drawable placeholder;
    public List<Transformer3> previews;
    public Drawable errorDrawable;

    public ImageOptions() {
        // Defaults: order and placeholderId start at -1 and fadeDuration at 300. The background
        // color starts at a fixed packed int, and there is no uri, drawable or corner-radius
        // array.
        this.order = -1;
        this.placeholder = null;
        this.placeholderId = -1;
        this.errorDrawable = null;
        this.uri = null;
        this.backgroundColor = -3355444;
        this.cornerRadii = null;
        this.fadeDuration = 300;
        this.circular = false;
    }

    public ImageOptions(ImageOptionsBuilder imageoptionsbuilder) {
        super(imageoptionsbuilder);
        // These defaults repeat the no-argument constructor and are all overwritten below, so the
        // builder's values decide the final state.
        this.order = -1;
        this.placeholder = null;
        this.placeholderId = -1;
        this.errorDrawable = null;
        this.uri = null;
        this.backgroundColor = -3355444;
        this.cornerRadii = null;
        this.fadeDuration = 300;
        this.circular = false;
        this.maxItems = imageoptionsbuilder.maxItems;
        this.maxBytes = imageoptionsbuilder.maxBytes;
        this.sourceInfo = imageoptionsbuilder.sourceInfo;
        this.flagE = imageoptionsbuilder.flagE;
        // A null builder list stays null instead of becoming an empty list, so readers must still
        // handle null.
        this.itemList = imageoptionsbuilder.itemList == null ? null : new ArrayList(imageoptionsbuilder.itemList);
        this.previews = imageoptionsbuilder.previews == null ? null : new ArrayList(imageoptionsbuilder.previews);
        this.order = imageoptionsbuilder.order;
        this.placeholder = imageoptionsbuilder.placeholder;
        this.placeholderId = imageoptionsbuilder.placeholderId;
        this.errorDrawable = imageoptionsbuilder.errorDrawable;
        this.uri = imageoptionsbuilder.uri;
        this.loading = imageoptionsbuilder.loading;
        this.enabled = imageoptionsbuilder.enabled;
        // The cornerRadii array is shared with the builder, so editing it later through either
        // object affects both.
        this.cornerRadii = imageoptionsbuilder.cornerRadii;
        this.retain = imageoptionsbuilder.retain;
        this.animate = imageoptionsbuilder.animate;
        this.fadeDuration = imageoptionsbuilder.fadeDuration;
        this.crossfade = imageoptionsbuilder.crossfade;
        this.backgroundColor = imageoptionsbuilder.backgroundColor;
        this.circular = imageoptionsbuilder.circular;
    }
}
