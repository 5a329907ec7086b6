/*
 * Bootstraps the app process. onCreate stores the instance, the tablet flag and the analytics
 * handle in static fields, then initializeApp runs setup in a fixed order. Realm is configured
 * first, and setup stops there in the LeakCanary analyzer process. Otherwise fonts, services, the
 * analytics instance ID fetch, the network SDK, sign-on and the image loader follow. The static
 * getters return null or false until onCreate and initRealm have run.
 */
package com.galvano.spoch.applications;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Base64;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.FuzzyKeyMemoryCache;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DefaultConfigurationFactory;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.galvano.core.utils.LocaleUtils;
import com.galvano.spoch.R;
import com.galvano.sso.GalvanoSignOn;
import com.galvano.sso.GalvanoSignOnConfig;
import com.galvano.sso.utils.AppIconsConfig;
import com.galvano.sso.utils.ClientIdConfig;
import com.galvano.sso.utils.DefaultLogger;
import com.galvano.sso.utils.GoogleConfig;
import com.galvano.sso.utils.LineConfig;
import com.galvano.sso.utils.OpenIdConfig;
import com.galvano.sso.utils.PrivacyConfig;
import com.galvano.sso.utils.RequestHeaderConfig;
import com.galvano.sso.utils.TermConfig;
import com.squareup.leakcanary.LeakCanary;

import setup.NetworkSdk;
import setup.AppRealmMigration;

import services.PseudoIdManager;
import services.ServiceInitializer;
import services.ServiceSetup;
import services.ServiceStarter;

import imaging.ImageLoaderSetup;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import helpers.DiskCacheAdapter;
import helpers.AssetReader;
import helpers.LoginResultLogger;
import helpers.TypefaceInjector;

/**
 * Main application class
 */
public class MyApplication extends MultiDexApplication {
    /**
     * Set in onCreate before initializeApp runs. getAppContext, initRealm and the asset readers
     * use it, so it is null for any code that runs before onCreate.
     */
    private static MyApplication app;
    private static FirebaseAnalytics firebaseAnalytics;
    private static boolean tablet;
    /**
     * Becomes true only at the end of initRealm, so it stays false if Realm setup throws.
     */
    private static boolean realmReady;

    public static Context getAppContext() {
        return app;
    }

    public static FirebaseAnalytics getFirebaseAnalytics() {
        return firebaseAnalytics;
    }

    /**
     * Picks the Japanese or English privacy HTML by locale and Base64-encodes its bytes in the
     * platform default charset. NO_PADDING drops trailing '=', so 4 bytes give 6 characters
     * instead of 8. NO_WRAP is not set, so long output still gets line breaks.
     */
    private String getPrivacyContent() {
        String filename = LocaleUtils.isJapanLanguage(app)? "privacy_content_ja.html" : "privacy_content_en.html";
        String content = AssetReader.readText(app, filename);
        return Base64.encodeToString(content.getBytes(), Base64.NO_PADDING);
    }

    private String getTermConditionContent() {
        String filename = LocaleUtils.isJapanLanguage(app)? "term_condition_ja.html" : "term_condition_en.html";
        String content = AssetReader.readText(app, filename);
        return Base64.encodeToString(content.getBytes(), Base64.NO_PADDING);
    }

    private void initNetworkSdk() {
        NetworkSdk.initialize(ServiceSetup.getInstance().getClient());
    }

