/*
 * Supplies sample sensor groups to Compose previews: values hands the tooling a sequence holding
 * exactly one list of five groups, so each annotated preview renders once with that whole list.
 */
package com.velnoren.sensi.sensorgroups.previewparameters

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.velnoren.shared.restclient.models.SensorGroup

class SensorGroupPreviewParameters : PreviewParameterProvider<List<SensorGroup>> {
    /**
     * The groups carry one to three strings each, so a preview shows entries of varied length.
     */
    val groupPreviews = sequenceOf(
        listOf(
            SensorGroup(1, "Group 1", listOf("abc")),
            SensorGroup(2, "Group 2", listOf("def", "123")),
            SensorGroup(3, "Group 3", listOf("ghi", "456")),
            SensorGroup(4, "Group 4", listOf("jkl", "789", "!@#")),
            SensorGroup(5, "Group 5", listOf("mno", "000")),
        )
    )

    override val values: Sequence<List<SensorGroup>>
        get() = groupPreviews
}
