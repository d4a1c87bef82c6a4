/*
 * Declares the members injector for ResponseUploadService, with a Builder that creates one per
 * service instance.
 */
package app.di;

import com.zenbelor.core.recorder.upload.ResponseUploadService;

import dagger.android.AndroidInjector;

public interface ResponseUploadServiceInjector extends AndroidInjector<ResponseUploadService> {

    public interface Builder extends AndroidInjector.Factory<ResponseUploadService> {
    }
}
