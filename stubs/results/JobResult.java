package results;

/**
 * Stands in for the Kochava Tracker SDK (not served; an attribution service is not rebuilt): what a tracker job's run gives (none: nothing to hand on).
 */
public final class JobResult {

    public final Object data;

    private JobResult(Object data) {
        this.data = data;
    }

    public static JobResult none() {
        return new JobResult(null);
    }
}
