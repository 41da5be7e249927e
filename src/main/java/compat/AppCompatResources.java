package compat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import androidx.appcompat.widget.ResourceManagerInternal;
import androidx.core.content.ContextCompat;

import androidx.core.content.res.ColorStateListInflaterCompat;

import java.util.WeakHashMap;

/**
 * Loads color state lists and drawables in a way that also works on API levels below 23.
 */
@SuppressLint("RestrictedAPI")
public final class AppCompatResources {
    private static final String LOG_TAG = "AppCompatResources";

    /**
     * One TypedValue per thread, reused by isColorInt so each lookup avoids a new allocation. It
     * is never handed across threads.
     */
    private static final ThreadLocal<TypedValue> typedValueHolder = new ThreadLocal<>();

    private static final Object cacheLock = new Object();
    /**
     * Weak keys let a Context be collected together with its entries. All reads and writes hold
     * cacheLock, because neither WeakHashMap nor SparseArray is thread-safe.
     */
    private static final WeakHashMap<Context, SparseArray<ColorStateListCacheEntry>> colorStateListCache =
            new WeakHashMap<>(0);

    /**
     * Retrieve the {@link android.content.res.ColorStateList} referenced by the
     * {@code resId}. Below API 23 the inflated result is cached per context and configuration.
     *
     * @param context the Context to use when inflating the ColorStateList
     * @param resId the ID of the ColorStateList to retrieve
     * @return the ColorStateList that was retrieved
     * @see android.content.res.ColorStateList
     */
    public static ColorStateList getColorStateList(
            final Context context,
            final int resId) {
        // From API 23 the platform resolves the list itself, so nothing here is cached.
        if (Build.VERSION.SDK_INT >= 23) {
            return context.getColorStateList(resId);
        } else {
            final ColorStateList cached = getCachedColorStateList(context, resId);
            if (cached != null) {
                return cached;
            }

            // The resource is either not cached, or the configuration has changed. Let's
            // manually inflate it and cache it
            final ColorStateList value = inflateColorStateList(context, resId);
            if (value != null) {
                addColorStateListToCache(context, resId, value);
                return value;
            }

            // Reached when the ID is a plain color or inflation failed.
            return ContextCompat.getColorStateList(context, resId);
        }
    }

    /**
     * Returns the {@link Drawable} for {@code resId}, loaded through
     * {@link ResourceManagerInternal}.
     */
    public static Drawable getDrawable(Context context, int resId) {
        return ResourceManagerInternal.get().getDrawable(context, resId);
    }

    private static TypedValue obtainTypedValue() {
        TypedValue tv = typedValueHolder.get();
        if (tv == null) {
            tv = new TypedValue();
            typedValueHolder.set(tv);
        }
        return tv;
    }

    private static void addColorStateListToCache(
            final Context context,
            final int resId,
            final ColorStateList value) {
        synchronized (cacheLock) {
            SparseArray<ColorStateListCacheEntry> entries = colorStateListCache.get(context);
            if (entries == null) {
                entries = new SparseArray<>();
                colorStateListCache.put(context, entries);
            }
            // Each entry stores the configuration current at insertion. Later lookups compare
            // against it.
            entries.append(resId, new ColorStateListCacheEntry(value, context.getResources().getConfiguration()));
        }
    }

    private static ColorStateList getCachedColorStateList(final Context context,
                                                          final int resId) {
        synchronized (cacheLock) {
            final SparseArray<ColorStateListCacheEntry> entries = colorStateListCache.get(context);
            if (entries != null && entries.size() > 0) {
                final ColorStateListCacheEntry entry = entries.get(resId);
                if (entry != null) {
                    // After a configuration change the stale entry is dropped and null is
                    // returned, so the caller inflates it again.
                    if (entry.config.equals(context.getResources().getConfiguration())) {
                        // If the current config matches the cached one, return the cached value
                        return entry.value;
                    } else {
                        // Else we'll remove the cached entry
                        entries.remove(resId);
                    }
                }
            }
        }
        return null;
    }

    private static class ColorStateListCacheEntry {
        final ColorStateList value;
        final Configuration config;

        ColorStateListCacheEntry(ColorStateList value, Configuration config) {
            this.value = value;
            this.config = config;
        }
    }

    private static ColorStateList inflateColorStateList(Context context, int resId) {
        // A plain color gets null here, which hands it to ContextCompat.
        if (isColorInt(context, resId)) {
            // The resource is an inlined color value, so it's not a ColorStateList
            return null;
        }

        final Resources r = context.getResources();
        // getXml sits outside the try, so a missing resource throws to the caller instead of
        // returning null.
        final XmlResourceParser xmlParser = r.getXml(resId);
        try {
            return ColorStateListInflaterCompat.createFromXml(r, xmlParser, context.getTheme());
        } catch (Exception e) {
            Log.e(LOG_TAG, "Failed to inflate ColorStateList, leaving it to the framework", e);
            return null;
        }
    }

    /**
     * Returns whether the resource resolves to a plain color int value.
     */
    private static boolean isColorInt(Context context, int resId) {
        Resources r = context.getResources();
        TypedValue value = obtainTypedValue();
        // resolveRefs is true, so an alias pointing at a color is reported as a color int.
        r.getValue(resId, value, true);
        return value.type >= TypedValue.TYPE_FIRST_COLOR_INT
                && value.type <= TypedValue.TYPE_LAST_COLOR_INT;
    }
}
