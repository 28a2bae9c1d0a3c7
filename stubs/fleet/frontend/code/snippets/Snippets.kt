// Stand-in for the host editor's snippet API.
package fleet.frontend.code.snippets

import fleet.kernel.plugins.ContributionScope

class ExternalSnippet(val abbreviation: String, val template: String, val durationMs: Int)

interface ExternalSnippetsProvider {
    fun snippets(abbreviation: String, languageId: String): List<ExternalSnippet>
}

class SnippetInsertion(val provider: ExternalSnippetsProvider, val snippet: ExternalSnippet, val durationMs: Int, val fileType: String, val languageId: String)

fun ContributionScope.externalSnippetsProvider(provider: ExternalSnippetsProvider) {
    contributions += provider
}

fun ContributionScope.snippetInsertionListener(listener: (SnippetInsertion) -> Unit) {
    contributions += listener
}
