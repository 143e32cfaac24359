/*
 * Contractor card list item; its id is both view type and layout.
 */
package com.velnoren.sensi.dashboard

import com.velnoren.sensi.R

internal data class ContractorModeItem(
    override val id: Int = R.layout.item_view_contractor_mode
) : IListItem
