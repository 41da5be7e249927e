package app.storage2;

/**
 * The Preference table's access (one long value per key), as PreferenceDaoImpl implements it.
 */
public interface TakePictureContract {
    void insert(Preference preference);

    Long getLongValue(String key);
}
