/*
 * Builds a new RulesAdapter holding an empty PromotionRules array each time it is invoked. Its
 * shared INSTANCE is the initializer for PromotionFragment's lazily created adapter.
 */
package com.ixravel.promotions.views;

import com.ixravel.solosdk.api.models.objects.PromotionRules;

import promotions.RulesAdapter;

import kotlin.jvm.internal.Lambda;

public final class RulesAdapterFactory extends Lambda implements kotlin.jvm.functions.Function0 {
  public static final RulesAdapterFactory INSTANCE = new RulesAdapterFactory();


  public RulesAdapterFactory() {
    super(0);
  }


  @Override
  public final Object invoke() {
    return new RulesAdapter(new PromotionRules[0]);
  }
}
