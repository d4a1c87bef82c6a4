package app.lens;

import java.util.List;

public final class WithMediasState extends BaseMessage2 {
   public final boolean showEditButtonForSelectedMedia;
   public final boolean showLoadingSpinner;
   public final boolean showPickFromGalleryButton;
   public final List<Media2> medias;
   public final OriginType selectedId;

   public static WithMediasState copy$default(
       WithMediasState withMediasState, List medias, boolean showLoadingSpinner, OriginType selectedId, boolean showEditButtonForSelectedMedia, boolean showPickFromGalleryButton, int mask, Object marker
   ) {
      if ((mask & 1) != 0) {
         medias = withMediasState.medias;
      }

      if ((mask & 2) != 0) {
         showLoadingSpinner = withMediasState.showLoadingSpinner;
      }

      if ((mask & 4) != 0) {
         selectedId = withMediasState.selectedId;
      }

      if ((mask & 8) != 0) {
         showEditButtonForSelectedMedia = withMediasState.showEditButtonForSelectedMedia;
      }

      if ((mask & 16) != 0) {
         showPickFromGalleryButton = withMediasState.showPickFromGalleryButton;
      }

      Preconditions6.checkNotNullParameter(medias, "medias");
      Preconditions6.checkNotNullParameter(selectedId, "selectedId");
      return new WithMediasState(medias, showLoadingSpinner, selectedId, showEditButtonForSelectedMedia, showPickFromGalleryButton);
   }

   public WithMediasState(List<Media2> medias, boolean showLoadingSpinner, OriginType selectedId, boolean showEditButtonForSelectedMedia, boolean showPickFromGalleryButton) {
      super(null);
      Preconditions6.checkNotNullParameter(medias, "medias");
      Preconditions6.checkNotNullParameter(selectedId, "selectedId");
      this.medias = medias;
      this.showLoadingSpinner = showLoadingSpinner;
      this.selectedId = selectedId;
      this.showEditButtonForSelectedMedia = showEditButtonForSelectedMedia;
      this.showPickFromGalleryButton = showPickFromGalleryButton;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof WithMediasState)) {
            return false;
         }

         WithMediasState state = (WithMediasState)other;
         if (!Preconditions6.areEqual(this.medias, state.medias) || this.showLoadingSpinner != state.showLoadingSpinner || !Preconditions6.areEqual(this.selectedId, state.selectedId) || this.showEditButtonForSelectedMedia != state.showEditButtonForSelectedMedia || this.showPickFromGalleryButton != state.showPickFromGalleryButton) {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      List mediaList = this.medias;
      int result = 0;
      if (mediaList != null) {
         result = mediaList.hashCode();
      }

      result *= 31;
      int flag = this.showLoadingSpinner ? 1 : 0;
      result = (result + flag) * 31;
      OriginType selected = this.selectedId;
      int selectedHash = 0;
      if (selected != null) {
         selectedHash = selected.hashCode();
      }

      result = (result + selectedHash) * 31;
      flag = this.showEditButtonForSelectedMedia ? 1 : 0;
      result = (result + flag) * 31;
      flag = this.showPickFromGalleryButton ? 1 : 0;
      return result + flag;
   }

   @Override
   public String toString() {
      return "WithMedias(medias=" + this.medias + ", showLoadingSpinner=" + this.showLoadingSpinner + ", selectedId=" + this.selectedId + ", showEditButtonForSelectedMedia=" + this.showEditButtonForSelectedMedia + ", showPickFromGalleryButton=" + this.showPickFromGalleryButton + ")";
   }
}
