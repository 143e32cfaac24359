/*
 * Data for one program row. A null expirationDate gives eligible rows the learn-more subtitle.
 */
package com.velnoren.sensi.energyprograms

import com.velnoren.sensi.api.events.ProgramStatus
import java.net.URL

class ProgramItem(
    val programId: String,
    val name: String,
    val status: ProgramStatus,
    val url: URL?,
    val expirationDate: String?,
) : ListItem() {
    override val type: Int = TYPE_PROGRAM
}
