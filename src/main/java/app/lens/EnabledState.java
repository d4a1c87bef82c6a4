package app.lens;

public final class EnabledState extends BaseEmptyHolder {

  public final LensLoader2 mediaRepository;
  public final EventStream<Boolean> showEditForVideos;
  public final EventStream<Boolean> showGalleryPicker;
  public final boolean retainSelectedMedia;

  public EnabledState(
      LensLoader2 mediaRepository,
      EventStream<Boolean> showEditForVideos,
      EventStream<Boolean> showGalleryPicker,
      boolean retainSelectedMedia
  ) {
    super(null);
    Preconditions6.checkNotNull(mediaRepository, "mediaRepository");
    Preconditions6.checkNotNull(showEditForVideos, "showEditForVideos");
    Preconditions6.checkNotNull(showGalleryPicker, "showGalleryPicker");
    this.mediaRepository = mediaRepository;
    this.showEditForVideos = showEditForVideos;
    this.showGalleryPicker = showGalleryPicker;
    this.retainSelectedMedia = retainSelectedMedia;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof EnabledState)) {
      return false;
    }
    EnabledState that = (EnabledState) other;
    return Preconditions6.equal(mediaRepository, that.mediaRepository)
        && Preconditions6.equal(showEditForVideos, that.showEditForVideos)
        && Preconditions6.equal(showGalleryPicker, that.showGalleryPicker)
        && retainSelectedMedia == that.retainSelectedMedia;
  }

  @Override
  public int hashCode() {
    int result = mediaRepository != null ? mediaRepository.hashCode() : 0;
    result = 31 * result + (showEditForVideos != null ? showEditForVideos.hashCode() : 0);
    result = 31 * result + (showGalleryPicker != null ? showGalleryPicker.hashCode() : 0);
    result = 31 * result + (retainSelectedMedia ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "Enabled("
        + "mediaRepository=" + mediaRepository + ", "
        + "showEditForVideos=" + showEditForVideos + ", "
        + "showGalleryPicker=" + showGalleryPicker + ", "
        + "retainSelectedMedia=" + retainSelectedMedia
        + ")";
  }
}
