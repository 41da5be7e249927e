package time.kronos;

/**
 * Stores the three numbers of the last time sync; a cleared or never written value reads 0.
 */
public interface SyncResponseCache {
    long getPosixTimeMs();

    void setPosixTimeMs(long posixTimeMs);

    long getNtpSyncElapsedMs();

    void setNtpSyncElapsedMs(long ntpSyncElapsedMs);

    long getSyncedAtMs();

    void setSyncedAtMs(long syncedAtMs);

    void clear();
}
