/*
 * Shows the customer's points balance view. When the view is created, it stores the current
 * loyalty from CustomerProvider and sets a ClickHandler on the balance. It then clicks the balance
 * once, so the handler runs right away as well as on later taps.
 */
package com.ixravel.loyalty

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.ui.dialogs.ClickHandler
import com.charrmuhammar.androidapp.R
import com.ixravel.solosdk.api.models.objects.Loyalty
import core.CustomerProvider

/**
 * The customer's loyalty points balance; tapping it shows the balance of the loyalty last loaded.
 */
class LoyaltyFragment : Fragment() {

    companion object

    /** The points balance view of fragment_loyalty. */
    class Binding(val root: View, @JvmField val pointsBalance: TextView)

    @JvmField
    var loyalty: Loyalty? = null

    private var _binding: Binding? = null

    /**
     * Throws if it is called before onCreateView has set the binding.
     */
    fun getBinding(): Binding = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_loyalty, container, false)
        // The !! fails if the layout has no points_balance view.
        _binding = Binding(root, root.findViewById(R.id.points_balance)!!)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The loyalty is read before the click below, so the handler sees the current value.
        loyalty = CustomerProvider.getInstance().loyalty
        val balance = getBinding().pointsBalance
        balance.setOnClickListener(ClickHandler(this, 10))
        balance.performClick()
    }
}
