/*
 * Builds a RecorderViewModel from eight dependencies, each held as a javax.inject.Provider. The
 * constructor or create stores the providers. get resolves every provider and passes the results
 * by position to newInstance, which calls the RecorderViewModel constructor. Nothing is cached
 * here, so each get call yields a fresh view model; whether its dependencies are shared depends on
 * how each provider is scoped.
 */
package com.zenbelor.core.recorder;

import com.zenbelor.core.recorder.upload.UploadManager;
import com.zenbelor.core.recorder.upload.UploadNotifier;
import com.zenbelor.core.recorder.upload.UploadState;
import com.zenbelor.core.recorder.upload.UploadTracker;
import com.zenbelor.core.recorder.upload.UploadWorker;
import com.zenbelor.core.repository.AppPreferences;

import dagger.internal.Factory;

import media.MediaHelper;

import usecase.GetStudentUseCase;

public final class RecorderViewModelFactory implements Factory<RecorderViewModel> {
  /**
   * Fields pair with types by position, not by name: repositoryProvider supplies a MediaHelper and
   * configProvider a GetStudentUseCase. The constructor, create, get and newInstance all use the
   * same argument order, so keep all four aligned when adding or reordering a dependency.
   */
  private final javax.inject.Provider<UploadNotifier> uploadProvider;

  private final javax.inject.Provider<UploadTracker> trackerProvider;

  private final javax.inject.Provider<UploadWorker> workerProvider;

  private final javax.inject.Provider<UploadManager> managerProvider;

  private final javax.inject.Provider<MediaHelper> repositoryProvider;

  private final javax.inject.Provider<UploadState> eventsProvider;

  private final javax.inject.Provider<GetStudentUseCase> configProvider;

  private final javax.inject.Provider<AppPreferences> userRepositoryProvider;

  public RecorderViewModelFactory(
      javax.inject.Provider<UploadNotifier> uploadProvider,
      javax.inject.Provider<UploadTracker> trackerProvider,
      javax.inject.Provider<UploadWorker> workerProvider,
      javax.inject.Provider<UploadManager> managerProvider,
      javax.inject.Provider<MediaHelper> repositoryProvider,
      javax.inject.Provider<UploadState> eventsProvider,
      javax.inject.Provider<GetStudentUseCase> configProvider,
      javax.inject.Provider<AppPreferences> userRepositoryProvider) {
    this.uploadProvider = uploadProvider;
    this.trackerProvider = trackerProvider;
    this.workerProvider = workerProvider;
    this.managerProvider = managerProvider;
    this.repositoryProvider = repositoryProvider;
    this.eventsProvider = eventsProvider;
    this.configProvider = configProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public RecorderViewModel get() {
    // Providers are asked in field order, so one that throws stops construction before the later
    // ones run. Each result maps one-to-one onto the newInstance parameter in the same position.
    return newInstance(uploadProvider.get(), trackerProvider.get(), workerProvider.get(), managerProvider.get(), repositoryProvider.get(), eventsProvider.get(), configProvider.get(), userRepositoryProvider.get());
  }

  public static RecorderViewModelFactory create(
      javax.inject.Provider<UploadNotifier> uploadProvider,
      javax.inject.Provider<UploadTracker> trackerProvider,
      javax.inject.Provider<UploadWorker> workerProvider,
      javax.inject.Provider<UploadManager> managerProvider,
      javax.inject.Provider<MediaHelper> repositoryProvider,
      javax.inject.Provider<UploadState> eventsProvider,
      javax.inject.Provider<GetStudentUseCase> configProvider,
      javax.inject.Provider<AppPreferences> userRepositoryProvider) {
    return new RecorderViewModelFactory(uploadProvider, trackerProvider, workerProvider, managerProvider, repositoryProvider, eventsProvider, configProvider, userRepositoryProvider);
  }

  /**
   * Can be called without providers, for example with concrete dependencies in a test. It adds no
   * checks, so null arguments reach the RecorderViewModel constructor unchanged.
   */
  public static RecorderViewModel newInstance(UploadNotifier upload, UploadTracker tracker,
      UploadWorker worker, UploadManager manager, MediaHelper repository, UploadState events,
      GetStudentUseCase config, AppPreferences userRepository) {
    return new RecorderViewModel(upload, tracker, worker, manager, repository, events, config, userRepository);
  }
}
