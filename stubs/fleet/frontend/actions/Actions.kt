// Stand-in for the host editor's action reports.
package fleet.frontend.actions

import com.jetbrains.fus.reporting.schema.EventField

object ActionsReports {
    object FieldsDescriptor {
        val fileTypeField = EventField("file_type", "File type")
        val languageIdField = EventField("language_id", "Language id")
    }
}
