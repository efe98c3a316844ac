package com.ixravel.splash;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.charrmuhammar.androidapp.R;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.ixravel.base.BaseActivity;
import com.ixravel.concepts.views.ConceptsActivity;
import com.ixravel.main.MainActivity;
import com.ixravel.popup.Popup;
import com.ixravel.solosdk.api.models.objects.Application;
import com.ixravel.solosdk.api.models.objects.Concept;
import com.ixravel.solosdk.api.models.objects.Store;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import core.AppSession;
import core.ErrorMessages;
import core.LocaleConfig;
import helpers.DateFormatter;
import network.ResponseCallback;
import services.SettingsService;
import services.StoreService;
import concepts.ConceptNavigator;
import utils.ViewUtils;

/**
 * The launcher: loads the brand's app settings, concept, stores and translations from the server
 * into the session, then opens the main screen. ConceptsActivity starts it again (extra
 * "concepts") after the franchise changes, and it loads everything again the same way. When a
 * part fails to load, an alert shows the server's message (else "an_error_occurred") with a retry.
 */
public class SplashActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    private final Gson gson = DateFormatter.gson();

    /**
     * The current load (a retry starts another), its parts still to arrive, and whether one of
     * them failed.
     */
    private int load;
    private int pending;
    private boolean failed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppSession.getInstance().init(getApplicationContext());
        setContentView(R.layout.activity_splash);
        // The first start of a brand with several concepts: the customer chooses one, and its
        // SAVE starts the app again on it.
        if (ConceptNavigator.getConceptId(this, ViewUtils.getBaseUrl()) == null
                && gson.fromJson(DateFormatter.readAsset(this, "concepts.json"), List.class).size() > 1) {
            startActivity(new Intent(this, ConceptsActivity.class));
            finish();
            return;
        }
        load();
    }

    private void load() {
        load++;
        pending = 5;
        failed = false;
        findViewById(R.id.progress).setVisibility(View.VISIBLE);
        AppSession session = AppSession.getInstance();
        SettingsService settings = SettingsService.getInstance();
        settings.fetchApplication(ConceptNavigator.getConceptId(this, ViewUtils.getBaseUrl()), new Part(data -> session.setApplication(gson.fromJson(data, Application.class))));
        settings.fetchConcept(ConceptNavigator.getConceptId(this, ViewUtils.getBaseUrl()), new Part(data -> session.setConcept(gson.fromJson(data, Concept.class))));
        new StoreService().fetchStores(new Part(data -> session.setStores(gson.fromJson(data, new TypeToken<List<Store>>() {}.getType()))));
        settings.fetchTranslations(LocaleConfig.getInstance().getLanguage(),
                new Part(data -> session.setTranslations(gson.fromJson(data, new TypeToken<Map<String, String>>() {}.getType()))));
        settings.fetchPopup(new Part(data -> session.setPopup(gson.fromJson(data, Popup.class)), true));
    }

    /**
     * Once every part has loaded: the main screen, in place of every screen of an earlier start.
     */
    private void openMain() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    private void showLoadError(Object error) {
        findViewById(R.id.progress).setVisibility(View.GONE);
        AppSession session = AppSession.getInstance();
        String message = ErrorMessages.extract(error, session.translateOrDefault("an_error_occurred", "An error occurred. Please try again."), null);
        // The negative button only closes the alert, as DismissAction.DISMISS_SPLASH does.
        showAlertDialog("", message, session.translateOrDefault("retry", "RETRY"), (dialog, which) -> load(),
                session.translateOrDefault("cancel", "CANCEL"), null);
    }

    /**
     * One part of the load: saves its data into the session, and opens the main screen when it is
     * the last; the first failure shows the error. Answers to an earlier load are dropped.
     */
    private final class Part implements ResponseCallback {
        private final int ofLoad = load;
        private final Consumer<String> save;
        private final boolean optional;

        Part(Consumer<String> save) {
            this(save, false);
        }

        /**
         * @param save     what the part does with its "data" (as JSON text)
         * @param optional whether an answer without "data" means none ("null", as for no popup)
         *                 rather than a failure
         */
        Part(Consumer<String> save, boolean optional) {
            this.save = save;
            this.optional = optional;
        }

        @Override
        public void onSuccess(Object json) {
            if (ofLoad != load || failed) {
                return;
            }
            try {
                JSONObject answer = (JSONObject) json;
                save.accept(String.valueOf(optional ? answer.opt("data") : answer.get("data")));
            } catch (JSONException | JsonParseException | ClassCastException e) {
                onError(json);
                return;
            }
            if (--pending == 0) {
                openMain();
            }
        }

        @Override
        public void onError(Object error) {
            if (ofLoad == load && !failed) {
                failed = true;
                showLoadError(error);
            }
        }
    }
}
