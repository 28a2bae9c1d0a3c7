/*
 * Declares the emmet usage-statistics event group, its four integer fields and the event that
 * carries them. It also subscribes to snippet insertions so that timings, text lengths and file
 * context get recorded.
 */
package fleet.plugins.emmet.frontend

import com.jetbrains.fus.reporting.schema.EventFields
import com.jetbrains.fus.reporting.schema.EventLogGroup
import com.jetbrains.fus.reporting.schema.FieldListDescription
import com.jetbrains.fus.reporting.schema.IntEventField
import com.jetbrains.fus.reporting.schema.VarargEventId
import fleet.dock.connectors.fus.registerEvent
import fleet.frontend.actions.ActionsReports
import fleet.frontend.code.snippets.snippetInsertionListener
import fleet.kernel.plugins.ContributionScope

object EmmetStatistics {
    /**
     * Field list for EmmetCalledEvent. The last two entries reuse the field objects from
     * ActionsReports rather than defining new ones here.
     */
    object FieldsDescriptor : FieldListDescription() {
        val emmetDuration by field(EmmetRunDurationField)
        val insertSnippetDuration by field(InsertSnippetDurationField)
        val abbreviationLength by field(AbbreviationLength)
        val templateLength by field(TemplateLength)
        val fileType by field(ActionsReports.FieldsDescriptor.fileTypeField)
        val languageId by field(ActionsReports.FieldsDescriptor.languageIdField)
    }

    val EventGroup = EventLogGroup("fleet.emmet", 7, EventLogGroup.Type.COUNTER, "Emmet statistics")

    val EmmetRunDurationField: IntEventField = EventFields.Int("emmet_run_duration_ms", "Emmet run duration, ms")
    val InsertSnippetDurationField: IntEventField = EventFields.Int("insert_snippet_duration_ms", "Insert snippet duration, ms")
    val AbbreviationLength: IntEventField = EventFields.Int("abbr_length", "Abbreviation length, symbols")
    val TemplateLength: IntEventField = EventFields.Int("template_length", "Template length, symbols")

    /**
     * Declared after the four int fields, so those are already set if registering the event builds
     * FieldsDescriptor while EmmetStatistics is still initialising.
     */
    val EmmetCalledEvent: VarargEventId<FieldsDescriptor> = EventGroup.registerEvent("emmet_called") { FieldsDescriptor }
}

/**
 * Logs an emmet_called event for each inserted snippet that emmet made.
 */
internal fun registerCompletionReporting(scope: ContributionScope) {
    // Insertions from any other provider are ignored. The log lambda pairs FieldsDescriptor
    // members with values.
    scope.snippetInsertionListener { insertion ->
        if (insertion.provider is EmmetProvider) EmmetStatistics.EmmetCalledEvent.log {
            // emmetDuration is taken from the snippet and insertSnippetDuration from the insertion
            // itself. The two lengths come from the snippet's abbreviation and template.
            listOf(
                emmetDuration to insertion.snippet.durationMs,
                insertSnippetDuration to insertion.durationMs,
                abbreviationLength to insertion.snippet.abbreviation.length,
                templateLength to insertion.snippet.template.length,
                fileType to insertion.fileType,
                languageId to insertion.languageId,
            )
        }
    }
}
