/*
 * Supplies a RemoteMessageHandlerFactory by collecting six message handler objects, one of each
 * handler type imported here, and passing them to the static
 * AppModule.provideRemoteMessageHandlerFactory. The six providers are fixed by create() and held
 * as final fields. get() resolves every one of them on each call. No AppModule instance is needed
 * because the module method is static. The constructor, create() and the static provide method all
 * take the six handlers in the same order, so those positions must stay aligned when a handler
 * type is added or removed.
 */
package com.velnenor.support.injection.modules;

import com.velnenor.support.service.cloudMessaging.CustomNotificationMessageHandler;
import com.velnenor.support.service.cloudMessaging.DynamicSurveyMessageHandler;
import com.velnenor.support.service.cloudMessaging.FcmNotificationMessageHandler;
import com.velnenor.support.service.cloudMessaging.RemoteMessageHandlerFactory;
import com.velnenor.support.service.cloudMessaging.ScreenCaptureMessageHandler;
import com.velnenor.support.service.cloudMessaging.SingleActionMessageHandler;
import com.velnenor.support.service.cloudMessaging.ViewAppNamesMessageHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideRemoteMessageHandlerFactoryFactory implements Factory<RemoteMessageHandlerFactory> {
  /**
   * Each provider field matches one parameter of the module method. The fields are never
   * reassigned, so the set of handler sources is fixed once the factory exists.
   */
  private final Provider<ViewAppNamesMessageHandler> viewAppNamesMessageHandlerProvider;

  private final Provider<ScreenCaptureMessageHandler> screenCaptureMessageHandlerProvider;

  private final Provider<SingleActionMessageHandler> singleActionMessageHandlerProvider;

  private final Provider<CustomNotificationMessageHandler> customNotificationMessageHandlerProvider;

  private final Provider<DynamicSurveyMessageHandler> dynamicSurveyMessageHandlerProvider;

  private final Provider<FcmNotificationMessageHandler> fcmNotificationMessageHandlerProvider;

  private AppModule_ProvideRemoteMessageHandlerFactoryFactory(Provider<ViewAppNamesMessageHandler> viewAppNamesMessageHandlerProvider, Provider<ScreenCaptureMessageHandler> screenCaptureMessageHandlerProvider, Provider<SingleActionMessageHandler> singleActionMessageHandlerProvider, Provider<CustomNotificationMessageHandler> customNotificationMessageHandlerProvider, Provider<DynamicSurveyMessageHandler> dynamicSurveyMessageHandlerProvider, Provider<FcmNotificationMessageHandler> fcmNotificationMessageHandlerProvider) {  
    this.viewAppNamesMessageHandlerProvider = viewAppNamesMessageHandlerProvider;
    this.screenCaptureMessageHandlerProvider = screenCaptureMessageHandlerProvider;
    this.singleActionMessageHandlerProvider = singleActionMessageHandlerProvider;
    this.customNotificationMessageHandlerProvider = customNotificationMessageHandlerProvider;
    this.dynamicSurveyMessageHandlerProvider = dynamicSurveyMessageHandlerProvider;
    this.fcmNotificationMessageHandlerProvider = fcmNotificationMessageHandlerProvider;
  }

  @Override
  public RemoteMessageHandlerFactory get() {  
    // All six handlers are obtained before the module method runs, in declaration order from the
    // view-app-names handler to the FCM notification handler. An exception from any one provider
    // aborts the whole call.
    return provideRemoteMessageHandlerFactory(viewAppNamesMessageHandlerProvider.get(), screenCaptureMessageHandlerProvider.get(), singleActionMessageHandlerProvider.get(), customNotificationMessageHandlerProvider.get(), dynamicSurveyMessageHandlerProvider.get(), fcmNotificationMessageHandlerProvider.get());
  }

  public static AppModule_ProvideRemoteMessageHandlerFactoryFactory create(Provider<ViewAppNamesMessageHandler> viewAppNamesMessageHandlerProvider, Provider<ScreenCaptureMessageHandler> screenCaptureMessageHandlerProvider, Provider<SingleActionMessageHandler> singleActionMessageHandlerProvider, Provider<CustomNotificationMessageHandler> customNotificationMessageHandlerProvider, Provider<DynamicSurveyMessageHandler> dynamicSurveyMessageHandlerProvider, Provider<FcmNotificationMessageHandler> fcmNotificationMessageHandlerProvider) {  
    return new AppModule_ProvideRemoteMessageHandlerFactoryFactory(viewAppNamesMessageHandlerProvider, screenCaptureMessageHandlerProvider, singleActionMessageHandlerProvider, customNotificationMessageHandlerProvider, dynamicSurveyMessageHandlerProvider, fcmNotificationMessageHandlerProvider);
  }

  public static RemoteMessageHandlerFactory provideRemoteMessageHandlerFactory(
        ViewAppNamesMessageHandler viewAppNamesMessageHandler    , ScreenCaptureMessageHandler screenCaptureMessageHandler    , SingleActionMessageHandler singleActionMessageHandler    , CustomNotificationMessageHandler customNotificationMessageHandler    , DynamicSurveyMessageHandler dynamicSurveyMessageHandler    , FcmNotificationMessageHandler fcmNotificationMessageHandler    ) {
    // A null result from the module method becomes a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(
        AppModule.provideRemoteMessageHandlerFactory(viewAppNamesMessageHandler, screenCaptureMessageHandler, singleActionMessageHandler, customNotificationMessageHandler, dynamicSurveyMessageHandler, fcmNotificationMessageHandler));
  }
}
