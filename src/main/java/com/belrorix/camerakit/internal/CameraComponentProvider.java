/*
 * Builds a media-picker component configuration tied to the given parent component each time get
 * is called. Every option first gets an empty or false default. Each option is then overwritten
 * from the settings, the preview-visibility stream, the picker-mode flag and the image callback
 * captured at construction. The settings must be an EnabledState, and every value taken from them
 * must be non-null, or get throws.
 */
package com.belrorix.camerakit.internal;

import app.lens.BaseEmptyHolder;
import app.lens.BooleanNegator;
import app.lens.CameraControllerBase;
import app.lens.ComponentBuilder8;
import app.lens.EmptyImageCallback;
import app.lens.EmptyMediaSource;
import app.lens.EmptyObservable3;
import app.lens.EnabledState;
import app.lens.MediaPickerComponentBuilder;
import app.lens.MediaSource;
import app.lens.NoArgFunction;
import app.lens.Observable2;
import app.lens.Preconditions6;
import app.lens.SessionEventSource;

public final class CameraComponentProvider extends Lambda2 implements NoArgFunction {
   public final CameraControllerBase parentComponent;
   public final BaseEmptyHolder settings;
   public final Observable2 previewVisible;
   public final Observable2 mediaPickerInsteadOfImagePicker;
   public final SessionEventSource imageCallback;

   public CameraComponentProvider(CameraControllerBase parentComponent, BaseEmptyHolder settings, Observable2 previewVisible, Observable2 mediaPickerInsteadOfImagePicker, SessionEventSource imageCallback) {
      super(0);
      this.parentComponent = parentComponent;
      this.settings = settings;
      this.previewVisible = previewVisible;
      this.mediaPickerInsteadOfImagePicker = mediaPickerInsteadOfImagePicker;
      this.imageCallback = imageCallback;
   }

   @Override
   public Object get() {
      CameraControllerBase parent = this.parentComponent;
      // Rejects a null parent before anything is built, reporting it under the name
      // parentComponent.
      Preconditions6.checkParameterNotNull(parent, "parentComponent");
      MediaPickerComponentBuilder builder = new MediaPickerComponentBuilder();
      // The parent is set twice: once on the field directly and once through setParentComponent,
      // whose result is used from here on.
      builder.parentComponent = parent;
      ComponentBuilder8 component = (ComponentBuilder8) builder.setParentComponent(parent);
      Observable2 empty = EmptyObservable3.INSTANCE;
      Preconditions6.checkExpressionNotNull(empty, "Observable.empty()");
      // All later writes go to the builder returned by setParentComponent, and that same object is
      // what get returns.
      MediaPickerComponentBuilder config = (MediaPickerComponentBuilder) component;
      // Defaults, overwritten below by the configured values
      config.inputEvents = empty;
      config.mediaSource = EmptyMediaSource.INSTANCE;
      Preconditions6.checkExpressionNotNull(empty, "Observable.empty()");
      config.previewVisible = empty;
      // The video, edit and gallery options default to a stream of the single value false.
      Boolean falseValue = Boolean.FALSE;
      Observable2 showVideo = Observable2.just(falseValue);
      Preconditions6.checkExpressionNotNull(showVideo, "Observable.just(false)");
      config.showVideoOption = showVideo;
      Observable2 showEdit = Observable2.just(falseValue);
      Preconditions6.checkExpressionNotNull(showEdit, "Observable.just(false)");
      config.showEditOption = showEdit;
      Observable2 showGallery = Observable2.just(falseValue);
      Preconditions6.checkExpressionNotNull(showGallery, "Observable.just(false)");
      config.showGalleryPicker = showGallery;
      config.imageCallback = EmptyImageCallback.INSTANCE;
      // settings is cast to EnabledState on each read, so another BaseEmptyHolder type throws
      // ClassCastException here.
      MediaSource mediaSource = ((EnabledState) this.settings).mediaSource;
      // Calling getClass on a null value throws NullPointerException, so a missing setting fails
      // here instead of reaching the builder; the same holds for each getClass call below.
      mediaSource.getClass();
      config.mediaSource = mediaSource;
      Observable2 preview = this.previewVisible;
      preview.getClass();
      config.previewVisible = preview;
      // showVideoOption comes from mediaPickerInsteadOfImagePicker mapped through BooleanNegator,
      // not from the raw flag.
      Observable2 videoOption = this.mediaPickerInsteadOfImagePicker.map(BooleanNegator.INSTANCE);
      Preconditions6.checkExpressionNotNull(videoOption, "mediaPickerInsteadOfImagePicker.map { !it }");
      config.showVideoOption = videoOption;
      Observable2<Boolean> editOption = ((EnabledState) this.settings).showEditForVideos;
      editOption.getClass();
      config.showEditOption = editOption;
      // retainSelectedMedia has no default above, so its only value comes from the settings.
      Boolean retainSelected = ((EnabledState) this.settings).retainSelectedMedia;
      retainSelected.getClass();
      config.retainSelectedMedia = retainSelected;
      Observable2<Boolean> galleryPicker = ((EnabledState) this.settings).showGalleryPicker;
      galleryPicker.getClass();
      config.showGalleryPicker = galleryPicker;
      SessionEventSource callback = this.imageCallback;
      callback.getClass();
      config.imageCallback = callback;
      return config;
   }
}
