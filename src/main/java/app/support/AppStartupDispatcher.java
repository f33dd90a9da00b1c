/*
 * Packs many unrelated single-method callbacks into one class. These cover Compose snapping and
 * color transfer functions, constraint-layout easing, splash screen, media player events, DRM and
 * codec ranking, Firebase serialization and task chaining, Realm instance creation, and MobileCore
 * callbacks. The kind given to the constructor picks which branch runs in the methods that switch
 * on it, so one instance is meant to be used as one specific callback. Several methods ignore kind
 * and always behave the same way.
 */
package app.support;

import android.graphics.Bitmap;
import android.view.SurfaceView;

import androidx.compose.foundation.gestures.snapping.SnapPositionInLayout;
import androidx.compose.foundation.pager.PagerStateKt;
import androidx.compose.ui.graphics.colorspace.ColorSpaceKt;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.constraintlayout.core.motion.utils.Easing;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.core.splashscreen.SplashScreen;
import androidx.media3.common.DebugViewProvider;
import androidx.media3.common.FlagSet;
import androidx.media3.common.ParserException;
import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.BitmapUtil;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.cache.CacheKeyFactory;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.ExoTimeoutException;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.image.BitmapFactoryImageDecoder;
import androidx.media3.exoplayer.image.ImageDecoderException;
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;
import androidx.media3.exoplayer.mediacodec.r_2;

import com.adobe.marketing.mobile.AdobeCallback;
import com.adobe.marketing.mobile.MobileCore;
import com.google.android.datatransport.Transformer;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;
import com.google.firebase.perf.v1.PerfMetric;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.dalnoren.mcclient.MyMadrid.ui.App;
import com.dalnoren.mcclient.MyMadrid.ui.manager.OneTrustManager;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.internal.ObjectServerFacade;
import io.realm.internal.OsSharedRealm;
import io.realm.w0;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.regex.Pattern;

import timber.log.Timber;

