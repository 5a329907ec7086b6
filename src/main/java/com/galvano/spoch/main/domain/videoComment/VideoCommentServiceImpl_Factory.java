/*
 * A Dagger Factory that builds a new VideoCommentServiceImpl on every get call. It fetches the
 * user app settings repository, the thread repository and the comment repository from their
 * providers at that moment. Nothing is cached here, so the lifetime of the service is up to the
 * caller.
 */
package com.galvano.spoch.main.domain.videoComment;

import com.galvano.spoch.main.data.comment.repository.CommentRepository;
import com.galvano.spoch.main.data.thread.repositories.ThreadRepository;
import com.galvano.spoch.main.data.userAppSetting.repositories.UserAppSettingsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VideoCommentServiceImpl_Factory implements Factory<VideoCommentServiceImpl> {
  public final Provider<UserAppSettingsRepository> userAppSettingsRepositoryProvider;

  public final Provider<ThreadRepository> threadRepositoryProvider;

  public final Provider<CommentRepository> commentRepositoryProvider;

  private VideoCommentServiceImpl_Factory(
      Provider<UserAppSettingsRepository> userAppSettingsRepositoryProvider,
      Provider<ThreadRepository> threadRepositoryProvider,
      Provider<CommentRepository> commentRepositoryProvider) {
    this.userAppSettingsRepositoryProvider = userAppSettingsRepositoryProvider;
    this.threadRepositoryProvider = threadRepositoryProvider;
    this.commentRepositoryProvider = commentRepositoryProvider;
  }

  @Override
  public VideoCommentServiceImpl get() {
    // Arguments are passed in the order settings repository, thread repository, comment
    // repository. That order must match the implementation's constructor.
    return new VideoCommentServiceImpl(userAppSettingsRepositoryProvider.get(), threadRepositoryProvider.get(), commentRepositoryProvider.get());
  }
}
