// Stand-in for the host editor's plug-in API, and the host itself, which loads one plug-in.
package fleet.kernel.plugins

import com.jetbrains.rhizomedb.Entity
import fleet.frontend.code.snippets.ExternalSnippetsProvider
import fleet.frontend.code.snippets.SnippetInsertion
import fleet.kernel.change
import fleet.plugins.emmet.frontend.EmmetPlugin
import kotlin.concurrent.thread
import kotlin.reflect.KClass

interface Plugin<T> {
    interface Key<T>

    val key: Key<T>

    fun ContributionScope.load(pluginScope: PluginScope)
}

class ContributionScope {
    val contributions = mutableListOf<Any>()
}

class PluginScope {
    fun <E : Entity> entities(type: KClass<E>): List<E> = change { entities.filterIsInstance(type.java) }
}

fun ContributionScope.worker(name: String, body: () -> Unit) {
    contributions += thread(name = name, block = body)
}

class Host(plugin: Plugin<*>) {
    val scope = ContributionScope()
    val document = StringBuilder()

    init {
        with(plugin) { scope.load(PluginScope()) }
        scope.contributions.filterIsInstance<Thread>().forEach { it.join() }
    }

    fun insert(abbreviation: String, language: String): List<String> =
        scope.contributions.filterIsInstance<ExternalSnippetsProvider>().flatMap { provider ->
            provider.snippets(abbreviation, language).map { snippet ->
                val start = System.currentTimeMillis()
                document.append(snippet.template)
                val insertion = SnippetInsertion(provider, snippet, (System.currentTimeMillis() - start).toInt(), language, language)
                scope.contributions.filterIsInstance<(SnippetInsertion) -> Unit>().forEach { it(insertion) }
                snippet.template
            }
        }
}

fun main(args: Array<String>) {
    val host = Host(EmmetPlugin())
    for (abbreviation in args.drop(1)) host.insert(abbreviation, args[0]).forEach(::println)
}