public final class AppStartupDispatcher implements SnapPositionInLayout, DoubleFunction, Interpolator, SplashScreen.KeepOnScreenCondition, DebugViewProvider, ListenerSet.Event, CacheKeyFactory, ListenerSet.IterationFinishedEvent,
        Consumer, DrmSessionManager.DrmSessionReference, BitmapFactoryImageDecoder.BitmapDecoder, r_2, Continuation, Transformer, SuccessContinuation, ObjectServerFacade.RealmCacheAccessor, ObjectServerFacade.RealmInstanceFactory,
        AdobeCallback {
    @Override
    public Realm createInstance(final OsSharedRealm osSharedRealm) {
        return new Realm(osSharedRealm);
    }

    @Override
    public Object then(final Task task) {
        final Object processorValue = FcmBroadcastProcessor.c;
        return -1;
    }

    @Override
    public final void invoke(final Object o, final FlagSet set) {
        final AnalyticsListener listener = (AnalyticsListener)o;
    }

    /**
     * Kind 0 centers: it takes the first argument minus the third and fourth, halves that, and
     * subtracts half the second, all in integer division. For example, 1000, 200, 40, 60 gives
     * 900/2 - 100 = 350. Every other kind returns 0.
     */
    @Override
    public int position(final int n, final int n2, final int n3, final int n4, final int n5) {
        switch (this.kind) {
            case 0:
                return (n - n3 - n4) / 2 - n2 / 2;
            default: {
                final float pagerValue = PagerStateKt.a;
                return 0;
            }
        }
    }

    @Override
    public void invoke(final Object o) {
        final Player.Listener listener = (Player.Listener)o;
        // Kind 18 and every kind without its own case notify a rendered first frame. Only kind 20
        // reports an error.
        switch (this.kind) {
            case 18:
                listener.onRenderedFirstFrame();
                return;
            case 20: {
                final int playerValue = androidx.media3.exoplayer.e_2.B0;
                // The listener receives an unexpected playback exception wrapping a timeout
                // exception built with 1, passed with error code 1003.
                listener.onPlayerError(ExoPlaybackException.createForUnexpected(new ExoTimeoutException(1), 1003));
                return;
            }
            default:
                listener.onRenderedFirstFrame();
                return;
        }
    }

    @Override
    public boolean shouldKeepOnScreen() {
        return false;
    }

    @Override
    public SurfaceView getDebugPreviewSurfaceView(final int n, final int n2) {
        // No debug surface view is supplied.
        return null;
    }

    @Override
    public void call(final Object o) {
        // Kind 0 configures MobileCore with a fixed app id string and ignores the argument. Any
        // other kind treats the argument as a Map of consents and only logs it under the RM_debug
        // tag.
        switch (this.kind) {
            case 0: {
                final int stable = App.$stable;
                MobileCore.configureWithAppID("YOUR_ADOBE_LAUNCH_APP_ID");
                return;
            }
            default: {
                final Map map = (Map)o;
                final OneTrustManager.Companion companion = OneTrustManager.Companion;
                Timber.Forest.tag("RM_debug").d("[OneTrustManager] Current Adobe Target consents: " + map);
                return;
            }
        }
    }

    @Override
    public Realm createRealmOrGetFromCache(final RealmConfiguration realmConfiguration, final OsSharedRealm.VersionID versionID) {
        final String defaultName = Realm.DEFAULT_REALM_NAME;
        final ArrayList caches = w0.f_2;
        // Passes the configuration's path, with true, to w0.e, then hands the configuration, the
        // Realm class and the version to d on the returned object. The result is cast to Realm.
        return (Realm) w0.e(realmConfiguration.getPath(), true).d(realmConfiguration, Realm.class, versionID);
    }

    @Override
    public String buildCacheKey(final DataSpec dataSpec) {
        final String key = dataSpec.key;
        // A DataSpec without an explicit key is cached under its URI string, so two specs with the
        // same URI and no key share one entry.
        if (key == null) {
            return dataSpec.uri.toString();
        }
        return key;
    }

    @Override
    public int a(final Object o) {
        final MediaCodecInfo info = (MediaCodecInfo)o;
        switch (this.kind) {
            case 28: {
                final Pattern pattern = MediaCodecUtil.a;
                final String name = info.name;
                // With kind 28, names starting with OMX.google or c2.android score 1. On SDK
                // levels below 26, the exact name OMX.MTK.AUDIO.DECODER.RAW scores -1, and
                // everything else scores 0.
                if (name.startsWith("OMX.google") || name.startsWith("c2.android")) {
                    return 1;
                }
                return (Util.SDK_INT < 26 && name.equals("OMX.MTK.AUDIO.DECODER.RAW")) ? -1 : 0;
            }
            default: {
                final Pattern pattern = MediaCodecUtil.a;
                // For other kinds, only OMX.google names score 1. A c2.android name scores 0 here.
                return info.name.startsWith("OMX.google") ? 1 : 0;
            }
        }
    }

    @Override
    public void accept(final Object o) {
        ((DrmSessionEventListener.EventDispatcher)o).drmKeysRestored();
    }

    @Override
    public Object apply(final Object o) {
        // Serializes the argument to bytes: kind 1 expects a MessagingClientEventExtension, and
        // any other kind expects a PerfMetric. A mismatched type throws ClassCastException.
        switch (this.kind) {
            case 1:
                return ((MessagingClientEventExtension)o).toByteArray();
            default:
                return ((PerfMetric)o).toByteArray();
        }
    }

    @Override
    public Task then(final Object o) {
        // Every kind returns an already completed Task with a null result. The casts only check
        // that the argument has the expected type for that kind.
        switch (this.kind) {
            case 3: {
                final ConfigContainer container = (ConfigContainer)o;
                return Tasks.forResult(null);
            }
            case 4: {
                final ConfigFetchHandler.FetchResponse response = (ConfigFetchHandler.FetchResponse)o;
                return Tasks.forResult(null);
            }
            default: {
                final ConfigFetchHandler.FetchResponse response = (ConfigFetchHandler.FetchResponse)o;
                return Tasks.forResult(null);
            }
        }
    }

    @Override
    public void release() {
    }

    @Override
    public Bitmap decode(final byte[] array, final int n) throws ImageDecoderException {
        // Both failure types are converted into ImageDecoderException, so callers handle a single
        // checked exception.
        try {
            return BitmapUtil.decode(array, n, null);
        }
        catch (final ParserException ex) {
            // The message records both the array length and the input length n, which can differ
            // when only a prefix of the array holds image data.
            throw new ImageDecoderException("Could not decode image data with BitmapFactory. (data.length = " + array.length + ", input length = " + n + ")", ex);
        }
        catch (final IOException ex) {
            throw new ImageDecoderException(ex);
        }
    }

    @Override
    public float getInterpolation(final float n) {
        // Kinds 7 through 12 map to named easing curves: standard, accelerate, decelerate, linear,
        // anticipate and overshoot, in that order. Every other kind uses the fixed spline. The
        // easing result is a double, narrowed to float.
        switch (kind) {
            case 12: {
                return (float)Easing.getInterpolator("overshoot").get(n);
            }
            case 11: {
                return (float)Easing.getInterpolator("anticipate").get(n);
            }
            case 10: {
                return (float)Easing.getInterpolator("linear").get(n);
            }
            case 9: {
                return (float)Easing.getInterpolator("decelerate").get(n);
            }
            case 8: {
                return (float)Easing.getInterpolator("accelerate").get(n);
            }
            case 7: {
                return (float)Easing.getInterpolator("standard").get(n);
            }
            default: {
                return (float)Easing.getInterpolator("spline(0.0, 0.2, 0.4, 0.6, 0.8 ,1.0, 0.8, 1.0, 0.9, 1.0)").get(n);
            }
        }
    }

    /**
     * Kind is set only here and never changes, so an instance keeps the same behavior for its
     * whole life.
     */
    public AppStartupDispatcher(final int kind) {
        this.kind = kind;
    }

    @Override
    public double invoke(final double n) {
        // Kinds 3 and 2 use the same five parameters with absResponse and absRcpResponse, which
        // makes them inverse curves; the abs variants keep the sign of a negative input. Every
        // other kind returns n unchanged.
        switch (this.kind) {
            case 3: {
                final ColorSpaces colorSpaces = ColorSpaces.INSTANCE;
                return ColorSpaceKt.absResponse(n, 0.9478672985781991, 0.05213270142180095, 0.07739938080495357, 0.04045, 2.4);
            }
            case 2: {
                final ColorSpaces colorSpaces = ColorSpaces.INSTANCE;
                return ColorSpaceKt.absRcpResponse(n, 0.9478672985781991, 0.05213270142180095, 0.07739938080495357, 0.04045, 2.4);
            }
            default: {
                final Rgb.Companion companion = Rgb.Companion;
                return n;
            }
        }
    }

    // Selects which of the implemented callbacks this instance stands for
    public final int kind;
}
