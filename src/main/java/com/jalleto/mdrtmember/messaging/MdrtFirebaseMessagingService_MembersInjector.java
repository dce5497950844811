/*
 * Sets the networking service field of a messaging service instance: injectMembers resolves the
 * provider held since construction and passes the value to a static setter, which can also be
 * called directly.
 */
package com.jalleto.mdrtmember.messaging;

import com.jalleto.mdrtmember.networking.NetworkingService;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class MdrtFirebaseMessagingService_MembersInjector implements MembersInjector<MdrtFirebaseMessagingService> {
  private final Provider<NetworkingService> networkingServiceProvider;

  public MdrtFirebaseMessagingService_MembersInjector(
      Provider<NetworkingService> networkingServiceProvider) {
    this.networkingServiceProvider = networkingServiceProvider;
  }

  public static MembersInjector<MdrtFirebaseMessagingService> create(
      Provider<NetworkingService> networkingServiceProvider) {
    return new MdrtFirebaseMessagingService_MembersInjector(networkingServiceProvider);
  }

  @Override
  public void injectMembers(MdrtFirebaseMessagingService instance) {
    // The provider is resolved on each call, so each instance receives whatever the provider
    // yields at that moment.
    injectNetworkingService(instance, networkingServiceProvider.get());
  }

  @InjectedFieldSignature("com.jalleto.mdrtmember.messaging.MdrtFirebaseMessagingService.networkingService")
  public static void injectNetworkingService(MdrtFirebaseMessagingService instance,
      NetworkingService networkingService) {
    // A direct field write with no null check.
    instance.networkingService = networkingService;
  }
}
