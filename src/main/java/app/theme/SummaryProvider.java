package app.theme;

import androidx.preference.Preference;

/**
 * Provider for summary text to be used by a {@link Preference}.
 */
public interface SummaryProvider {

    /**
     * Provide a summary based on the given preference
     *
     * @param preference the {@link Preference} for which a summary should be provided
     */
    CharSequence provideSummary(Preference preference);
}
