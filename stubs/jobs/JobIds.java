package jobs;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Stands in for the Kochava Tracker SDK (not served; an attribution service is not rebuilt): the names of the tracker's jobs.
 */
public final class JobIds {

    public static final String REQUIRED_JOB = "JobRequired";

    public static final List<String> ALL = Collections.unmodifiableList(Arrays.asList("JobInit", REQUIRED_JOB, "JobGoogleReferrer"));

    private JobIds() {
    }
}
