/*
 * Static helpers used across a launcher. They cover stream copying and quiet closing, a
 * two-argument function cast check, and creating and intercepting continuations. They also load
 * drawables through layered fallbacks, build icon effect adapters and widgets from integer ids,
 * drag a rendered app icon, resolve theme attributes, reweight typefaces and size an AnimatorSet.
 * Most helpers are independent; the shared state is the nativeDrawableEnabled flag, which
 * getDrawable reads and clears. animateAppIcon reads and writes launcher-wide statics, so
 * Launcher.instance must already be set.
 */
package app.connection;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import continuations.BaseResumable;
import continuations.InterceptableResumable;
import coroutines.ContextElement;
import coroutines.ExecutionContext;
import coroutines.InterceptorKey;
import coroutines.Resumable;
import dispatch.CoroutineDispatcher;
import launcher.layout.DialogCallback;
import dispatched.DispatchedResumable;
import androidx.appcompat.content.res.AppCompatResources;
import effects.BackgroundEffectManager;
import effects.BlendVariant;
import app.effects.IconAdapterBase;
import effects.MaskVariant;
import effects.MultiColorIconAdapter;
import app.effects.PlainIconAdapter;
import app.effects.RoundIconAdapter;
import app.effects.ShadedIconAdapter;
import effects.ShapeVariant;
import app.effects.SpecialEffectsUtils;
import effects.TintVariant;
import app.effects.TintedIconAdapter;
import effects.VariantIconAdapter;
import functions.Function0Type;
import functions.Function1Type;
import functions.Function2Type;
import app.launcher.actions.AppIconView;
import lambdas.ArityFunction;
import app.launcher.LayoutKind;
import app.launcher.WidgetConfig;
import widget.WeatherView;
import widget.GreetingClockView;
import widget.SearchView;
import app.widget.DateWidget;
import pack22.Widget322;
import widget2.GreetingWidget;
import pack23.Widget123;
import widget.clock.DigitalWeatherView;
import pack43.Widget743;
import app.widget2.BatteryWidget;
import app.widget2.GoogleLogoWidget;
import pack55.Widget355;
import pack55.Widget455;
import app.clock.widget.DigitalClockView;
import app.clockwidget.MusicPlayerView;
import app.weather.widget.WeatherClockWidget;
import androidx.core.content.res.ResourcesCompat;
import resources.ResourceValues;
import androidx.appcompat.view.ContextThemeWrapper;
import widget.BaseWidget;

