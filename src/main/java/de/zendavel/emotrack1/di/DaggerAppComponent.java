/*
 * Builds the application's dependency graph. The Builder requires a Context and supplies a default
 * module if none was given, and initialize then wires shared providers for settings and the token
 * service. Injecting the App gives it two dispatching injectors, one keyed by activity class and
 * one by broadcast receiver class, each backed by a map of subcomponent builder providers. When
 * one of these injectors handles an instance, a fresh builder is seeded with it and built, and the
 * resulting component sets fields from the outer providers. Because those providers live on this
 * object, all subcomponents share the same settings and token service.
 */
package de.zendavel.emotrack1.di;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import de.zendavel.emotrack1.App;
import de.zendavel.emotrack1.App_MembersInjector;
import de.zendavel.emotrack1.BootEventReceiver;
import de.zendavel.emotrack1.BootEventReceiver_MembersInjector;
import de.zendavel.emotrack1.CreateNotificationsReceiver;
import de.zendavel.emotrack1.CreateNotificationsReceiver_MembersInjector;
import de.zendavel.emotrack1.db.ISettings;
import de.zendavel.emotrack1.network.TokenService;
import de.zendavel.emotrack1.ui.MainActivity;
import de.zendavel.emotrack1.ui.MainActivity_MembersInjector;
import de.zendavel.emotrack1.ui.ending.EndingActivity;
import de.zendavel.emotrack1.ui.ending.EndingActivity_MembersInjector;
import de.zendavel.emotrack1.ui.login.LoginActivity;
import de.zendavel.emotrack1.ui.login.LoginActivity_MembersInjector;

