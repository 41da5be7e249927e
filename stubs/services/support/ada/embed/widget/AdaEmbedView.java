/* Stand-in (Ada's support-chat SDK, not served): the chat's settings, the bot handle and the meta fields sent with it. */
package support.ada.embed.widget;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

/**
 * Unlike Ada's SDK, where AdaEmbedView is a view that runs the chat, this stub holds only the
 * Settings that AdaEmbedActivity reads back and prints.
 */
public class AdaEmbedView {

    public static final class Settings implements Parcelable {

        final String handle;
        final HashMap<String, String> metaFields;

        Settings(String handle, Map<String, String> metaFields) {
            this.handle = handle;
            this.metaFields = new HashMap<>(metaFields);
        }

        @Override
        public String toString() {
            return handle + " " + metaFields;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(handle);
            dest.writeSerializable(metaFields);
        }

        @SuppressWarnings("unchecked")
        public static final Creator<Settings> CREATOR = new Creator<Settings>() {
            @Override
            public Settings createFromParcel(Parcel in) {
                return new Settings(in.readString(), (HashMap<String, String>) in.readSerializable());
            }

            @Override
            public Settings[] newArray(int size) {
                return new Settings[size];
            }
        };

        public static final class Builder {
            private final String handle;
            private Map<String, String> metaFields = new HashMap<>();

            public Builder(String handle) {
                this.handle = handle;
            }

            public Builder metaFields(Map<String, String> metaFields) {
                this.metaFields = metaFields;
                return this;
            }

            public Settings build() {
                return new Settings(handle, metaFields);
            }
        }
    }
}