import com.elbelix.epicthemeslauncher.Launcher;
import com.elbelix.epicthemeslauncher.R;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public abstract class ResourceUtils {
    /**
     * Read from any thread, hence volatile; it starts true and getDrawable only ever clears it,
     * after the AppCompat path fails with NoClassDefFoundError, so every later call goes straight
     * to ResourcesCompat.
     */
    public static volatile boolean nativeDrawableEnabled = true;

    /**
     * Throws ClassCastException for a non-null function that cannot act as a two-argument
     * function. An ArityFunction is judged only by getArity(), so arity 2 passes and arity 1
     * fails. Any other object fails if it also implements Function0Type or Function1Type. Null
     * always passes.
     */
    public static void checkFunction2Cast(Function2Type function) {
        if (function != null && (function instanceof ArityFunction ? ((ArityFunction) function).getArity() != 2 : (function instanceof Function0Type) || (function instanceof Function1Type))) {
            String concat = function.getClass().getName().concat(" cannot be cast to kotlin.jvm.functions.Function2");
            ClassCastException classCastException = new ClassCastException(concat);
            com.google.android.gms.common.internal.n_2.sanitizeStackTrace(ResourceUtils.class.getName(), classCastException);
            throw classCastException;
        }
    }


    /**
     * Null is ignored and an IOException from close is swallowed, so it can sit in finally blocks;
     * unchecked exceptions still propagate.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Copies to end of stream through a 1024-byte buffer and returns the total byte count as a
     * long, so inputs beyond the int range are still counted.
     */
    public static long copyStream(InputStream input, OutputStream output, boolean closeAtEnd) throws IOException {
        int num;
        byte[] data = new byte[1024];
        long count = 0;
        try {
            // Each read returns up to 1024 bytes, or -1 at end, and only the returned count is
            // written: a 2500-byte input may arrive as 1024, 1024 and 452, and the result is 2500.
            while ((num = input.read(data, 0, data.length)) != -1) {
                count += num;
                output.write(data, 0, num);
            }
        } finally {
            // Closing sits in finally, so with closeAtEnd both streams are closed even when read
            // or write throws; that exception still propagates and no count is returned. Without
            // closeAtEnd the caller keeps ownership of both streams.
            if (closeAtEnd) {
                closeQuietly(input);
                closeQuietly(output);
            }
        }

        return count;
    }

    /**
     * Returns block's own create(completion) result with no interceptor applied; pass it to
     * intercepted to get the dispatched form.
     */
    public static Resumable createCoroutineUnintercepted(Object receiver, Resumable completion, Function2Type block) {
        com.google.android.gms.common.internal.n_2.m(completion, "completion");
        // block must be a BaseResumable at runtime; any other Function2Type fails here with
        // ClassCastException.
        BaseResumable baseContinuationImpl = (BaseResumable) block;
        return baseContinuationImpl.create(completion);
    }

    /**
     * Renders the app item described by config as an app-list icon into a bitmap and starts a
     * launcher drag with it. The icon is placed under the base view's action-down point or, when
     * viewRect is given, over that rectangle.
     */
    public static void animateAppIcon(WidgetConfig config, RectF viewRect) {
        // config is reassigned to the object returned by WidgetConfig.create with the launcher's
        // current theme color; the location change below applies to that object.
        config = WidgetConfig.create(config.getLaunchData(), config.type, Launcher.instance.getThemeColor());
        config.location = LayoutKind.AppList;
        DialogCallback dialogBox = new DialogCallback(Launcher.instance, config, false, 3);
        dialogBox.bind(config);
        View view = (AppIconView) dialogBox.itemView;
        PointF pointF = Launcher.instance.getBaseView().getActionDownLocation();
        // Centers the icon on the touch point: with cellWidth 100, spanX 1 and touch x 300, x is
        // 300 - 50 = 250. The halving is integer division, so a width of 101 gives 50.
        view.setX(pointF.x - (Launcher.instance.cellWidth * config.spanX / 2));
        view.setY(pointF.y - (Launcher.instance.cellHeight * config.spanY / 2));

        if (viewRect != null) {
            // A given rectangle overrides the touch position, centering the icon horizontally over
            // it and aligning tops: left 200, width 80, cellWidth 100 and spanX 1 give x = 200 -
            // (100 - 80) / 2 = 190.
            view.setX(viewRect.left - ((Launcher.instance.cellWidth * config.spanX - viewRect.width()) / 2f));
            view.setY(viewRect.top);
        }

        // The bitmap is square, using the icon's full width for both sides regardless of spanY.
        int size = Launcher.instance.cellWidth * config.spanX;
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Lays the detached view out at the bitmap's size so that draw renders it at that size.
        view.layout(0, 0, size, size);
        view.draw(canvas);

        int[] id = {(int) view.getX(), (int) view.getY()};
        // The rendered bitmap is stored in the shared static before startDrag is called.
        app.collections.SharedStatics.dragImage = bitmap;
        Launcher.instance.getBaseView().startDrag(view, config, 1, id, true);
    }

    public abstract View findViewById(int id);

    /**
     * Loads resId in three tiers. The themed AppCompat path runs while nativeDrawableEnabled is
     * set. When that path throws IllegalStateException for another package's context,
     * ContextCompat loads the drawable without the theme. Otherwise ResourcesCompat loads it with
     * the theme. shellContext is used only to compare package names.
     */
    public static Drawable getDrawable(Context shellContext, Context appContext, int resId, Resources.Theme theme) {
        try {
            if (nativeDrawableEnabled) {
                return getThemedDrawable(appContext, resId, theme);
            }
        } catch (NoClassDefFoundError ignored) {
            // Missing classes disable the AppCompat path for all later calls, and this call falls
            // through to ResourcesCompat.
            nativeDrawableEnabled = false;
        } catch (IllegalStateException shellEx) {
            // The exception is rethrown when both contexts have the same package name; only for
            // another package's context does it fall back to an unthemed ContextCompat load.
            if (shellContext.getPackageName().equals(appContext.getPackageName()))
                throw shellEx;
            return ContextCompat.getDrawable(appContext, resId);
        } catch (Resources.NotFoundException ignored0) {
        }

        // Reached when the flag is off or the AppCompat path threw NoClassDefFoundError or
        // Resources.NotFoundException; a null theme falls back to the app context's own theme.
        if (theme == null) {
            theme = appContext.getTheme();
        }

        Resources res = appContext.getResources();
        ThreadLocal typedValueCache = ResourceValues.TYPED_VALUE;
        return ResourcesCompat.getDrawable(res, resId, theme);
    }

    /**
     * Maps an effect id to a configured icon adapter. Ids 0 to 36 each have a case; any other id,
     * negatives included, gets the same adapter as id 0. The preset adapters for ids 7, 10, 11,
     * 14, 19 and 36 set typeId to their own id, select style 0, use scale 0.5 and enable
     * themselves. Ids 8 and 9 use VariantIconAdapter, and the rest are SpecialEffectsUtils built
     * from a variant number.
     */
    public static IconAdapterBase createTaskByType(int id) {
        switch (id) {
            case 0: {
                return new SpecialEffectsUtils(0);
            }
            case 1: {
                // The cast on null selects which two-argument SpecialEffectsUtils constructor is
                // compiled in; changing or dropping it changes the overload or makes the call
                // ambiguous.
                return new SpecialEffectsUtils(7, (Object) null);
            }
            case 2: {
                // The first argument is not the id: id 2 passes 18, while id 30 passes 19.
                return new SpecialEffectsUtils(18, (ShapeVariant) null);
            }
            case 3: {
                return new SpecialEffectsUtils(25, (TintVariant) null);
            }
            case 4: {
                return new SpecialEffectsUtils(26, (TintVariant) null);
            }
            case 5: {
                return new SpecialEffectsUtils(27, (TintVariant) null);
            }
            case 6: {
                return new SpecialEffectsUtils(28, (TintVariant) null);
            }
            case 7: {
                IconAdapterBase a11 = new BackgroundEffectManager();
                a11.addStyle((new String[]{"e3e3e3", "4c4c4c", "435DB2"}), (new String[][]{{"515661", "000000"}, {"FF1744", "D50000"}}), 7, "696969");
                a11.addStyle((new String[]{"000000", "4c4c4c", "435DB2"}), (new String[][]{{"515661", "000000"}, {"FF1744", "D50000"}}), 7, "696969");
                a11.typeId = 7;
                a11.selectedStyle = 0;
                a11.scale = 0.5F;
                a11.enabled = true;
                return a11;
            }
            case 8: {
                // Ids 8 and 9 share VariantIconAdapter, with constructor arguments 1 and 0
                // respectively.
                return new VariantIconAdapter(1);
            }
            case 9: {
                return new VariantIconAdapter(0);
            }
            case 10: {
                MultiColorIconAdapter multiColorAdapter = new MultiColorIconAdapter();
                multiColorAdapter.paletteIndex = 0;
                multiColorAdapter.addStyle((new String[]{"b3b6bb", "e2b7b0", "435DB2"}), (new String[][]{{"FF1493", "00FFFF"}}), 11, "696969");
                multiColorAdapter.addStyle((new String[]{"8ca8a3", "e2b7b0", "435DB2"}), (new String[][]{{"FF1493", "00FFFF"}}), 11, "696969");
                multiColorAdapter.addStyle((new String[]{"FF5733", "e2b7b0", "435DB2"}), (new String[][]{{"FF1493", "00FFFF"}}), 11, "696969");
                multiColorAdapter.addStyle((new String[]{"FFC300", "e2b7b0", "435DB2"}), (new String[][]{{"FF1493", "00FFFF"}}), 11, "696969");
                multiColorAdapter.addStyle((new String[]{"A2E64B", "e2b7b0", "435DB2"}), (new String[][]{{"FF1493", "00FFFF"}}), 11, "696969");
                multiColorAdapter.addStyle((new String[]{"32CD32", "e2b7b0", "435DB2"}), (new String[][]{{"FF1493", "00FFFF"}}), 11, "696969");
                multiColorAdapter.addStyle((new String[]{"33FFF0", "e2b7b0", "435DB2"}), (new String[][]{{"FF1493", "00FFFF"}}), 11, "696969");
                multiColorAdapter.addStyle((new String[]{"339BFF", "e2b7b0", "435DB2"}), (new String[][]{{"FF1493", "00FFFF"}}), 11, "696969");
                multiColorAdapter.addStyle((new String[]{"5733FF", "e2b7b0", "435DB2"}), (new String[][]{{"FF1493", "00FFFF"}}), 11, "696969");
                multiColorAdapter.typeId = 10;
                multiColorAdapter.selectedStyle = 0;
                multiColorAdapter.scale = 0.5F;
                multiColorAdapter.enabled = true;
                multiColorAdapter.palette = (new String[]{"e2b7b0", "8ca8a3"});
                return multiColorAdapter;
            }
            case 11: {
                PlainIconAdapter plainAdapter = new PlainIconAdapter();
                plainAdapter.paletteIndex = 0;
                plainAdapter.addStyle((new String[]{"000000", "FFFFFF"}), (new String[][]{{"FF1493", "00FFFF"}}), 5, "BF02bfb9");
                plainAdapter.addStyle((new String[]{"000000", "000000"}), (new String[][]{{"FF1493", "00FFFF"}}), 5, "BF02bfb9");
                plainAdapter.typeId = 11;
                plainAdapter.selectedStyle = 0;
                plainAdapter.scale = 0.5F;
                plainAdapter.enabled = true;
                plainAdapter.palette = (new String[]{"02bfb9", "febfb6", "ed9b9d", "8ea5e9"});
                return plainAdapter;
            }
            case 12: {
                // Ids 12 and 13 use the one-int constructor with 1 and 2; id 0 and the default
                // case use 0.
                return new SpecialEffectsUtils(1);
            }
            case 13: {
                return new SpecialEffectsUtils(2);
            }
            case 14: {
                TintedIconAdapter tintedAdapter = new TintedIconAdapter();
                tintedAdapter.paletteIndex = 0;
                tintedAdapter.addStyle((new String[]{"000000", "FFFFFF"}), (new String[][]{{"FF1493", "00FFFF"}}), 13, "696969");
                tintedAdapter.addStyle((new String[]{"000000", "000000"}), (new String[][]{{"FF1493", "00FFFF"}}), 13, "696969");
                tintedAdapter.typeId = 14;
                tintedAdapter.selectedStyle = 0;
                tintedAdapter.scale = 0.5F;
                tintedAdapter.enabled = true;
                tintedAdapter.palette = (new String[]{"b3b3b3", "e1a351", "87bade", "87c59b"});
                return tintedAdapter;
            }
            case 15: {
                // Id 15 uses the no-argument constructor; ids 16 to 18 pass 4 to 6 with a second
                // int of 0.
                return new SpecialEffectsUtils();
            }
            case 16: {
                return new SpecialEffectsUtils(4, 0);
            }
            case 17: {
                return new SpecialEffectsUtils(5, 0);
            }
            case 18: {
                return new SpecialEffectsUtils(6, 0);
            }
            case 19: {
                RoundIconAdapter roundAdapter = new RoundIconAdapter();
                // Id 19 sets angle to 90 and sets no palette or paletteIndex here, unlike ids 10,
                // 11, 14 and 36.
                roundAdapter.angle = 90;
                roundAdapter.addStyle((new String[]{"2C2C2C", "000000", "435DB2"}), (new String[][]{{"FF1493", "00FFFF"}}), 13, "BF000000");
                roundAdapter.addStyle((new String[]{"2C2C2C", "000000", "435DB2"}), (new String[][]{{"FF1493", "8A2BE2"}}), 13, "BF000000");
                roundAdapter.addStyle((new String[]{"2C2C2C", "000000", "435DB2"}), (new String[][]{{"00FFFF", "7FFF00"}}), 13, "BF000000");
                roundAdapter.addStyle((new String[]{"2C2C2C", "000000", "435DB2"}), (new String[][]{{"FF4500", "1E90FF"}}), 13, "BF000000");
                roundAdapter.addStyle((new String[]{"2C2C2C", "000000", "435DB2"}), (new String[][]{{"9400D3", "00FF7F"}}), 13, "BF000000");
                roundAdapter.addStyle((new String[]{"2C2C2C", "000000", "435DB2"}), (new String[][]{{"00FFFF", "FFD700"}}), 13, "BF000000");
                roundAdapter.typeId = 19;
                roundAdapter.selectedStyle = 0;
                roundAdapter.scale = 0.5F;
                roundAdapter.enabled = true;
                return roundAdapter;
            }
            case 20: {
                return new SpecialEffectsUtils(8, (Object) null);
            }
            case 21: {
                return new SpecialEffectsUtils(9, (Object) null);
            }
            case 22: {
                return new SpecialEffectsUtils(10, (BlendVariant) null);
            }
            case 23: {
                return new SpecialEffectsUtils(11, (BlendVariant) null);
            }
            case 24: {
                return new SpecialEffectsUtils(12, (BlendVariant) null);
            }
            case 25: {
                return new SpecialEffectsUtils(13, (BlendVariant) null);
            }
            case 26: {
                return new SpecialEffectsUtils(14, (MaskVariant) null);
            }
            case 27: {
                return new SpecialEffectsUtils(15, (MaskVariant) null);
            }
            case 28: {
                return new SpecialEffectsUtils(16, (MaskVariant) null);
            }
            case 29: {
                return new SpecialEffectsUtils(17, (MaskVariant) null);
            }
            case 30: {
                return new SpecialEffectsUtils(19, (ShapeVariant) null);
            }
            case 31: {
                return new SpecialEffectsUtils(20, (ShapeVariant) null);
            }
            case 32: {
                return new SpecialEffectsUtils(21, (ShapeVariant) null);
            }
            case 33: {
                return new SpecialEffectsUtils(22, (ShapeVariant) null);
            }
            case 34: {
                // A bare null cannot bind to the int constructor, so this calls a one-argument
                // reference overload, not the one used by id 0.
                return new SpecialEffectsUtils(null);
            }
            case 35: {
                return new SpecialEffectsUtils(24, (TintVariant) null);
            }
            case 36: {
                ShadedIconAdapter shadedAdapter = new ShadedIconAdapter();
                shadedAdapter.paletteIndex = 0;
                shadedAdapter.addStyle((new String[]{"000000", "FFFFFF"}), (new String[][]{{"FF1493", "00FFFF"}}), 1, "696969");
                shadedAdapter.addStyle((new String[]{"000000", "f2e1c3"}), (new String[][]{{"FF1493", "00FFFF"}}), 1, "696969");
                shadedAdapter.typeId = 36;
                shadedAdapter.selectedStyle = 0;
                shadedAdapter.scale = 0.5F;
                shadedAdapter.enabled = true;
                shadedAdapter.palette = (new String[]{"bf0022", "1f1733", "ffaa4d", "005e58"});
                return shadedAdapter;
            }
            default:
                // Unknown ids fall back to the id 0 adapter rather than null, so every call
                // returns an adapter.
                return new SpecialEffectsUtils(0);
        }

    }

    /**
     * Builds the widget view for a type key, or returns null for any key without a case, so
     * callers must handle null. Keys are sparse, and some classes serve two keys through a leading
     * variant int. For example, 190 and 1122 build app.widget4.DigitalClockWidget with variants 0
     * and 1, as do 420 and 1423 for DateWidget and 722 and 1723 for widget2.SearchWidget.
     */
    public static BaseWidget createWidget(int key, Context context, WidgetConfig config, boolean z1, boolean linear) {
        BaseWidget baseWidget = null;
        switch (key) {
            case 49:
                baseWidget = new BatteryWidget(context, config, z1, linear);
                break;
            case 122:
                baseWidget = new widget2.DigitalClockWidget(context, config, z1, linear);
                break;
            case 123:
                baseWidget = new Widget123(context, config, z1, linear);
                break;
            case 149:
                baseWidget = new app.widget2.DigitalClockWidget(context, config, z1, linear);
                break;
            case 175:
                baseWidget = new DigitalClockView(context, config, z1, linear);
                break;
            case 190:
                baseWidget = new app.widget4.DigitalClockWidget(0, context, config, z1, linear);
                break;
            case 220:
                baseWidget = new app.widget.AnalogClockView(context, config, z1, linear);
                break;
            case 243:
                baseWidget = new widget.clock.AnalogClockView(context, config, z1, linear);
                break;
            case 315:
                baseWidget = new WeatherView(context, config, z1, linear);
                break;
            case 320:
                baseWidget = new app.widget.WeatherWidget(context, config, z1, linear);
                break;
            case 322:
                baseWidget = new Widget322(context, config, z1, linear);
                break;
            case 343:
                baseWidget = new DigitalWeatherView(context, config, z1, linear);
                break;
            case 349:
                baseWidget = new app.widget2.WeatherWidget(context, config, z1, linear);
                break;
            case 352:
                baseWidget = new app.widget3.WeatherWidget(context, config, z1, linear);
                break;
            case 355:
                baseWidget = new Widget355(context, config, z1, linear);
                break;
            case 390:
                baseWidget = new app.widget4.WeatherWidget(context, config, z1, linear);
                break;
            case 415:
                baseWidget = new GreetingClockView(context, config, z1, linear);
                break;
            case 420:
                baseWidget = new DateWidget(0, context, config, z1, linear);
                break;
            case 452:
                baseWidget = new app.widget3.DigitalClockWidget(context, config, z1, linear);
                break;
            case 455:
                baseWidget = new Widget455(context, config, z1, linear);
                break;
            case 490:
                baseWidget = new app.widget4.CalendarWidget(context, config, z1, linear);
                break;
            case 622:
                // GreetingWidget takes no linear argument, yet its live flag is still set from
                // linear below.
                baseWidget = new GreetingWidget(context, config, z1);
                break;
            case 715:
                baseWidget = new SearchView(context, config, z1, linear);
                break;
            case 720:
                baseWidget = new app.widget.SearchWidget(context, config, z1, linear);
                break;
            case 722:
                baseWidget = new widget2.SearchWidget(0, context, config, z1, linear);
                break;
            case 743:
                baseWidget = new Widget743(context, config, z1, linear);
                break;
            case 749:
                baseWidget = new GoogleLogoWidget(context, config, z1, linear);
                break;
            case 975:
                baseWidget = new MusicPlayerView(context, config, z1, linear);
                break;
            case 1122:
                baseWidget = new app.widget4.DigitalClockWidget(1, context, config, z1, linear);
                break;
            case 1323:
                baseWidget = new WeatherClockWidget(context, config, z1, linear);
                break;
            case 1422:
                baseWidget = new app.widget.calendar.CalendarWidget(context, config, z1, linear);
                break;
            case 1423:
                baseWidget = new DateWidget(1, context, config, z1, linear);
                break;
            case 1723:
                baseWidget = new widget2.SearchWidget(1, context, config, z1, linear);
                break;
        }
        // The last argument marks a preview, which hears no events.
        if (baseWidget != null) {
            baseWidget.live = !linear;
        }
        return baseWidget;
    }

    /**
     * Returns the form of continuation that resumes through its context's dispatcher, creating it
     * on first use and caching it on the continuation. Anything that is not an
     * InterceptableResumable is returned unchanged.
     */
    public static Resumable intercepted(Resumable continuation) {
        com.google.android.gms.common.internal.n_2.m(continuation, "<this>");
        InterceptableResumable intercepted = continuation instanceof InterceptableResumable ? (InterceptableResumable) continuation : null;
        // The assignment inside the condition loads the cached value; when one exists it is
        // returned as is, so repeated calls give the same object.
        if (intercepted != null && (continuation = intercepted.interceptedContinuation) == null) {
            ExecutionContext context = intercepted.context;
            com.google.android.gms.common.internal.n_2.h(context);
            // When present, the InterceptorKey element must be a CoroutineDispatcher, or the cast
            // below throws; without one, the continuation serves as its own intercepted form.
            ContextElement contextElement = (ContextElement) context.get(InterceptorKey.INSTANCE);
            if (contextElement != null) {
                CoroutineDispatcher continuationInterceptor = (CoroutineDispatcher) contextElement;
                continuation = new DispatchedResumable(continuationInterceptor, intercepted);
            } else {
                continuation = intercepted;
            }

            // The unwrapped case is cached too, so the context lookup runs only on the first call.
            intercepted.interceptedContinuation = continuation;
        }

        return continuation;
    }

    /**
     * With a theme, wraps context so the drawable resolves attributes against that theme and uses
     * the theme's resources configuration; with a null theme the context is used as is.
     */
    public static Drawable getThemedDrawable(Context context, int resId, Resources.Theme theme) {
        if (theme != null) {
            ContextThemeWrapper themedContext = new ContextThemeWrapper(context, theme);
            // The override must be applied before the fresh wrapper's resources are first used,
            // because ContextThemeWrapper rejects it afterwards with IllegalStateException.
            themedContext.applyOverrideConfiguration(theme.getResources().getConfiguration());
            context = themedContext;
        }

        return AppCompatResources.getDrawable(context, resId);
    }

    public abstract boolean isEnabled();

    /**
     * Resolves attribute id against the context's theme, following references to the final value;
     * returns null when the theme has no value, leaving the fallback to the caller.
     */
    public static TypedValue resolveThemeAttribute(Context context, int id) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(id, value, true)) {
            return value;
        } else {
            return null;
        }
    }

    /**
     * Returns a copy of typeface reweighted by the system font weight adjustment, or null when
     * nothing applies. That happens below API 31, when the adjustment is undefined
     * (Integer.MAX_VALUE) or 0, or when typeface is null. A null result means keep the original.
     */
    public static Typeface adjustTypefaceWeight(Configuration configuration, Typeface typeface) {
        if (Build.VERSION.SDK_INT >= 31 && configuration.fontWeightAdjustment != Integer.MAX_VALUE && configuration.fontWeightAdjustment != 0 && typeface != null) {
            // Weights are clamped to 1..1000: weight 400 with adjustment 300 gives 700, while 900
            // with 300 gives 1000.
            int newWeight = androidx.core.math.MathUtils.clamp(configuration.fontWeightAdjustment + typeface.getWeight(), 1, 1000);
            return Typeface.create(typeface, newWeight, typeface.isItalic());
        } else {
            return null;
        }
    }

    /**
     * Plays the animators together and makes the set last until its latest-ending animator
     * finishes. The filler is inserted into the caller's list, which grows by one; reusing the
     * same list adds a second filler.
     */
    public static void playTogetherWithMaxDuration(AnimatorSet animatorSet, ArrayList<Animator> animators) {
        long totalDuration = 0;
        // The total duration of the animation set is the max end time of its individual animators
        for (int i = 0, numAnimators = animators.size(); i < numAnimators; i++) {
            Animator animator = animators.get(i);
            // A with delay 100 and duration 200 ends at 300, and B with delay 0 and duration 250
            // ends at 250, so the total is 300; an empty list gives 0.
            totalDuration = Math.max(totalDuration, animator.getStartDelay() + animator.getDuration());
        }

        // An empty animator stretched to the total duration keeps the set running that long
        Animator animatorForSetDuration = ValueAnimator.ofInt(0, 0);
        animatorForSetDuration.setDuration(totalDuration);
        animators.add(0, animatorForSetDuration);

        animatorSet.playTogether(animators);
    }

    /**
     * theme here is the attribute id. Returns fallbackValue when the attribute is unset or does
     * not resolve to a boolean; a boolean reads true when its data word is non-zero.
     */
    public static boolean getBooleanThemeAttribute(Context context, int theme, boolean fallbackValue) {
        TypedValue value = resolveThemeAttribute(context, theme);
        return value != null && value.type == TypedValue.TYPE_INT_BOOLEAN ? value.data != 0 : fallbackValue;
    }

    /**
     * Like resolveThemeAttribute, but throws IllegalArgumentException when the attribute is unset.
     * missingAttributeValue fills the first slot of the message, and the resource name of the
     * attribute id theme fills the second.
     */
    public static TypedValue resolveThemeAttributeOrThrow(Context context, String missingAttributeValue, int theme) {
        TypedValue value = resolveThemeAttribute(context, theme);
        if (value == null) {
            throw new IllegalArgumentException(
                    String.format(
                            "%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
                            missingAttributeValue, context.getResources().getResourceName(theme)));
        }
        return value;
    }

    /**
     * Returns the package that owns R.string.common_google_play_services_unknown_issue in this
     * context's resources, which can differ from the context's own package name; falls back to
     * getPackageName when that resource is not found.
     */
    public static String getResourcePackageName2(Context context) {
        String result;
        try {
            result = context.getResources().getResourcePackageName(R.string.common_google_play_services_unknown_issue);
        } catch (Resources.NotFoundException e) {
            result = context.getPackageName();
        }
        return result;
    }
}