    public static void initImageLoader(Context context) {
        // One eighth of the heap limit; for example, a 256 MB maxMemory gives a 32 MB LRU memory
        // cache.
        int MAX_TASK_MEMORY = (int) (Runtime.getRuntime().maxMemory() / 8);
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.EXACTLY).build();
        ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(context);
        builder.threadPriority(Thread.NORM_PRIORITY - 2);
        builder.threadPoolSize(4);
        builder.denyCacheImageMultipleSizesInMemory();
        builder.defaultDisplayImageOptions(options);
        builder.memoryCacheExtraOptions(480, 800);
        builder.diskCacheExtraOptions(480, 800, null);
        builder.tasksProcessingOrder(QueueProcessingType.LIFO);
        // Names files by the MD5 of the URI and holds up to 50 MiB (52,428,800 bytes), with
        // Integer.MAX_VALUE as the file-count limit.
        builder.diskCache(new DiskCacheAdapter(DefaultConfigurationFactory.createDiskCache(context, new Md5FileNameGenerator(), 50 * 1024 * 1024, Integer.MAX_VALUE)));
        final LruMemoryCache memoryCache = new LruMemoryCache(MAX_TASK_MEMORY);
        // Keys that match up to the '?' count as the same image, so storing one URL replaces
        // entries that differ only in their query string.
        builder.memoryCache(new FuzzyKeyMemoryCache(memoryCache, (key1, key2) -> {
            return compareUrlsIgnoringQuery(key1, key2);
        }));
        ImageLoader.getInstance().init(builder.build());
        ImageLoaderSetup.init();
    }

    /**
     * Needs app to be set, so it must run after onCreate assigns it. Schema version 7 with
     * AppRealmMigration handles older on-disk schemas. This becomes the default configuration that
     * later Realm instances use.
     */
    public static void initRealm() {
        Realm.init(app);
        RealmConfiguration config = new RealmConfiguration.Builder()
                .schemaVersion(7)
                .migration(new AppRealmMigration())
                .compactOnLaunch()
                .build();
        Realm.setDefaultConfiguration(config);
        realmReady = true;
    }

    /**
     * Builds the sign-on config from the tablet flag, localized titles and Base64 asset content.
     * The header delegate reads PseudoIdManager each time it is asked, so it returns whatever ID
     * is stored at that moment.
     */
    private void initGalvanoSignOn() {
        GalvanoSignOn.initialize(new GalvanoSignOnConfig.Builder(this)
                .logger(new DefaultLogger(Log.DEBUG))
                .debug(false)
                .productFlavour(true)
                .isRunningOnTablet(tablet)
                .privacyConfig(new PrivacyConfig(getString(R.string.privacy_policy_title), getPrivacyContent()))
                .termConfig(new TermConfig(getString(R.string.term_condition_title), getTermConditionContent()))
                .appIconsConfig(new AppIconsConfig(R.drawable.galvano_teams_logo_b, R.drawable.new_app_icon_small_color))
                .loginResultLogger(new LoginResultLogger())
                .headerConfig(new RequestHeaderConfig(new RequestHeaderConfig.RequestHeaderDelegate() {
                    @Override
                    public String getPseudoId() {
                        return PseudoIdManager.getInstance().getPseudoId();
                    }

                    @Override
                    public String getClientVersion() {
                        return "android/2.45.13";
                    }
                }))
                .clientIdConfig(new ClientIdConfig("YOUR_CLIENT_ID"))
                .googleConfig(new GoogleConfig("YOUR_GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com"))
                .lineConfig(new LineConfig("YOUR_LINE_CHANNEL_ID"))
                .openIdConfig(new OpenIdConfig("exampleapp://openid"))
                .build());
    }

    public static boolean isRealmReady() {
        return realmReady;
    }

    public static boolean isTablet() {
        return tablet;
    }

    /**
     * Stores the analytics app instance ID as the pseudo ID only on success; a failed or cancelled
     * task leaves the previous value.
     */
    private static void saveAppInstanceId(Task<String> task) {
        if (task.isSuccessful()) {
            String token = task.getResult();
            PseudoIdManager.getInstance().setPseudoId(token);
        }
    }

    private static int compareUrlsIgnoringQuery(String key1, String key2) {
        if (key1.contains("?")) {
            key1 = key1.substring(0, key1.indexOf("?"));
        }
        if (key2.contains("?")) {
            key2 = key2.substring(0, key2.indexOf("?"));
        }
        return key1.compareTo(key2);
    }

    protected void initializeApp() {
        initRealm();
        // Realm is set up before this check, so the analyzer process also gets a Realm
        // configuration but skips everything below.
        if (installLeakCanary()) return;
        initFonts();
        // Must run before initNetworkSdk, fetchAppInstanceId and initGalvanoSignOn. They read
        // ServiceSetup and PseudoIdManager instances set up by this call.
        initServices();
        fetchAppInstanceId();
        initNetworkSdk();
        initGalvanoSignOn();
        initImageLoader(getApplicationContext());
    }

    protected void initFonts() {
        TypefaceInjector.overrideFont(this, "MONOSPACE", "fonts/Roboto-Light.ttf");
    }

    /**
     * Asynchronous: the listener runs on the main thread once the task completes, so the pseudo ID
     * may not be stored yet when initNetworkSdk and initGalvanoSignOn run.
     */
    protected void fetchAppInstanceId() {
        FirebaseAnalytics
                .getInstance(this)
                .getAppInstanceId()
                .addOnCompleteListener(MyApplication::saveAppInstanceId);
    }

    /**
     * Returns true in the LeakCanary analyzer process so initializeApp stops; otherwise it
     * installs leak watching and returns false.
     */
    protected boolean installLeakCanary() {
        if (LeakCanary.isInAnalyzerProcess(this)) {
            return true;
        }
        LeakCanary.install(this);
        return false;
    }

    protected void initServices() {
        ServiceInitializer.init();
        ServiceStarter.init();
        ServiceSetup.init();
        PseudoIdManager.init();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        // Set before initializeApp because initGalvanoSignOn passes this flag to the sign-on
        // config.
        tablet = getResources().getBoolean(R.bool.isTablet);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        initializeApp();
    }
}
