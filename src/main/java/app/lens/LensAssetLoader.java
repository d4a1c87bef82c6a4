/*
 * Loads the lenses shipped as app assets. call lists rootPath and keeps the names ending in
 * extensionFilter. For each one it derives an id and a display name from the file name, looks up
 * the expected checksum, hashes the asset and compares the two, resolves an optional PNG
 * thumbnail, and adds a RequestConfig to the result list. A missing checksum or a mismatch throws
 * out of call, so no partial list is returned. A null listing yields EmptyListValue.INSTANCE
 * instead of a list.
 */
package app.lens;

import android.content.res.AssetManager;

import com.belrorix.camerakit.internal.ChecksumType;
import com.belrorix.camerakit.internal.EmptyListValue;
import com.belrorix.camerakit.internal.Visibility;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public final class LensAssetLoader<V> implements Callable<Object> {
    public final LensesRepository params;

    // Verifies the SHA-256 checksum of every bundled lens asset and builds a lens for each of them.
    @Override
    public Object call() throws IOException, NoSuchAlgorithmException {
        String[] assetNames = this.params.context.getAssets().list(this.params.rootPath);
        Object result;
        if (assetNames != null) {
            ArrayList<String> arrayList = new ArrayList<>();
            for (String name : assetNames) {
                // Only names ending with the extension are kept; other files in the folder are
                // skipped.
                if (StringChecks.endsWith(name, this.params.extensionFilter, false, 2, null)) {
                    arrayList.add(name);
                }
            }
            int capacity = CollectionSizes.sizeOrDefault(arrayList, 10);
            ArrayList lenses = new ArrayList<>(capacity);
            result = lenses;
            for (String lnsAssetPath : arrayList) {
                // The extension is removed and the rest is split on '.'. With extensionFilter
                // ".lns", the name "abc.My_Lens.lns" gives ["abc", "My_Lens"], so the id is "abc"
                // and the display name is "My Lens".
                List parts = StringExtensions.split(StringExtensions.removeSuffix(lnsAssetPath, this.params.extensionFilter), new char[]{'.'}, false, 0, 6, null);
                String lensId = (String) parts.get(0);
                // A file name with no second part, such as "abc.lns", gives a lens with no display
                // name.
                String lensName = parts.size() > 1 ? StringChecks.replace((String) parts.get(1), '_', ' ', false, 4, null) : null;
                // This is a linear search of DEFAULT_STRINGS for an entry whose key is the full
                // asset file name, extension included. That entry's value is the expected
                // checksum.
                Iterator<Map.Entry<String, String>> iterator = DefaultStringMap.DEFAULT_STRINGS.entrySet().iterator();
                Map.Entry<String, String> match;
                while (true) {
                    if (!iterator.hasNext()) {
                        match = null;
                        break;
                    }
                    Map.Entry<String, String> entry = iterator.next();
                    if (ValueChecks.areEqual(entry.getKey(), lnsAssetPath)) {
                        match = entry;
                        break;
                    }
                }
                String checksum;
                if (match != null) {
                    checksum = match.getValue();
                } else {
                    checksum = null;
                }
                ChecksumType checksumType = ChecksumType.FILE_CHECKSUM;
                Validation validation;
                // A missing or blank checksum leaves validation null, and the lens is refused just
                // below.
                if (checksum != null && checksumType != null && !StringChecks.isBlank(checksum)) {
                    validation = new Validation(checksum, checksumType);
                } else {
                    validation = null;
                }
                if (validation == null) {
                    throw new IllegalStateException("No validation found for lens with id: [" + lensId + "]");
                }
                MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
                InputStream inputStream = this.params.context.getAssets().open(this.params.rootPath + "/" + lnsAssetPath);
                try {
                    // The asset is read in 8192-byte blocks, so it is hashed without being loaded
                    // whole.
                    byte[] buffer = new byte[8192];
                    while (true) {
                        int count = inputStream.read(buffer);
                        if (count == -1) {
                            break;
                        }
                        messageDigest.update(buffer, 0, count);
                    }
                    byte[] digest = messageDigest.digest();
                    // The hex string of the digest must equal the stored value exactly, including
                    // letter case.
                    String actualChecksum = ByteEncoding.HEX.encode(digest);
                    if (!ValueChecks.areEqual(validation.value, actualChecksum)) {
                        throw new IllegalStateException("Unexpected checksum [" + actualChecksum + "] for lens with id [" + lensId + "], expected [" + validation.value + "]");
                    }
                } catch (Throwable th) {
                    try {
                        throw th;
                    } finally {
                        ResourceCloseHelper.closeWithSuppression(inputStream, th);
                    }
                }
                // This is the normal-path close, reached after the checksum matched.
                ResourceCloseHelper.closeWithSuppression(inputStream, null);
                // The thumbnail is looked up as "<id>.png" in the same folder as the lens asset.
                String thumbnailPath = "/" + this.params.rootPath + "/" + lensId + ".png";
                DefaultsHolder thumbnail;
                try {
                    AssetManager assets = this.params.context.getAssets();
                    char[] chars = new char[1];
                    int i = 0;
                    chars[0] = '/';
                    // Strips the leading '/' characters to get the asset path.
                    int length = thumbnailPath.length();
                    CharSequence trimmed;
                    while (true) {
                        // A path made only of '/' characters trims to an empty string.
                        if (i >= length) {
                            trimmed = "";
                            break;
                        }
                        char charAt = thumbnailPath.charAt(i);
                        int index = 0;
                        while (true) {
                            if (index >= chars.length) {
                                index = -1;
                                break;
                            }
                            if (charAt == chars[index]) {
                                break;
                            }
                            index++;
                        }
                        if (index < 0) {
                            trimmed = thumbnailPath.subSequence(i, thumbnailPath.length());
                            break;
                        }
                        i++;
                    }
                    // Opening and closing the asset at once only tests that it exists. An
                    // IOException falls back to EmptyUri.INSTANCE, so a lens without a thumbnail
                    // still loads.
                    assets.open(trimmed.toString()).close();
                    String thumbnailUri = "file:///android_asset/" + StringExtensions.removePrefix(thumbnailPath, "/");
                    if (!PrefixMatcher.startsWithKey(thumbnailUri, "file")) {
                        throw new IllegalArgumentException("Cannot create Uri.Local.File from [" + thumbnailUri + "] without a file protocol");
                    }
                    thumbnail = new FileSource(thumbnailUri);
                } catch (IOException e) {
                    thumbnail = EmptyUri.INSTANCE;
                }
                LensId id = new LensId(lensId);
                String assetPath = "/" + this.params.rootPath + "/" + lnsAssetPath;
                String assetUri = "file://android_asset/" + StringExtensions.removePrefix(assetPath, "/");
                if (!PrefixMatcher.startsWithKey(assetUri, "file")) {
                    throw new IllegalArgumentException("Cannot create Uri.Local.File from [" + assetUri + "] without a file protocol");
                }
                FileSource source = new FileSource(assetUri);
                BundledLensSource lensSource = BundledLensSource.BUNDLED;
                LensExtras extras = LensExtras.NONE;
                LensContextCompanion companion = LensContext.Companion;
                LensContext lensContext = LensContext.DEFAULT;
                Visibility visibility = Visibility.PRIVATE;
                // Most optional settings are left null or empty here. The lens is marked bundled
                // and private with the default context, and it carries the checked validation, the
                // display name and the thumbnail found above.
                RequestConfig requestConfig = new RequestConfig(id, source, validation, null, lensSource, lensName, thumbnail, null, lensContext, null, extras, null, null, null, null, false, null,
                        null, null, null, null, null, 0, visibility, null, false, null, 125827720, null);
                lenses.add(requestConfig);
            }
        } else {
            result = EmptyListValue.INSTANCE;
        }
        return result;
    }

    public LensAssetLoader(LensesRepository params) {
        this.params = params;
    }
}