import java.util.Map;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Each builder provider returns a new builder on every get, so each injected activity or
   * receiver gets its own subcomponent.
   */
  private Provider<MainComponent.Builder> mainComponentBuilderProvider;

  private Provider<LoginComponent.Builder> loginComponentBuilderProvider;

  private Provider<EndingComponent.Builder> endingComponentBuilderProvider;

  private Provider<BootEventReceiverComponent.Builder> bootEventReceiverComponentBuilderProvider;

  private Provider<NotificationReceiverComponent.Builder>
      notificationReceiverComponentBuilderProvider;

  /**
   * Wraps the Context passed to the Builder; it is named after the builder method that supplies
   * it.
   */
  private Provider<Context> prefsProvider;

  /**
   * Wrapped in DoubleCheck in initialize, so provideSettings runs at most once and every injection
   * shares that result.
   */
  private Provider<ISettings> provideSettingsProvider;

  /**
   * Also wrapped in DoubleCheck, so every injection shares one token service instance.
   */
  private Provider<TokenService> provideTokenServiceProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Built anew on each call with three entries. The raw Provider casts are needed because the
   * map's values are typed as providers of injector factories, while the fields are typed by their
   * component builders.
   */
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
      getMapOfClassOfAndProviderOfFactoryOf() {
    return MapBuilder
        .<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
            newMapBuilder(3)
        .put(MainActivity.class, (Provider) mainComponentBuilderProvider)
        .put(LoginActivity.class, (Provider) loginComponentBuilderProvider)
        .put(EndingActivity.class, (Provider) endingComponentBuilderProvider)
        .build();
  }

  /**
   * A new dispatching injector is made on each call; injectApp calls this once per App injection.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf());
  }

  /**
   * Same pattern as the activity map, with two entries for the receivers.
   */
  private Map<Class<? extends BroadcastReceiver>,
          Provider<AndroidInjector.Factory<? extends BroadcastReceiver>>>
      getMapOfClassOfAndProviderOfFactoryOf2() {
    return MapBuilder
        .<Class<? extends BroadcastReceiver>,
            Provider<AndroidInjector.Factory<? extends BroadcastReceiver>>>
                newMapBuilder(2)
        .put(
            BootEventReceiver.class,
            (Provider) bootEventReceiverComponentBuilderProvider)
        .put(
            CreateNotificationsReceiver.class,
            (Provider) notificationReceiverComponentBuilderProvider)
        .build();
  }

  private DispatchingAndroidInjector<BroadcastReceiver>
      getDispatchingAndroidInjectorOfBroadcastReceiver() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf2());
  }

  /**
   * prefsProvider must be assigned before the settings factory is created, since that factory
   * keeps the reference it receives.
   */
  private void initialize(final Builder builder) {
    this.mainComponentBuilderProvider =
        new Provider<MainComponent.Builder>() {
          @Override
          public MainComponent.Builder get() {
            return new MainComponentBuilder();
          }
        };
    this.loginComponentBuilderProvider =
        new Provider<LoginComponent.Builder>() {
          @Override
          public LoginComponent.Builder get() {
            return new LoginComponentBuilder();
          }
        };
    this.endingComponentBuilderProvider =
        new Provider<EndingComponent.Builder>() {
          @Override
          public EndingComponent.Builder get() {
            return new EndingComponentBuilder();
          }
        };
    this.bootEventReceiverComponentBuilderProvider =
        new Provider<BootEventReceiverComponent.Builder>() {
          @Override
          public BootEventReceiverComponent.Builder get() {
            return new BootEventReceiverComponentBuilder();
          }
        };
    this.notificationReceiverComponentBuilderProvider =
        new Provider<NotificationReceiverComponent.Builder>() {
          @Override
          public NotificationReceiverComponent.Builder get() {
            return new NotificationReceiverComponentBuilder();
          }
        };
    // InstanceFactory returns the same Context on every get.
    this.prefsProvider = InstanceFactory.create(builder.prefs);
    this.provideSettingsProvider =
        DoubleCheck.provider(
            AppModule_ProvideSettingsFactory.create(builder.appModule, prefsProvider));
    this.provideTokenServiceProvider =
        DoubleCheck.provider(AppModule_ProvideTokenServiceFactory.create(builder.appModule));
  }

  /**
   * The only inject method on the top-level component; activities and receivers are injected
   * through the subcomponents.
   */
  @Override
  public void inject(App app) {
    injectApp(app);
  }

  private App injectApp(App instance) {
    // The App receives injectors rather than components; a subcomponent builder is created only
    // when one of these injectors is asked to inject an instance.
    App_MembersInjector.injectActivityInjector(
        instance, getDispatchingAndroidInjectorOfActivity());
    App_MembersInjector.injectBroadcastInjector(
        instance, getDispatchingAndroidInjectorOfBroadcastReceiver());
    return instance;
  }

  private static final class Builder implements AppComponent.Builder {
    private AppModule appModule;

    private Context prefs;

    @Override
    public AppComponent build() {
      // A missing module is replaced with a default AppModule, while a missing Context is an
      // error, since no default exists for it.
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      if (prefs == null) {
        throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    @Override
    public Builder prefs(Context context) {
      // Rejects null at once, so build's null check fails only when prefs was never called.
      this.prefs = Preconditions.checkNotNull(context);
      return this;
    }
  }

  /**
   * The builders and components are inner classes so that each component can reach the outer
   * providers through DaggerAppComponent.this.
   */
  private final class MainComponentBuilder extends MainComponent.Builder {
    private MainActivity seedInstance;

    @Override
    public MainComponent build() {
      // build fails unless seedInstance was called first; the component's constructor ignores the
      // builder, so the seed is only checked, not kept.
      if (seedInstance == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainComponentImpl(this);
    }

    @Override
    public void seedInstance(MainActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class MainComponentImpl implements MainComponent {
    private MainComponentImpl(MainComponentBuilder builder) {}

    @Override
    public void inject(MainActivity arg0) {
      injectMainActivity(arg0);
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      // Settings come from the shared DoubleCheck provider, so this activity gets the same
      // instance as every other injected class.
      MainActivity_MembersInjector.injectSettings(
          instance, DaggerAppComponent.this.provideSettingsProvider.get());
      return instance;
    }
  }

  private final class LoginComponentBuilder extends LoginComponent.Builder {
    private LoginActivity seedInstance;

    @Override
    public LoginComponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(LoginActivity.class.getCanonicalName() + " must be set");
      }
      return new LoginComponentImpl(this);
    }

    @Override
    public void seedInstance(LoginActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class LoginComponentImpl implements LoginComponent {
    private LoginComponentImpl(LoginComponentBuilder builder) {}

    @Override
    public void inject(LoginActivity arg0) {
      injectLoginActivity(arg0);
    }

    private LoginActivity injectLoginActivity(LoginActivity instance) {
      // The login activity is the only class here that also receives the token service.
      LoginActivity_MembersInjector.injectSettings(
          instance, DaggerAppComponent.this.provideSettingsProvider.get());
      LoginActivity_MembersInjector.injectTokenService(
          instance, DaggerAppComponent.this.provideTokenServiceProvider.get());
      return instance;
    }
  }

  private final class EndingComponentBuilder extends EndingComponent.Builder {
    private EndingActivity seedInstance;

    @Override
    public EndingComponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(EndingActivity.class.getCanonicalName() + " must be set");
      }
      return new EndingComponentImpl(this);
    }

    @Override
    public void seedInstance(EndingActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class EndingComponentImpl implements EndingComponent {
    private EndingComponentImpl(EndingComponentBuilder builder) {}

    @Override
    public void inject(EndingActivity arg0) {
      injectEndingActivity(arg0);
    }

    private EndingActivity injectEndingActivity(EndingActivity instance) {
      // The ending activity receives the same shared settings instance.
      EndingActivity_MembersInjector.injectSettings(
          instance, DaggerAppComponent.this.provideSettingsProvider.get());
      return instance;
    }
  }

  /**
   * Receiver subcomponents follow the same seed-then-build rule as the activity ones.
   */
  private final class BootEventReceiverComponentBuilder
      extends BootEventReceiverComponent.Builder {
    private BootEventReceiver seedInstance;

    @Override
    public BootEventReceiverComponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            BootEventReceiver.class.getCanonicalName() + " must be set");
      }
      return new BootEventReceiverComponentImpl(this);
    }

    @Override
    public void seedInstance(BootEventReceiver instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class BootEventReceiverComponentImpl implements BootEventReceiverComponent {
    private BootEventReceiverComponentImpl(BootEventReceiverComponentBuilder builder) {}

    @Override
    public void inject(BootEventReceiver arg0) {
      injectBootEventReceiver(arg0);
    }

    private BootEventReceiver injectBootEventReceiver(BootEventReceiver instance) {
      // The boot receiver also receives only the shared settings.
      BootEventReceiver_MembersInjector.injectSettings(
          instance, DaggerAppComponent.this.provideSettingsProvider.get());
      return instance;
    }
  }

  private final class NotificationReceiverComponentBuilder
      extends NotificationReceiverComponent.Builder {
    private CreateNotificationsReceiver seedInstance;

    @Override
    public NotificationReceiverComponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            CreateNotificationsReceiver.class.getCanonicalName() + " must be set");
      }
      return new NotificationReceiverComponentImpl(this);
    }

    @Override
    public void seedInstance(CreateNotificationsReceiver instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class NotificationReceiverComponentImpl implements NotificationReceiverComponent {
    private NotificationReceiverComponentImpl(NotificationReceiverComponentBuilder builder) {}

    @Override
    public void inject(CreateNotificationsReceiver arg0) {
      injectCreateNotificationsReceiver(arg0);
    }

    private CreateNotificationsReceiver injectCreateNotificationsReceiver(
        CreateNotificationsReceiver instance) {
      // This component is registered under CreateNotificationsReceiver in the receiver map, and it
      // injects only the shared settings.
      CreateNotificationsReceiver_MembersInjector.injectSettings(
          instance, DaggerAppComponent.this.provideSettingsProvider.get());
      return instance;
    }
  }
}
