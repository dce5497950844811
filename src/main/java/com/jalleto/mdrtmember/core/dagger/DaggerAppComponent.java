/*
 * Assembles the app's object graph. Builder collects modules, and build requires two of them and
 * creates defaults for the other three. initialize then wraps each binding's factory in
 * DoubleCheck, so each service is created at most once per component, on first use. The inject
 * methods copy those shared instances into activities, fragments, the menu dialog and the
 * messaging service, so all targets injected by one component share the same instances.
 */
package com.jalleto.mdrtmember.core.dagger;

import android.app.Application;

import androidx.work.Worker;

import com.jalleto.mdrtmember.activity.BaseActivity;
import com.jalleto.mdrtmember.activity.BaseActivity_MembersInjector;
import com.jalleto.mdrtmember.app.AppModule;
import com.jalleto.mdrtmember.app.AppModule_ProvidesApplicationFactory;
import com.jalleto.mdrtmember.app.AppSharedPrefs;
import com.jalleto.mdrtmember.app.AppSharedPrefsModule;
import com.jalleto.mdrtmember.app.AppSharedPrefsModule_ProvidesAppSharedPrefsFactory;
import com.jalleto.mdrtmember.app.SharedPrefsRepositoryModule;
import com.jalleto.mdrtmember.app.SharedPrefsRepositoryModule_ProvidesSharedPrefsRepositoryFactory;
import com.jalleto.mdrtmember.auth.AuthModule;
import com.jalleto.mdrtmember.auth.AuthModule_ProvidesAuthServiceFactory;
import com.jalleto.mdrtmember.auth.AuthService;
import com.jalleto.mdrtmember.auth.SharedPrefsRepository;
import com.jalleto.mdrtmember.fragment.BaseFragment;
import com.jalleto.mdrtmember.fragment.BaseFragment_MembersInjector;
import com.jalleto.mdrtmember.messaging.MdrtFirebaseMessagingService;
import com.jalleto.mdrtmember.messaging.MdrtFirebaseMessagingService_MembersInjector;
import com.jalleto.mdrtmember.networking.NetworkingModule;
import com.jalleto.mdrtmember.networking.NetworkingModule_ProvideNetworkingServiceFactory;
import com.jalleto.mdrtmember.networking.NetworkingService;
import com.jalleto.mdrtmember.ui.menu.MenuDialogFragment;
import com.jalleto.mdrtmember.ui.menu.MenuDialogFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Set once in initialize and only read afterwards.
   */
  private Provider<NetworkingService> provideNetworkingServiceProvider;

  private Provider<Application> providesApplicationProvider;

  private Provider<AuthService> providesAuthServiceProvider;

  private Provider<AppSharedPrefs> providesAppSharedPrefsProvider;

  private Provider<SharedPrefsRepository> providesSharedPrefsRepositoryProvider;

  /**
   * Private: only Builder.build creates instances, and by then no module argument is null.
   */
  private DaggerAppComponent(NetworkingModule networkingModuleParam, AppModule appModuleParam,
      AuthModule authModuleParam, AppSharedPrefsModule appSharedPrefsModuleParam,
      SharedPrefsRepositoryModule sharedPrefsRepositoryModuleParam) {
    initialize(networkingModuleParam, appModuleParam, authModuleParam, appSharedPrefsModuleParam, sharedPrefsRepositoryModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final NetworkingModule networkingModuleParam,
      final AppModule appModuleParam, final AuthModule authModuleParam,
      final AppSharedPrefsModule appSharedPrefsModuleParam,
      final SharedPrefsRepositoryModule sharedPrefsRepositoryModuleParam) {
    // Order matters because each create call captures the current value of the provider fields.
    // Application must be wired before auth and prefs, and those two before networking and the
    // repository; otherwise a still-null field would be handed to a factory.
    this.providesApplicationProvider = DoubleCheck.provider(AppModule_ProvidesApplicationFactory.create(appModuleParam));
    this.providesAuthServiceProvider = DoubleCheck.provider(AuthModule_ProvidesAuthServiceFactory.create(authModuleParam, providesApplicationProvider));
    this.providesAppSharedPrefsProvider = DoubleCheck.provider(AppSharedPrefsModule_ProvidesAppSharedPrefsFactory.create(appSharedPrefsModuleParam, providesApplicationProvider));
    // The first get on this provider also creates AuthService and AppSharedPrefs if they do not
    // exist yet, because its factory resolves both.
    this.provideNetworkingServiceProvider = DoubleCheck.provider(NetworkingModule_ProvideNetworkingServiceFactory.create(networkingModuleParam, providesAuthServiceProvider, providesAppSharedPrefsProvider));
    this.providesSharedPrefsRepositoryProvider = DoubleCheck.provider(SharedPrefsRepositoryModule_ProvidesSharedPrefsRepositoryFactory.create(sharedPrefsRepositoryModuleParam, providesAuthServiceProvider));
  }

  @Override
  public void inject(BaseActivity baseActivity) {
    injectBaseActivity(baseActivity);
  }

  @Override
  public void inject(BaseFragment baseFragment) {
    injectBaseFragment(baseFragment);
  }

  @Override
  public void inject(MenuDialogFragment menuDialogFragment) {
    injectMenuDialogFragment(menuDialogFragment);
  }

  @Override
  public void inject(MdrtFirebaseMessagingService mdrtFirebaseMessagingService) {
    injectMdrtFirebaseMessagingService(mdrtFirebaseMessagingService);
  }

  @Override
  public void inject(Worker notificationDisplayWorker) {
  }

  /**
   * Calls the static injector methods directly rather than an injector instance. On the first
   * injection, the networking get creates auth and prefs, so the next two calls return those same
   * cached objects.
   */
  private BaseActivity injectBaseActivity(BaseActivity instance) {
    BaseActivity_MembersInjector.injectNetworkingService(instance, provideNetworkingServiceProvider.get());
    BaseActivity_MembersInjector.injectAuthService(instance, providesAuthServiceProvider.get());
    BaseActivity_MembersInjector.injectAppSharedPrefs(instance, providesAppSharedPrefsProvider.get());
    BaseActivity_MembersInjector.injectSharedPrefsRepository(instance, providesSharedPrefsRepositoryProvider.get());
    return instance;
  }

  private BaseFragment injectBaseFragment(BaseFragment instance) {
    BaseFragment_MembersInjector.injectNetworkingService(instance, provideNetworkingServiceProvider.get());
    BaseFragment_MembersInjector.injectAuthService(instance, providesAuthServiceProvider.get());
    BaseFragment_MembersInjector.injectAppSharedPrefs(instance, providesAppSharedPrefsProvider.get());
    BaseFragment_MembersInjector.injectSharedPrefsRepository(instance, providesSharedPrefsRepositoryProvider.get());
    return instance;
  }

  /**
   * Only the networking service and shared prefs are set on this dialog fragment.
   */
  private MenuDialogFragment injectMenuDialogFragment(MenuDialogFragment instance) {
    MenuDialogFragment_MembersInjector.injectNetworkingService(instance, provideNetworkingServiceProvider.get());
    MenuDialogFragment_MembersInjector.injectAppSharedPrefs(instance, providesAppSharedPrefsProvider.get());
    return instance;
  }

  private MdrtFirebaseMessagingService injectMdrtFirebaseMessagingService(
      MdrtFirebaseMessagingService instance) {
    // NetworkingService is the only binding set on the messaging service.
    MdrtFirebaseMessagingService_MembersInjector.injectNetworkingService(instance, provideNetworkingServiceProvider.get());
    return instance;
  }

  public static final class Builder {
    private NetworkingModule networkingModule;

    private AppModule appModule;

    private AuthModule authModule;

    private AppSharedPrefsModule appSharedPrefsModule;

    private SharedPrefsRepositoryModule sharedPrefsRepositoryModule;

    private Builder() {
    }

    /**
     * Each setter rejects null at once with a NullPointerException, so a null module is reported
     * at the call site rather than in build; calling a setter again replaces the earlier module.
     */
    public Builder networkingModule(NetworkingModule networkingModule) {
      this.networkingModule = Preconditions.checkNotNull(networkingModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder authModule(AuthModule authModule) {
      this.authModule = Preconditions.checkNotNull(authModule);
      return this;
    }

    public Builder appSharedPrefsModule(AppSharedPrefsModule appSharedPrefsModule) {
      this.appSharedPrefsModule = Preconditions.checkNotNull(appSharedPrefsModule);
      return this;
    }

    public Builder sharedPrefsRepositoryModule(SharedPrefsRepositoryModule sharedPrefsRepositoryModule) {
      this.sharedPrefsRepositoryModule = Preconditions.checkNotNull(sharedPrefsRepositoryModule);
      return this;
    }

    /**
     * networkingModule and appModule are required, and a missing one makes build throw
     * IllegalStateException. The other three modules fall back to new no-argument instances. Each
     * build returns a new component with its own singletons while reusing the same module objects.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(networkingModule, NetworkingModule.class);
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      if (authModule == null) {
        this.authModule = new AuthModule();
      }
      if (appSharedPrefsModule == null) {
        this.appSharedPrefsModule = new AppSharedPrefsModule();
      }
      if (sharedPrefsRepositoryModule == null) {
        this.sharedPrefsRepositoryModule = new SharedPrefsRepositoryModule();
      }
      return new DaggerAppComponent(networkingModule, appModule, authModule, appSharedPrefsModule, sharedPrefsRepositoryModule);
    }
  }
}
