package concepts;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * The franchise the app runs on: the concept chosen on a server, which the app's next start loads
 * from that server in place of the brand's default.
 */
public class ConceptNavigator {

    private static final String PREFERENCES = "concept";

    public static void open(Activity activity, String baseUrl, String conceptId) {
        activity.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
                .putString("base_url", baseUrl).putString("concept_id", conceptId).apply();
    }

    /**
     * The concept chosen on the server at baseUrl, or null (the brand's default).
     */
    public static String getConceptId(Context context, String baseUrl) {
        SharedPreferences preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        return baseUrl.equals(preferences.getString("base_url", null)) ? preferences.getString("concept_id", null) : null;
    }
}
