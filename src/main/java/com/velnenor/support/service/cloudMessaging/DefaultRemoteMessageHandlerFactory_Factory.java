/*
 * Builds a DefaultRemoteMessageHandlerFactory by constructor injection from six providers, one per
 * message handler type. get() reads each provider once, in the fixed order of the fields, and
 * hands the results to newInstance. newInstance then calls the constructor in that same positional
 * order. Each get() returns a new factory object. The handlers it receives are whatever their
 * providers return at that moment.
 */
package com.velnenor.support.service.cloudMessaging;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DefaultRemoteMessageHandlerFactory_Factory implements Factory<DefaultRemoteMessageHandlerFactory> {
  private final Provider<ViewAppNamesMessageHandler> mViewAppNamesMessageHandlerProvider;

  private final Provider<ScreenCaptureMessageHandler> mScreenCaptureMessageHandlerProvider;

  private final Provider<SingleActionMessageHandler> mSingleActionMessageHandlerProvider;

  private final Provider<CustomNotificationMessageHandler> mCustomNotificationMessageHandlerProvider;

  private final Provider<DynamicSurveyMessageHandler> mDynamicSurveyMessageHandlerProvider;

  private final Provider<FcmNotificationMessageHandler> mFcmNotificationMessageHandlerProvider;

  /**
   * Arguments are stored in the same order as create's parameters; this private constructor is
   * reachable only through create.
   */
  private DefaultRemoteMessageHandlerFactory_Factory(
      Provider<ViewAppNamesMessageHandler> mViewAppNamesMessageHandlerProvider,
      Provider<ScreenCaptureMessageHandler> mScreenCaptureMessageHandlerProvider,
      Provider<SingleActionMessageHandler> mSingleActionMessageHandlerProvider,
      Provider<CustomNotificationMessageHandler> mCustomNotificationMessageHandlerProvider,
      Provider<DynamicSurveyMessageHandler> mDynamicSurveyMessageHandlerProvider,
      Provider<FcmNotificationMessageHandler> mFcmNotificationMessageHandlerProvider) {
    this.mViewAppNamesMessageHandlerProvider = mViewAppNamesMessageHandlerProvider;
    this.mScreenCaptureMessageHandlerProvider = mScreenCaptureMessageHandlerProvider;
    this.mSingleActionMessageHandlerProvider = mSingleActionMessageHandlerProvider;
    this.mCustomNotificationMessageHandlerProvider = mCustomNotificationMessageHandlerProvider;
    this.mDynamicSurveyMessageHandlerProvider = mDynamicSurveyMessageHandlerProvider;
    this.mFcmNotificationMessageHandlerProvider = mFcmNotificationMessageHandlerProvider;
  }

  @Override
  public DefaultRemoteMessageHandlerFactory get() {
    // Providers are queried here rather than at creation, so no handler is built until a factory
    // is requested. An exception from any provider propagates out of get(), and no factory is
    // returned.
    return newInstance(mViewAppNamesMessageHandlerProvider.get(), mScreenCaptureMessageHandlerProvider.get(), mSingleActionMessageHandlerProvider.get(), mCustomNotificationMessageHandlerProvider.get(), mDynamicSurveyMessageHandlerProvider.get(), mFcmNotificationMessageHandlerProvider.get());
  }

  /**
   * The only public way to obtain this factory; the six providers must be supplied in the order
   * shown.
   */
  public static DefaultRemoteMessageHandlerFactory_Factory create(
      Provider<ViewAppNamesMessageHandler> mViewAppNamesMessageHandlerProvider,
      Provider<ScreenCaptureMessageHandler> mScreenCaptureMessageHandlerProvider,
      Provider<SingleActionMessageHandler> mSingleActionMessageHandlerProvider,
      Provider<CustomNotificationMessageHandler> mCustomNotificationMessageHandlerProvider,
      Provider<DynamicSurveyMessageHandler> mDynamicSurveyMessageHandlerProvider,
      Provider<FcmNotificationMessageHandler> mFcmNotificationMessageHandlerProvider) {
    return new DefaultRemoteMessageHandlerFactory_Factory(mViewAppNamesMessageHandlerProvider, mScreenCaptureMessageHandlerProvider, mSingleActionMessageHandlerProvider, mCustomNotificationMessageHandlerProvider, mDynamicSurveyMessageHandlerProvider, mFcmNotificationMessageHandlerProvider);
  }

  /**
   * The arguments map positionally onto the DefaultRemoteMessageHandlerFactory constructor, so a
   * change to that constructor must be mirrored here and in get().
   */
  public static DefaultRemoteMessageHandlerFactory newInstance(
      ViewAppNamesMessageHandler mViewAppNamesMessageHandler,
      ScreenCaptureMessageHandler mScreenCaptureMessageHandler,
      SingleActionMessageHandler mSingleActionMessageHandler,
      CustomNotificationMessageHandler mCustomNotificationMessageHandler,
      DynamicSurveyMessageHandler mDynamicSurveyMessageHandler,
      FcmNotificationMessageHandler mFcmNotificationMessageHandler) {
    return new DefaultRemoteMessageHandlerFactory(mViewAppNamesMessageHandler, mScreenCaptureMessageHandler, mSingleActionMessageHandler, mCustomNotificationMessageHandler, mDynamicSurveyMessageHandler, mFcmNotificationMessageHandler);
  }
}
