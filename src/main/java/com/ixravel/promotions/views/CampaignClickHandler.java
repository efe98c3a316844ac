/*
 * Handles a tap on one campaign in the promotions list, in the one-argument Kotlin lambda form:
 * invoke receives the Campaign and returns Unit. It first registers a "fragmentResult" listener on
 * the fragment, then turns the campaign into JSON with Gson. It navigates to the promotion screen
 * with that JSON under the "campaign" key only when the current destination declares the action
 * and the action's target exists in the graph. Otherwise the listener is still registered but the
 * screen stays put.
 */
package com.ixravel.promotions.views;

import android.os.Bundle;

import androidx.fragment.app.FragmentKt;
import androidx.navigation.NavAction;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;

import com.charrmuhammar.androidapp.R;
import com.google.gson.Gson;
import com.ixravel.solosdk.api.models.objects.Campaign;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import promotions.CampaignNavigation;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CampaignClickHandler extends Lambda implements Function1 {

    public final PromotionsFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        final Campaign campaign = (Campaign) obj;
        Intrinsics.checkNotNullParameter(campaign, "campaign");
        // The listener is registered before navigating, so a result later sent under
        // "fragmentResult" is handled by CampaignNavigation for this campaign; each tap registers
        // a new listener for that key.
        FragmentKt.setFragmentResultListener(fragment, "fragmentResult", new CampaignNavigation(fragment, campaign));
        NavController navController = NavHostFragment.findNavController(fragment);
        String json = new Gson().toJson(campaign);
        Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(it)");
        // navigate only when the current destination has the action and its target is in the graph
        NavDestination destination = navController.getCurrentDestination();
        if (destination != null) {
            NavAction action = destination.getAction(R.id.action_promotions_to_promotion);
            if (action != null) {
                Integer destinationId = action.getDestinationId();
                // A null destination id becomes 0, which the check below treats as "no target".
                int intValue;
                if (destinationId != null) {
                    intValue = destinationId;
                } else {
                    intValue = 0;
                }
                NavGraph navGraph;
                // A graph that is itself the current destination looks up its own nodes; any other
                // destination uses its parent graph.
                if (destination instanceof NavGraph) {
                    navGraph = (NavGraph) destination;
                } else {
                    navGraph = destination.getParent();
                }
                // With intValue 0, no graph, or a target id not in the graph, nothing is
                // navigated.
                if (intValue != 0 && navGraph != null && navGraph.findNode(intValue) != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("campaign", json);
                    navController.navigate(R.id.action_promotions_to_promotion, bundle, null);
                }
            }
        }
        return Unit.INSTANCE;
    }

    public CampaignClickHandler(PromotionsFragment fragment) {
        // The arity of 1 matches the single Campaign argument of invoke.
        super(1);
        this.fragment = fragment;
    }
}
