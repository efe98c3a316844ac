/*
 * Applies one order's details and status to the bound views of an order fragment, and is run as a
 * Runnable. It touches views directly, so it must run on the thread that owns them. It first shows
 * the status name and the driver name and number block. Then it sets the cancel, reorder and
 * progress views from the status sequence. Last, it either shows the driver tracking row or hides
 * it and tells a MainActivity or NavigationActivity host to turn tracking off. Results reach the
 * screen through the fragment's binding, its driverMobile field and its adapter, which is
 * refreshed after each tracking decision.
 */
package com.ixravel.history.views

import translation.TranslationUtils

import android.view.View

import com.ixravel.main.MainActivity
import com.ixravel.main.NavigationActivity
import com.ixravel.solosdk.api.models.objects.OrderDetails
import com.ixravel.solosdk.api.models.objects.OrderStatus
import com.ixravel.solosdk.api.models.objects.OrderStatusType

import actions.ActivityActions

import core.AppSession

/**
 * Holds the order, the fragment to update and the status to display, all fixed at construction, so
 * each run() repeats the same update.
 */
class OrderDetailsUpdater(
    private val details: OrderDetails,
    private val fragment: OrderFragment,
    private val status: OrderStatus
) : Runnable {
    /**
     * Each visibility below is set from scratch on every run, except the cancel button, which is
     * only ever hidden here.
     */
    override fun run() {
        //show the status
        fragment.binding.orderStatus.setText(status.getName())
        //check if cancellable
        val orderCancellationMaxStatus =
            AppSession.getInstance().getSettings().orderCancellationMaxStatus
        //Based on driver name
        var hasDriverName = false
        //Based on delivery method
        var isOrderDelivery = false

        //check driver name
        if (details.driverName != null && details.driverName.length != 0) {
            // A null or empty driverName leaves the flag false, so an order with "" as its driver
            // name counts as having no driver.
            hasDriverName = true
        }

        //check delivery type
        if (details.getDeliveryOption()
                .equals("deliver", ignoreCase = true) || details.getDeliveryOption().equals(
                "\u0627\u064a\u0635\u0627\u0644",
                ignoreCase = true
            )
        ) {
            // The delivery option is matched, ignoring case, against "deliver" or a second fixed
            // string; any other option counts as a non-delivery order.
            isOrderDelivery = true
        }

        //show fields if has driver name
        if (hasDriverName && isOrderDelivery) {
            // The driver block needs both a driver name and a delivery option; a named driver on a
            // non-delivery order is hidden.
            fragment.binding.driverContainer.setVisibility(View.VISIBLE)
            TranslationUtils.setTranslatedText(
                "driver_name_caps",
                "DRIVER NAME",
                fragment.binding.driverNameLabel
            )
            fragment.binding.driverNameValue.setText(details.driverName)
            // The number and call button are filled only for a non-empty mobile; otherwise the
            // container shows the name alone.
            if (details.driverMobile != null && details.driverMobile.length != 0) {
                //change driver mobile number
                fragment.driverMobile = details.driverMobile

                fragment.binding.driverCallButton.setVisibility(View.VISIBLE)
                TranslationUtils.setTranslatedText(
                    "driver_number_caps",
                    "DRIVER NUMBER",
                    fragment.binding.driverNumberLabel
                )
                fragment.binding.driverNumberValue.setText(details.driverMobile)
                fragment.binding.driverCallButton.setOnClickListener(
                    DriverPhoneClick(
                        fragment,
                        details
                    )
                )
            }
        } else {
            // Hides the call button along with the container so no stale dial action stays
            // visible.
            fragment.binding.driverContainer.setVisibility(View.GONE)
            fragment.binding.driverCallButton.setVisibility(View.GONE)
        }

        //check if order can be cancelled
        if (status.getSequence() > orderCancellationMaxStatus) {
            // With a setting of 2, sequence 3 hides the button while sequence 2 keeps whatever
            // visibility it already had.
            fragment.binding.cancelButton.setVisibility(View.GONE)
        }

        //if order was finished or beyond
        //disable cancelled button
        //show reorder button if reorderable
        if (status.getSequence() >= OrderStatusType.FINISHED.value) {
            // Sequences at or past FINISHED drop progress and cancel, and show reorder only when
            // the order allows it.
            fragment.binding.progressView.setVisibility(View.GONE)
            fragment.binding.cancelButton.setVisibility(View.GONE)
            fragment.binding.reorderButton.setVisibility(if (details.isReorderable()) View.VISIBLE else View.GONE)
        } else {
            //tell view to show progressView
            //show progress bar
            fragment.binding.progressView.setVisibility(View.VISIBLE)
        }

        //hide driver tracking unless the delivery is under way
        if (!isOrderDelivery ||
            status.getSequence() < OrderStatusType.DELIVERY_IN_PROGRESS.value ||
            status.getSequence() > OrderStatusType.ARRIVED_AT_CUSTOMER.value
        ) {
            //tell the activities to turn tracking off
            val mainHost = fragment.getActivity()
            // Tracking stays on only for a delivery whose sequence lies from DELIVERY_IN_PROGRESS
            // to ARRIVED_AT_CUSTOMER, both ends included.
            if (mainHost != null) {
                // The safe cast yields null when the host is not that activity type, so only the
                // matching host type is targeted.
                ActivityActions.runIfPresent(
                    mainHost as? MainActivity,
                    { activity: Any? -> (activity as MainActivity).setTrackingActive(false) }
                )
            }
            val navigationHost = fragment.getActivity()
            if (navigationHost != null) {
                ActivityActions.runIfPresent(
                    navigationHost as? NavigationActivity,
                    { activity: Any? -> (activity as NavigationActivity).setTrackingActive(false) }
                )
            }
            // The adapter is refreshed only when it exists.
            if (fragment.adapter != null) fragment.adapter!!.notifyDataSetChanged()
            fragment.binding.driverRow.setVisibility(View.GONE)
            fragment.binding.driverRowSpacer.setVisibility(View.GONE)
        } else try {
            // Within the tracking window, the row still needs a non-empty driverId; without one,
            // tracking is turned off as on the outer path.
            if (details.driverId != null && details.driverId.length != 0) {
                //show driver row
                fragment.binding.driverRow.setVisibility(View.VISIBLE)
                fragment.binding.driverRowSpacer.setVisibility(View.VISIBLE)
                // A null driverMobile assigned to this non-null String throws here, so the catch
                // below hides the row instead.
                val driverPhone: String = details.driverMobile
                fragment.showDriverDetails(driverPhone)
            } else {
                //tell the activities to turn tracking off
                val mainHost = fragment.getActivity()
                if (mainHost != null) {
                    ActivityActions.runIfPresent(
                        mainHost as? MainActivity,
                        { activity: Any? -> (activity as MainActivity).setTrackingActive(false) }
                    )
                }
                val navigationHost = fragment.getActivity()
                if (navigationHost != null) {
                    ActivityActions.runIfPresent(
                        navigationHost as? NavigationActivity,
                        { activity: Any? -> (activity as NavigationActivity).setTrackingActive(false) }
                    )
                }
                fragment.binding.driverRow.setVisibility(View.GONE)
                fragment.binding.driverRowSpacer.setVisibility(View.GONE)
            }

            //refresh list
            if (fragment.adapter != null) fragment.adapter!!.notifyDataSetChanged()
        } catch (e: Exception) {
            //on failure hide the driver row and turn tracking off
            e.printStackTrace()
            // Any failure above ends the same way as the off path: the row is hidden, tracking is
            // turned off and the adapter is refreshed.
            fragment.binding.driverRow.setVisibility(View.GONE)
            fragment.binding.driverRowSpacer.setVisibility(View.GONE)

            val mainHost = fragment.getActivity()
            if (mainHost != null) {
                ActivityActions.runIfPresent(
                    mainHost as? MainActivity,
                    { activity: Any? -> (activity as MainActivity).setTrackingActive(false) }
                )
            }
            val navigationHost = fragment.getActivity()
            if (navigationHost != null) {
                ActivityActions.runIfPresent(
                    navigationHost as? NavigationActivity,
                    { activity: Any? -> (activity as NavigationActivity).setTrackingActive(false) }
                )
            }

            if (fragment.adapter != null) fragment.adapter!!.notifyDataSetChanged()
        }
    }

}
