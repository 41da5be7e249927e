package app.storage2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One row of the Preference table: a key and its long value.
 */
@Entity
public class Preference {
    @NonNull
    @PrimaryKey
    @ColumnInfo(name = "key")
    public String key;

    @Nullable
    @ColumnInfo(name = "long_value")
    public Long longValue;

    public Preference(@NonNull String key, @Nullable Long longValue) {
        this.key = key;
        this.longValue = longValue;
    }
}
