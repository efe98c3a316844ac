/*
 * A dialog fragment that takes all of its behaviour from BaseDialogFragment.
 */
package com.ixravel.cart.views;

import base.BaseDialogFragment;

public class CartSchedFragment extends BaseDialogFragment {
}
