/*
 * Declares inserting a WorkSpec, deleting one by string id, and clearing.
 */
package app.storage2;

import androidx.annotation.NonNull;
import androidx.work.impl.model.WorkSpec;

public interface WorkDao {
    void insert(@NonNull WorkSpec workSpec);

    void delete(@NonNull String id);

    void clear();
}
