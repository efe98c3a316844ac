package com.ixravel.promotions.views;

import android.os.Bundle;

import androidx.fragment.app.z_2;

import com.charrmuhammar.androidapp.R;
import com.google.gson.Gson;
import com.ixravel.solosdk.api.models.objects.Campaign;

import e4.e_2;
import e4.t_2;
import e4.v_2;

import fq.c0_2;

import h4.d_2;

import java.util.Objects;

import rq.l_2;

import sl.CampaignNavigation;

import kotlin.jvm.internal.Intrinsics;
import sq.o_2;

/**
 * Click callback for one campaign in the promotions list: it serializes the campaign and opens the
 * promotion screen.
 */
public final class CampaignClickHandler extends o_2 implements l_2 {

    public final PromotionsFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        final Campaign campaign = (Campaign) obj;
        Intrinsics.checkNotNullParameter(campaign, "campaign");
        final PromotionsFragment fragment = this.fragment;
        final int i = PromotionsFragment.DEFAULT_VALUE;
        Objects.requireNonNull(fragment);
        z_2.c(fragment, new CampaignNavigation(fragment, campaign));
        e4.l_2 navController = d_2.a(fragment);
        // The receiving screen gets the campaign as Gson JSON under the "campaign" key and must
        // parse it with a matching model.
        String json = new Gson().toJson(campaign);
        Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(it)");
        // navigate only when the current destination has the action and its target is in the graph
        t_2 destination = navController.g();
        if (destination != null) {
            e_2 action = destination.p(R.id.action_promotions_to_promotion);
            if (action != null) {
                Integer destinationId = action.a;
                int intValue;
                if (destinationId != null) {
                    intValue = destinationId;
                } else {
                    // A missing target id becomes 0, which the check below treats as no target.
                    intValue = 0;
                }
                v_2 navGraph;
                if (destination instanceof v_2) {
                    navGraph = (v_2) destination;
                } else {
                    // When the current destination is itself a graph, the target is searched in
                    // it; otherwise in its parent graph.
                    navGraph = destination.b;
                }
                // Every failed check ends silently without navigating, so a click when the action
                // or target is unavailable does nothing.
                if (intValue != 0 && navGraph != null && navGraph.C(intValue, true) != null) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("campaign", json);
                    navController.m(R.id.action_promotions_to_promotion, bundle2, null);
                }
            }
        }
        return c0_2.a;
    }

    public CampaignClickHandler(PromotionsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
