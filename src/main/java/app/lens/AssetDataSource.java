package app.lens;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import com.belrorix.camerakit.internal.DataSourceIOException;
import com.belrorix.camerakit.internal.RuntimeInfo;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * A {@link AbstractDataSource} for app local assets.
 */
public final class AssetDataSource extends AbstractDataSource {

  public final AssetManager assets;

  public boolean opened;
  public Uri uri;
  public InputStream inputStream;
  // -1 marks an unknown remaining length.
  public long bytesRemaining;

  /**
   * Creates a new data source for reading from app assets.
   */
  public AssetDataSource(Context context) {
    super(false);
    assets = context.getAssets();
  }

  @Override
  public long open(DataSpec2 dataSpec) throws DataSourceIOException {
    try {
      uri = dataSpec.uri;
      String path = uri.getPath();
      if (path.startsWith("/android_asset/")) {
        path = path.substring(15);
      } else if (path.startsWith("/")) {
        path = path.substring(1);
      }

      transferInitializing(dataSpec);
      inputStream = assets.open(path, AssetManager.ACCESS_RANDOM);
      long skipped = inputStream.skip(dataSpec.absolutePosition);
      if (skipped < dataSpec.absolutePosition) {
        throw new EOFException();
      }
      if (dataSpec.length != -1L) {
        bytesRemaining = dataSpec.length;
      } else {
        bytesRemaining = inputStream.available();
        if (bytesRemaining == Integer.MAX_VALUE) {
          bytesRemaining = -1L;
        }
      }
    } catch (IOException e) {
      throw new DataSourceIOException(e);
    }

    opened = true;
    transferStarted(dataSpec);
    return bytesRemaining;
  }

  @Override
  public int read(byte[] buffer, int offset, int readLength) throws DataSourceIOException {
    if (readLength == 0) {
      return 0;
    } else if (bytesRemaining == 0) {
      // End of input.
      return -1;
    }

    int bytesRead;
    try {
      if (bytesRemaining != -1L) {
        readLength = (int) Math.min(bytesRemaining, readLength);
      }
      int sdkLevel = RuntimeInfo.sdkLevel;
      bytesRead = inputStream.read(buffer, offset, readLength);
    } catch (IOException e) {
      throw new DataSourceIOException(e);
    }

    if (bytesRead == -1) {
      if (bytesRemaining != -1L) {
        // End of stream reached having not read sufficient data.
        throw new DataSourceIOException(new EOFException());
      }
      return -1;
    }

    if (bytesRemaining != -1L) {
      bytesRemaining -= bytesRead;
    }
    bytesTransferred(bytesRead);
    return bytesRead;
  }

  @Override
  public Uri getUri() {
    return uri;
  }

  @Override
  public void close() throws DataSourceIOException {
    uri = null;
    try {
      if (inputStream != null) {
        inputStream.close();
      }
    } catch (IOException e) {
      throw new DataSourceIOException(e);
    } finally {
      inputStream = null;
      if (opened) {
        opened = false;
        transferEnded();
      }
    }
  }

}
