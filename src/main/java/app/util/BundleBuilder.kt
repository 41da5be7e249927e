/*
 * Builds an Android Bundle from key/value pairs, picking the typed put method from each value's
 * runtime type. Branches are tried in order: null, boxed primitives, Bundle, CharSequence and
 * Parcelable, primitive arrays, object arrays by component type, then Serializable. Last come
 * IBinder, Size and SizeF, on API levels that support them. Any other value throws
 * IllegalArgumentException naming its class and key.
 */
package app.util

import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import java.io.Serializable

fun bundle(vararg pairs: Pair<String, Any?>) =
  Bundle(pairs.size).apply {
    // The first matching branch wins, so subtypes must come before supertypes: Bundle before
    // Parcelable, which it implements, and String arrays before CharSequence arrays.
    pairs.forEach { (key, value) ->
      when (value) {
        // Null has no type to dispatch on, so it is stored as a null String entry under the key.
        null -> putString(key, null)
        is Boolean -> putBoolean(key, value)
        is Byte -> putByte(key, value)
        is Char -> putChar(key, value)
        is Double -> putDouble(key, value)
        is Float -> putFloat(key, value)
        is Int -> putInt(key, value)
        is Long -> putLong(key, value)
        is Short -> putShort(key, value)

        is Bundle -> putBundle(key, value)
        is CharSequence -> putCharSequence(key, value)
        is Parcelable -> putParcelable(key, value)

        is BooleanArray -> putBooleanArray(key, value)
        is ByteArray -> putByteArray(key, value)
        is CharArray -> putCharArray(key, value)
        is DoubleArray -> putDoubleArray(key, value)
        is FloatArray -> putFloatArray(key, value)
        is IntArray -> putIntArray(key, value)
        is LongArray -> putLongArray(key, value)
        is ShortArray -> putShortArray(key, value)

        is Array<*> -> {
          // Every array class has a component type, so the !! cannot fail; for Array<String> it is
          // String.
          val contentType = value::class.java.componentType!!
          @Suppress("UNCHECKED_CAST") // Checked by reflection.
          when {
            // Dispatch uses the declared component type, not the elements: an Array<Any> holding
            // only strings has component Object, matches none of these checks and throws.
            Parcelable::class.java.isAssignableFrom(contentType) -> {
              putParcelableArray(key, value as Array<out Parcelable?>)
            }
            // Checked before CharSequence and Serializable, which String also implements, so
            // string arrays are stored with putStringArray.
            String::class.java.isAssignableFrom(contentType) -> {
              putStringArray(key, value as Array<out String?>)
            }
            CharSequence::class.java.isAssignableFrom(contentType) -> {
              putCharSequenceArray(key, value as Array<out CharSequence?>)
            }
            Serializable::class.java.isAssignableFrom(contentType) -> {
              // The whole array is stored as one Serializable value; this works because Java
              // arrays implement Serializable.
              putSerializable(key, value)
            }
            else -> {
              val valueType = contentType.canonicalName
              throw IllegalArgumentException("Illegal value array type $valueType for key \"$key\"")
            }
          }
        }

        is Serializable -> putSerializable(key, value)

        else -> {
          // The class name is taken before the checks so that the error message can use it.
          val valueType = value::class.java.canonicalName
          when {
            // Reached only if the value is not Serializable; below API 18 an IBinder falls through
            // to the exception.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && value is IBinder -> {
              putBinder(key, value)
            }
            // Size and SizeF need API 21; on older devices they also throw.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && value is Size -> {
              putSize(key, value)
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && value is SizeF -> {
              putSizeF(key, value)
            }
            else -> throw java.lang.IllegalArgumentException("Illegal value type $valueType for key \"$key\"")
          }
        }
      }
    }
  }
