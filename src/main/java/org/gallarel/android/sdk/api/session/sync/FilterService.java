package org.gallarel.android.sdk.api.session.sync;

/**
 * This interface defines methods to manage filter to synchronize your data with the server.
 */
public interface FilterService {
    /**
     * Add a filter to do sync request.
     * @param filterPreset a filter preset
     */
    void applyPreset(FilterPreset filterPreset);

    /**
     * The two presets that applyPreset accepts.
     */
    enum FilterPreset { NoFilter, ElementFilter }

}
