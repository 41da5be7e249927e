package app.storage2;

import androidx.annotation.NonNull;
import androidx.work.impl.model.WorkName;

import java.util.List;

/**
 * Link table from names to work spec ids, as WorkNameDaoImpl implements it.
 */
public interface WorkNameDao {
    void insert(@NonNull WorkName workName);

    @NonNull
    List<String> getNamesForWorkSpec(@NonNull String workSpecId);
}
