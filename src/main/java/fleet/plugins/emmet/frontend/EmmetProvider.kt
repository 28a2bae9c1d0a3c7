package fleet.plugins.emmet.frontend

import fleet.frontend.code.snippets.ExternalSnippet
import fleet.frontend.code.snippets.ExternalSnippetsProvider
import fleet.kernel.plugins.PluginScope

/**
 * Expands an abbreviation with the newest installed emmet; offers nothing until emmet is installed
 * or when emmet can't expand it.
 */
class EmmetProvider(private val pluginScope: PluginScope) : ExternalSnippetsProvider {
    override fun snippets(abbreviation: String, languageId: String): List<ExternalSnippet> {
        // The last entity is taken as the newest install; with none, nothing is offered.
        val paths = pluginScope.entities(EmmetPathEntity::class).lastOrNull() ?: return emptyList()
        val start = System.currentTimeMillis()
        val process = ProcessBuilder(paths.nodePath.toString(), paths.nemmetPath.toString(), abbreviation, languageId).start()
        // Reads all output before waitFor, so a full output pipe can't stall the process.
        val template = process.inputStream.bufferedReader().readText()
        val exitCode = process.waitFor()
        // Includes node startup, since timing begins before the process is launched.
        val durationMs = (System.currentTimeMillis() - start).toInt()
        // A nonzero exit or empty output both mean no expansion.
        return if (exitCode != 0 || template.isEmpty()) emptyList() else listOf(ExternalSnippet(abbreviation, template, durationMs))
    }
}
