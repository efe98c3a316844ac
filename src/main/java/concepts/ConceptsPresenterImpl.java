/*
 * Keeps the concepts parsed from a JSON array, the index of the one the session uses (current) and
 * the index the user picked (selected). Each change of selection tells the view which row to
 * highlight and whether saving is allowed. Saving turns the chosen JSON into a Concept, stores it
 * in the session, and then has the view open it and go to the splash.
 */
package concepts;

import com.ixravel.solosdk.api.models.objects.Concept;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import core.AppSession;
import helpers.DateFormatter;

public class ConceptsPresenterImpl implements ConceptsPresenter {

    public final ConceptsView view;
    private final List<JSONObject> concepts = new ArrayList<>();
    /**
     * -1 means no concept matched or none is chosen.
     */
    private int current = -1;
    private int selected = -1;

    public ConceptsPresenterImpl(ConceptsView view) {
        this.view = view;
    }

    @Override
    public void start() {
        view.setupViews();
        view.setupFonts();
        view.setupTranslations();
    }

    /**
     * Lists the concepts and selects the one in use; Save waits for another choice.
     */
    @Override
    public void setConcepts(String json) {
        concepts.clear();
        current = -1;
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject concept = array.getJSONObject(i);
                concepts.add(concept);
                // When several entries match the session's concept id, the last one wins.
                if (concept.optString("id").equals(AppSession.getInstance().getConceptId())) {
                    current = i;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Resetting the selection to current means Save starts disabled.
        selected = current;
        view.updateSelection(selected, false);
    }

    @Override
    public int getConceptCount() {
        return concepts.size();
    }

    @Override
    public JSONObject getConcept(int position) {
        // The position is not checked, so an index outside the list throws.
        return concepts.get(position);
    }

    @Override
    public void selectConcept(int position) {
        selected = position;
        // Save is enabled only for a concept other than the current one. For example, with current
        // 2, selecting 2 disables it and selecting 0 enables it.
        view.updateSelection(position, position != current);
    }

    @Override
    public void saveConcept() {
        // A negative selection, or re-choosing the concept in use, only shows a message.
        if (selected < 0 || selected == current) {
            view.showMessage(AppSession.getInstance().translateOrDefault("select_franchise", "Select a franchise"));
            return;
        }
        // The JSON object is read into a Concept by round-tripping through its string form with
        // the shared Gson.
        AppSession.getInstance().setConcept(DateFormatter.gson().fromJson(concepts.get(selected).toString(), Concept.class));
        view.openSelectedConcept();
        view.navigateToSplash();
    }
}
