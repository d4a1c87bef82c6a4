package app.lens;

import com.belrorix.camerakit.internal.ArchiveMode;
import com.belrorix.camerakit.internal.Pair2;

import java.util.ArrayList;
import java.util.List;

public final class LensMapper4<T, R> implements Function {
  public final List<RequestConfig> lenses;

  public LensMapper4(List<RequestConfig> list) {
    this.lenses = list;
  }

  @Override
  public Object apply(Object obj) {
    Pair2 pair2 = (Pair2) obj;
    Preconditions6.checkNotNullParameter(pair2, "<name for destructuring parameter 0>");
    ArchiveMode archiveMode = (ArchiveMode) pair2.first;
    Boolean bool = (Boolean) pair2.second;
    Iterable<RequestConfig> iterable = this.lenses;
    Preconditions6.checkNotNullExpressionValue(iterable, "lenses");
    ArrayList<RequestConfig> arrayList = new ArrayList<>(CollectionUtils.sizeOrDefault(iterable,
        10));
    for (RequestConfig descriptor5 : iterable) {
      ResourceKind resourceDescriptor5;
      // Picks the first preferred kind the lens provides, else the directory kind.
      selected:
      {
        if (archiveMode.getPreferLns() && archiveMode.getConvertLnsToLz4()) {
          resourceDescriptor5 = Lz4Codec.INSTANCE;
          if (descriptor5.resources.containsKey(resourceDescriptor5)) {
            break selected;
          }
        }
        if (archiveMode.getPreferLns()) {
          resourceDescriptor5 = LnsCodec.INSTANCE;
          if (descriptor5.resources.containsKey(resourceDescriptor5)) {
            break selected;
          }
        }
        if (archiveMode.getPreferZstd()) {
          resourceDescriptor5 = ZstdCodec.zstd;
          if (!descriptor5.resources.containsKey(resourceDescriptor5)) {
            resourceDescriptor5 = DirectoryKind.DIRECTORY;
          }
        } else {
          resourceDescriptor5 = DirectoryKind.DIRECTORY;
        }
      }
      if (!(bool)) {
        DirectoryKind resourceDescriptor52 = DirectoryKind.DIRECTORY;
        if (resourceDescriptor5 != resourceDescriptor52) {
          resourceDescriptor5 = new WithFallback(resourceDescriptor5, resourceDescriptor52);
        }
      }
      arrayList.add(RequestConfig.copy(descriptor5, null, null, resourceDescriptor5, null, null, null, null, null,
          null, null, null, null, null, false, null,
          null, null, null, null, null, 0, null, null, false, null, 33554427, null));
    }
    return arrayList;
  }
}
