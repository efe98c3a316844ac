package concepts;

import org.json.JSONObject;

/**
 * The franchise chooser: the brand's concepts, the chosen one, and the switch to it.
 */
public interface ConceptsPresenter {

    void start();

    /**
     * The brand's concepts as a JSON array of {id, name, image}.
     */
    void setConcepts(String json);

    int getConceptCount();

    JSONObject getConcept(int position);

    void selectConcept(int position);

    /**
     * Makes the chosen concept the app's and starts the app again on it.
     */
    void saveConcept();
}
